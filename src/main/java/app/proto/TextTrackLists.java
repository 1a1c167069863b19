package app.proto;

import java.util.AbstractList;

// A read-only list over an array.
public final class TextTrackLists extends AbstractList implements TextTrackList {
    public static final TextTrackLists EMPTY = new TextTrackLists(new Object[0]);
    private final Object[] items;

    private TextTrackLists(Object[] items) {
        this.items = items;
    }

    @Override
    public final Object get(int index) {
        return this.items[index];
    }

    @Override
    public final int size() {
        return this.items.length;
    }
}
