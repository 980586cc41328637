package playbilling;

// Stand-in for the unmodifiable list Play Billing keeps flow parameters in.
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ImmutableList<E> extends AbstractList<E> {
    private final List<E> items;

    private ImmutableList(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    /**
     * Null elements are kept here, while Guava's ImmutableList.copyOf throws NullPointerException
     * on them.
     */
    public static <E> ImmutableList<E> copyOf(Collection<? extends E> items) {
        return new ImmutableList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
