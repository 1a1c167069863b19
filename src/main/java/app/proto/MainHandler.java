/*
 * Declares an empty final class that has no state or behaviour.
 */
package app.proto;

public final class MainHandler {}
