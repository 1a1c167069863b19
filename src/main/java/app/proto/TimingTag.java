package app.proto;

public final class TimingTag {}
