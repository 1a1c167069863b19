/*
 * Builds one ProducedMessage8 as the class loads, registers it with ExtensibleResult, and exposes
 * it through getDefaultInstance while dynamicMethod dispatches on an integer id to the remaining
 * results.
 */
package messages;

import app.proto.DynamicMethods;
import app.proto.ExtensibleResult;
import app.proto.Factory;
import app.proto.FactoryKey8;
import app.proto.RawMessageInfo;

public final class ProducedMessage8 extends ExtensibleResult implements DynamicMethods {
    private static final ProducedMessage8 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        ProducedMessage8 producedMessage8 = new ProducedMessage8();
        DEFAULT_INSTANCE = producedMessage8;
        ExtensibleResult.registerDefaultInstance(ProducedMessage8.class, producedMessage8);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        switch(methodId - 1) {
            // Id 1 returns the byte boxed as a Byte, giving 2 until a call to id 2 or an unmatched
            // id has stored 0 or 1.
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
                return new RawMessageInfo(ProducedMessage8.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ProducedMessage8();
            }
            case 4: {
                // Casting null to FactoryKey8 fixes which Factory constructor overload is called.
                return new Factory((FactoryKey8) null);
            }
            case 5: {
                return ProducedMessage8.DEFAULT_INSTANCE;
            }
        }
    }

    public static ProducedMessage8 getDefaultInstance() {
        return ProducedMessage8.DEFAULT_INSTANCE;
    }
}
