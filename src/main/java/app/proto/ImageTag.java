/*
 * Empty type that ImageRecord casts null to when selecting a MessageWrapper overload.
 */
package app.proto;

public final class ImageTag {}
