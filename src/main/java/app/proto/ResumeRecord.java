/*
 * Defines a message type without data fields; its default instance is created in the static block,
 * kept in DEFAULT_INSTANCE and registered with ExtensibleResult, and dynamicMethod routes every id
 * to one action.
 */
package app.proto;

public final class ResumeRecord extends ExtensibleResult implements DynamicMethods {
    private static final ResumeRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        ResumeRecord resumeRecord = new ResumeRecord();
        DEFAULT_INSTANCE = resumeRecord;
        ExtensibleResult.registerDefaultInstance(ResumeRecord.class, resumeRecord);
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

                // The flag is per instance, so writing it on the shared default changes what every
                // later methodId 1 call on that instance returns.
                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(ResumeRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ResumeRecord();
            }
            case 4: {
                // methodId 5 builds its wrapper from 24 and a SwitchTag-typed null.
                return new MessageWrapper(24, (SwitchTag) null);
            }
            case 5: {
                return ResumeRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static ResumeRecord getDefaultInstance() {
        return ResumeRecord.DEFAULT_INSTANCE;
    }
}
