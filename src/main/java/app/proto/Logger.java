/*
 * Empty class; LoggerRecord casts null to it to pick a MessageWrapper constructor.
 */
package app.proto;

public final class Logger {}
