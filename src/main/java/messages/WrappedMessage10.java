/*
 * Creates one default WrappedMessage10 when the class loads, registers it with ExtensibleResult,
 * and serves every request through dynamicMethod, where an integer id decides which object or
 * value to return.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;
import app.proto.WrapperKey10;

public final class WrappedMessage10 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage10 DEFAULT_INSTANCE;
    /**
     * Starts at 2 in each instance, the default included, and only the default branch below
     * replaces it, with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        WrappedMessage10 wrappedMessage10 = new WrappedMessage10();
        DEFAULT_INSTANCE = wrappedMessage10;
        ExtensibleResult.registerDefaultInstance(WrappedMessage10.class, wrappedMessage10);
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
                // Id 2 and any id outside 1 to 6 land here and store 1 for a non-null message or 0
                // for null, then return null.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(WrappedMessage10.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage10();
            }
            case 4: {
                // Casting null to WrapperKey10 picks the matching Wrapper constructor overload.
                return new Wrapper((WrapperKey10) null);
            }
            case 5: {
                return WrappedMessage10.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage10 getDefaultInstance() {
        return WrappedMessage10.DEFAULT_INSTANCE;
    }
}
