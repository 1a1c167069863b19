package app.compat;

import android.os.LocaleList;

import app.locale.LocaleScripts;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Built from an empty locale list, so DEFAULT holds no locales rather than the system default.
     */
    public static final LocaleListCompat DEFAULT = new LocaleListCompat(new LocaleListWrapper(LocaleListApi.create()));

    public static LocaleListCompat forTags(String tags) {
        if (tags == null || tags.isEmpty()) {
            return DEFAULT;
        }
        // The -1 limit keeps trailing empty segments, so "en,fr," yields three tags; null or empty
        // input returns DEFAULT.
        String[] tagList = tags.split(",", -1);
        int length = tagList.length;
        Locale[] locales = new Locale[length];
        for (int i = 0; i < length; i++) {
            locales[i] = LocaleHelper.parseTag(tagList[i]);
        }
        return new LocaleListCompat(new LocaleListWrapper(LocaleListApi.create(locales)));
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
            return new LocaleList(locales);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    public static final class LocaleHelper {
        public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

        /**
         * The same locale is equivalent; otherwise the languages must match and neither may be one
         * of the pseudo-locales.
         */
        public static boolean isEquivalent(Locale locale, Locale other) {
            if (locale.equals(other)) {
                return true;
            }
            if (!locale.getLanguage().equals(other.getLanguage())) {
                return false;
            }
            boolean localeIsPseudo = false;
            for (Locale pseudoLocale : PSEUDO_LOCALES) {
                if (pseudoLocale.equals(locale)) {
                    localeIsPseudo = true;
                    break;
                }
            }
            if (localeIsPseudo) {
                return false;
            }
            boolean otherIsPseudo = false;
            for (int i = 0; i < PSEUDO_LOCALES.length; i++) {
                if (PSEUDO_LOCALES[i].equals(other)) {
                    otherIsPseudo = true;
                }
            }
            if (otherIsPseudo) {
                return false;
            }
            // Compares likely scripts; if the first has none, it matches when its country is empty
            // or equal to the other's.
            String likelyScript = LocaleScripts.getScript(LocaleScripts.maximize(LocaleScripts.fromLocale(locale)));
            if (likelyScript.isEmpty()) {
                String country = locale.getCountry();
                return country.isEmpty() || country.equals(other.getCountry());
            }
            return likelyScript.equals(LocaleScripts.getScript(LocaleScripts.maximize(LocaleScripts.fromLocale(other))));
        }

        public static Locale parseTag(String tag) {
            return Locale.forLanguageTag(tag);
        }
    }
}
