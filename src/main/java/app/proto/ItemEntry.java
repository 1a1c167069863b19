/*
 * Final class with only the implicit no-argument constructor.
 */
package app.proto;

public final class ItemEntry {}
