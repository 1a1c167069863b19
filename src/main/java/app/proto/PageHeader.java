/*
 * Empty final class; it holds no data and defines no methods.
 */
package app.proto;

public final class PageHeader {}
