/*
 * Empty class whose type selects the MessageBuilder constructor for RepeatedMessage.
 */
package app.proto;

public final class RepeatedTag {}
