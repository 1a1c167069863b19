/*
 * Builds and registers a single default WrappedMessage11 at class load, then answers integer-coded
 * calls to dynamicMethod with the cached byte, a RawMessageInfo, a new message, a Wrapper or the
 * default.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;
import app.proto.WrapperKey11;

public final class WrappedMessage11 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage11 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        // DEFAULT_INSTANCE is assigned before registration, so the registered object is the one
        // that getDefaultInstance and id 6 hand out.
        WrappedMessage11 wrappedMessage11 = new WrappedMessage11();
        DEFAULT_INSTANCE = wrappedMessage11;
        ExtensibleResult.registerDefaultInstance(WrappedMessage11.class, wrappedMessage11);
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
                // Worked case: id 2 with a null message stores 0, while an unmatched id like 0
                // with a non-null message stores 1.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(WrappedMessage11.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage11();
            }
            case 4: {
                return new Wrapper((WrapperKey11) null);
            }
            case 5: {
                return WrappedMessage11.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage11 getDefaultInstance() {
        return WrappedMessage11.DEFAULT_INSTANCE;
    }
}
