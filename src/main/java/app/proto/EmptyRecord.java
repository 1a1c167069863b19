/*
 * Message class with one registered default instance; dynamicMethod dispatches on methodId, with 2
 * and every out-of-range id sharing the branch that stores the initialized flag.
 */
package app.proto;

public final class EmptyRecord extends ExtensibleResult implements DynamicMethods {
    private static final EmptyRecord DEFAULT_INSTANCE;
    /**
     * Value 2 lies outside the 0 or 1 that the store branch writes, so a read before any store
     * returns 2.
     */
    private byte memoizedIsInitialized = 2;

    static {
        EmptyRecord emptyRecord = new EmptyRecord();
        DEFAULT_INSTANCE = emptyRecord;
        ExtensibleResult.registerDefaultInstance(EmptyRecord.class, emptyRecord);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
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
                return new RawMessageInfo(EmptyRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new EmptyRecord();
            }
            case 4: {
                // Uses MessageWrapper's no-argument constructor.
                return new MessageWrapper();
            }
            case 5: {
                return EmptyRecord.DEFAULT_INSTANCE;
            }
        }
    }

    /**
     * Returns the instance registered in the static block, not a fresh one.
     */
    public static EmptyRecord getDefaultInstance() {
        return EmptyRecord.DEFAULT_INSTANCE;
    }
}
