package app.locale;

import android.icu.util.ULocale;

import java.util.Locale;

public final class LocaleScripts {
    public static ULocale fromLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    /**
     * Fills in the likely script and region, e.g. "zh-TW" becomes "zh-Hant-TW".
     */
    public static ULocale maximize(ULocale locale) {
        return ULocale.addLikelySubtags(locale);
    }

    /**
     * Returns "" when the locale has no script.
     */
    public static String getScript(ULocale locale) {
        return locale.getScript();
    }
}
