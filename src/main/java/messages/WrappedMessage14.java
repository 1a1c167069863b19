/*
 * Creates a single default WrappedMessage14 at class initialization, hands it to ExtensibleResult,
 * and answers dynamicMethod calls by integer id with the cached byte, message info, new objects or
 * that default.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;
import app.proto.WrapperKey14;

public final class WrappedMessage14 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage14 DEFAULT_INSTANCE;
    /**
     * Holds 2 after construction, then 1 or 0 once id 2 or an unmatched id has passed a non-null
     * or null message.
     */
    private byte memoizedIsInitialized = 2;

    static {
        WrappedMessage14 wrappedMessage14 = new WrappedMessage14();
        DEFAULT_INSTANCE = wrappedMessage14;
        ExtensibleResult.registerDefaultInstance(WrappedMessage14.class, wrappedMessage14);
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
                return new RawMessageInfo(WrappedMessage14.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage14();
            }
            case 4: {
                // Casting null to WrapperKey14 selects the Wrapper constructor overload to call.
                return new Wrapper((WrapperKey14) null);
            }
            case 5: {
                return WrappedMessage14.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage14 getDefaultInstance() {
        return WrappedMessage14.DEFAULT_INSTANCE;
    }
}
