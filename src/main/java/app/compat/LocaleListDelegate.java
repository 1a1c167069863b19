/*
 * Minimal size-only view that LocaleListWrapper implements over Android's LocaleList.
 */
package app.compat;

public interface LocaleListDelegate {
    int size();
}
