/*
 * Message class backed by one default instance that the static block registers in
 * ExtensibleResult's shared map; dynamicMethod answers each methodId with the memoized flag,
 * message info, a new object, a wrapper or that default.
 */
package app.proto;

public final class DetailRecord extends ExtensibleResult implements DynamicMethods {
    private static final DetailRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        DetailRecord detailRecord = new DetailRecord();
        DEFAULT_INSTANCE = detailRecord;
        ExtensibleResult.registerDefaultInstance(DetailRecord.class, detailRecord);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        // Defaults to 1, so in the store branch only a null message stores 0.
        int initialized = 1;
        switch(methodId - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1:
            default: {
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                // Info is built from the shared default instance with no field objects, not from
                // this instance.
                return new RawMessageInfo(DetailRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new DetailRecord();
            }
            case 4: {
                return new MessageWrapper(6, 0);
            }
            case 5: {
                return DetailRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static DetailRecord getDefaultInstance() {
        return DetailRecord.DEFAULT_INSTANCE;
    }
}
