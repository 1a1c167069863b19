/*
 * Message type with a bit field, a Rect2 bounds and an entry list. dynamicMethod maps method minus
 * one to a constant check byte, field info, a new Item, a builder or the shared default.
 */
package app.proto;

public final class Item extends ExtensibleResult implements DynamicMethods {
    private static final Item DEFAULT_INSTANCE = new Item();
    private int bitField;
    private Rect2 bounds;
    private TextTrackList entries = TextTrackLists.EMPTY;

    static {
        ExtensibleResult.registerDefaultInstance(Item.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult methodToInvoke, int method) {
        Object[] objArr;
        switch (method - 1) {
            case 0:
                // This branch returns 1 and stores nothing, so unlike Flag this type keeps no
                // check state; unmatched methods just return null.
                return (byte) 1;
            case 2:
                objArr = new Object[]{"", "", "", ItemEntry.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Item();
            case 4:
                return new SettingsItemBuilder((Object) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
