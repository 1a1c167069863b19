/*
 * Sets up one default ProducedMessage7 during class initialization and hands it to
 * ExtensibleResult, then answers integer-coded requests in dynamicMethod with the cached byte,
 * message info, fresh objects or that default.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.Factory;
import app.proto.FactoryKey7;
import app.proto.RawMessageInfo;

public final class ProducedMessage7 extends ExtensibleResult implements DynamicMethods {
    private static final ProducedMessage7 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        ProducedMessage7 producedMessage7 = new ProducedMessage7();
        // The field is assigned before the registration call, so the object registered is the same
        // one that case 5 and getDefaultInstance return.
        DEFAULT_INSTANCE = producedMessage7;
        ExtensibleResult.registerDefaultInstance(ProducedMessage7.class, producedMessage7);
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
                // For example, id 2 with a null message stores 0, id 0 takes this same path
                // through default, and any non-null message stores 1.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(ProducedMessage7.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ProducedMessage7();
            }
            case 4: {
                return new Factory((FactoryKey7) null);
            }
            case 5: {
                return ProducedMessage7.DEFAULT_INSTANCE;
            }
        }
    }

    public static ProducedMessage7 getDefaultInstance() {
        return ProducedMessage7.DEFAULT_INSTANCE;
    }
}
