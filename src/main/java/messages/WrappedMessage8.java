/*
 * Keeps a single default WrappedMessage8, built and registered with ExtensibleResult at class
 * load, and dispatches dynamicMethod requests on an integer id minus one to the byte, message
 * info, new objects or that default.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;
import app.proto.WrapperKey8;

public final class WrappedMessage8 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage8 DEFAULT_INSTANCE;
    /**
     * Starts at 2 in every instance, including the default, and only the default branch sets it,
     * always to 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        WrappedMessage8 wrappedMessage8 = new WrappedMessage8();
        DEFAULT_INSTANCE = wrappedMessage8;
        ExtensibleResult.registerDefaultInstance(WrappedMessage8.class, wrappedMessage8);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        switch(methodId - 1) {
            case 0: {
                // Id 1 returns this byte boxed as a Byte.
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
                return new RawMessageInfo(WrappedMessage8.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage8();
            }
            case 4: {
                // Casting null to WrapperKey8 picks the Wrapper constructor overload to call.
                return new Wrapper((WrapperKey8) null);
            }
            case 5: {
                return WrappedMessage8.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage8 getDefaultInstance() {
        return WrappedMessage8.DEFAULT_INSTANCE;
    }
}
