/*
 * Empty final class in this package; it has no fields or methods.
 */
package app.proto;

public final class UnusedHolder {}
