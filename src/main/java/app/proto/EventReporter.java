/*
 * Message class with a shared default instance registered under EventReporter.class at class
 * initialization; dynamicMethod switches on methodId minus one, so ids 1 to 6 reach cases 0 to 5.
 */
package app.proto;

public final class EventReporter extends ExtensibleResult implements DynamicMethods {
    private static final EventReporter DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        EventReporter eventReporter = new EventReporter();
        DEFAULT_INSTANCE = eventReporter;
        ExtensibleResult.registerDefaultInstance(EventReporter.class, eventReporter);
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
                    // Example: dynamicMethod(null, 2) stores 0, a later dynamicMethod(m, 2) stores
                    // 1, and dynamicMethod(m, 1) then returns 1.
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(EventReporter.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new EventReporter();
            }
            case 4: {
                // Uses MessageWrapper's single-int overload with the value 3.
                return new MessageWrapper(3);
            }
            case 5: {
                // The same object that getDefaultInstance returns.
                return EventReporter.DEFAULT_INSTANCE;
            }
        }
    }

    public static EventReporter getDefaultInstance() {
        return EventReporter.DEFAULT_INSTANCE;
    }
}
