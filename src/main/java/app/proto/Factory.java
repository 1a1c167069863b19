/*
 * Builder whose constructors each hand MessageBuilder a different default message to start from.
 * The overload the caller picks decides the message, and the no-argument form starts from
 * ProducedDefaultMessage.
 */
package app.proto;

// Each constructor's parameter type only selects which message the builder starts from.
public final class Factory extends MessageBuilder implements DynamicMethods {
    public Factory() {
        super(ProducedDefaultMessage.getDefaultInstance());
    }

    public Factory(int variant) {
        super(messages.ProducedMessage1.getDefaultInstance());
    }

    /**
     * Overload resolution sends here any reference argument that has no more specific key
     * overload, including a boxed Integer. For example, new Factory(Integer.valueOf(1)) picks this
     * constructor and starts from ProducedMessage2, not ProducedMessage1. A null literal matches
     * several reference overloads, so a cast picks one.
     */
    public Factory(Object key) {
        super(messages.ProducedMessage2.getDefaultInstance());
    }

    public Factory(FactoryKey3 key) {
        super(messages.ProducedMessage3.getDefaultInstance());
    }

    public Factory(FactoryKey4 key) {
        super(messages.ProducedMessage4.getDefaultInstance());
    }

    public Factory(FactoryKey5 key) {
        super(messages.ProducedMessage5.getDefaultInstance());
    }

    public Factory(FactoryKey6 key) {
        super(messages.ProducedMessage6.getDefaultInstance());
    }

    public Factory(FactoryKey7 key) {
        super(messages.ProducedMessage7.getDefaultInstance());
    }

    public Factory(FactoryKey8 key) {
        super(messages.ProducedMessage8.getDefaultInstance());
    }

    public Factory(FactoryKey9 key) {
        super(messages.ProducedMessage9.getDefaultInstance());
    }

    public Factory(FactoryKey10 key) {
        super(messages.ProducedMessage10.getDefaultInstance());
    }

    public Factory(FactoryKey11 key) {
        super(messages.ProducedMessage11.getDefaultInstance());
    }

    public Factory(FactoryKey12 key) {
        super(messages.ProducedMessage12.getDefaultInstance());
    }

    public Factory(FactoryKey13 key) {
        super(messages.ProducedMessage13.getDefaultInstance());
    }

    public Factory(FactoryKey14 key) {
        super(messages.ProducedMessage14.getDefaultInstance());
    }
}
