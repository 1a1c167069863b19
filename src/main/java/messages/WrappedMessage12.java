/*
 * Keeps one default WrappedMessage12, created and registered with ExtensibleResult during class
 * initialization, and exposes behaviour through dynamicMethod, which switches on an integer id
 * offset by one.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;
import app.proto.WrapperKey12;

public final class WrappedMessage12 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage12 DEFAULT_INSTANCE;
    /**
     * Every instance starts with 2 here, and only the default branch of dynamicMethod overwrites
     * it, always with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        WrappedMessage12 wrappedMessage12 = new WrappedMessage12();
        DEFAULT_INSTANCE = wrappedMessage12;
        ExtensibleResult.registerDefaultInstance(WrappedMessage12.class, wrappedMessage12);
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
                // Id 3 builds a RawMessageInfo from the default instance with an empty string and
                // an empty object array.
                return new RawMessageInfo(WrappedMessage12.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage12();
            }
            case 4: {
                // The WrapperKey12 cast fixes which Wrapper constructor overload takes the null.
                return new Wrapper((WrapperKey12) null);
            }
            case 5: {
                return WrappedMessage12.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage12 getDefaultInstance() {
        return WrappedMessage12.DEFAULT_INSTANCE;
    }
}
