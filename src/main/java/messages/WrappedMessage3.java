/*
 * Creates and registers a default WrappedMessage3 during class initialization and answers
 * integer-coded dynamicMethod calls with the cached byte, message info, fresh objects, a Wrapper
 * or that default.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;
import app.proto.WrapperKey3;

public final class WrappedMessage3 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage3 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        // The instance is stored in DEFAULT_INSTANCE before registration, so the object passed to
        // ExtensibleResult is the same one that id 6 returns.
        WrappedMessage3 wrappedMessage3 = new WrappedMessage3();
        DEFAULT_INSTANCE = wrappedMessage3;
        ExtensibleResult.registerDefaultInstance(WrappedMessage3.class, wrappedMessage3);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Ids start at 1, so the switch uses methodId minus one, and id 1 reads the byte, which
        // holds 2 until first set.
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
                return new RawMessageInfo(WrappedMessage3.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage3();
            }
            case 4: {
                return new Wrapper((WrapperKey3) null);
            }
            case 5: {
                return WrappedMessage3.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage3 getDefaultInstance() {
        return WrappedMessage3.DEFAULT_INSTANCE;
    }
}
