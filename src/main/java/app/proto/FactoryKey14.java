package app.proto;

/**
 * Empty type: no fields, no methods, only Object's inherited behaviour.
 */
public final class FactoryKey14 {}
