/*
 * No declared members; instances compare by identity and carry no state.
 */
package app.proto;

public final class HolderEntry {}
