/*
 * Empty class whose type picks OptionBuilder's FlagMessage constructor.
 */
package app.proto;

public final class SamsungIdProvider {}
