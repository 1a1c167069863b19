/*
 * Builds one WrappedMessage15 when the class loads, registers it with ExtensibleResult, and
 * exposes it through getDefaultInstance while dynamicMethod dispatches on an integer id to the
 * other results.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;
import app.proto.WrapperKey15;

public final class WrappedMessage15 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage15 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        WrappedMessage15 wrappedMessage15 = new WrappedMessage15();
        DEFAULT_INSTANCE = wrappedMessage15;
        ExtensibleResult.registerDefaultInstance(WrappedMessage15.class, wrappedMessage15);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // The id is reduced by one, so id 2 reaches case 1, which shares the default branch with
        // every id not in 1 to 6.
        switch(methodId - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1:
            default: {
                // A null message stores 0 and a non-null one stores 1; either way the call returns
                // null.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(WrappedMessage15.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage15();
            }
            case 4: {
                // The cast to WrapperKey15 picks the Wrapper constructor overload for this null.
                return new Wrapper((WrapperKey15) null);
            }
            case 5: {
                return WrappedMessage15.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage15 getDefaultInstance() {
        return WrappedMessage15.DEFAULT_INSTANCE;
    }
}
