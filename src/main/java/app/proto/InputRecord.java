/*
 * Message class whose static initializer builds and registers the single default instance.
 * dynamicMethod is the dispatch point for six methodIds; most return a value, and the store branch
 * returns null after storing the initialized flag.
 */
package app.proto;

public final class InputRecord extends ExtensibleResult implements DynamicMethods {
    private static final InputRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        InputRecord inputRecord = new InputRecord();
        DEFAULT_INSTANCE = inputRecord;
        ExtensibleResult.registerDefaultInstance(InputRecord.class, inputRecord);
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
                // For example, dynamicMethod(null, 2) stores 0 and returns null.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(InputRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new InputRecord();
            }
            case 4: {
                // The int 0 plus a null cast to androidx.activity.e_2 select the MessageWrapper
                // overload.
                return new MessageWrapper(0, (androidx.activity.e_2) null);
            }
            case 5: {
                return InputRecord.DEFAULT_INSTANCE;
            }
        }
    }

    /**
     * Returns the registered default, never a new object.
     */
    public static InputRecord getDefaultInstance() {
        return InputRecord.DEFAULT_INSTANCE;
    }
}
