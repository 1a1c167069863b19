/*
 * Keeps this vertical layout's children equal, in order, to a caller's list. reconcile() removes
 * children missing from the list, then places each listed view at its index, taking it from any
 * other parent. Only views new to this layout get the entrance animation, and settle() ends it
 * early.
 */
package cn.teldaro.nekotoolx.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Vertical list whose children reconcile() makes equal to a given list. Newly inserted views fade
 * and slide in when motion is allowed and the timeline is on screen.
 */
public final class NtTimeline extends LinearLayout {
    private final GlassPolicy policy;

    public NtTimeline(Context context, GlassPolicy policy) {
        super(context);
        this.policy = policy;
        setOrientation(VERTICAL);
    }

    public void reconcile(List<View> views) {
        // Walks backwards so each removal leaves the indexes still to visit unchanged.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!views.contains(child)) {
                child.animate().cancel();
                removeViewAt(i);
            }
        }
        boolean animate = policy.motionAllowed() && isShown() && isAttachedToWindow();
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (i < getChildCount() && getChildAt(i) == view) continue;
            // Read before the removal below clears the parent: reordering [A,B] into [B,A] moves B
            // without animating it.
            boolean inserted = view.getParent() != this;
            // addView throws if the view still has a parent, and that includes this layout when
            // the view is only being moved.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (inserted && animate) {
                view.setAlpha(0);
                view.setTranslationY(-8 * getResources().getDisplayMetrics().density);
                view.animate().alpha(1).translationY(0).setDuration(220)
                        .setInterpolator(NtMotion.EASE_STANDARD).start();
            }
        }
    }

    /** Jumps running insert animations to their end. */
    public void settle() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().cancel();
            child.setAlpha(1);
            child.setTranslationY(0);
        }
    }
}
