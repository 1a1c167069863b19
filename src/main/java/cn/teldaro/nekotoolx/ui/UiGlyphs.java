/*
 * Draws small filled shapes and switch parts as Drawables. UiGlyphs places the vertices of a
 * regular polygon on a circle inscribed in its bounds, using per-shape tables of side count and
 * start angle, or draws that circle itself. Toggle tracks checked and enabled from the view state
 * it receives and redraws either a thumb circle or a pill track in theme colours.
 */
package cn.teldaro.nekotoolx.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One plain solid shape in the given colour, size pixels square, chosen by kind (kind % 7): a circle, square,
 * triangle, diamond, pentagon, hexagon or downward triangle.
 */
public final class UiGlyphs extends Drawable {
    /**
     * Vertex count per shape; 0 means a circle.
     */
    private static final int[] SIDES = {0, 4, 3, 4, 5, 6, 3};
    /**
     * Start angle in degrees. Canvas y grows downward, so -90 puts the first vertex on top: a
     * triangle starting at -90 lands at -90, 30 and 150 degrees and points up, while 90 gives 90,
     * 210 and 330 and points down.
     */
    private static final float[] TURN = {0, 45, -90, 0, -90, 0, 90};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shape;
    private final int size;
    private final float stroke;

    public UiGlyphs(int kind, int color, int size, float stroke) {
        // Java's % keeps the sign, so kind must be non-negative; kind 9 gives shape 2, the upward
        // triangle.
        this.shape = kind % SIDES.length;
        this.size = size;
        this.stroke = stroke;
        paint.setColor(color);
    }

    @Override public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Stroke only shrinks the radius, since the paint fills: 24-pixel bounds with stroke 2
        // give radius 10, and the radius never drops below 1.
        float radius = Math.max(1, Math.min(bounds.width(), bounds.height()) / 2f - stroke);
        if (SIDES[shape] == 0) {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
            return;
        }
        Path path = new Path();
        for (int i = 0; i < SIDES[shape]; i++) {
            double angle = Math.toRadians(TURN[shape] + 360.0 * i / SIDES[shape]);
            float x = bounds.exactCenterX() + (float) (radius * Math.cos(angle));
            float y = bounds.exactCenterY() + (float) (radius * Math.sin(angle));
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * size is only the reported intrinsic size; drawing follows the bounds.
     */
    @Override public int getIntrinsicWidth() { return size; }
    @Override public int getIntrinsicHeight() { return size; }
    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); invalidateSelf(); }
    @Override public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); invalidateSelf(); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }

    /**
     * Switch thumb (a circle) or track (a pill). On and off differ by colour: on is the accent
     * track with an on-accent thumb, off is a border-coloured track with a secondary-ink thumb.
     * Disabled draws at half alpha.
     */
    public static final class Toggle extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean thumb;
        private final float density;
        private final NtTheme theme;
        private boolean checked;
        private boolean enabled = true;

        public Toggle(boolean thumb, float density, NtTheme theme) {
            this.thumb = thumb;
            this.density = density;
            this.theme = theme;
        }

        @Override public boolean isStateful() { return true; }

        /**
         * Any state without state_enabled counts as disabled; returning true only on a change
         * tells the view that a redraw is needed.
         */
        @Override protected boolean onStateChange(int[] state) {
            boolean on = false;
            boolean active = false;
            for (int value : state) {
                if (value == android.R.attr.state_checked) on = true;
                if (value == android.R.attr.state_enabled) active = true;
            }
            if (on == checked && active == enabled) return false;
            checked = on;
            enabled = active;
            invalidateSelf();
            return true;
        }

        @Override public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Reset first, since a disabled draw leaves the paint at alpha 128.
            paint.setAlpha(255);
            if (thumb) {
                paint.setColor(checked ? theme.onAccent() : theme.secondary());
                if (!enabled) paint.setAlpha(128);
                // The thumb sits 4dp inside its bounds: 26dp at density 2 is 52 pixels, so the
                // radius is 26 - 8 = 18.
                float radius = Math.min(bounds.width(), bounds.height()) / 2f - 4 * density;
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.max(1, radius), paint);
            } else {
                paint.setColor(checked ? theme.accent() : theme.border());
                if (!enabled) paint.setAlpha(128);
                RectF track = new RectF(bounds);
                track.inset(density, density);
                // Using half the inset height as the corner radius makes the track a pill.
                float radius = track.height() / 2f;
                canvas.drawRoundRect(track, radius, radius, paint);
            }
        }

        @Override public int getIntrinsicWidth() { return Math.round((thumb ? 26 : 52) * density); }
        @Override public int getIntrinsicHeight() { return Math.round((thumb ? 26 : 30) * density); }
        @Override public void setAlpha(int alpha) { }
        @Override public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); invalidateSelf(); }
        @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}
