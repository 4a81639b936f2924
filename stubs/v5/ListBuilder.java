// Stand-in for the Google Mobile Ads SDK (not served by any registry): the builder of its immutable list.
package v5;

import java.util.ArrayList;

public final class ListBuilder<E> {
    private final ArrayList<E> elements = new ArrayList<>();

    public void add(E element) {
        elements.add(element);
    }

    public FixedList<E> build() {
        return new FixedList<>(elements.toArray());
    }
}
