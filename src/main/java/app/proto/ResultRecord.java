/*
 * Describes a message with no data fields through an id-driven dispatcher, dynamicMethod, and
 * keeps one default instance created and registered with ExtensibleResult at class load.
 */
package app.proto;

public final class ResultRecord extends ExtensibleResult implements DynamicMethods {
    private static final ResultRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        ResultRecord resultRecord = new ResultRecord();
        DEFAULT_INSTANCE = resultRecord;
        ExtensibleResult.registerDefaultInstance(ResultRecord.class, resultRecord);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Case k answers methodId k+1: 3 returns the RawMessageInfo, 4 a new ResultRecord, 5 a
        // MessageWrapper and 6 the shared default.
        switch(methodId - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1:
            default: {
                // A null message writes 0 and any other writes 1; this path also serves ids that
                // no case matches.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(ResultRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ResultRecord();
            }
            case 4: {
                return new MessageWrapper((ResultTag) null);
            }
            case 5: {
                return ResultRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static ResultRecord getDefaultInstance() {
        return ResultRecord.DEFAULT_INSTANCE;
    }
}
