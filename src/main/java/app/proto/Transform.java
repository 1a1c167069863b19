/*
 * Message type with scale, skew and translate floats plus a bit field. dynamicMethod returns, by
 * method minus one, a fixed check byte, field info, a new Transform, a builder or the shared
 * default.
 */
package app.proto;

public final class Transform extends ExtensibleResult implements DynamicMethods {
    private static final Transform DEFAULT_INSTANCE = new Transform();
    private int bitField;
    private float scaleX;
    private float scaleY;
    private float skewX;
    private float translateX;
    private float translateY;

    static {
        ExtensibleResult.registerDefaultInstance(Transform.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult methodToInvoke, int method) {
        Object[] objArr;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Transform();
            case 4:
                // The Object cast picks a different overload of the builder class that Flag
                // creates with the int 0.
                return new FlagTransformBuilder((Object) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Transform getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
