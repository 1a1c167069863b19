/*
 * Implements an extendable message type whose behaviour is all reached through dynamicMethod,
 * keyed by an integer id. The static block creates the default instance and registers it with
 * ExtensibleResult when the class loads. dynamicMethod then returns that instance, new empty
 * instances, a RawMessageInfo with an empty schema string, a BuilderWrapper, or a one-byte flag
 * that starts at 2.
 */
package x3;

import app.proto.BuilderWrapper;
import app.proto.ExtendableMessage;
import app.proto.ExtensibleResult;
import app.proto.GroupChecker;
import app.proto.RawMessageInfo;

public final class GroupExtension extends ExtendableMessage {
    private static final GroupExtension DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        GroupExtension groupExtension = new GroupExtension();
        DEFAULT_INSTANCE = groupExtension;
        ExtensibleResult.registerDefaultInstance(GroupExtension.class, groupExtension);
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
                return new RawMessageInfo(GroupExtension.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new GroupExtension();
            }
            case 4: {
                return new BuilderWrapper((GroupChecker) null);
            }
            case 5: {
                return GroupExtension.DEFAULT_INSTANCE;
            }
        }
    }

    public static GroupExtension getDefaultInstance() {
        return GroupExtension.DEFAULT_INSTANCE;
    }
}
