/*
 * Empty but not final, so unlike its sibling empty classes it can be subclassed.
 */
package app.proto;

public class LazyValue {}
