/*
 * A message class without data fields, whose one default instance is created and registered with
 * ExtensibleResult in the static block and later served by getDefaultInstance and by dynamicMethod
 * for methodId 6.
 */
package app.proto;

public final class StatsRecord extends ExtensibleResult implements DynamicMethods {
    private static final StatsRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        StatsRecord statsRecord = new StatsRecord();
        DEFAULT_INSTANCE = statsRecord;
        ExtensibleResult.registerDefaultInstance(StatsRecord.class, statsRecord);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Other ids map as methodId minus one: 1 reads the flag, 3 describes the message, 4 makes
        // an instance and 5 a MessageWrapper from the int 2.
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
                return new RawMessageInfo(StatsRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new StatsRecord();
            }
            case 4: {
                return new MessageWrapper(2);
            }
            case 5: {
                return StatsRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static StatsRecord getDefaultInstance() {
        return StatsRecord.DEFAULT_INSTANCE;
    }
}
