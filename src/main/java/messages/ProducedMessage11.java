/*
 * Message class without fields. The static block creates and registers one default instance, and
 * dynamicMethod switches on methodId to return it, build a fresh copy, a Factory or a
 * RawMessageInfo, or read and update a cached initialization byte.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.Factory;
import app.proto.FactoryKey11;
import app.proto.RawMessageInfo;

public final class ProducedMessage11 extends ExtensibleResult implements DynamicMethods {
    private static final ProducedMessage11 DEFAULT_INSTANCE;
    /**
     * Starts at 2; methodId 2, like any unlisted id, overwrites it with 1 or 0 depending on
     * whether the argument is non-null.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProducedMessage11 producedMessage11 = new ProducedMessage11();
        DEFAULT_INSTANCE = producedMessage11;
        ExtensibleResult.registerDefaultInstance(ProducedMessage11.class, producedMessage11);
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
                return new RawMessageInfo(ProducedMessage11.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ProducedMessage11();
            }
            case 4: {
                // Casting null to FactoryKey11 picks which Factory constructor runs.
                return new Factory((FactoryKey11) null);
            }
            case 5: {
                return ProducedMessage11.DEFAULT_INSTANCE;
            }
        }
    }

    public static ProducedMessage11 getDefaultInstance() {
        return ProducedMessage11.DEFAULT_INSTANCE;
    }
}
