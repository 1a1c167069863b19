/*
 * Builder whose constructors each give MessageBuilder a different default message to start from.
 * The overload chosen decides the message, and for the int form the value passed decides it too.
 */
package app.proto;

// Each constructor's parameter type only selects which message the builder starts from.
public final class Wrapper extends MessageBuilder implements DynamicMethods {
    /**
     * For example, 1 starts from WrappedVariantOneMessage and 2 from WrappedVariantTwoMessage.
     * Every other int, such as 0, -1 or 3, starts from WrappedDefaultMessage.
     */
    public Wrapper(int variant) {
        super((variant == 1 ? WrappedVariantOneMessage.getDefaultInstance() : (variant == 2 ? WrappedVariantTwoMessage.getDefaultInstance() : WrappedDefaultMessage.getDefaultInstance())));
    }

    public Wrapper() {
        super(messages.WrappedMessage0.getDefaultInstance());
    }

    /**
     * A boxed Integer lands here, not in the int form, because overloads that need no unboxing are
     * tried first: new Wrapper(Integer.valueOf(1)) starts from WrappedMessage1. A null literal
     * matches several reference overloads, so a cast picks one.
     */
    public Wrapper(Object key) {
        super(messages.WrappedMessage1.getDefaultInstance());
    }

    public Wrapper(WrapperKey2 key) {
        super(messages.WrappedMessage2.getDefaultInstance());
    }

    public Wrapper(WrapperKey3 key) {
        super(messages.WrappedMessage3.getDefaultInstance());
    }

    public Wrapper(WrapperKey4 key) {
        super(messages.WrappedMessage4.getDefaultInstance());
    }

    public Wrapper(WrapperKey5 key) {
        super(messages.WrappedMessage5.getDefaultInstance());
    }

    public Wrapper(WrapperKey6 key) {
        super(messages.WrappedMessage6.getDefaultInstance());
    }

    public Wrapper(WrapperKey7 key) {
        super(messages.WrappedMessage7.getDefaultInstance());
    }

    public Wrapper(WrapperKey8 key) {
        super(messages.WrappedMessage8.getDefaultInstance());
    }

    public Wrapper(WrapperKey9 key) {
        super(messages.WrappedMessage9.getDefaultInstance());
    }

    public Wrapper(WrapperKey10 key) {
        super(messages.WrappedMessage10.getDefaultInstance());
    }

    public Wrapper(WrapperKey11 key) {
        super(messages.WrappedMessage11.getDefaultInstance());
    }

    public Wrapper(WrapperKey12 key) {
        super(messages.WrappedMessage12.getDefaultInstance());
    }

    public Wrapper(WrapperKey13 key) {
        super(messages.WrappedMessage13.getDefaultInstance());
    }

    public Wrapper(WrapperKey14 key) {
        super(messages.WrappedMessage14.getDefaultInstance());
    }

    public Wrapper(WrapperKey15 key) {
        super(messages.WrappedMessage15.getDefaultInstance());
    }
}
