/*
 * Extendable message type with an item list and a one-byte check result, registered by class with
 * a shared default instance. dynamicMethod hands out that byte, field info, fresh instances, a
 * builder or the default, depending on method minus one.
 */
package app.proto;

public final class Holder extends ExtendableMessage {
    private static final Holder DEFAULT_INSTANCE = new Holder();
    private TextTrackList items;
    private byte flag;

    static {
        // DEFAULT_INSTANCE is declared above this block, and static initializers run in textual
        // order, so it is already built when registered.
        ExtensibleResult.registerDefaultInstance(Holder.class, DEFAULT_INSTANCE);
    }

    public Holder() {
        this.flag = 2;
        this.items = TextTrackLists.EMPTY;
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult methodToInvoke, int method) {
        Object[] objArr;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.flag);
            case 2:
                objArr = new Object[]{"", HolderEntry.class};
                return new RawMessageInfo(Holder.DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Holder();
            case 4:
                return new HolderBuilder((HolderKey) null);
            case 5:
                return Holder.DEFAULT_INSTANCE;
            default:
                // remembers whether initialization was checked
                this.flag = methodToInvoke == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static Holder getDefaultInstance() {
        return Holder.DEFAULT_INSTANCE;
    }

    public static Holder getInstance() {
        return Holder.DEFAULT_INSTANCE;
    }
}
