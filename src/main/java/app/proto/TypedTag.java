package app.proto;

public final class TypedTag {}
