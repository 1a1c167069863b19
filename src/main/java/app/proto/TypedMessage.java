/*
 * Message type with one list field whose schema objects name TypedEntry.class; the static block
 * builds and registers the default instance, and dynamicMethod answers framework requests by
 * one-based id.
 */
package app.proto;

public final class TypedMessage extends ExtensibleResult implements DynamicMethods {
    private static final TypedMessage DEFAULT_INSTANCE;
    /**
     * Starts as the shared TextTrackLists.EMPTY value in each new instance.
     */
    private TextTrackList values_ = TextTrackLists.EMPTY;

    static {
        TypedMessage typedMessage = new TypedMessage();
        DEFAULT_INSTANCE = typedMessage;
        ExtensibleResult.registerDefaultInstance(TypedMessage.class, typedMessage);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        // methodId 5 gives a LabelBuilder from its TypedTag overload and methodId 4 a fresh
        // TypedMessage; ids outside 1 to 6 return null.
        switch(methodId - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(TypedMessage.DEFAULT_INSTANCE, "", new Object[]{"", TypedEntry.class});
            }
            case 3: {
                return new TypedMessage();
            }
            case 4: {
                return new LabelBuilder(((TypedTag)null));
            }
            case 5: {
                return TypedMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static TypedMessage getDefaultInstance() {
        return TypedMessage.DEFAULT_INSTANCE;
    }
}
