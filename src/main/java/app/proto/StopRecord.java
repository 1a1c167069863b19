/*
 * Defines a field-less message class; its static block creates the one default instance and
 * registers it under StopRecord.class, and dynamicMethod maps each id to a flag read, a flag write
 * or a returned object.
 */
package app.proto;

public final class StopRecord extends ExtensibleResult implements DynamicMethods {
    private static final StopRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        StopRecord stopRecord = new StopRecord();
        DEFAULT_INSTANCE = stopRecord;
        ExtensibleResult.registerDefaultInstance(StopRecord.class, stopRecord);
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
                // Example: methodId 0 becomes -1, falls to this body, and with a non-null message
                // stores 1.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(StopRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new StopRecord();
            }
            case 4: {
                // methodId 5 returns a wrapper built from 22 and a SwitchTag-typed null.
                return new MessageWrapper(22, (SwitchTag) null);
            }
            case 5: {
                return StopRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static StopRecord getDefaultInstance() {
        return StopRecord.DEFAULT_INSTANCE;
    }
}
