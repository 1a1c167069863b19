/*
 * Holds a single default WrappedMessage4 that is registered with ExtensibleResult when the class
 * loads, and routes requests through dynamicMethod, where an integer id picks the returned value.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;
import app.proto.WrapperKey4;

public final class WrappedMessage4 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage4 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        WrappedMessage4 wrappedMessage4 = new WrappedMessage4();
        DEFAULT_INSTANCE = wrappedMessage4;
        ExtensibleResult.registerDefaultInstance(WrappedMessage4.class, wrappedMessage4);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Subtracting one maps ids 1 to 6 onto cases 0 to 5, and id 3 gives a RawMessageInfo with
        // an empty string and no objects.
        switch(methodId - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1:
            default: {
                // Id 2 and any unmatched id end here and store 1 for a non-null message or 0 for
                // null.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(WrappedMessage4.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage4();
            }
            case 4: {
                return new Wrapper((WrapperKey4) null);
            }
            case 5: {
                return WrappedMessage4.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage4 getDefaultInstance() {
        return WrappedMessage4.DEFAULT_INSTANCE;
    }
}
