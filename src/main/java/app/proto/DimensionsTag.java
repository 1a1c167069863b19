/*
 * Memberless final class; only its type distinguishes it from other empty classes.
 */
package app.proto;

public final class DimensionsTag {}
