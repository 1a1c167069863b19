/*
 * Message class whose default instance is created and registered with ExtensibleResult once, at
 * class initialization. dynamicMethod is its single entry point, and callers pick the operation by
 * methodId 1 to 6 rather than by method name.
 */
package app.proto;

public final class DeviceRecord extends ExtensibleResult implements DynamicMethods {
    private static final DeviceRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        DeviceRecord deviceRecord = new DeviceRecord();
        DEFAULT_INSTANCE = deviceRecord;
        ExtensibleResult.registerDefaultInstance(DeviceRecord.class, deviceRecord);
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
                // Here the flag becomes 0 for a null message and 1 otherwise.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(DeviceRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new DeviceRecord();
            }
            case 4: {
                // Casting null to DeviceTag selects MessageWrapper's DeviceTag overload at compile
                // time; the argument itself is null.
                return new MessageWrapper((DeviceTag) null);
            }
            case 5: {
                return DeviceRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static DeviceRecord getDefaultInstance() {
        return DeviceRecord.DEFAULT_INSTANCE;
    }
}
