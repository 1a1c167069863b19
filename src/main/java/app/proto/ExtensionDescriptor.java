/*
 * Final class that declares no state or behaviour of its own.
 */
package app.proto;

public final class ExtensionDescriptor {}
