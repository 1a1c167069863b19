/*
 * Message type with four float pads and a bit field. dynamicMethod returns, by method minus one, a
 * check byte fixed at 1, field info, a new Padding, a builder or the shared default, and null
 * otherwise.
 */
package app.proto;

public final class Padding extends ExtensibleResult implements DynamicMethods {
    private static final Padding DEFAULT_INSTANCE = new Padding();
    private int bitField;
    private float bottomPad;
    private float leftPad;
    private float rightPad;
    private float topPad;

    static {
        ExtensibleResult.registerDefaultInstance(Padding.class, DEFAULT_INSTANCE);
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
                return new Padding();
            case 4:
                // The PaddingKey cast picks this overload of the builder class that Point2 and
                // Triple also use, each with its own key cast.
                return new PaddingPointBuilder((PaddingKey) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Padding getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
