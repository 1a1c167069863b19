/*
 * Draws a circle of 4dp radius centred in its bounds, with an intrinsic 10dp square. The colour is
 * taken from the theme at each draw and the opacity from strength. active invalidates only on a
 * real change, while every strength call invalidates.
 */
package cn.teldaro.nekotoolx.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Status dot: success colour while active, secondary otherwise; strength scales its opacity. */
public final class NtStatusDot extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final NtTheme theme;
    private final float density;
    private boolean active;
    private float strength = 1f;

    public NtStatusDot(NtTheme theme, float density) {
        this.theme = theme;
        this.density = density;
    }

    public void active(boolean value) {
        if (active == value) return;
        active = value;
        invalidateSelf();
    }

    /** 0 to 1. */
    public void strength(float value) {
        strength = Math.max(0f, Math.min(1f, value));
        invalidateSelf();
    }

    @Override public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setColor(active ? theme.success() : theme.secondary());
        // Replaces the theme colour's own alpha; strength 0.5 gives alpha 128.
        paint.setAlpha(Math.round(255 * strength));
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), 4 * density, paint);
    }

    @Override public int getIntrinsicWidth() { return Math.round(10 * density); }
    @Override public int getIntrinsicHeight() { return Math.round(10 * density); }
    /**
     * Drawable alpha is ignored, so only strength sets the opacity.
     */
    @Override public void setAlpha(int alpha) { }
    @Override public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); invalidateSelf(); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
