/*
 * Message type with a SizerConfig, a float scale and a one-byte check record. dynamicMethod
 * returns that byte, field info, a new Sizer, a builder or the shared default, and otherwise
 * records a check result.
 */
package app.proto;

public final class Sizer extends ExtensibleResult implements DynamicMethods {
    private static final Sizer DEFAULT_INSTANCE = new Sizer();
    private int bitField;
    private byte flag = 2;
    private SizerConfig config;
    private float scale;

    static {
        ExtensibleResult.registerDefaultInstance(Sizer.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult methodToInvoke, int method) {
        Object[] objArr;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.flag);
            case 2:
                objArr = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Sizer();
            case 4:
                return new SettingsItemBuilder((SizerKey) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // remembers whether initialization was checked
                this.flag = (byte) (methodToInvoke == null ? 0 : 1);
                return null;
        }
    }

    public static Sizer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
