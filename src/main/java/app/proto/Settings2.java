/*
 * Message type with nested header, style, meta and extras messages, plus three strings and two
 * ints. dynamicMethod returns, by method minus one, a fixed check byte, field info, a new
 * instance, a builder or the shared default.
 */
package app.proto;

public final class Settings2 extends ExtensibleResult implements DynamicMethods {
    private static final Settings2 DEFAULT_INSTANCE = new Settings2();
    private int bitField;
    private Header header;
    private Style style;
    private Meta meta;
    private Extras extras;
    private String title = "";
    private String subtitle = "";
    private int level = 1;
    /**
     * level starts at 1 and index at -1 rather than 0, so these are the values the default
     * instance reports.
     */
    private int index = -1;
    private String label = "";

    static {
        ExtensibleResult.registerDefaultInstance(Settings2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult methodToInvoke, int method) {
        Object[] objArr;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // ValueRangeCheck in slot 4 accepts only 0 to 4.
                objArr = new Object[]{"", "", "", "", ValueRangeCheck.instance, "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Settings2();
            case 4:
                return new SettingsItemBuilder((Settings2Key) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Settings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
