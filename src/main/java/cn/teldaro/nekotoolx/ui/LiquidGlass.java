/*
 * Draws the glass look in two layers. Backdrop paints the canvas colour plus a radial accent glow
 * near the top right. Each Material paints a rounded surface whose colour is blended toward the
 * colour Backdrop computes under its host view. Both read GlassPolicy.level() at draw time, so a
 * level change shows on the next invalidate. Materials read Backdrop's per-host sample cache,
 * which keeps old colours after hosts move or the level changes until clearSamples runs.
 */
package cn.teldaro.nekotoolx.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import java.util.HashMap;
import java.util.Map;

/** Glass drawables: a shared backdrop and translucent materials that take their tint from it. */
public final class LiquidGlass {
    private LiquidGlass() { }

    /** 0 to 255 alpha of a glass fill for a level: G0 opaque, G1 and G2 increasingly translucent. */
    static int fillAlpha(int level) {
        // 0xe0 is 224 and 0xb8 is 184, so G1 is about 88% opaque and G2 about 72%. Negative levels
        // count as G0, and anything above 1 counts as G2.
        return level <= 0 ? 255 : level == 1 ? 0xe0 : 0xb8;
    }

    /**
     * Linear mix per channel: amount 0 gives from and 1 gives to. Alpha is dropped, so the result
     * is opaque. For example, blend(white, black, 0.5f) gives 128 in each channel.
     */
    static int blend(int from, int to, float amount) {
        float keep = 1 - amount;
        return Color.rgb(Math.round(Color.red(from) * keep + Color.red(to) * amount),
                Math.round(Color.green(from) * keep + Color.green(to) * amount),
                Math.round(Color.blue(from) * keep + Color.blue(to) * amount));
    }

    /**
     * Canvas colour with a soft accent glow at the top end; the glow is half strength at G1 and
     * absent at G0. Colours sampled under hosts are cached until clearSamples().
     */
    public static final class Backdrop extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final GlassPolicy policy;
        private final NtTheme theme;
        private final float density;
        /**
         * Keyed by view identity. Hosts stay referenced here until clearSamples.
         */
        private final Map<View, Integer> samples = new HashMap<>();

        public Backdrop(GlassPolicy policy, NtTheme theme, float density) {
            this.policy = policy;
            this.theme = theme;
            this.density = density;
        }

        /**
         * Shared by draw and sample, so the computed tint uses the same strength the glow is
         * painted with.
         */
        private float glow(int level) {
            return level <= 0 ? 0f : level == 1 ? 0.5f : 1f;
        }

        @Override public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The full canvas is filled first, so at G0 or with empty bounds the backdrop is one
            // flat colour.
            canvas.drawColor(theme.canvas());
            float strength = glow(policy.level());
            if (strength == 0 || bounds.isEmpty()) return;
            int soft = theme.accentSoft();
            // The gradient is rebuilt on every draw, so it follows the current bounds and level.
            // It fades from accentSoft at alpha 255 × strength (128 at G1) to the same colour
            // fully transparent, and CLAMP keeps everything beyond the radius transparent.
            paint.setShader(new RadialGradient(cx(bounds), cy(bounds), radius(bounds),
                    Color.argb(Math.round(255 * strength), Color.red(soft), Color.green(soft), Color.blue(soft)),
                    soft & 0x00ffffff, Shader.TileMode.CLAMP));
            canvas.drawRect(bounds, paint);
        }

        /**
         * The glow centre sits 85% across and 10% down. For example, bounds of 1000×2000 at the
         * origin give a centre of (850, 200) and a radius of 1200.
         */
        private float cx(Rect bounds) { return bounds.left + bounds.width() * 0.85f; }
        private float cy(Rect bounds) { return bounds.top + bounds.height() * 0.1f; }
        /**
         * The density floor keeps the radius at least one dp in pixels, so RadialGradient always
         * gets a positive radius.
         */
        private float radius(Rect bounds) { return Math.max(Math.max(bounds.width(), bounds.height()) * 0.6f, density); }

        /** Backdrop colour under the centre of host, whose position is taken relative to shell. */
        int sample(View shell, View host) {
            // A cached colour is returned even if the host has moved or the level has changed
            // since it was stored.
            Integer cached = samples.get(host);
            if (cached != null) return cached;
            float x = host.getWidth() / 2f;
            float y = host.getHeight() / 2f;
            View view = host;
            // Walks up from host, adding each view's offset in its parent minus scroll plus
            // translation, until it reaches shell. If shell is not an ancestor, the walk ends at
            // the root and the point is relative to that.
            while (view != null && view != shell) {
                x += view.getLeft() - view.getScrollX() + view.getTranslationX();
                y += view.getTop() - view.getScrollY() + view.getTranslationY();
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
            Rect bounds = getBounds();
            int result = theme.canvas();
            float strength = glow(policy.level());
            if (strength > 0 && !bounds.isEmpty()) {
                float distance = (float) Math.hypot(x - cx(bounds), y - cy(bounds));
                float weight = Math.max(0, 1 - distance / radius(bounds)) * strength;
                result = blend(result, theme.accentSoft(), weight);
            }
            samples.put(host, result);
            return result;
        }

        public void clearSamples() {
            samples.clear();
            invalidateSelf();
        }

        /**
         * Drawable alpha is ignored; the colours come only from the theme.
         */
        @Override public void setAlpha(int alpha) { }
        @Override public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); invalidateSelf(); }
        /**
         * OPAQUE holds because draw starts by filling the whole canvas with an opaque theme
         * colour.
         */
        @Override public int getOpacity() { return PixelFormat.OPAQUE; }
    }

    /**
     * Rounded surface whose translucency follows the policy level (G0 opaque). Translucent levels
     * tint the surface with the backdrop colour sampled under the host.
     */
    public static final class Material extends Drawable {
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final View shell;
        private final View host;
        private final Backdrop backdrop;
        private final GlassPolicy policy;
        private final NtTheme theme;
        private final float corner;
        private final float density;

        public Material(View shell, View host, Backdrop backdrop, GlassPolicy policy, NtTheme theme, int radius) {
            this.shell = shell;
            this.host = host;
            this.backdrop = backdrop;
            this.policy = policy;
            this.theme = theme;
            // Density comes from the host's resources so the corner radius and stroke width are in
            // dp.
            density = host.getResources().getDisplayMetrics().density;
            corner = radius * density;
            line.setStyle(Paint.Style.STROKE);
        }

        @Override public void draw(Canvas canvas) {
            int level = policy.level();
            int color = theme.surface();
            // Translucent levels mix in 15% (G1) or 30% (G2) of the backdrop colour. At G0, sample
            // is never called.
            if (level > 0) color = blend(color, backdrop.sample(shell, host), level == 1 ? 0.15f : 0.3f);
            fill.setColor(color);
            // Setting alpha after setColor replaces the colour's own alpha with the level's fill
            // alpha.
            fill.setAlpha(fillAlpha(level));
            line.setColor(theme.border());
            line.setStrokeWidth(theme.hc() ? 1.5f * density : density);
            RectF bounds = new RectF(getBounds());
            canvas.drawRoundRect(bounds, corner, corner, fill);
            // Insetting by half the stroke width keeps the whole border inside the bounds instead
            // of clipped at the edges.
            bounds.inset(line.getStrokeWidth() / 2, line.getStrokeWidth() / 2);
            canvas.drawRoundRect(bounds, corner, corner, line);
        }

        @Override public void setAlpha(int alpha) { }
        @Override public void setColorFilter(ColorFilter filter) { fill.setColorFilter(filter); invalidateSelf(); }
        /**
         * Always TRANSLUCENT, because G1 and G2 fills are partly transparent and the rounded
         * corners leave pixels undrawn.
         */
        @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}
