/*
 * Fieldless message class driven through dynamicMethod, a switch that returns its registered
 * default instance, new instances, a Factory or a RawMessageInfo, or reads and sets a cached
 * initialization byte.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.Factory;
import app.proto.RawMessageInfo;

public final class ProducedMessage2 extends ExtensibleResult implements DynamicMethods {
    private static final ProducedMessage2 DEFAULT_INSTANCE;
    /**
     * Stays 2 until a methodId 2 call, or any unlisted id, stores 1 for a non-null argument or 0
     * for null.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProducedMessage2 producedMessage2 = new ProducedMessage2();
        DEFAULT_INSTANCE = producedMessage2;
        ExtensibleResult.registerDefaultInstance(ProducedMessage2.class, producedMessage2);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Case numbers are methodId minus one, so methodId 0 or 7 falls to the default branch.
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
                return new RawMessageInfo(ProducedMessage2.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ProducedMessage2();
            }
            case 4: {
                // The cast to Object selects the Factory overload that takes an Object.
                return new Factory((Object) null);
            }
            case 5: {
                return ProducedMessage2.DEFAULT_INSTANCE;
            }
        }
    }

    public static ProducedMessage2 getDefaultInstance() {
        return ProducedMessage2.DEFAULT_INSTANCE;
    }
}
