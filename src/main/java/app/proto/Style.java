package app.proto;

public final class Style {}
