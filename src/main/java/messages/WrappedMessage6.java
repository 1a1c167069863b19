/*
 * Registers one default WrappedMessage6 with ExtensibleResult when the class is initialized and
 * uses dynamicMethod as the single dispatch point, where an integer id offset by one selects the
 * result.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;
import app.proto.WrapperKey6;

public final class WrappedMessage6 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage6 DEFAULT_INSTANCE;
    /**
     * Reads 2 after construction and changes to 1 or 0 only when id 2 or an unmatched id passes a
     * non-null or null message.
     */
    private byte memoizedIsInitialized = 2;

    static {
        WrappedMessage6 wrappedMessage6 = new WrappedMessage6();
        DEFAULT_INSTANCE = wrappedMessage6;
        ExtensibleResult.registerDefaultInstance(WrappedMessage6.class, wrappedMessage6);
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
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(WrappedMessage6.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                // Id 4 always builds a new instance, while id 6 returns the shared default.
                return new WrappedMessage6();
            }
            case 4: {
                // The WrapperKey6 cast fixes which Wrapper constructor overload takes the null.
                return new Wrapper((WrapperKey6) null);
            }
            case 5: {
                return WrappedMessage6.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage6 getDefaultInstance() {
        return WrappedMessage6.DEFAULT_INSTANCE;
    }
}
