package cn.teldaro.nekotoolx.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Rounded control background with visible pressed, disabled, focused and (optionally) selected
 * states.
 */
public final class NtControlBackground extends StateListDrawable {

    public NtControlBackground(NtTheme theme, int fill, int radius, float density, boolean stroke, boolean selectable) {
        this(theme, fill, radius, density, stroke, selectable, true);
    }

    /**
     * @param radius     corner radius in dp
     * @param stroke     draws the border line (always drawn in high contrast)
     * @param selectable the selected state gets the soft accent fill
     * @param focusRing  the focused state gets an accent ring
     */
    public NtControlBackground(NtTheme theme, int fill, int radius, float density, boolean stroke,
            boolean selectable, boolean focusRing) {
        float corner = radius * density;
        int line = stroke || theme.hc() ? Math.max(1, Math.round(density)) : 0;
        addState(new int[]{-android.R.attr.state_enabled},
                layered(shape(fill, corner, line, theme.border()), shape(theme.border() & 0x80ffffff, corner, 0, 0)));
        addState(new int[]{android.R.attr.state_pressed},
                layered(shape(fill, corner, line, theme.border()), shape(theme.ripple(), corner, 0, 0)));
        if (focusRing) {
            addState(new int[]{android.R.attr.state_focused},
                    shape(fill, corner, Math.round(2 * density), theme.accentInk()));
        }
        if (selectable) {
            addState(new int[]{android.R.attr.state_selected}, shape(theme.accentSoft(), corner, line, theme.border()));
        }
        addState(new int[0], shape(fill, corner, line, theme.border()));
    }

    private static GradientDrawable shape(int color, float corner, int line, int lineColor) {
        GradientDrawable result = new GradientDrawable();
        result.setColor(color);
        result.setCornerRadius(corner);
        if (line > 0) result.setStroke(line, lineColor);
        return result;
    }

    private static Drawable layered(Drawable base, Drawable overlay) {
        return new LayerDrawable(new Drawable[]{base, overlay});
    }
}
