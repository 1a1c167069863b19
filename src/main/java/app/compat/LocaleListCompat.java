package app.compat;

import android.os.LocaleList;

import app.locale.LocaleScripts;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Built from an empty locale list, so DEFAULT holds no locales rather than the system default.
     */
    public static final LocaleListCompat DEFAULT = new LocaleListCompat(new LocaleListWrapper(LocaleListApi.create()));

    public static LocaleListCompat forTags(String str) {
        if (str == null || str.isEmpty()) {
            return DEFAULT;
        }
        // The -1 limit keeps trailing empty segments, so "en,fr," yields three tags; null or empty
        // input returns DEFAULT.
        String[] split = str.split(",", -1);
        int length = split.length;
        Locale[] localeArr = new Locale[length];
        for (int i = 0; i < length; i++) {
            localeArr[i] = LocaleHelper.parseTag(split[i]);
        }
        return new LocaleListCompat(new LocaleListWrapper(LocaleListApi.create(localeArr)));
    }

    public final LocaleListDelegate impl;

    public LocaleListCompat(LocaleListWrapper localeListWrapper) {
        this.impl = localeListWrapper;
    }

    public final int size() {
        return this.impl.size();
    }

    /**
     * Equality and hash both delegate to impl, so two wrappers match when their lists do.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof LocaleListCompat) && this.impl.equals(((LocaleListCompat) obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }

    public static final class LocaleListApi {

        public static LocaleList create(Locale... locales) {
            return new android.os.LocaleList(locales);
        }

        public static LocaleList getAdjustedDefault() {
            return android.os.LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return android.os.LocaleList.getDefault();
        }
    }

    public static final class LocaleHelper {
        public static final java.util.Locale[] PSEUDO_LOCALES = {new java.util.Locale("en", "XA"), new java.util.Locale("ar", "XB")};

        /**
         * The same locale is equivalent; otherwise the languages must match and neither may be one
         * of the pseudo-locales.
         */
        public static boolean isEquivalent(java.util.Locale locale, java.util.Locale locale2) {
            if (locale.equals(locale2)) {
                return true;
            }
            if (!locale.getLanguage().equals(locale2.getLanguage())) {
                return false;
            }
            boolean z = false;
            for (java.util.Locale locale3 : PSEUDO_LOCALES) {
                if (locale3.equals(locale)) {
                    z = true;
                    break;
                }
            }
            if (z) {
                return false;
            }
            java.util.Locale[] localeArr = PSEUDO_LOCALES;
            int length = localeArr.length;
            boolean z2 = false;
            for (int i = 0; i < length; i++) {
                if (localeArr[i].equals(locale2)) {
                    z2 = true;
                }
            }
            if (z2) {
                return false;
            }
            // Compares likely scripts; if the first has none, it matches when its country is empty
            // or equal to the other's.
            String likelyScript = LocaleScripts.getScript(LocaleScripts.maximize(LocaleScripts.fromLocale(locale)));
            if (likelyScript.isEmpty()) {
                String country = locale.getCountry();
                return country.isEmpty() || country.equals(locale2.getCountry());
            }
            return likelyScript.equals(LocaleScripts.getScript(LocaleScripts.maximize(LocaleScripts.fromLocale(locale2))));
        }

        public static java.util.Locale parseTag(String str) {
            return java.util.Locale.forLanguageTag(str);
        }
    }
}
