package app.proto;

// Each constructor's parameter type only selects which message the builder starts from.
public final class ContainerBuilder extends MessageBuilder {
    public ContainerBuilder(AnyTag tag) {
        super(AnyMessage.getDefaultInstance());
    }

    public ContainerBuilder(ContainerTag tag) {
        super(ContainerMessage.getDefaultInstance());
    }
}
