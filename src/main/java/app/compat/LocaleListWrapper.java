/*
 * Adapts an android.os.LocaleList to LocaleListDelegate by forwarding size, equality, hashing and
 * text to the wrapped list; two wrappers are equal exactly when their wrapped lists are equal, so
 * hashCode stays consistent with equals.
 */
package app.compat;

import android.os.LocaleList;

public final class LocaleListWrapper implements LocaleListDelegate {
    private final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public int size() {
        return this.localeList.size();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof LocaleListWrapper) && this.localeList.equals(((LocaleListWrapper) obj).localeList);
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }
}
