/*
 * Memberless type; DeviceRecord casts null to it to choose a MessageWrapper overload.
 */
package app.proto;

public final class DeviceTag {}
