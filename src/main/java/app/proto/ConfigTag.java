/*
 * Stateless final class; having no members, every instance behaves identically.
 */
package app.proto;

public final class ConfigTag {}
