/*
 * Message type that holds only an item list, which starts as the shared empty list. dynamicMethod
 * returns, by method minus one, a constant check byte, field info naming OptionEntry, a new
 * Option, a builder or the default.
 */
package app.proto;

public final class Option extends ExtensibleResult implements DynamicMethods {
    private static final Option DEFAULT_INSTANCE = new Option();
    private TextTrackList items = TextTrackLists.EMPTY;

    static {
        ExtensibleResult.registerDefaultInstance(Option.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult methodToInvoke, int method) {
        Object[] objArr;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"", OptionEntry.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Option();
            case 4:
                return new OptionBuilder(13, 0);
            case 5:
                return DEFAULT_INSTANCE;
            // Method 2 and any value past 6 land here and get null; for example, 7 gives 6.
            default:
                return null;
        }
    }

    public static Option getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
