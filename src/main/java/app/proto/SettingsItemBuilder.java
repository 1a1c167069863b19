package app.proto;

// Each constructor's parameter type only selects which message the builder starts from.
public final class SettingsItemBuilder extends MessageBuilder {
    public SettingsItemBuilder(Object tag) {
        super(Item.getDefaultInstance());
    }

    public SettingsItemBuilder(Settings2Key key) {
        super(Settings2.getDefaultInstance());
    }

    public SettingsItemBuilder(SizerKey key) {
        super(Sizer.getDefaultInstance());
    }
}
