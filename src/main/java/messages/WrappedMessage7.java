/*
 * Creates one default WrappedMessage7 during class initialization, hands it to ExtensibleResult,
 * and lets dynamicMethod return the cached byte, a RawMessageInfo, a new message, a Wrapper or
 * that default according to an integer id.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;
import app.proto.WrapperKey7;

public final class WrappedMessage7 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage7 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        // DEFAULT_INSTANCE is set before registration, so the registered object,
        // getDefaultInstance and id 6 all refer to one instance.
        WrappedMessage7 wrappedMessage7 = new WrappedMessage7();
        DEFAULT_INSTANCE = wrappedMessage7;
        ExtensibleResult.registerDefaultInstance(WrappedMessage7.class, wrappedMessage7);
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
                // Worked case: id 2 with a null message stores 0, and id 0 with a non-null message
                // stores 1 through this same branch.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(WrappedMessage7.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage7();
            }
            case 4: {
                return new Wrapper((WrapperKey7) null);
            }
            case 5: {
                return WrappedMessage7.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage7 getDefaultInstance() {
        return WrappedMessage7.DEFAULT_INSTANCE;
    }
}
