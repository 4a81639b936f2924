// Stand-in for the Google Mobile Ads SDK (not served by any registry): its immutable list (the embedded Guava ImmutableList).
package v5;

import java.util.AbstractList;

public final class FixedList<E> extends AbstractList<E> {
    private final Object[] elements;

    FixedList(Object[] elements) {
        this.elements = elements;
    }

    public static <E> ListBuilder<E> builder() {
        return new ListBuilder<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
