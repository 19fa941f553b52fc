// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.*;

/**
 * add accepts null here; the real list rejects null on add as well as on set.
 */
public class NonNullList<E> extends ArrayList<E> {
    private final E defaultValue;

    private NonNullList(E defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static <E> NonNullList<E> create() {
        return new NonNullList<>(null);
    }

    public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
        NonNullList<E> list = new NonNullList<>(defaultValue);
        list.addAll(Collections.nCopies(size, defaultValue));
        return list;
    }

    @Override
    public E set(int index, E element) {
        return super.set(index, Objects.requireNonNull(element));
    }

    // A sized list keeps its size: each element goes back to the default.
    @Override
    public void clear() {
        if (defaultValue == null) {
            super.clear();
        } else {
            replaceAll(e -> defaultValue);
        }
    }
}
