/*
 * Stores point items in a region quadtree. A leaf splits into four equal quadrants once it holds
 * more than fifty items, down to depth forty. insert routes each point to the quadrant containing
 * it. query visits only nodes that overlap the query rectangle and appends matching items to the
 * caller's list. After a split, a node holds children and no item set.
 */
package quadtree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import geometry.Point;
import geometry.Rect;

public final class QuadTree<T extends QuadTree.Item> {

    public interface Item {
        Point getPoint();
    }

    /**
     * Splitting stops at this depth, so a leaf at depth 40 keeps every item it receives, however
     * many there are.
     */
    private static final int MAX_DEPTH = 40;
    private static final int MAX_ITEMS = 50;

    public final Rect bounds;
    public final int depth;
    /**
     * Null until the leaf gets its first item, and null again once the node splits; the set
     * ignores duplicate items and keeps insertion order.
     */
    public LinkedHashSet<T> items;
    /**
     * Null for a leaf. After a split it holds four children, indexed as insert picks them: 0 low x
     * low y, 1 high x low y, 2 low x high y, 3 high x high y.
     */
    public ArrayList<QuadTree<T>> children = null;

    public QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Rect(minX, maxX, minY, maxY), depth);
    }

    public QuadTree(Rect bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    public void insert(double x, double y, T item) {
        if (children != null) {
            int quadrant = 0;
            // A coordinate equal to a midpoint goes to the higher half; with midX 5 and midY 5,
            // the point (5, 2) lands in quadrant 1.
            if (y < bounds.midY) {
                if (x < bounds.midX) {
                    quadrant = 0;
                } else {
                    quadrant = 1;
                }
            } else {
                if (x < bounds.midX) {
                    quadrant = 2;
                } else {
                    quadrant = 3;
                }
            }
            children.get(quadrant).insert(x, y, item);
            return;
        }

        if (items == null) {
            items = new LinkedHashSet<>();
        }
        items.add(item);

        // Split a full leaf into four quadrants and redistribute its items
        if (items.size() > MAX_ITEMS && depth < MAX_DEPTH) {
            children = new ArrayList<>(4);
            int newDepth = depth + 1;
            children.add(new QuadTree<>(bounds.minX, bounds.midX, bounds.minY, bounds.midY, newDepth));
            children.add(new QuadTree<>(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, newDepth));
            children.add(new QuadTree<>(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, newDepth));
            children.add(new QuadTree<>(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, newDepth));
            Set<T> oldItems = items;
            items = null;
            for (T item2 : oldItems) {
                // Because children is already set, each reinsert is routed by the item's own point
                // rather than by the x and y it was first inserted with.
                insert(item2.getPoint().x, item2.getPoint().y, item2);
            }
        }
    }

    public void query(Rect bounds, ArrayList<T> queryResult) {
        // The comparisons are strict, so a node that only shares an edge with the query rectangle
        // is skipped.
        if (!(bounds.minX < this.bounds.maxX && this.bounds.minX < bounds.maxX
                && bounds.minY < this.bounds.maxY && this.bounds.minY < bounds.maxY)) {
            return;
        }

        if (children != null) {
            for (QuadTree<T> child : children) {
                child.query(bounds, queryResult);
            }
        } else if (items != null) {
            // A leaf lying wholly inside the query rectangle adds all its items without testing
            // each point.
            if (this.bounds.minX >= bounds.minX && this.bounds.maxX <= bounds.maxX
                    && this.bounds.minY >= bounds.minY && this.bounds.maxY <= bounds.maxY) {
                queryResult.addAll(items);
                return;
            }

            Iterator<T> it = items.iterator();
            while (it.hasNext()) {
                T el = it.next();
                Point p = el.getPoint();
                // The point test is inclusive on all four sides.
                if (bounds.minX <= p.x && p.x <= bounds.maxX && bounds.minY <= p.y && p.y <= bounds.maxY) {
                    queryResult.add(el);
                }
            }
        }
    }
}
