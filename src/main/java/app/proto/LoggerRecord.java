/*
 * A message class with no data fields, whose one default instance is created and registered with
 * ExtensibleResult when the class loads; dynamicMethod maps a numeric id to each action.
 */
package app.proto;

public final class LoggerRecord extends ExtensibleResult implements DynamicMethods {
    private static final LoggerRecord DEFAULT_INSTANCE;
    /**
     * A per-instance flag that starts at 2, a value dynamicMethod never writes, so methodId 1
     * returns 2 until a write happens.
     */
    private byte memoizedIsInitialized = 2;

    static {
        LoggerRecord loggerRecord = new LoggerRecord();
        DEFAULT_INSTANCE = loggerRecord;
        ExtensibleResult.registerDefaultInstance(LoggerRecord.class, loggerRecord);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Ids are shifted down by one: methodId 1 reads the flag, 6 returns the default, and 2 or
        // anything outside 1 to 6 writes the flag.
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
                return new RawMessageInfo(LoggerRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new LoggerRecord();
            }
            case 4: {
                return new MessageWrapper((Logger) null);
            }
            case 5: {
                return LoggerRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static LoggerRecord getDefaultInstance() {
        return LoggerRecord.DEFAULT_INSTANCE;
    }
}
