/*
 * Empty type whose null cast in FlagEntry selects a MessageWrapper overload.
 */
package app.proto;

public final class FlagTag {}
