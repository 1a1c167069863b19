/*
 * Message type with x and y floats and a bit field. dynamicMethod returns, by method minus one, a
 * check byte fixed at 1, field info, a new Point2, a builder or the shared default.
 */
package app.proto;

public final class Point2 extends ExtensibleResult implements DynamicMethods {
    private static final Point2 DEFAULT_INSTANCE = new Point2();
    private int bitField;
    private float x;
    private float y;

    static {
        ExtensibleResult.registerDefaultInstance(Point2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult methodToInvoke, int method) {
        Object[] objArr;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Point2();
            case 4:
                // The Point2Key cast picks this overload of the builder class that Padding and
                // Triple also use.
                return new PaddingPointBuilder((Point2Key) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Point2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
