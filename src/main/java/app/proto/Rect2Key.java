/*
 * Empty class; Rect2Builder takes it as its constructor's parameter type.
 */
package app.proto;

public final class Rect2Key {}
