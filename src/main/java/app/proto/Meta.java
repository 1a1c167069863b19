/*
 * Empty final class that declares no members of its own.
 */
package app.proto;

public final class Meta {}
