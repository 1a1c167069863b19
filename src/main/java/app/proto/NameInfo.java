/*
 * Message type with a bit field, a Style and a text string that defaults to empty. dynamicMethod
 * selects on method minus one and returns a check byte, field info, a new instance, a builder or
 * the shared default.
 */
package app.proto;

public final class NameInfo extends ExtensibleResult implements DynamicMethods {
    private static final NameInfo DEFAULT_INSTANCE = new NameInfo();
    private int bitField;
    private Style style;
    private String text = "";

    static {
        ExtensibleResult.registerDefaultInstance(NameInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult argument, int method) {
        // Stays null for any method with no case; for example, method 2 gives 1 and falls through
        // the switch. No branch changes instance state.
        Object object = null;

        switch (method - 1) {
            case 0: {
                object = (byte) 1;
                break;
            }
            case 2: {
                Object[] obj = new Object[]{"", "", ""};
                object = new RawMessageInfo(DEFAULT_INSTANCE, "", obj);
                break;
            }
            case 3: {
                object = new NameInfo();
                break;
            }
            case 4: {
                object = new NameInfoBuilder((NameInfoKey) null);
                break;
            }
            case 5: {
                object = NameInfo.DEFAULT_INSTANCE;
                break;
            }
        }

        return object;
    }

    public static NameInfo getDefaultInstance() {
        return NameInfo.DEFAULT_INSTANCE;
    }
}
