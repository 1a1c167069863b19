/*
 * Empty type that ErrorRecord's null cast uses to pick a MessageWrapper overload.
 */
package app.proto;

public final class ErrorTag {}
