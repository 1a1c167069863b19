/*
 * Extendable message type with two ints and a one-byte check record. Its field info passes
 * ValueRangeCheck, which accepts only 0 to 4. Otherwise dynamicMethod returns fresh instances, a
 * builder or the shared default.
 */
package app.proto;

public final class Pair2 extends ExtendableMessage {
    private static final Pair2 DEFAULT_INSTANCE = new Pair2();
    private int min;
    private int max;
    /**
     * Starts at 2; the default branch only ever writes 0 or 1, for example 0 when called with a
     * null argument.
     */
    private byte mode = 2;

    static {
        ExtensibleResult.registerDefaultInstance(Pair2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult methodToInvoke, int method) {
        Object[] objArr;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.mode);
            case 2:
                objArr = new Object[]{"", "", ValueRangeCheck.instance};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Pair2();
            case 4:
                return new Pair2Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // remembers whether initialization was checked
                this.mode = methodToInvoke == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static Pair2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
