/*
 * Creates a single ProducedMessage6 at class initialization, registers it with ExtensibleResult as
 * the default, and lets dynamicMethod return whichever value an integer id asks for.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.Factory;
import app.proto.FactoryKey6;
import app.proto.RawMessageInfo;

public final class ProducedMessage6 extends ExtensibleResult implements DynamicMethods {
    private static final ProducedMessage6 DEFAULT_INSTANCE;
    /**
     * Each new instance, the default included, starts at 2, and only the default branch of
     * dynamicMethod changes it, always to 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProducedMessage6 producedMessage6 = new ProducedMessage6();
        DEFAULT_INSTANCE = producedMessage6;
        ExtensibleResult.registerDefaultInstance(ProducedMessage6.class, producedMessage6);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Subtracting one maps ids 1 to 6 onto cases 0 to 5, so id 3 yields a RawMessageInfo built
        // from the default instance, an empty string and an empty object array.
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
                return new RawMessageInfo(ProducedMessage6.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ProducedMessage6();
            }
            case 4: {
                return new Factory((FactoryKey6) null);
            }
            case 5: {
                return ProducedMessage6.DEFAULT_INSTANCE;
            }
        }
    }

    public static ProducedMessage6 getDefaultInstance() {
        return ProducedMessage6.DEFAULT_INSTANCE;
    }
}
