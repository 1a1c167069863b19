/*
 * Defines a message class with no data fields whose only static state is one default instance,
 * built and registered with ExtensibleResult at class load; dynamicMethod handles each request by
 * id.
 */
package app.proto;

public final class SettingsRecord extends ExtensibleResult implements DynamicMethods {
    private static final SettingsRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        SettingsRecord settingsRecord = new SettingsRecord();
        DEFAULT_INSTANCE = settingsRecord;
        ExtensibleResult.registerDefaultInstance(SettingsRecord.class, settingsRecord);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Shifted by one: methodId 2 and any id below 1 or above 6 reach the default body, which
        // records whether message was null.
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
                return new RawMessageInfo(SettingsRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new SettingsRecord();
            }
            case 4: {
                // methodId 5 picks its MessageWrapper constructor through the SettingsTag cast.
                return new MessageWrapper((SettingsTag) null);
            }
            case 5: {
                return SettingsRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static SettingsRecord getDefaultInstance() {
        return SettingsRecord.DEFAULT_INSTANCE;
    }
}
