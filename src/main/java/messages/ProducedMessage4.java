/*
 * Message class without fields. The static block creates and registers one default instance, and
 * dynamicMethod switches on methodId to return it, build a fresh copy, a Factory or a
 * RawMessageInfo, or read and update a cached initialization byte.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.Factory;
import app.proto.FactoryKey4;
import app.proto.RawMessageInfo;

public final class ProducedMessage4 extends ExtensibleResult implements DynamicMethods {
    private static final ProducedMessage4 DEFAULT_INSTANCE;
    /**
     * Starts at 2; methodId 2, like any unlisted id, overwrites it with 1 or 0 depending on
     * whether the argument is non-null.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProducedMessage4 producedMessage4 = new ProducedMessage4();
        DEFAULT_INSTANCE = producedMessage4;
        ExtensibleResult.registerDefaultInstance(ProducedMessage4.class, producedMessage4);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // methodId 1 is case 0, and methodId 0 or 7 lands in default.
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
                return new RawMessageInfo(ProducedMessage4.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ProducedMessage4();
            }
            case 4: {
                // Casting null to FactoryKey4 picks which Factory constructor runs.
                return new Factory((FactoryKey4) null);
            }
            case 5: {
                return ProducedMessage4.DEFAULT_INSTANCE;
            }
        }
    }

    public static ProducedMessage4 getDefaultInstance() {
        return ProducedMessage4.DEFAULT_INSTANCE;
    }
}
