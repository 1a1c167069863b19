/*
 * Memberless type that only serves as HolderBuilder's constructor parameter type.
 */
package app.proto;

public final class HolderKey {}
