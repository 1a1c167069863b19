/*
 * A data-less message class with a single default instance, created and registered with
 * ExtensibleResult when the class loads; by id, dynamicMethod reads or writes a flag or returns an
 * object.
 */
package app.proto;

public final class SessionRecord extends ExtensibleResult implements DynamicMethods {
    private static final SessionRecord DEFAULT_INSTANCE;
    /**
     * The initial 2 is neither of the values dynamicMethod writes, so it is visible only before
     * the first write.
     */
    private byte memoizedIsInitialized = 2;

    static {
        SessionRecord sessionRecord = new SessionRecord();
        DEFAULT_INSTANCE = sessionRecord;
        ExtensibleResult.registerDefaultInstance(SessionRecord.class, sessionRecord);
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
                return new RawMessageInfo(SessionRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new SessionRecord();
            }
            case 4: {
                // The null cast to SessionTag selects which MessageWrapper constructor methodId 5
                // uses.
                return new MessageWrapper((SessionTag) null);
            }
            case 5: {
                return SessionRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static SessionRecord getDefaultInstance() {
        return SessionRecord.DEFAULT_INSTANCE;
    }
}
