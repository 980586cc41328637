/*
 * Fills a QuadTree over the unit square with a 20×20 grid, enough points to make the tree split. A
 * rectangle query must then return exactly the points counted by hand.
 */
package quadtree;

import static org.junit.Assert.assertEquals;

import geometry.Point;
import geometry.Rect;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class QuadTreeTest {
    static final class Item implements QuadTree.Item {
        final Point point;

        Item(double x, double y) {
            point = new Point(x, y);
        }

        @Override
        public Point getPoint() {
            return point;
        }
    }

    @Test
    public void queryFindsThePointsInsideTheBoundsAfterSplits() {
        QuadTree<Item> tree = new QuadTree<>(0, 1, 0, 1, 0);
        Set<Item> expected = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 20; j++) {
                Item item = new Item(i / 20.0, j / 20.0);
                tree.insert(item.point.x, item.point.y, item);
                // With x = i/20 inside 0.24..0.41 and y = j/20 inside 0.09..0.51, i runs 5..8 and
                // j runs 2..10, giving 4 × 9 = 36 expected items.
                if (i >= 5 && i <= 8 && j >= 2 && j <= 10) {
                    expected.add(item);
                }
            }
        }
        ArrayList<Item> found = new ArrayList<>();
        tree.query(new Rect(0.24, 0.41, 0.09, 0.51), found);
        assertEquals(expected, new HashSet<>(found));
        // The set comparison alone would hide an item returned twice; the size check catches that.
        assertEquals(expected.size(), found.size());
    }
}
