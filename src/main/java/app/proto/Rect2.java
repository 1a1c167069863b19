/*
 * Message type with four float edges and a bit field. dynamicMethod returns, by method minus one,
 * a check byte fixed at 1, field info, a new Rect2, a builder or the shared default instance.
 */
package app.proto;

public final class Rect2 extends ExtensibleResult implements DynamicMethods {
    private static final Rect2 DEFAULT_INSTANCE = new Rect2();
    private int bitField;
    private float bottom;
    private float left;
    private float right;
    private float top;

    static {
        // Runs when the class loads, after DEFAULT_INSTANCE above is built, so lookups by
        // Rect2.class find it.
        ExtensibleResult.registerDefaultInstance(Rect2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult methodToInvoke, int method) {
        Object[] objArr;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Rect2();
            case 4:
                return new Rect2Builder((Rect2Key) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Rect2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
