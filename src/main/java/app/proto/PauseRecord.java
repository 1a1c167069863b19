/*
 * Defines a message class without data fields; a static block creates its sole default instance
 * and registers it with ExtensibleResult under PauseRecord.class, and dynamicMethod dispatches
 * each request on a numeric id.
 */
package app.proto;

public final class PauseRecord extends ExtensibleResult implements DynamicMethods {
    private static final PauseRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        PauseRecord pauseRecord = new PauseRecord();
        DEFAULT_INSTANCE = pauseRecord;
        ExtensibleResult.registerDefaultInstance(PauseRecord.class, pauseRecord);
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

                // Stored as a byte: 1 when message was non-null, 0 when it was null; methodId 1
                // later reads this value back.
                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(PauseRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new PauseRecord();
            }
            case 4: {
                // For methodId 5 the wrapper is built from 23 and a SwitchTag-typed null.
                return new MessageWrapper(23, (SwitchTag) null);
            }
            case 5: {
                return PauseRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static PauseRecord getDefaultInstance() {
        return PauseRecord.DEFAULT_INSTANCE;
    }
}
