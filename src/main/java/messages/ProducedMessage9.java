/*
 * Creates and registers a default ProducedMessage9 once per class load, and uses dynamicMethod as
 * a single entry point where an integer id selects between the init byte, a RawMessageInfo, new
 * instances, a Factory and the default.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.Factory;
import app.proto.FactoryKey9;
import app.proto.RawMessageInfo;

public final class ProducedMessage9 extends ExtensibleResult implements DynamicMethods {
    private static final ProducedMessage9 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        ProducedMessage9 producedMessage9 = new ProducedMessage9();
        DEFAULT_INSTANCE = producedMessage9;
        ExtensibleResult.registerDefaultInstance(ProducedMessage9.class, producedMessage9);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Ids run from 1, so the switch works on methodId minus one, and id 4 returns a brand-new
        // instance rather than the default.
        switch(methodId - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1:
            default: {
                // Unlisted ids share this branch with id 2, so a stray id such as 7 still
                // overwrites the byte with 1 or 0.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(ProducedMessage9.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ProducedMessage9();
            }
            case 4: {
                return new Factory((FactoryKey9) null);
            }
            case 5: {
                return ProducedMessage9.DEFAULT_INSTANCE;
            }
        }
    }

    public static ProducedMessage9 getDefaultInstance() {
        return ProducedMessage9.DEFAULT_INSTANCE;
    }
}
