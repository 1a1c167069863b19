package app.proto;

/**
 * Empty final class; nothing in it needs initialization or cleanup.
 */
public final class FactoryKey7 {}
