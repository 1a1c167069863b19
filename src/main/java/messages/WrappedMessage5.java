/*
 * Builds one default WrappedMessage5 at class load, registers it with ExtensibleResult, and
 * answers each dynamicMethod call by integer id with the cached byte, metadata, a new instance, a
 * Wrapper or the default.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;
import app.proto.WrapperKey5;

public final class WrappedMessage5 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage5 DEFAULT_INSTANCE;
    /**
     * Each instance starts at 2, and only the default branch below overwrites it, with 1 or 0.
     */
    private byte memoizedIsInitialized = 2;

    static {
        WrappedMessage5 wrappedMessage5 = new WrappedMessage5();
        DEFAULT_INSTANCE = wrappedMessage5;
        ExtensibleResult.registerDefaultInstance(WrappedMessage5.class, wrappedMessage5);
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
                // Ids outside 1 to 6, such as 0 or 12, share this path with id 2, so a stray id
                // still resets the byte.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(WrappedMessage5.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage5();
            }
            case 4: {
                // Casting null to WrapperKey5 selects the matching Wrapper constructor overload.
                return new Wrapper((WrapperKey5) null);
            }
            case 5: {
                return WrappedMessage5.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage5 getDefaultInstance() {
        return WrappedMessage5.DEFAULT_INSTANCE;
    }
}
