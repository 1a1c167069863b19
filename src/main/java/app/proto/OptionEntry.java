/*
 * Empty final class; it declares no state and no behaviour.
 */
package app.proto;

public final class OptionEntry {}
