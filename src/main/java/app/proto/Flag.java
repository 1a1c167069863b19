/*
 * Message type holding a list of items and a one-byte record of its last initialization check.
 * dynamicMethod switches on method minus one to return that byte, field info, a new Flag, a
 * builder or the shared default.
 */
package app.proto;

public final class Flag extends ExtensibleResult implements DynamicMethods {
    private static final Flag DEFAULT_INSTANCE = new Flag();
    private TextTrackList items = TextTrackLists.EMPTY;
    /**
     * Starts at 2, a value the default branch never writes, so it shows that no check result has
     * been stored yet.
     */
    private byte flag = 2;

    static {
        ExtensibleResult.registerDefaultInstance(Flag.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult methodToInvoke, int method) {
        Object[] objArr;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.flag);
            case 2:
                objArr = new Object[]{"", FlagEntry.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Flag();
            case 4:
                return new FlagTransformBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // remembers whether initialization was checked
                this.flag = methodToInvoke == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static Flag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
