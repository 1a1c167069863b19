/*
 * Marker type whose ContainerBuilder constructor starts from ContainerMessage's default instance.
 */
package app.proto;

public final class ContainerTag {}
