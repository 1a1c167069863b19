/*
 * Declares a message with no data fields and a single default instance made and registered at
 * class load; by id, dynamicMethod reads or writes a per-instance flag or returns a descriptor, a
 * new instance, a wrapper or the default.
 */
package app.proto;

public final class StartRecord extends ExtensibleResult implements DynamicMethods {
    private static final StartRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        StartRecord startRecord = new StartRecord();
        DEFAULT_INSTANCE = startRecord;
        ExtensibleResult.registerDefaultInstance(StartRecord.class, startRecord);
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

                // After this write, methodId 1 on this instance returns 0 or 1, never the initial
                // 2.
                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(StartRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new StartRecord();
            }
            case 4: {
                // The wrapper for methodId 5 gets 21 and a SwitchTag-typed null.
                return new MessageWrapper(21, (SwitchTag) null);
            }
            case 5: {
                return StartRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static StartRecord getDefaultInstance() {
        return StartRecord.DEFAULT_INSTANCE;
    }
}
