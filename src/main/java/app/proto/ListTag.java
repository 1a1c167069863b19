/*
 * Empty final class with no fields, constructors or methods declared.
 */
package app.proto;

public final class ListTag {}
