/*
 * Declares a message class with no data fields that builds one default instance in its static
 * block and registers it under ModelRecord.class; its behaviour is reached through dynamicMethod,
 * dispatched on an id.
 */
package app.proto;

public final class ModelRecord extends ExtensibleResult implements DynamicMethods {
    private static final ModelRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        ModelRecord modelRecord = new ModelRecord();
        DEFAULT_INSTANCE = modelRecord;
        ExtensibleResult.registerDefaultInstance(ModelRecord.class, modelRecord);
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
                // Example: methodId 2 with a null message stores 0, and with a non-null one it
                // stores 1; either way null is returned.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(ModelRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ModelRecord();
            }
            case 4: {
                // methodId 5 gives a MessageWrapper; the null cast to ModelTag decides which
                // constructor runs.
                return new MessageWrapper((ModelTag) null);
            }
            case 5: {
                return ModelRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static ModelRecord getDefaultInstance() {
        return ModelRecord.DEFAULT_INSTANCE;
    }
}
