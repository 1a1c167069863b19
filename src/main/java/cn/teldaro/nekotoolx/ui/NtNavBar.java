/*
 * Positions one indicator view behind the tabs. onLayout sizes it to one equal slot inside items'
 * padding, and only translationX moves it, so its position is index × slot width. select stores
 * the index before any check, so a call made before layout is applied later by settle from
 * onLayout. The indicator assumes equal-width tabs, because the slot divides the inner width by
 * the child count.
 */
package cn.teldaro.nekotoolx.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Tab bar: callers add tabs to items; an indicator behind them sits on the selected tab and
 * slides there when select() asks for animation and motion is allowed.
 */
public final class NtNavBar extends FrameLayout {
    public final LinearLayout items;
    private final View indicator;
    private final GlassPolicy policy;
    private final int inset;
    private int selected;

    public NtNavBar(Context context, NtTheme theme, GlassPolicy policy) {
        super(context);
        this.policy = policy;
        float density = getResources().getDisplayMetrics().density;
        inset = Math.round(4 * density);
        indicator = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(theme.accentSoft());
        shape.setCornerRadius(20 * density);
        if (theme.hc()) shape.setStroke(Math.max(1, Math.round(1.5f * density)), theme.accentInk());
        indicator.setBackground(shape);
        indicator.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Added before items, so it draws beneath them. Its 0×0 layout params are overridden by
        // the manual layout in onLayout.
        addView(indicator, new LayoutParams(0, 0));
        items = new LinearLayout(context);
        items.setPadding(inset, inset, inset, inset);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void select(int index, boolean animate) {
        selected = index;
        // Cancelling first stops an earlier slide from finishing at an old target.
        indicator.animate().cancel();
        // Before layout there is no width to compute a slot from, so only the stored index is kept
        // and a layout is requested.
        if (indicator.getWidth() == 0 || items.getChildCount() == 0) {
            requestLayout();
            return;
        }
        float target = target();
        if (animate && policy.motionAllowed()) {
            indicator.animate().translationX(target).setDuration(220)
                    .setInterpolator(NtMotion.EASE_STANDARD).start();
        } else {
            indicator.setTranslationX(target);
        }
    }

    /** Jumps a running indicator animation to the selected tab. */
    public void settle() {
        indicator.animate().cancel();
        if (items.getChildCount() > 0) indicator.setTranslationX(target());
    }

    private int slot() {
        int count = Math.max(1, items.getChildCount());
        // With items 400px wide, a 4dp inset at density 2 (8px) and 3 tabs, this gives (400 − 16)
        // / 3 = 128px. Integer division drops any remainder.
        return (items.getWidth() - 2 * inset) / count;
    }

    private float target() {
        // Clamped so that a negative index, or one past the last tab, lands on the nearest end.
        int index = Math.max(0, Math.min(items.getChildCount() - 1, selected));
        return index * slot();
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int x = items.getLeft() + inset;
        int y = items.getTop() + inset;
        // Laid out again on every pass, so the indicator's width follows the slot as tabs are
        // added or the bar resizes.
        indicator.layout(x, y, x + slot(), items.getBottom() - inset);
        // A new size moves the indicator straight to the selected slot.
        if (changed) settle();
    }
}
