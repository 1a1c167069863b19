package app.proto;

public final class WrapperKey6 {}
