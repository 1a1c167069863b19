/*
 * Empty final class with no declared state or behaviour.
 */
package app.proto;

public final class StatusSettings {}
