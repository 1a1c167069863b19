/*
 * Registers one default WrappedMessage0 with ExtensibleResult at class load and answers
 * dynamicMethod calls, where an integer id chooses the cached byte, a RawMessageInfo, a new
 * message, a Wrapper or the default instance.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;

public final class WrappedMessage0 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage0 DEFAULT_INSTANCE;
    /**
     * Holds 2 at construction; the default branch of dynamicMethod rewrites it as 1 for a non-null
     * message or 0 for null.
     */
    private byte memoizedIsInitialized = 2;

    static {
        WrappedMessage0 wrappedMessage0 = new WrappedMessage0();
        DEFAULT_INSTANCE = wrappedMessage0;
        ExtensibleResult.registerDefaultInstance(WrappedMessage0.class, wrappedMessage0);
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
                return new RawMessageInfo(WrappedMessage0.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage0();
            }
            case 4: {
                // This case calls the no-argument Wrapper constructor; id 5 reaches it because the
                // switch subtracts one.
                return new Wrapper();
            }
            case 5: {
                return WrappedMessage0.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage0 getDefaultInstance() {
        return WrappedMessage0.DEFAULT_INSTANCE;
    }
}
