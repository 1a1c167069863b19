/*
 * Declares no fields or methods; only Object's inherited behaviour is available.
 */
package app.proto;

public final class GroupChecker {}
