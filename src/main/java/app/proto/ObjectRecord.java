/*
 * A message class without data fields, backed by one shared default instance made at class load;
 * getDefaultInstance, methodId 6 and the RawMessageInfo from methodId 3 all refer to that same
 * object.
 */
package app.proto;

public final class ObjectRecord extends ExtensibleResult implements DynamicMethods {
    private static final ObjectRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        ObjectRecord objectRecord = new ObjectRecord();
        DEFAULT_INSTANCE = objectRecord;
        ExtensibleResult.registerDefaultInstance(ObjectRecord.class, objectRecord);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // methodId minus one picks the case: 4 lands on case 3 and returns a fresh ObjectRecord on
        // each call, while 0 or 9 fall to the default body.
        switch(methodId - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1:
            default: {
                if(message == null) {
                    initialized = 0;
                }

                // The flag is per instance, so a write on the shared default instance changes what
                // later reads of that instance return.
                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(ObjectRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ObjectRecord();
            }
            case 4: {
                return new MessageWrapper((Object) null);
            }
            case 5: {
                return ObjectRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static ObjectRecord getDefaultInstance() {
        return ObjectRecord.DEFAULT_INSTANCE;
    }
}
