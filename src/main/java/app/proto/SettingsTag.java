/*
 * Empty class; SettingsRecord casts null to it to choose MessageWrapper's constructor.
 */
package app.proto;

public final class SettingsTag {}
