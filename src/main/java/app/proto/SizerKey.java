/*
 * Empty class whose type selects SettingsItemBuilder's constructor for Sizer.
 */
package app.proto;

public final class SizerKey {}
