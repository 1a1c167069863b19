/*
 * Keeps one default WrappedMessage2, built and registered with ExtensibleResult at class load, and
 * serves each request through dynamicMethod, whose integer id selects the byte, a RawMessageInfo,
 * a new message, a Wrapper or the default.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;
import app.proto.WrapperKey2;

public final class WrappedMessage2 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage2 DEFAULT_INSTANCE;
    /**
     * Starts at 2 in every instance, and only the default branch of dynamicMethod sets it, with 0
     * or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        WrappedMessage2 wrappedMessage2 = new WrappedMessage2();
        DEFAULT_INSTANCE = wrappedMessage2;
        ExtensibleResult.registerDefaultInstance(WrappedMessage2.class, wrappedMessage2);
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
                // For instance, id 2 with a null message stores 0, and id 9 with a non-null one
                // stores 1.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(WrappedMessage2.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage2();
            }
            case 4: {
                // The WrapperKey2 cast chooses which Wrapper constructor overload receives null.
                return new Wrapper((WrapperKey2) null);
            }
            case 5: {
                return WrappedMessage2.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage2 getDefaultInstance() {
        return WrappedMessage2.DEFAULT_INSTANCE;
    }
}
