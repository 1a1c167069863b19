/*
 * Keeps one default ProducedMessage5, built and registered with ExtensibleResult when the class
 * loads, and routes every request through dynamicMethod, where an integer id picks what comes
 * back.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.Factory;
import app.proto.FactoryKey5;
import app.proto.RawMessageInfo;

public final class ProducedMessage5 extends ExtensibleResult implements DynamicMethods {
    private static final ProducedMessage5 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        ProducedMessage5 producedMessage5 = new ProducedMessage5();
        DEFAULT_INSTANCE = producedMessage5;
        ExtensibleResult.registerDefaultInstance(ProducedMessage5.class, producedMessage5);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Ids are offset by one, so id 1 returns the cached byte, which starts at 2 in each
        // instance.
        switch(methodId - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1:
            default: {
                // Id 2 and any id outside 1 to 6, such as 0 or 9, land here and store 1 for a
                // non-null message or 0 for null.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(ProducedMessage5.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ProducedMessage5();
            }
            case 4: {
                // The cast to FactoryKey5 picks which Factory constructor overload receives the
                // null.
                return new Factory((FactoryKey5) null);
            }
            case 5: {
                return ProducedMessage5.DEFAULT_INSTANCE;
            }
        }
    }

    public static ProducedMessage5 getDefaultInstance() {
        return ProducedMessage5.DEFAULT_INSTANCE;
    }
}
