/*
 * Empty class whose type picks OptionBuilder's RangeMessage constructor.
 */
package app.proto;

public final class RangeTag {}
