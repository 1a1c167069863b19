/*
 * Message type with two ints and a bit field. dynamicMethod returns, by method minus one, a check
 * byte fixed at 1, field info, a new Triple, a builder or the shared default.
 */
package app.proto;

public final class Triple extends ExtensibleResult implements DynamicMethods {
    private static final Triple DEFAULT_INSTANCE = new Triple();
    private int bitField;
    private int x;
    private int y;

    static {
        ExtensibleResult.registerDefaultInstance(Triple.class, DEFAULT_INSTANCE);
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
                return new Triple();
            case 4:
                // The TripleKey cast selects this overload of the builder class that Padding and
                // Point2 share.
                return new PaddingPointBuilder((TripleKey) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Triple getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
