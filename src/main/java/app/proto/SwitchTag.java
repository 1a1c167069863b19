package app.proto;

public final class SwitchTag {}
