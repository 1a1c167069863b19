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

public final class ProducedMessage1 extends ExtensibleResult implements DynamicMethods {
    private static final ProducedMessage1 DEFAULT_INSTANCE;
    /**
     * Stays 2 until a methodId 2 call, or any unlisted id, stores 1 for a non-null argument or 0
     * for null.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProducedMessage1 producedMessage1 = new ProducedMessage1();
        DEFAULT_INSTANCE = producedMessage1;
        ExtensibleResult.registerDefaultInstance(ProducedMessage1.class, producedMessage1);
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
                return new RawMessageInfo(ProducedMessage1.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ProducedMessage1();
            }
            case 4: {
                // This Factory is built from the int 1 rather than a null key.
                return new Factory(1);
            }
            case 5: {
                return ProducedMessage1.DEFAULT_INSTANCE;
            }
        }
    }

    public static ProducedMessage1 getDefaultInstance() {
        return ProducedMessage1.DEFAULT_INSTANCE;
    }
}
