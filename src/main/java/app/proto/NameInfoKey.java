/*
 * Empty class serving as the parameter type of NameInfoBuilder's constructor.
 */
package app.proto;

public final class NameInfoKey {}
