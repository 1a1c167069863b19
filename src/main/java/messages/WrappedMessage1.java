/*
 * Holds a default WrappedMessage1 that is built and registered with ExtensibleResult at class
 * load, and dispatches dynamicMethod requests by integer id to the cached byte, message info, new
 * objects or a Wrapper.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;

public final class WrappedMessage1 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage1 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        WrappedMessage1 wrappedMessage1 = new WrappedMessage1();
        DEFAULT_INSTANCE = wrappedMessage1;
        ExtensibleResult.registerDefaultInstance(WrappedMessage1.class, wrappedMessage1);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Id 1 maps to case 0 and returns the byte, which reads 2 until id 2 or an unmatched id
        // such as 0 or 8 sets it.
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
                return new RawMessageInfo(WrappedMessage1.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage1();
            }
            case 4: {
                // The Object cast selects the Wrapper constructor overload that takes an Object,
                // and passes it null.
                return new Wrapper((Object) null);
            }
            case 5: {
                return WrappedMessage1.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage1 getDefaultInstance() {
        return WrappedMessage1.DEFAULT_INSTANCE;
    }
}
