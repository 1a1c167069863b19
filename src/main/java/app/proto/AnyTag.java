/*
 * Empty marker type; ContainerBuilder's AnyTag constructor starts from AnyMessage's default
 * instance.
 */
package app.proto;

public final class AnyTag {}
