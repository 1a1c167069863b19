package app.proto;

public final class TripleKey {}
