/*
 * Implements a message type whose behaviour is all reached through dynamicMethod, keyed by an
 * integer id. The static block creates the default instance and registers it with ExtensibleResult
 * when the class loads. dynamicMethod then returns that instance, new empty instances, a
 * RawMessageInfo with an empty schema string, a Wrapper, or a one-byte flag that starts at 2.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.RawMessageInfo;
import app.proto.Wrapper;
import app.proto.WrapperKey9;

public final class WrappedMessage9 extends ExtensibleResult implements DynamicMethods {
    private static final WrappedMessage9 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        WrappedMessage9 wrappedMessage9 = new WrappedMessage9();
        DEFAULT_INSTANCE = wrappedMessage9;
        ExtensibleResult.registerDefaultInstance(WrappedMessage9.class, wrappedMessage9);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Ids are shifted down by one. Id 1 reads the flag and ids 3 to 6 return objects. Id 2 or
        // any unmatched id stores 1, or 0 when message is null.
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
                return new RawMessageInfo(WrappedMessage9.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedMessage9();
            }
            case 4: {
                return new Wrapper((WrapperKey9) null);
            }
            case 5: {
                return WrappedMessage9.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedMessage9 getDefaultInstance() {
        return WrappedMessage9.DEFAULT_INSTANCE;
    }
}
