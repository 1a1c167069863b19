/*
 * Empty class; a null cast to it selects SessionRecord's MessageWrapper constructor.
 */
package app.proto;

public final class SessionTag {}
