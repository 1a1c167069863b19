/*
 * Final class with no declared members; equality is Object identity.
 */
package app.proto;

public final class Header {}
