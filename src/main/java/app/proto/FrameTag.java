/*
 * Memberless type used by FrameRecord's null cast to choose a MessageWrapper overload.
 */
package app.proto;

public final class FrameTag {}
