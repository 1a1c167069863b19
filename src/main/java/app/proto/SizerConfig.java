/*
 * Empty final class; no fields, constructors or methods are declared.
 */
package app.proto;

public final class SizerConfig {}
