/*
 * A message type without data fields whose default instance is constructed and registered with
 * ExtensibleResult in the static block. Requests arrive at dynamicMethod as ids; each id either
 * touches the initialized flag or returns an object.
 */
package app.proto;

public final class ProducedDefaultMessage extends ExtensibleResult implements DynamicMethods {
    private static final ProducedDefaultMessage DEFAULT_INSTANCE;
    /**
     * Set to 2 at construction and replaced only by the 0 or 1 that dynamicMethod stores.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProducedDefaultMessage producedDefaultMessage = new ProducedDefaultMessage();
        DEFAULT_INSTANCE = producedDefaultMessage;
        ExtensibleResult.registerDefaultInstance(ProducedDefaultMessage.class, producedDefaultMessage);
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
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(ProducedDefaultMessage.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ProducedDefaultMessage();
            }
            case 4: {
                // methodId 5 returns a new Factory, built with no arguments, on every call.
                return new Factory();
            }
            case 5: {
                return ProducedDefaultMessage.DEFAULT_INSTANCE;
            }
        }
    }

    public static ProducedDefaultMessage getDefaultInstance() {
        return ProducedDefaultMessage.DEFAULT_INSTANCE;
    }
}
