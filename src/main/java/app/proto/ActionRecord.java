/*
 * Message class with one shared default instance, registered under its class in ExtensibleResult's
 * map when the class initializes. dynamicMethod dispatches on methodId to read or store the
 * memoized initialized flag, describe the message, or create an instance, a wrapper or return the
 * default.
 */
package app.proto;

public final class ActionRecord extends ExtensibleResult implements DynamicMethods {
    private static final ActionRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        ActionRecord actionRecord = new ActionRecord();
        DEFAULT_INSTANCE = actionRecord;
        ExtensibleResult.registerDefaultInstance(ActionRecord.class, actionRecord);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // methodId 2, and any id outside 1..6 such as 0 or 9, falls into the default branch and
        // overwrites the flag.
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
                return new RawMessageInfo(ActionRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ActionRecord();
            }
            case 4: {
                return new MessageWrapper(0, (SwitchTag) null);
            }
            case 5: {
                return ActionRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static ActionRecord getDefaultInstance() {
        return ActionRecord.DEFAULT_INSTANCE;
    }
}
