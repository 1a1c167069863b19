/*
 * Empty final class; instances hold nothing and the class cannot be subclassed.
 */
package app.proto;

public final class Extras {}
