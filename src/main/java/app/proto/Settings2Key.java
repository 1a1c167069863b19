/*
 * Empty class whose type picks SettingsItemBuilder's Settings2 constructor.
 */
package app.proto;

public final class Settings2Key {}
