package app.proto;

public final class TypedEntry {}
