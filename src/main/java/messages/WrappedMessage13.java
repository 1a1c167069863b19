/*
 * Registers one default WrappedMessage13 with ExtensibleResult when the class loads and routes
 * requests through dynamicMethod, where an integer id chooses the init byte, metadata, a new
 * instance, a Wrapper or the default.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;
import app.proto.WrapperKey13;

public final class WrappedMessage13 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage13 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        WrappedMessage13 wrappedMessage13 = new WrappedMessage13();
        DEFAULT_INSTANCE = wrappedMessage13;
        ExtensibleResult.registerDefaultInstance(WrappedMessage13.class, wrappedMessage13);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Subtracting one maps ids 1 to 6 onto cases 0 to 5, so id 4 returns a new instance and id
        // 6 the shared default.
        switch(methodId - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1:
            default: {
                // Ids outside that range, such as 0 or 10, share this branch with id 2 and
                // overwrite the byte with 1 or 0.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(WrappedMessage13.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage13();
            }
            case 4: {
                return new Wrapper((WrapperKey13) null);
            }
            case 5: {
                return WrappedMessage13.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage13 getDefaultInstance() {
        return WrappedMessage13.DEFAULT_INSTANCE;
    }
}
