/*
 * Empty final class with nothing declared inside its body.
 */
package app.proto;

public final class PageEntry {}
