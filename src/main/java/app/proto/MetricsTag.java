/*
 * An empty final class, carrying no fields and no methods.
 */
package app.proto;

public final class MetricsTag {}
