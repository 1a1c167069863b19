/*
 * Empty class; ResultRecord casts null to it to choose a wrapper constructor.
 */
package app.proto;

public final class ResultTag {}
