/*
 * Replaces the content view of a set of supported activities with a redesigned layout while
 * keeping the activity's own views alive. install collects every view that has a resource entry
 * name, and build assembles a new screen chosen by the activity's simple class name, either moving
 * selected legacy views into it or forwarding clicks to them. The rest of the legacy tree stays
 * attached inside the Shell but hidden. The Shell is the new root: it owns the glass policy,
 * motion settings and backdrop, pads itself from window insets and, while attached and visible,
 * calls refresh once a second. That keeps the home screen's status text, permission count, robot
 * ID label and local event timeline in step with the legacy switches and fields. Theme and
 * contrast choices recreate the activity because the palette is read once in the constructor,
 * while glass mode changes come back through materialChanged.
 */
package cn.teldaro.nekotoolx.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Builds the supported Activity surfaces while preserving their original native controls. */
public final class NekoUi {
    /**
     * Infinite animator that drives the status dot's strength; syncPulse treats a non-null value
     * as already running and sets it back to null whenever it cancels it.
     */
    ValueAnimator pulse;
    /**
     * Host activity; supplies the context for every created view, the display density for dp, the
     * private preferences that hold the tab, and the window that configureWindow edits.
     */
    private final Activity activity;
    /**
     * Root view that was the first child of android.R.id.content; it ends up hidden inside the
     * shell, is searched by findScroll, and bounds the ancestor walk in welcome.
     */
    private final View legacy;
    /** Original views keyed by their resource entry name. */
    private final Map<String, View> views;
    /**
     * Scroll views of the home pages in tab order (overview, connection, settings); only home
     * fills this, so on other screens select and applyInsets loop over nothing.
     */
    private final List<View> pages = new ArrayList<>();
    /**
     * Tab labels with the same indices as pages; select relies on this list holding at least as
     * many entries as pages.
     */
    private final List<TextView> tabs = new ArrayList<>();
    /** Controls with press-scale feedback. */
    private final List<View> tactileControls = new ArrayList<>();
    /** Views drawn with a liquid glass material. */
    private final List<View> glassHosts = new ArrayList<>();
    /** Local state-change events shown in the timeline. */
    private final List<LocalEvent> observedEvents = new ArrayList<>();
    /**
     * Theme and kit are built per instance before the color fields, which copy their values once;
     * a later theme change is handled by recreating the activity, not by re-reading these fields.
     */
    final NtTheme theme;
    final NtUiKit kit;
    final int BG;
    final int WHITE;
    final int INK;
    final int MUTED;
    final int FAINT;
    final int ORANGE;
    final int DEEP;
    final int SOFT;
    final int LINE;
    final int DANGER;
    /**
     * Index of the visible home page, always clamped by select to the range 0..2.
     */
    private int selected;
    /**
     * Page shown before the current select call; -1 until the first call, so the nav bar is told
     * the page did not change on first display.
     */
    private int displayedPage = -1;
    /**
     * Vertical column holding the toolbar and screen content; the shell caps its width and centres
     * it horizontally.
     */
    private final LinearLayout body;
    /**
     * Frame that stacks the three home pages, the bottom strip and the floating nav; set only by
     * home.
     */
    private FrameLayout pager;
    private NtNavBar nav;
    private TextView headline;
    private TextView detail;
    private TextView status;
    private ImageView statusIcon;
    private NtStatusDot statusDot;
    private TextView remoteState;
    private TextView mainAction;
    private TextView robotLabel;
    private TextView themeSummary;
    private TextView glassSummary;
    private View glassSourceRow;
    private TextView glassSourceTitle;
    private TextView contrastSummary;
    /**
     * Open glass picker, if any; cleared by dismissGlassDialog when the shell detaches or its
     * window hides.
     */
    private NtGlassDialog glassDialog;
    private TextView accessDesc;
    private TextView overlayDesc;
    private NtTimeline eventTimeline;
    private TextView eventCount;
    private TextView permissionCount;
    private TextView inputHint;
    private View connectionAction;
    /**
     * True only while saveConnection is running the legacy save click; it blocks a second save and
     * keeps the save action disabled during that call.
     */
    private boolean savingConnection;
    /**
     * Set before activity.recreate so a second stale check or picker choice cannot call recreate
     * again on the same instance.
     */
    private boolean recreatingTheme;
    /**
     * Null until the first refresh on the home screen; the null case marks the baseline reading,
     * which updates the status views without recording an event.
     */
    private Boolean lastPermission;
    private Boolean lastOverlay;
    /**
     * Direct content of the moved settings ScrollView; isGroupCaption compares parents against it,
     * so it is assigned before the tree is styled.
     */
    private ViewGroup settingsList;
    /**
     * Heading of the settings page's help section, used by revealHelp as its scroll target.
     */
    private View helpAnchor;
    /**
     * New root view that install puts into the content frame in place of the legacy tree.
     */
    final Shell shell;

    /**
     * Order matters here: theme exists before kit and the colors, and the shell is created after
     * them because its constructor passes theme to the backdrop.
     */
    NekoUi(Activity activity, View legacy, Map<String, View> views) {
        this.activity = activity;
        this.legacy = legacy;
        this.views = views;
        theme = new NtTheme(activity);
        kit = new NtUiKit(activity, theme);
        BG = theme.canvas();
        WHITE = theme.surface();
        INK = theme.ink();
        MUTED = theme.secondary();
        FAINT = theme.faint();
        ORANGE = theme.accent();
        DEEP = theme.accentInk();
        SOFT = theme.accentSoft();
        LINE = theme.border();
        DANGER = theme.danger();

        // policy, motion and backdrop are built inside the Shell constructor, so materialChanged
        // can be called before this field is assigned, which is why it checks shell for null.
        shell = new Shell(activity);
        // refreshTask calls refresh through owner, so it has to be set before the shell is
        // attached to a window.
        shell.owner = this;
        // body is created after the shell; Shell.onMeasure checks body for null for this reason.
        body = column();
        // Transparent so the shell's backdrop shows through.
        body.setBackgroundColor(Color.TRANSPARENT);
        // CENTER_HORIZONTAL keeps body centred once onMeasure narrows its width below the shell's
        // width.
        shell.addView(body, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Runs once per activity instance; the check on the first child's type makes a second call a
     * no-op, so the screen is never wrapped twice.
     */
    public static void install(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Skip unsupported screens and screens that are already wrapped.
        if (content == null || content.getChildCount() == 0 || content.getChildAt(0) instanceof Shell
                || !isSupported(activity.getClass().getSimpleName())) {
            return;
        }
        // Ids are collected while the legacy tree is still intact, so build can find views
        // anywhere in it and move them out before the tree is hidden.
        View original = content.getChildAt(0);
        Map<String, View> views = new LinkedHashMap<>();
        // The map is filled in depth-first order; when two views share an entry name, the later
        // one replaces the earlier one.
        collectIds(original, views);
        NekoUi ui = new NekoUi(activity, original, views);
        // build detaches the views it reuses from the legacy tree, so this must run before the
        // legacy root is removed and hidden.
        ui.build(activity.getClass().getSimpleName());
        // The legacy root is removed first because a view can have only one parent; it is then
        // added back inside the shell.
        content.removeView(original);
        content.addView(ui.shell, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // The original tree stays attached but hidden, so its listeners keep working.
        ui.shell.addView(original, new FrameLayout.LayoutParams(0, 0));
        // A 0x0 size and GONE keep the legacy root out of layout and drawing while its remaining
        // views and listeners still exist.
        original.setVisibility(View.GONE);
        // Any view animation still running on the hidden tree is cleared.
        clearAnimations(original);
        // Hide the retained tree from accessibility services.
        original.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        // Window flags and the insets listener are set last, once the shell is inside the content
        // frame.
        ui.configureWindow();
    }

    /**
     * Exact match on the simple class name. The eight names map to build's branches, and
     * LoginActivity is the only supported name that reaches build's welcome fallback.
     */
    private static boolean isSupported(String name) {
        return name.equals("ListenActivity") || name.equals("SettingsActivity")
                || name.equals("SettingsAdvanceActivity") || name.equals("LoginActivity")
                || name.equals("LogDisplayActivity") || name.equals("BrowserActivity")
                || name.equals("AccessibilityGuideActivity") || name.equals("FloatViewGuideActivity");
    }

    /**
     * Recursively clears view animations on a subtree, walking a snapshot of each group's
     * children.
     */
    private static void clearAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (View child : children((ViewGroup) view)) clearAnimations(child);
        }
    }

    /**
     * Maps resource entry names to views across the whole tree; views with NO_ID are skipped, and
     * ids that have no resource entry throw NotFoundException and are skipped too.
     */
    private static void collectIds(View view, Map<String, View> map) {
        if (view.getId() != View.NO_ID) {
            try { map.put(view.getResources().getResourceEntryName(view.getId()), view); }
            catch (Resources.NotFoundException ignored) { }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectIds(group.getChildAt(i), map);
        }
    }

    /**
     * Picks the screen builder by the same simple names as isSupported; anything not listed here
     * falls through to welcome.
     */
    void build(String name) {
        if (name.equals("ListenActivity")) home();
        else if (name.equals("SettingsActivity")) settings(false);
        else if (name.equals("SettingsAdvanceActivity")) settings(true);
        else if (name.equals("AccessibilityGuideActivity")) guide(true);
        else if (name.equals("FloatViewGuideActivity")) guide(false);
        else if (name.equals("LogDisplayActivity")) logs();
        else if (name.equals("BrowserActivity")) browser();
        else welcome();
    }

    /**
     * Converts dp to whole pixels with rounding; at density 2.75, dp(16) is 44 and dp(1) is 3.
     */
    private int dp(float value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    private LinearLayout column() {
        LinearLayout result = new LinearLayout(activity);
        result.setOrientation(LinearLayout.VERTICAL);
        return result;
    }

    private LinearLayout row() {
        LinearLayout result = new LinearLayout(activity);
        result.setGravity(Gravity.CENTER_VERTICAL);
        return result;
    }

    /**
     * Negative arguments pass through unchanged as MATCH_PARENT (-1) or WRAP_CONTENT (-2), and
     * others are converted from dp; at density 2, lp(-1, -2) is match by wrap and lp(20, 20) is 40
     * by 40 px.
     */
    private LinearLayout.LayoutParams lp(int width, int height) {
        return new LinearLayout.LayoutParams(width < 0 ? width : dp(width), height < 0 ? height : dp(height));
    }

    /**
     * Adds a blank 1dp-wide spacer whose height in dp sets the vertical space.
     */
    private void gap(LinearLayout parent, int height) {
        parent.addView(new View(activity), lp(1, height));
    }

    /**
     * A view can have only one parent, so every legacy view is passed through here before it is
     * added into the new layout; null or parentless views are left alone.
     */
    private void detach(View child) {
        if (child != null && child.getParent() instanceof ViewGroup) ((ViewGroup) child.getParent()).removeView(child);
    }

    /**
     * Looks up a legacy view by resource entry name; null when the activity had no such id.
     */
    private View old(String id) {
        return views.get(id);
    }

    /**
     * Solid fill with corners rounded by the given radius in dp.
     */
    private GradientDrawable shape(int color, int radius) {
        GradientDrawable result = new GradientDrawable();
        result.setColor(color);
        result.setCornerRadius(dp(radius));
        return result;
    }

    private RippleDrawable ripple(int color, int radius) {
        return new RippleDrawable(ColorStateList.valueOf(theme.ripple()),
                shape(color, radius), shape(WHITE, radius));
    }

    /** Registers the host so it is redrawn when the backdrop changes. */
    private Drawable glass(View host, int radius) {
        // The material is given the shell, its backdrop and policy, so the host's look depends on
        // state the shell shares with every other glass host.
        LiquidGlass.Material material = new LiquidGlass.Material(
                shell, host, shell.backdrop, shell.policy, theme, radius);
        // Hosts are only ever added; onSizeChanged and materialChanged invalidate all of them.
        glassHosts.add(host);
        host.setTag("nt:glass");
        // Elevation is dropped in the dark theme and set to 2dp otherwise.
        host.setElevation(theme.dark() ? 0 : dp(2));
        return material;
    }

    /** Interactive backgrounds get press states; others are plain rounded shapes. */
    private Drawable matte(int fill, int radius, boolean stroke, boolean interactive) {
        // Interactive surfaces use NtControlBackground with the display density; non-interactive
        // ones are GradientDrawables with an optional 1dp LINE stroke.
        if (interactive) {
            return new NtControlBackground(theme, fill, radius,
                    activity.getResources().getDisplayMetrics().density, stroke, false);
        }
        GradientDrawable result = shape(fill, radius);
        if (stroke) result.setStroke(dp(1), LINE);
        return result;
    }

    /**
     * Applies a monospace face plus the tabular-number font feature.
     */
    private void mono(TextView view) {
        // Fixed-width digits keep IDs and counts aligned.
        view.setTypeface(Typeface.MONOSPACE);
        view.setFontFeatureSettings("tnum");
    }

    /**
     * Delegates to NtUiKit.type so every label built here shares the kit's sizing and color rules.
     */
    private void type(final TextView view, int sizeSp, int color, boolean bold) {
        NtUiKit.type(view, sizeSp, color, bold);
    }

    /**
     * Creates a new TextView with the text style applied before the text is set.
     */
    private TextView text(String value, int sizeSp, int color, boolean bold) {
        TextView result = new TextView(activity);
        type(result, sizeSp, color, bold);
        result.setText(value);
        return result;
    }

    /**
     * Primary actions take theme.onAccent text, others DEEP; the delegate reports the Button class
     * so accessibility services announce this TextView as a button.
     */
    private TextView action(String value, boolean primary, View.OnClickListener listener) {
        TextView result = text(value, 16, primary ? theme.onAccent() : DEEP, true);
        kit.button(result, primary);
        result.setOnClickListener(listener);
        result.setFocusable(true);
        tactile(result);
        result.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
            }
        });
        return result;
    }

    /**
     * Adds 24dp above, 10dp below and an optional muted summary; the heading is returned so a
     * caller can use it as a scroll target, as helpAnchor does.
     */
    private TextView section(LinearLayout parent, String title, String summary) {
        gap(parent, 24);
        TextView heading = text(title, 15, INK, true);
        parent.addView(heading, lp(-1, -2));
        if (summary != null) {
            gap(parent, 5);
            parent.addView(text(summary, 12, MUTED, false), lp(-1, -2));
        }
        gap(parent, 10);
        return heading;
    }

    /**
     * Rounded card column with 16dp side padding used for grouped rows.
     */
    private LinearLayout surface() {
        LinearLayout result = column();
        result.setPadding(dp(16), dp(2), dp(16), dp(2));
        result.setBackground(kit.surface(WHITE, 18, true));
        return result;
    }

    /**
     * divider and rowDivider differ only in the flag passed to kit.divider.
     */
    private void divider(LinearLayout parent) {
        kit.divider(parent, false);
    }

    private void rowDivider(LinearLayout parent) {
        kit.divider(parent, true);
    }

    /**
     * Default page heading: 30sp title with a 22dp gap below the body text.
     */
    private void heading(LinearLayout parent, String title, String body) {
        heading(parent, title, body, 30, 22);
    }

    private TextView heading(LinearLayout parent, String title, String body, int titleSize, int bottom) {
        TextView heading = text(title, titleSize, INK, true);
        parent.addView(heading, lp(-1, -2));
        gap(parent, 8);
        parent.addView(text(body, 14, MUTED, false), lp(-1, -2));
        gap(parent, bottom);
        return heading;
    }

    /**
     * The content padding set here is overridden by addPage on home pages and then by applyInsets.
     */
    private ScrollView scroll(LinearLayout content) {
        ScrollView result = new ScrollView(activity);
        result.setFillViewport(true);
        result.setClipToPadding(false);
        result.setVerticalScrollBarEnabled(false);
        // 24dp bottom padding applies to screens other than home; home pages get 112dp from
        // addPage.
        content.setPadding(dp(20), dp(12), dp(20), dp(24));
        result.addView(content, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        return result;
    }

    /**
     * Registers the view so refresh can reset its scale, and installs a touch listener; this
     * replaces any touch listener already set on the view.
     */
    private void tactile(final View view) {
        tactileControls.add(view);
        view.setOnTouchListener((target, event) -> {
            // Checked on every event, so a view that became disabled, or whose motion was switched
            // off mid-press, snaps back to scale 1 instead of staying shrunk.
            if (!target.isEnabled() || !shell.policy.motionAllowed()) {
                target.animate().cancel();
                target.setScaleX(1);
                target.setScaleY(1);
                return false;
            }
            // Only down, up and cancel change the scale; moves are ignored, so sliding off a
            // control keeps it shrunk until up or cancel.
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Press shrinks slightly; release or cancel restores full size.
                float scale = action == MotionEvent.ACTION_DOWN ? .98f : 1f;
                target.animate().scaleX(scale).scaleY(scale).setDuration(shell.motion.dur(120))
                        .setInterpolator(NtMotion.EASE_STANDARD).start();
            }
            // Always returning false lets the click and long-click handling of the view run
            // normally.
            return false;
        });
    }

    /**
     * Decorative glyph drawable, hidden from accessibility because the nearby text carries the
     * meaning.
     */
    private ImageView glyph(int kind, int color, int size) {
        ImageView result = new ImageView(activity);
        result.setImageDrawable(new UiGlyphs(kind, color, dp(size), theme.stroke()));
        result.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        return result;
    }

    /**
     * 13dp padding around a 21dp glyph gives about a 47dp square, and setMinimumHeight makes the
     * height at least 48dp.
     */
    private ImageButton iconAction(int kind, String label, View.OnClickListener listener) {
        ImageButton result = new ImageButton(activity);
        result.setPadding(dp(13), dp(13), dp(13), dp(13));
        result.setMinimumHeight(dp(48));
        result.setScaleType(ImageView.ScaleType.CENTER);
        result.setImageDrawable(new UiGlyphs(kind, INK, dp(21), theme.stroke()));
        result.setContentDescription(label);
        result.setBackground(matte(Color.TRANSPARENT, 12, false, true));
        result.setOnClickListener(listener);
        result.setFocusable(true);
        tactile(result);
        return result;
    }

    /**
     * back selects a subpage bar with a back control and right-aligned hint; otherwise the bar
     * shows the logo, a two-line title and, when the connection field exists, a help button.
     */
    private void toolbar(String hint, boolean back) {
        LinearLayout bar = row();
        bar.setTag("nt:toolbar");
        bar.setMinimumHeight(dp(56));
        if (back) {
            // Subpage bar: back control on the left, hint on the right, hairline below.
            bar.setMinimumHeight(dp(52));
            bar.setBackground(shape(theme.raised(), 0));
            // Left padding is 6dp smaller than the right; at density 2 that is 28px on the left
            // and 40px on the right.
            bar.setPadding(dp(20) - dp(6), 0, dp(20), 0);
            // Back control keeps a 48dp touch target.
            LinearLayout back_control = row();
            back_control.setPadding(0, dp(14), dp(10), dp(14));
            back_control.setMinimumHeight(dp(48));
            back_control.setMinimumWidth(dp(60));
            back_control.addView(glyph(7, DEEP, 20), lp(20, 20));
            TextView back_label = text("返回", 16, DEEP, false);
            back_label.setPadding(dp(7), 0, 0, 0);
            back_control.addView(back_label, lp(-2, -2));
            back_control.setBackground(matte(Color.TRANSPARENT, 12, false, true));
            back_control.setContentDescription("返回");
            // Back simply finishes the activity; there is no in-screen back stack.
            back_control.setOnClickListener(v -> activity.finish());
            back_control.setFocusable(true);
            tactile(back_control);
            bar.addView(back_control, lp(-2, -2));
            TextView anchor = text(hint, 12, MUTED, false);
            anchor.setTag("nt:toolbar-hint");
            anchor.setGravity(Gravity.END);
            bar.addView(anchor, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        } else {
            bar.setPadding(dp(20), 0, dp(20), 0);
            FrameLayout logo = new FrameLayout(activity);
            // The logo tile uses a fixed dark fill in both themes.
            logo.setBackground(shape(0xff0b0f17, 9));
            logo.addView(new Mark(activity, 0xffe8ecf2, ORANGE),
                    new FrameLayout.LayoutParams(dp(21), dp(21), Gravity.CENTER));
            bar.addView(logo, lp(30, 30));
            TextView name = text(hint, 17, INK, true);
            LinearLayout.LayoutParams title_column_lp = new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1);
            title_column_lp.leftMargin = dp(10);
            LinearLayout title_column = column();
            title_column.addView(name, lp(-1, -2));
            gap(title_column, 2);
            title_column.addView(text("个人微信执行端", 12, MUTED, false), lp(-1, -2));
            bar.addView(title_column, title_column_lp);
            // The help button is added only when the legacy tree has the connection field, which
            // is the home screen's case.
            if (old("et_channel") != null) {
                bar.addView(iconAction(8, "使用帮助", v -> revealHelp()), lp(48, 48));
            }
        }
        body.addView(bar, lp(-1, -2));
        // Subpages get a hairline under the toolbar.
        if (back) {
            body.addView(hairline(), lp(-1, 1));
        }
    }

    private View hairline() {
        View result = new View(activity);
        result.setBackgroundColor(LINE);
        return result;
    }

    /**
     * Switches to the settings page first so it is visible, then posts the scroll so the page has
     * been laid out and helpAnchor.getTop is valid.
     */
    private void revealHelp() {
        select(2);
        // Returns early on screens without three home pages or without the anchor; the scroll
        // target is clamped at 0 and sits 8dp above the help heading.
        if (pages.size() <= 2 || !(pages.get(2) instanceof ScrollView) || helpAnchor == null) return;
        ScrollView root = (ScrollView) pages.get(2);
        root.post(() -> root.smoothScrollTo(0, Math.max(0, helpAnchor.getTop() - dp(8))));
    }

    /**
     * Builds the three home pages in the order overview, connection, settings; that order must
     * match the tab titles and the indices used by select, revealHelp and the robot row.
     */
    private void home() {
        toolbar("NekoToolX", false);
        // pager and content are the same frame; pages, the bottom strip and the nav are stacked in
        // it.
        FrameLayout content = pager = new FrameLayout(activity);
        body.addView(content, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));

        LinearLayout page = column();
        // Short screens get tighter spacing.
        boolean compact = activity.getResources().getConfiguration().screenHeightDp < 700;
        page.addView(text("总览", 30, INK, true), lp(-1, -2));
        gap(page, compact ? 14 : 18);
        LinearLayout state = column();
        // Tags like this one label views without affecting layout or behavior in this class.
        state.setTag("nt:status-surface");
        float statusPadding = compact ? 16 : 19;
        state.setPadding(dp(statusPadding), dp(statusPadding), dp(statusPadding), dp(statusPadding));
        state.setBackground(kit.surface(WHITE, 24, theme.dark()));
        LinearLayout header = row();
        FrameLayout iconBox = new FrameLayout(activity);
        iconBox.setBackground(shape(SOFT, compact ? 13 : 15));
        statusIcon = new ImageView(activity);
        statusIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        iconBox.addView(statusIcon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        LinearLayout.LayoutParams icon_lp = lp(compact ? 40 : 46, compact ? 40 : 46);
        icon_lp.rightMargin = dp(compact ? 12 : 14);
        header.addView(iconBox, icon_lp);
        LinearLayout copy = column();
        copy.addView(headline = text("准备运行", 23, INK, true), lp(-1, -2));
        gap(copy, 4);
        copy.addView(detail = text("先开启无障碍服务", 13, MUTED, false), lp(-1, -2));
        header.addView(copy, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        state.addView(header, lp(-1, -2));

        LinearLayout readiness = column();
        readiness.setPadding(0, dp(compact ? 10 : 16), 0, dp(compact ? 10 : 16));
        status = text("未开启", 13, MUTED, false);
        status.setTag("nt:service-status");
        statusDot = new NtStatusDot(theme, activity.getResources().getDisplayMetrics().density);
        status.setCompoundDrawablesWithIntrinsicBounds(statusDot, null, null, null);
        status.setCompoundDrawablePadding(dp(4));
        readinessRow(readiness, "无障碍服务", status);
        remoteState = text("待核验", 13, MUTED, false);
        remoteState.setTag("nt:remote-state");
        readinessRow(readiness, "服务端连接", remoteState);
        state.addView(readiness, lp(-1, -2));

        // When the legacy accessibility switch exists and is off, its click handler runs; when it
        // is on or missing, the main action launches the messaging app instead.
        mainAction = action("开启无障碍服务", true, v -> {
            Switch access = switchView("sw_accessibility");
            if (access != null && !access.isChecked()) access.performClick();
            else launchWeChat();
        });
        mainAction.setCompoundDrawablesWithIntrinsicBounds(null, null,
                new UiGlyphs(6, theme.onAccent(), dp(18), theme.stroke()), null);
        mainAction.setCompoundDrawablePadding(dp(8));
        mainAction.setTag("neko:main-action");
        state.addView(mainAction, lp(-1, -2));
        page.addView(state, lp(-1, -2));

        gap(page, compact ? 12 : 14);
        LinearLayout robot = row();
        robot.setMinimumHeight(dp(compact ? 66 : 78));
        robot.setPadding(dp(16), dp(compact ? 12 : 15), dp(16), dp(compact ? 12 : 15));
        robot.setBackground(matte(WHITE, 20, theme.dark(), true));
        // The robot row jumps to the connection page, index 1.
        robot.setOnClickListener(v -> select(1));
        robot.setFocusable(true);
        robot.setTag("nt:robot-link");
        FrameLayout robot_icon = new FrameLayout(activity);
        robot_icon.setBackground(shape(BG, 10));
        robot_icon.addView(glyph(1, MUTED, 18), new FrameLayout.LayoutParams(dp(18), dp(18), Gravity.CENTER));
        LinearLayout.LayoutParams robot_icon_lp = lp(32, 32);
        robot_icon_lp.rightMargin = dp(12);
        robot.addView(robot_icon, robot_icon_lp);
        LinearLayout robot_copy = column();
        robot_copy.addView(text("机器人 ID", 14, INK, true), lp(-1, -2));
        gap(robot_copy, 4);
        robotLabel = text("未设置机器人 ID", 13, MUTED, false);
        mono(robotLabel);
        robotLabel.setSingleLine(true);
        robotLabel.setEllipsize(TextUtils.TruncateAt.END);
        robot_copy.addView(robotLabel, lp(-1, -2));
        robot.addView(robot_copy, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        robot.addView(glyph(13, MUTED, 16), lp(16, 16));
        page.addView(robot, lp(-1, -2));
        gap(page, compact ? 12 : 14);
        LinearLayout quick_actions = row();
        quick_actions.setTag("nt:shortcuts");
        quick_actions.setBackground(kit.surface(WHITE, 20, theme.dark()));
        quick_actions.setGravity(Gravity.CENTER);
        // Quick actions click the legacy settings and overlay-help icons, so those screens open
        // exactly as the legacy handlers open them.
        pairAction(quick_actions, 2, "运行设置", "settings", () -> click("iv_settings"));
        View quick_divider = new View(activity);
        quick_divider.setBackgroundColor(LINE);
        quick_actions.addView(quick_divider, new LinearLayout.LayoutParams(dp(1), dp(24)));
        pairAction(quick_actions, 8, "悬浮帮助", "help", () -> click("iv_help_overlay"));
        page.addView(quick_actions, lp(-1, -2));

        sectionRow(page, "最近动态", eventCount = text("暂无记录", 12, MUTED, false));
        // Timeline of local permission and configuration events only.
        eventTimeline = new NtTimeline(activity, shell.policy);
        // The timeline is created before renderTimeline runs, which is why the first render shows
        // the empty-state row.
        eventTimeline.setTag("nt:timeline");
        eventTimeline.setBackground(kit.surface(WHITE, 20, theme.dark()));
        eventTimeline.setPadding(dp(12), dp(4), dp(12), dp(4));
        page.addView(eventTimeline, lp(-1, -2));
        // observedEvents is still empty here, so this draws the placeholder; the first refresh
        // then records the baseline event.
        renderTimeline();
        sectionRow(page, "运行权限", permissionCount = text("0 / 2 已开启", 12, MUTED, false));
        LinearLayout permissions = surface();
        // Each permissionRow also stores its description view in accessDesc or overlayDesc for
        // refresh to update.
        permissionRow(permissions, "无障碍服务", "执行会话读取与发送操作", "sw_accessibility", true);
        rowDivider(permissions);
        permissionRow(permissions, "悬浮控制", "在微信页面上快捷控制任务", "sw_overlay", false);
        page.addView(permissions, lp(-1, -2));
        gap(page, 12);
        // Muted footnote kept under the permissions card.
        TextView boundary = text("本机授权不代表云端在线，也不代表任务执行成功。", 12, MUTED, false);
        boundary.setPadding(dp(5), 0, dp(5), 0);
        page.addView(boundary, lp(-1, -2));
        // Overview becomes page 0; the next addPage calls make connection 1 and settings 2.
        addPage(content, page);

        // Connection page: moved ID field, login container, save action, server card and probe
        // results.
        LinearLayout connection = column();
        heading(connection, "连接", "配置这台设备的接入信息。");
        LinearLayout card = surface();
        card.setPadding(dp(16), dp(18), dp(16), dp(18));
        card.setTag("nt:connection-form");
        TextView label = text("机器人 ID", 16, INK, true);
        card.addView(label, lp(-1, -2));
        gap(card, 10);
        // The legacy ID field is moved rather than copied, so its text, id and any listeners stay
        // in effect; refresh reads the robot label from this same view.
        View id = old("et_channel");
        if (id instanceof EditText) {
            EditText field = (EditText) id;
            detach(field);
            type(field, 16, INK, false);
            mono(field);
            field.setHint("填写控制台分配的机器人 ID");
            field.setHintTextColor(MUTED);
            field.setMinHeight(dp(56));
            field.setPadding(dp(14), dp(14), dp(14), dp(14));
            field.setBackground(inputBackground());
            // Every keystroke calls updateInput, which re-reads the legacy save button's enabled
            // state.
            field.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence value, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence value, int start, int before, int count) { updateInput(); }
                @Override public void afterTextChanged(Editable value) { }
            });
            field.setContentDescription("机器人 ID");
            // Links the visible label to the field by id so accessibility services read the field
            // with this label.
            label.setLabelFor(field.getId());
            card.addView(field, lp(-1, -2));
        }
        gap(card, 10);
        inputHint = text("填写完整 ID，保存后开始连接。", 12, MUTED, false);
        inputHint.setTag("nt:input-hint");
        // A polite live region makes accessibility services announce hint changes without
        // interrupting.
        inputHint.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        card.addView(inputHint, lp(-1, -2));
        // The login container is moved in whole and restyled recursively with styleTree.
        View login = old("login_container");
        if (login != null) {
            detach(login);
            card.addView(login, lp(-1, -2));
            styleTree(login);
        }
        gap(card, 24);
        // The save action is disabled until updateInput confirms the legacy save button is
        // enabled.
        connectionAction = action("保存并连接", true, v -> saveConnection());
        connectionAction.setTag("neko:save-connection");
        card.addView(connectionAction, lp(-1, -2));
        // Called after connectionAction exists so the initial enabled state and alpha are already
        // correct.
        updateInput();
        connection.addView(card, lp(-1, -2));
        gap(connection, 10);
        TextView safe = text("保存仅提交配置，不代表云端连接成功。", 12, MUTED, false);
        safe.setPadding(dp(5), 0, dp(5), 0);
        connection.addView(safe, lp(-1, -2));
        // The legacy first-login help text is moved under the card if it exists and is a TextView.
        View id_help = old("tv_first_login");
        if (id_help instanceof TextView) {
            detach(id_help);
            type((TextView) id_help, 13, DEEP, false);
            connection.addView(id_help, lp(-1, -2));
        }
        // moveAction repurposes the legacy purchase view as a button with new text, keeping its
        // click listener.
        if (old("tv_purchase") != null) {
            gap(connection, 12);
            moveAction(connection, "tv_purchase", "获取机器人 ID", false);
        }
        section(connection, "服务器", null);

        LinearLayout server = surface();
        // info moves tv_host into this card, so the long-click forwarding below reaches the moved
        // view.
        info(server, "当前地址", "tv_host");
        server.setBackground(matte(WHITE, 18, true, true));
        // The whole card is clickable and opens host editing; its long click returns whatever the
        // legacy host view's long click returns, or false when that view is missing.
        server.setOnClickListener(v -> editHost());
        server.setFocusable(true);
        server.setOnLongClickListener(v -> {
            View host = old("tv_host");
            return host != null && host.performLongClick();
        });
        rowDivider(server);
        LinearLayout server_actions = row();
        cardAction(server_actions, "修改地址", () -> editHost());
        server_actions.addView(verticalDivider());
        cardAction(server_actions, "复制地址", () -> copyHost());
        server_actions.addView(verticalDivider());
        // The third card action triggers the same legacy long click as a long press on the card.
        cardAction(server_actions, "专线地址设置", () -> {
            View host = old("tv_host");
            if (host != null) host.performLongClick();
        });
        server.addView(server_actions, lp(-1, -2));
        connection.addView(server, lp(-1, -2));
        section(connection, "网络检测", "以下为网络探测结果，不代表消息送达。");
        LinearLayout ping = surface();
        // compactInfo mirrors the probe views through text watchers instead of moving them; see
        // valueRow.
        compactInfo(ping, "本机网络", "tv_ping_ali");
        divider(ping);
        compactInfo(ping, "服务端", "tv_ping_host");
        connection.addView(ping, lp(-1, -2));
        addPage(content, connection);

        // Settings page: run links, appearance pickers, help, about and the version footer.
        LinearLayout settings = column();
        heading(settings, "设置", "按你的使用方式，调整这台设备。");
        section(settings, "运行", null);
        LinearLayout run_links = surface();
        link(run_links, "运行设置", "消息接收与设备行为", () -> click("iv_settings"));
        rowDivider(run_links);
        // Both run links click the same legacy settings icon.
        link(run_links, "高级选项", "在原运行设置中进入高级设置", () -> click("iv_settings"));
        settings.addView(run_links, lp(-1, -2));

        section(settings, "外观", null);
        LinearLayout display = surface();
        // Only the value label of the row is kept, and this row has no live update path here; a
        // theme change recreates the activity.
        themeSummary = displayRow(display, "深色模式", theme.description(),
                () -> showThemePicker()).value;
        rowDivider(display);
        // Title, row view and value label are all kept because the glass picker opens from this
        // row and its summary changes without recreating.
        NtUiKit.Row glass = displayRow(display, "玻璃效果", shell.policy.description(), () -> showGlassPicker());
        glassSourceTitle = glass.title;
        glassSourceRow = glass.view;
        glassSourceRow.setTag("nt:glass-picker");
        glassSummary = glass.value;
        rowDivider(display);
        contrastSummary = displayRow(display, "高对比", theme.contrastDescription(),
                () -> showContrastPicker()).value;
        settings.addView(display, lp(-1, -2));

        // section returns the heading, which revealHelp scrolls to.
        helpAnchor = section(settings, "帮助", null);
        LinearLayout help = surface();
        link(help, "连接与权限", "设备接入和运行准备", () -> select(1));
        rowDivider(help);
        link(help, "悬浮窗帮助", "打开原有权限说明", () -> click("iv_help_overlay"));
        settings.addView(help, lp(-1, -2));

        section(settings, "关于", null);
        LinearLayout about = surface();
        fact(about, "个人微信", "tv_work_version");
        divider(about);
        fact(about, "NekoToolX", "tv_version");
        settings.addView(about, lp(-1, -2));
        // Shown only when the legacy recommended-version view exists; the view is moved and
        // relabelled.
        if (old("tv_recommend_version") != null) {
            gap(settings, 10);
            moveAction(settings, "tv_recommend_version", "查看原应用推荐的微信版本", false);
        }
        gap(settings, 22);
        LinearLayout wordmark = row();
        wordmark.setGravity(Gravity.CENTER);
        wordmark.addView(new Mark(activity, INK, ORANGE), lp(28, 28));
        TextView product = text("NekoToolX", 20, INK, true);
        product.setPadding(dp(10), 0, 0, 0);
        wordmark.addView(product);
        settings.addView(wordmark);
        gap(settings, 8);
        // appVersion returns an empty string on failure, so the label then shows only the prefix.
        TextView version = text("客户端  " + appVersion(), 12, MUTED, false);
        version.setGravity(Gravity.CENTER);
        settings.addView(version, lp(-1, -2));
        addPage(content, settings);

        // The nav bar floats over the pages at the bottom of the frame and uses a glass
        // background, so it is also invalidated with the other glass hosts.
        nav = new NtNavBar(activity, theme, shell.policy);
        nav.setBackground(glass(nav, 24));
        String[] titles = new String[]{"总览", "连接", "设置"};
        for (int i = 0; i < titles.length; i++) {
            TextView tab = text(titles[i], 12, MUTED, false);
            tab.setGravity(Gravity.CENTER);
            // Glyph kinds per tab: 18, 1 and 2 for tabs 0, 1 and 2; select repeats this mapping
            // when it restyles tabs, so both places must change together.
            int icon = i == 0 ? 18 : (i == 1 ? 1 : 2);
            tab.setCompoundDrawablesWithIntrinsicBounds(null,
                    new UiGlyphs(icon, MUTED, dp(23), theme.stroke()), null, null);
            tab.setCompoundDrawablePadding(dp(4));
            tab.setPadding(dp(6), dp(8), dp(6), dp(8));
            tab.setMinHeight(dp(60));
            int index = i;
            // A haptic tick comes before select, which also persists the chosen tab.
            tab.setOnClickListener(v -> {
                v.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                select(index);
            });
            tactile(tab);
            tab.setFocusable(true);
            tab.setTag("neko:tab:" + i);
            tabs.add(tab);
            nav.items.addView(tab, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        }
        // Canvas-colored strip under the floating nav bar.
        View trailing = new View(activity);
        // The strip is 10dp tall, matching the nav bar's bottom margin.
        trailing.setBackgroundColor(BG);
        content.addView(trailing, new FrameLayout.LayoutParams(MATCH_PARENT, dp(10), Gravity.BOTTOM));
        FrameLayout.LayoutParams nav_lp = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM);
        // 20dp side margins and 10dp below; the pages keep 112dp bottom padding so their last rows
        // can scroll clear of the bar.
        nav_lp.setMargins(dp(20), dp(8), dp(20), dp(10));
        content.addView(nav, nav_lp);
        // Restores the last tab from the activity's private preferences, defaulting to 0; select
        // clamps a stored value outside 0..2.
        select(activity.getPreferences(Activity.MODE_PRIVATE).getInt("neko.ui.tab", 0));
        // Runs refresh at once so the status card shows real values before the shell's first
        // one-second tick.
        refresh();
    }

    /**
     * Wraps a page in a scroll view, adds it to pages and stacks it in the frame; the 112dp bottom
     * padding is rewritten by applyInsets.
     */
    private void addPage(FrameLayout parent, LinearLayout content) {
        ScrollView scroll = scroll(content);
        // applyInsets later sets all four paddings again, with 12dp on top and 24dp or 112dp on
        // the bottom depending on the keyboard.
        content.setPadding(dp(20), dp(8), dp(20), dp(112));
        pages.add(scroll);
        parent.addView(scroll, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    /** Shows one page, updates the tab styling and remembers the choice. */
    void select(int value) {
        // Clamps any index: a stored 5 becomes 2 and -1 becomes 0.
        selected = Math.max(0, Math.min(2, value));
        // Timeline animations are settled when the overview is left, since it is hidden
        // afterwards.
        if (selected != 0 && eventTimeline != null) eventTimeline.settle();
        // Every page is visited, so each call leaves exactly one page visible and every tab
        // styled.
        for (int i = 0; i < pages.size(); i++) {
            View page = pages.get(i);
            // Cancelling and resetting alpha and translation leaves no page half-faded or offset
            // after a switch.
            page.animate().cancel();
            page.setAlpha(1);
            page.setTranslationY(0);
            page.setVisibility(i == selected ? View.VISIBLE : View.GONE);
            TextView tab = tabs.get(i);
            boolean active = i == selected;
            tab.setSelected(active);
            type(tab, 12, active ? DEEP : MUTED, active);
            // Each tab gets a fresh transparent control background on every selection.
            tab.setBackground(new NtControlBackground(theme, Color.TRANSPARENT, 18,
                    activity.getResources().getDisplayMetrics().density, false, false, false));
            tab.setElevation(0);
            int icon = i == 0 ? 18 : (i == 1 ? 1 : 2);
            tab.setCompoundDrawablesWithIntrinsicBounds(null,
                    new UiGlyphs(icon, active ? DEEP : MUTED, dp(23), theme.stroke()), null, null);
            // Appends the selected marker to the announced label of the active tab only.
            tab.setContentDescription(tab.getText() + (active ? "，已选中" : ""));
        }
        // The second argument is false on the first call (displayedPage is -1) and when the same
        // page is selected again.
        if (nav != null) nav.select(selected, displayedPage >= 0 && selected != displayedPage);
        displayedPage = selected;
        // status.isShown is false when the overview page is hidden, so re-checking the pulse here
        // stops it off-page and restarts it on return.
        syncPulse(Boolean.TRUE.equals(lastPermission));
        // Hide the keyboard when leaving the connection page.
        View focused = activity.getCurrentFocus();
        // Only an EditText that has focus outside the connection page has the keyboard hidden and
        // loses focus.
        if (focused instanceof EditText && selected != 1) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focused.getWindowToken(), 0);
            focused.clearFocus();
        }
        // apply writes the preference in the background, so select does not block on disk.
        activity.getPreferences(Activity.MODE_PRIVATE).edit().putInt("neko.ui.tab", selected).apply();
    }

    /**
     * Returns the legacy view as a Switch, or null when it is missing or of another type.
     */
    private Switch switchView(String id) {
        View view = old(id);
        return view instanceof Switch ? (Switch) view : null;
    }

    /**
     * Runs once at the end of home and then once a second from the shell's refresh task; on
     * screens other than home it stops after the glass-related steps.
     */
    void refresh() {
        // Theme changed outside the app: rebuild the activity.
        if (theme.stale()) { recreateTheme(); return; }
        // The policy is refreshed first, so the motion checks and the summary below use its
        // current state.
        shell.policy.refresh();
        // With motion disallowed, any press scale still in progress is cancelled and reset on
        // every control.
        if (!shell.policy.motionAllowed()) {
            for (View control : tactileControls) {
                control.animate().cancel();
                control.setScaleX(1);
                control.setScaleY(1);
            }
        }
        if (glassSummary != null) glassSummary.setText(shell.policy.description());
        if (!shell.policy.motionAllowed()) settleContinuity();
        // headline is set only by home, so the steps below apply to the home screen only.
        if (headline == null) return;
        updateInput();
        Switch access_switch = switchView("sw_accessibility");
        boolean access = access_switch != null && access_switch.isChecked();
        // The null check comes before the unboxing comparison; status views are rewritten only on
        // the first reading or when the switch state changes.
        if (lastPermission == null || lastPermission != access) {
            headline.setText(access ? "本机已就绪" : "准备运行");
            detail.setText(access ? "已具备个人微信操作权限" : "先开启无障碍服务");
            statusIcon.setImageDrawable(new UiGlyphs(access ? 3 : 20, DEEP, dp(24), theme.stroke()));
            statusDot.active(access);
            status.setText(access ? "已开启" : "未开启");
            status.setTextColor(access ? theme.success() : MUTED);
            // The first reading only sets the baseline; it records no event.
            if (lastPermission != null) recordEvent(access ? "无障碍服务已开启" : "无障碍服务已关闭");
            // The main action's label follows the permission: open the service while it is off,
            // launch the app once it is on.
            mainAction.setText(access ? "进入个人微信" : "开启无障碍服务");
            lastPermission = access;
        }
        if (accessDesc != null) accessDesc.setText(access ? "已开启 · 本机授权" : "未开启 · 前往系统设置");
        Switch overlay_switch = switchView("sw_overlay");
        boolean overlay = overlay_switch != null && overlay_switch.isChecked();
        if (overlayDesc != null) overlayDesc.setText(overlay ? "已开启 · 本机授权" : "未开启 · 查看权限说明");
        // Overlay changes are recorded only after a baseline exists; lastOverlay is then updated
        // on every pass.
        if (lastOverlay != null && lastOverlay != overlay) {
            recordEvent(overlay ? "悬浮控制已开启" : "悬浮控制已关闭");
        }
        lastOverlay = overlay;
        int enabled = (access ? 1 : 0) + (overlay ? 1 : 0);
        // Ensures the timeline has at least one entry: on the first pass, with no permission or
        // overlay event yet, this records the status-read event, so the count shows one.
        if (observedEvents.isEmpty()) recordEvent("已读取本机权限状态");
        // The pulse is synced each tick, so it starts once the service is on and the status is
        // visible.
        syncPulse(access);
        String permission_count = enabled + " / 2 已开启";
        // The text is written only when it changed, which avoids relayout on every one-second
        // tick.
        if (!permission_count.contentEquals(permissionCount.getText())) {
            permissionCount.setText(permission_count);
        }
        View channel = old("et_channel");
        // The robot label shows the trimmed legacy field text; a missing field or empty text shows
        // the placeholder instead.
        String robot_id = channel instanceof TextView ? ((TextView) channel).getText().toString().trim() : "";
        if (robot_id.isEmpty()) robot_id = "未设置机器人 ID";
        if (!robot_id.contentEquals(robotLabel.getText())) robotLabel.setText(robot_id);
    }

    /** Half-width quick action button. */
    private void pairAction(LinearLayout parent, int icon, String value, String state, Runnable listener) {
        // Same compact rule as home: screen heights under 700dp get 52dp rows instead of 60dp.
        boolean compact = activity.getResources().getConfiguration().screenHeightDp < 700;
        LinearLayout result = row();
        result.setGravity(Gravity.CENTER);
        result.setMinimumHeight(dp(compact ? 52 : 60));
        result.setPadding(dp(8), dp(compact ? 10 : 12), dp(8), dp(compact ? 10 : 12));
        result.setBackground(matte(Color.TRANSPARENT, 12, false, true));
        result.setOnClickListener(v -> listener.run());
        result.setFocusable(true);
        tactile(result);
        result.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
            }
        });
        result.addView(glyph(icon, INK, 20), lp(20, 20));
        TextView label = text(value, 14, INK, true);
        label.setPadding(dp(9), 0, 0, 0);
        result.addView(label, lp(-2, -2));
        // The state key in the tag distinguishes the two quick actions.
        result.setTag("nt:quick:" + state);
        parent.addView(result, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    }

    /**
     * Label takes the remaining width and the value view wraps at the end of the row.
     */
    private void readinessRow(LinearLayout parent, String name, TextView value) {
        LinearLayout result = row();
        result.setMinimumHeight(dp(33));
        result.addView(text(name, 14, MUTED, false), new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        result.addView(value, lp(-2, -2));
        parent.addView(result, lp(-1, -2));
    }

    /**
     * Section title with an optional trailing counter label, spaced 24dp above and 10dp below.
     */
    private void sectionRow(LinearLayout parent, String title, TextView count) {
        gap(parent, 24);
        LinearLayout heading = row();
        heading.setPadding(dp(4), 0, dp(4), 0);
        heading.addView(text(title, 15, INK, true), new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        if (count != null) heading.addView(count, lp(-2, -2));
        parent.addView(heading, lp(-1, -2));
        gap(parent, 10);
    }

    /** Pulses the status dot while the service is on, visible, motion is allowed and contrast is normal. */
    private void syncPulse(boolean success) {
        // Any failed condition stops the pulse, including the shell not being attached or its
        // window not being visible.
        if (!success || status == null || !status.isShown() || !shell.isAttachedToWindow()
                || shell.getWindowVisibility() != View.VISIBLE || !shell.policy.motionAllowed()
                || theme.hc()) {
            // Strength is put back to 1 so a stopped pulse never leaves the dot dimmed.
            if (pulse != null) { pulse.cancel(); pulse = null; }
            if (statusDot != null) statusDot.strength(1);
            return;
        }
        // A running pulse is left alone, so the one-second refresh never restarts the cycle.
        if (pulse != null) return;
        // Strength goes 1 to 0.65 and back to 1 over 2400ms, repeating without end until
        // cancelled.
        pulse = ValueAnimator.ofFloat(1f, 0.65f, 1f);
        pulse.setDuration(2400);
        pulse.setRepeatMode(ValueAnimator.RESTART);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.addUpdateListener(a -> statusDot.strength((Float) a.getAnimatedValue()));
        pulse.start();
    }

    /** Records a local state change; the timeline shows the newest first. */
    private void recordEvent(String message) {
        // Events are kept oldest first; the list holds at most 20, so adding the 21st drops the
        // oldest.
        observedEvents.add(new LocalEvent(message));
        if (observedEvents.size() > 20) observedEvents.remove(0);
        renderTimeline();
    }

    /**
     * Shows up to three events, newest first, reusing each event's row once built; with five
     * events it shows indices 4, 3 and 2 and the count reads three.
     */
    private void renderTimeline() {
        if (eventTimeline == null) return;
        // Zero events yields the empty state and count text; otherwise the count says how many
        // rows are shown, at most 3.
        int visible = Math.min(3, observedEvents.size());
        List<View> rows = new ArrayList<>();
        eventCount.setText(visible == 0 ? "暂无记录" : "最近 " + visible + " 条");
        if (visible == 0) {
            // A new placeholder row is built on each empty render and is the only row passed to
            // reconcile.
            TextView empty = text("暂无本机动态，开启服务后查看状态变化。",
                    13, MUTED, false);
            empty.setPadding(0, dp(14), 0, dp(14));
            empty.setCompoundDrawablesWithIntrinsicBounds(new UiGlyphs(10, MUTED, dp(20), theme.stroke()), null, null, null);
            empty.setCompoundDrawablePadding(dp(10));
            rows.add(empty);
            eventTimeline.reconcile(rows);
            return;
        }
        for (int n = 0; n < visible; n++) {
            // Walks from the end of the list, so n = 0 is the newest event.
            LocalEvent event = observedEvents.get(observedEvents.size() - 1 - n);
            boolean emphasized = n == 0;
            // A row and its rail are built once per event; later renders only update emphasis and
            // the rail flags.
            if (event.row == null) {
                LinearLayout row = row();
                row.setGravity(Gravity.TOP);
                row.setTag("nt:event");
                event.row = row;
                // The rail's newest flag draws the filled dot and its last flag drops the line
                // below.
                event.rail = new TimelineRail(activity, theme, emphasized, n == visible - 1);
                row.addView(event.rail, lp(18, -1));
                LinearLayout copy = column();
                copy.setPadding(0, dp(9), 0, dp(9));
                LinearLayout top = row();
                top.setGravity(Gravity.TOP);
                event.title = text(event.message, 14, INK, emphasized);
                top.addView(event.title, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
                TextView time = text(event.time, 12, MUTED, false);
                mono(time);
                time.setPadding(dp(10), dp(1), 0, 0);
                top.addView(time, lp(-2, -2));
                copy.addView(top, lp(-1, -2));
                gap(copy, 3);
                // Subtitle is chosen by keywords in the message: configuration events, clipboard
                // events, or permission events for everything else.
                copy.addView(text(event.message.contains("配置") ? "本机配置 · 非云端连接回执"
                        : event.message.contains("复制") ? "本机剪贴板操作" : "本机权限状态", 12, MUTED, false), lp(-1, -2));
                row.addView(copy, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
            } else {
                // Only refresh existing-View rail and color; insert/delete still goes through reconcile.
                event.rail.newest = emphasized;
                // An event that moves down from newest loses its filled dot and bold title here.
                event.rail.last = n == visible - 1;
                event.rail.invalidate();
                type(event.title, 14, INK, emphasized);
            }
            rows.add(event.row);
        }
        // reconcile receives the rows in display order, newest first.
        eventTimeline.reconcile(rows);
    }

    /**
     * A glass mode change is applied through the policy and the summary label updated, without
     * recreating the activity.
     */
    void setGlassMode(int mode) {
        shell.policy.setManual(mode);
        if (glassSummary != null) glassSummary.setText(shell.policy.description());
    }

    /**
     * Choosing the current mode does nothing; any other mode is stored and the activity rebuilt so
     * the color fields are read again.
     */
    void setThemeMode(int mode) {
        if (mode == theme.manual()) return;
        theme.setManual(mode);
        recreateTheme();
    }

    /** Rebuilds the activity once so every view picks up the new theme. */
    private void recreateTheme() {
        // Skips activities that are already finishing or destroyed, and any second request on this
        // instance.
        if (recreatingTheme || activity.isFinishing() || activity.isDestroyed()) return;
        recreatingTheme = true;
        activity.recreate();
    }

    private Context dialogContext() {
        return new ContextThemeWrapper(activity, theme.dark()
                ? android.R.style.Theme_Material : android.R.style.Theme_Material_Light);
    }

    /**
     * Choice index 0 means follow the system (-1) and index i means mode i - 1; current mode 1
     * preselects index 2.
     */
    private void showThemePicker() {
        AlertDialog dialog = kit.choice("深色模式", "跟随系统，或为这台设备固定一种外观。",
                new String[]{"跟随系统", "浅色 · Mist", "深色 · Night Ops"}, theme.manual() == -1 ? 0 : theme.manual() + 1,
                (d, i) -> { d.dismiss(); setThemeMode(i == 0 ? -1 : i - 1); });
        dialog.show();
        // Styled after show(), once the dialog's views exist.
        kit.styleDialog(dialog);
    }

    /**
     * Same no-op-if-unchanged rule as setThemeMode, followed by a recreate.
     */
    void setHighContrast(boolean enabled) {
        if (enabled == theme.manualHc()) return;
        theme.setManualHc(enabled);
        recreateTheme();
    }

    /**
     * Index 0 follows the system and index 1 turns the manual setting on.
     */
    private void showContrastPicker() {
        AlertDialog dialog = kit.choice("高对比模式", "加强文字与边框对比；开启后玻璃效果固定为 G0。",
                new String[]{"跟随系统", "开启 · 加强文字与边框"}, theme.manualHc() ? 1 : 0,
                (d, i) -> { d.dismiss(); setHighContrast(i == 1); });
        dialog.show();
        kit.styleDialog(dialog);
    }

    /**
     * Choice 0 means automatic (-1) and choice i means mode 3 - i; the mapping is its own inverse,
     * so current mode 2 preselects index 1 and choosing index 1 sets mode 2.
     */
    private void showGlassPicker() {
        GlassPolicy policy = shell.policy;
        glassDialog = NtGlassDialog.show(activity, glassSourceRow, glassSourceTitle, theme, policy,
                i -> setGlassMode(i == 0 ? -1 : 3 - i),
                policy.manual() == -1 ? 0 : 3 - policy.manual());
    }

    /**
     * Callback from the glass policy; it clears the backdrop's samples, repaints every glass host,
     * updates the summary and re-checks the pulse.
     */
    private void materialChanged() {
        // The policy is created inside the Shell constructor, so this may run before shell or its
        // backdrop is assigned.
        if (shell == null) return;
        if (shell.backdrop != null) shell.backdrop.clearSamples();
        if (!shell.policy.motionAllowed()) settleContinuity();
        for (View host : glassHosts) host.invalidate();
        if (glassSummary != null) glassSummary.setText(shell.policy.description());
        syncPulse(Boolean.TRUE.equals(lastPermission));
        if (!shell.policy.motionAllowed()) {
            for (View page : pages) {
                page.animate().cancel();
                page.setAlpha(1);
                page.setTranslationY(0);
            }
        }
    }

    /** Jumps running nav, timeline and dialog animations to their end states. */
    private void settleContinuity() {
        // Each part is settled only if that screen created it.
        if (nav != null) nav.settle();
        if (eventTimeline != null) eventTimeline.settle();
        if (glassDialog != null) glassDialog.policyChanged();
    }

    /**
     * Disposes the open glass dialog and forgets it.
     */
    private void dismissGlassDialog() {
        if (glassDialog != null) { glassDialog.dispose(); glassDialog = null; }
    }

    /**
     * Any failure when reading package info yields an empty string.
     */
    private String appVersion() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Shared field background, also used by the settings and login styling.
     */
    private Drawable inputBackground() {
        return new NtControlBackground(theme, BG, 12, activity.getResources().getDisplayMetrics().density,
                true, false);
    }

    /**
     * Sets a fixed hint text and color, then mirrors the legacy save button into the new save
     * action.
     */
    private void updateInput() {
        if (inputHint == null) return;
        inputHint.setText("保存与校验沿用原应用；服务器地址以本机配置为准。");
        inputHint.setTextColor(MUTED);
        // The save action follows the original save button's enabled state.
        View original_save = old("bt_save");
        // A missing legacy save button leaves the action disabled at 45% alpha.
        if (connectionAction != null) {
            boolean enabled = original_save != null && original_save.isEnabled() && !savingConnection;
            connectionAction.setEnabled(enabled);
            connectionAction.setAlpha(enabled ? 1 : 0.45f);
        }
    }

    /** Delegates saving to the original save button. */
    private void saveConnection() {
        // Saving is handed to the legacy save button; nothing happens if it is missing, disabled
        // or a save is already running.
        if (savingConnection) return;
        View save = old("bt_save");
        if (save == null || !save.isEnabled()) return;
        savingConnection = true;
        try {
            // performClick returns true only when a click listener ran, so an event is recorded
            // only then.
            if (save.performClick()) recordEvent("已提交连接配置");
        } finally {
            // The finally block always clears the flag and re-syncs the action, even if the click
            // handler throws.
            savingConnection = false;
            updateInput();
        }
    }

    /**
     * Prefers the host container when it has a click listener and otherwise clicks the host text
     * view; when neither exists nothing happens.
     */
    private void editHost() {
        View host = old("layout_current_host");
        if (host != null && host.hasOnClickListeners()) {
            host.performClick();
            return;
        }
        View text = old("tv_host");
        if (text != null) text.performClick();
    }

    /**
     * Copies the legacy host text; nothing happens if it is missing or is not a TextView.
     */
    private void copyHost() {
        View host = old("tv_host");
        if (!(host instanceof TextView)) return;
        // The event is recorded before the clipboard write, so it appears even if the write fails.
        recordEvent("已复制服务器地址");
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("NekoToolX 服务器", ((TextView) host).getText()));
        Toast.makeText(activity, "服务器地址已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * Equal-width, centred text action with a 50dp minimum height.
     */
    private void cardAction(LinearLayout parent, String value, Runnable listener) {
        TextView result = text(value, 13, INK, false);
        result.setGravity(Gravity.CENTER);
        result.setMinimumHeight(dp(50));
        result.setPadding(dp(4), dp(12), dp(4), dp(12));
        result.setBackground(matte(Color.TRANSPARENT, 10, false, true));
        result.setOnClickListener(v -> listener.run());
        result.setFocusable(true);
        tactile(result);
        parent.addView(result, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    }

    /**
     * Layout params are set on the view itself, so addView without params keeps the 1dp by 20dp
     * size.
     */
    private View verticalDivider() {
        View result = new View(activity);
        result.setBackgroundColor(LINE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(1), dp(20));
        params.gravity = Gravity.CENTER_VERTICAL;
        result.setLayoutParams(params);
        return result;
    }

    /**
     * compactInfo uses a 14sp ink title with muted values, fact a 13sp muted title with ink
     * values.
     */
    private void compactInfo(LinearLayout parent, String title, String id) {
        valueRow(parent, title, id, 14, INK, MUTED);
    }

    private void fact(LinearLayout parent, String title, String id) {
        valueRow(parent, title, id, 13, MUTED, INK);
    }

    /** Strips the original label prefix from a probe result and normalizes the ms suffix. */
    static String probeText(CharSequence source) {
        // The prefix patterns are tried in turn after trimming: "Ping Ali: 23ms" becomes "23ms",
        // and a delay-word prefix followed by "40 ms" becomes "40 ms".
        String value = source == null ? "" : source.toString().trim()
                .replaceFirst("(?i)^Ping\\s+(?:Ali|host)\\s*[:：]\\s*", "")
                .replaceFirst("^(?:网络|服务器)延迟\\s*", "");
        // A null, blank or prefix-only source shows the placeholder.
        if (value.isEmpty()) return "未获取";
        // Normalises the unit case-insensitively: "23ms" and "23 MS" both become "23 ms".
        return value.replaceFirst("(?i)([0-9])\\s*ms$", "$1 ms");
    }

    /**
     * The two probe views stay in the hidden tree and are mirrored by a watcher; any other value
     * view is moved into the row.
     */
    private void valueRow(LinearLayout parent, String title, String id, int titleSize, int titleColor, int valueColor) {
        boolean probeValue = id.equals("tv_ping_ali") || id.equals("tv_ping_host");
        View old = old(id);
        String original = old instanceof TextView ? ((TextView) old).getText().toString() : "";
        String first = probeValue ? probeText(original) : original;
        // Rows stack vertically when the font scale is over 1.2 or the first value is longer than
        // 10 characters; "23 ms" fits side by side.
        boolean stacked = activity.getResources().getConfiguration().fontScale > 1.2f
                || first.length() > 10;
        LinearLayout result = stacked ? column() : row();
        result.setPadding(0, dp(15), 0, dp(15));
        result.addView(text(title, titleSize, titleColor, false),
                stacked ? lp(-1, -2) : new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        // A missing or non-text legacy view leaves a row with only the title.
        if (old instanceof TextView) {
            TextView value;
            if (probeValue) {
                value = text(first, 13, valueColor, false);
                // The mirror copies the legacy view's visibility now and on each text change, but
                // not on a visibility change alone.
                value.setVisibility(old.getVisibility());
                TextView shown = value;
                ((TextView) old).addTextChangedListener(new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence source, int start, int count, int after) { }
                    @Override public void onTextChanged(CharSequence source, int start, int before, int count) {
                        shown.setText(probeText(source));
                        shown.setVisibility(old.getVisibility());
                    }
                    @Override public void afterTextChanged(Editable editable) { }
                });
                value.setFontFeatureSettings("tnum");
            } else {
                // Moved value views keep their legacy text updates because they are the same view
                // objects.
                detach(old);
                value = (TextView) old;
                type(value, 13, valueColor, false);
                mono(value);
            }
            // Clears wrapping limits, background, minimum height and padding set on the legacy
            // view so it fits the row.
            value.setSingleLine(false);
            value.setGravity(stacked ? Gravity.START : Gravity.END);
            value.setBackground(null);
            value.setMinHeight(0);
            value.setPadding(0, 0, 0, 0);
            if (stacked) gap(result, 7);
            // Side by side, the value gets weight 1.35 against the title's 1, so it takes about
            // 57% of the width.
            result.addView(value, stacked ? lp(-1, -2)
                    : new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.35f));
        }
        parent.addView(result, lp(-1, -2));
    }

    /**
     * Builds a tappable permission row whose click is forwarded to the legacy switch, and stores
     * the row's description for refresh to update.
     */
    private void permissionRow(LinearLayout parent, String title, String body, String switchId, boolean accessibility) {
        LinearLayout row = row();
        row.setPadding(0, dp(15), 0, dp(15));
        row.setMinimumHeight(dp(80));
        ImageView icon = glyph(accessibility ? 3 : 4, MUTED, 20);
        icon.setPadding(dp(6), dp(6), dp(6), dp(6));
        icon.setBackground(kit.surface(BG, 10, false));
        LinearLayout.LayoutParams icon_lp = lp(32, 32);
        icon_lp.rightMargin = dp(12);
        row.addView(icon, icon_lp);
        LinearLayout copy = column();
        copy.addView(text(title, 16, INK, true));
        gap(copy, 5);
        TextView description = text(body, 13, MUTED, false);
        copy.addView(description, lp(-1, -2));
        row.addView(copy, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        row.addView(glyph(13, MUTED, 16), lp(16, 16));
        // The original switch stays in the row, invisible, and the row forwards clicks to it.
        View original_switch = old(switchId);
        // The switch moves into the row at alpha 0 and 1dp size, so it stays in the view tree and
        // refresh can still read isChecked.
        if (original_switch != null) {
            detach(original_switch);
            if (original_switch instanceof Switch) styleSwitch(original_switch);
            // The switch is invisible and hidden from accessibility, so the row is the only
            // control users and screen readers reach.
            original_switch.setAlpha(0f);
            original_switch.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            row.addView(original_switch, lp(1, 1));
            // Without the legacy switch the row has no click listener.
            row.setOnClickListener(v -> original_switch.performClick());
        }
        row.setFocusable(true);
        row.setBackground(matte(Color.TRANSPARENT, 12, false, true));
        tactile(row);
        row.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
            }
        });
        // refresh uses these to show on or off wording for each permission.
        if (accessibility) accessDesc = description;
        else overlayDesc = description;
        parent.addView(row, lp(-1, -2));
    }

    /** Replaces the switch's thumb and track with the themed toggle drawables. */
    private void styleSwitch(View view) {
        if (!(view instanceof Switch)) return;
        Switch control = (Switch) view;
        // Tints are cleared before the drawables are set, so the theme colors of the toggle
        // drawables show untinted.
        control.setThumbTintList(null);
        control.setTrackTintList(null);
        control.setThumbDrawable(new UiGlyphs.Toggle(true,
                activity.getResources().getDisplayMetrics().density, theme));
        control.setTrackDrawable(new UiGlyphs.Toggle(false,
                activity.getResources().getDisplayMetrics().density, theme));
        control.setBackground(matte(Color.TRANSPARENT, 12, false, true));
        control.setSplitTrack(false);
        control.setShowText(false);
        control.setSwitchMinWidth(dp(52));
        control.setMinimumHeight(dp(48));
        control.setPadding(0, 0, 0, 0);
    }

    /**
     * Moves the legacy value view under the title; a missing view shows a waiting placeholder
     * instead.
     */
    private void info(LinearLayout parent, String title, String id) {
        LinearLayout row = column();
        row.setPadding(0, dp(16), 0, dp(16));
        row.addView(text(title, 12, MUTED, false));
        gap(row, 6);
        View value = old(id);
        if (value instanceof TextView) {
            detach(value);
            TextView text = (TextView) value;
            type(text, 14, INK, false);
            mono(text);
            text.setSingleLine(false);
            row.addView(value, lp(-1, -2));
        } else {
            row.addView(text("等待检测", 14, MUTED, false));
        }
        parent.addView(row, lp(-1, -2));
    }

    private NtUiKit.Row displayRow(LinearLayout parent, String title, String value, Runnable listener) {
        NtUiKit.Row row = kit.displayRow(title, value, listener);
        parent.addView(row.view, lp(-1, -2));
        return row;
    }

    private TextView link(LinearLayout parent, String title, String body, Runnable listener) {
        return link(parent, title, body, listener, null);
    }

    private TextView link(LinearLayout parent, String title, String body, Runnable listener, String probeTag) {
        NtUiKit.Row row = kit.row(title, body, listener);
        parent.addView(row.view, lp(-1, -2));
        return row.title;
    }

    /**
     * Clicks a legacy view by entry name; nothing happens when it is missing.
     */
    private void click(String id) {
        View view = old(id);
        if (view != null) view.performClick();
    }

    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * activity, in which case a toast is shown instead.
     */
    private void launchWeChat() {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) activity.startActivity(intent);
        else Toast.makeText(activity, "请先安装并登录个人微信", Toast.LENGTH_LONG).show();
    }

    /**
     * Settings screens reuse the legacy ScrollView itself, so its rows keep their bound handlers.
     */
    private void settings(boolean advanced) {
        toolbar(advanced ? "高级选项" : "运行设置", true);
        // findScroll returns the first ScrollView found depth-first, which may be the legacy root
        // itself.
        ScrollView native_scroll = findScroll(legacy);
        // Without a ScrollView the screen shows only the toolbar.
        if (native_scroll == null) return;
        LinearLayout header = column();
        header.setPadding(dp(20), dp(12), dp(20), 0);
        heading(header, advanced ? "高级选项" : "运行设置", advanced
                ? "按需要开启，不必全部启用。" : "配置消息接收与设备行为。", 29, 12);
        body.addView(header, lp(-1, -2));
        // Move the original ScrollView so its bound handlers keep working.
        settingsList = native_scroll.getChildCount() > 0 && native_scroll.getChildAt(0) instanceof ViewGroup
                ? (ViewGroup) native_scroll.getChildAt(0) : null;
        // The scroll view is detached before styling; settingsList, captured just before, is its
        // first child.
        detach(native_scroll);
        // Styling walks the whole moved tree: switches, text roles, row backgrounds and dividers.
        styleSettingsTree(native_scroll);
        native_scroll.setBackgroundColor(Color.TRANSPARENT);
        native_scroll.setFillViewport(false);
        native_scroll.setClipToPadding(false);
        native_scroll.setVerticalScrollBarEnabled(false);
        native_scroll.setPadding(dp(20), 0, dp(20), dp(24));
        // The first child becomes the rounded card, matching the surface() cards on home.
        if (native_scroll.getChildCount() > 0) {
            View content = native_scroll.getChildAt(0);
            content.setBackground(kit.surface(WHITE, 18, true));
            content.setPadding(dp(16), dp(2), dp(16), dp(2));
        }
        body.addView(native_scroll, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    }

    /** Direct children of the settings list without an id are group captions. */
    private boolean isGroupCaption(View view) {
        // A caption is a view with no id whose parent is the captured settings list; it returns
        // false when there is no list.
        return settingsList != null && view.getId() == View.NO_ID && view.getParent() == settingsList;
    }

    /**
     * Restyles one view by type, then recurses into groups; a plain TextView's role depends on its
     * id and its index within its parent.
     */
    private void styleSettingsTree(View view) {
        if (view instanceof Switch) {
            styleSwitch(view);
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean edit = text instanceof EditText;
            if (edit) {
                type(text, 15, INK, false);
                text.setHintTextColor(MUTED);
                text.setBackground(inputBackground());
            } else if (text instanceof Button) {
                kit.button(text, false);
            } else {
                // primary means the view is the first child of its parent, such as a row title
                // before its description.
                boolean primary = view.getParent() instanceof ViewGroup
                        && ((ViewGroup) view.getParent()).indexOfChild(view) == 0;
                if (isGroupCaption(view)) {
                    type(text, 15, INK, true);
                    text.setPadding(0, 0, 0, 0);
                } else {
                    // A first child without an id gets 16sp bold ink, a first child with an id
                    // 13sp bold ink, and any other label 13sp muted.
                    type(text, view.getId() == View.NO_ID && primary ? 16 : 13,
                            primary ? INK : MUTED, primary);
                    if (!primary && view.getId() == View.NO_ID) {
                        text.setPadding(0, dp(6), 0, 0);
                    }
                }
            }
            // Brand wording is rewritten only on id-less labels that are not edit fields; views
            // with ids keep their text.
            if (text.getId() == View.NO_ID && !edit) {
                text.setText(text.getText().toString().replace("企业微信", "个人微信")
                        .replace("企微", "微信").replace("WechatTool", "NekoToolX"));
            }
        }
        if (view instanceof ViewGroup) {
            // Every group is cleared to transparent first; RelativeLayout rows then get a matte
            // background that is interactive only if they have a click listener.
            view.setBackgroundColor(Color.TRANSPARENT);
            if (view instanceof RelativeLayout) {
                view.setBackground(matte(Color.TRANSPARENT, 12, false, view.hasOnClickListeners()));
                view.setMinimumHeight(dp(80));
                view.setPadding(0, dp(14), 0, dp(14));
                // Every row but its parent's last child gets a bottom hairline; with three rows,
                // the first two have one.
                if (view.getParent() instanceof ViewGroup
                        && ((ViewGroup) view.getParent()).indexOfChild(view)
                        < ((ViewGroup) view.getParent()).getChildCount() - 1) {
                    GradientDrawable bottom = new GradientDrawable();
                    bottom.setColor(LINE);
                    bottom.setSize(-1, dp(1));
                    LayerDrawable divider = new LayerDrawable(new Drawable[]{bottom});
                    // Bottom gravity with horizontal fill gives a 1dp line across the full width
                    // of the row.
                    divider.setLayerGravity(0, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
                    view.setForeground(divider);
                }
            }
            for (View child : children((ViewGroup) view)) styleSettingsTree(child);
        }
    }

    /**
     * Returns a snapshot list, so callers iterate a copy of the children in index order.
     */
    private static List<View> children(ViewGroup group) {
        List<View> result = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) result.add(group.getChildAt(i));
        return result;
    }

    /**
     * Pre-order depth-first search; the first match wins and null means no ScrollView.
     */
    private ScrollView findScroll(View view) {
        if (view instanceof ScrollView) return (ScrollView) view;
        if (view instanceof ViewGroup) {
            for (View child : children((ViewGroup) view)) {
                ScrollView found = findScroll(child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Applies a 15sp ink style with a 48dp minimum height to every TextView, including edit fields
     * and buttons, and restyles switches.
     */
    private void styleTree(View view) {
        if (view instanceof Switch) {
            styleSwitch(view);
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            type(text, 15, INK, false);
            text.setMinHeight(dp(48));
        }
        if (view instanceof ViewGroup) {
            for (View child : children((ViewGroup) view)) styleTree(child);
        }
    }

    /**
     * Both guides share one layout; only texts and the glyph differ, while the same legacy allow
     * and reject views are moved in both.
     */
    private void guide(boolean accessibility) {
        toolbar(accessibility ? "无障碍服务" : "悬浮控制", true);
        LinearLayout content = column();
        heading(content, accessibility ? "无障碍服务" : "悬浮控制",
                accessibility ? "让 NekoToolX 可以执行你下发的操作。"
                : "在个人微信上方显示快捷控制。", 29, 20);

        LinearLayout mark = row();
        mark.setGravity(Gravity.CENTER);
        mark.setPadding(0, dp(8), 0, dp(18));
        FrameLayout icon = new FrameLayout(activity);
        icon.setBackground(shape(SOFT, 19));
        icon.addView(glyph(accessibility ? 3 : 4, DEEP, 29),
                new FrameLayout.LayoutParams(dp(29), dp(29), Gravity.CENTER));
        mark.addView(icon, lp(60, 60));
        content.addView(mark, lp(-1, -2));

        LinearLayout steps = surface();
        step(steps, "1", "前往系统设置", "点击下方按钮，打开对应的权限页面。");
        divider(steps);
        step(steps, "2", "找到 NekoToolX", accessibility
                ? "在已安装的服务中开启 NekoToolX。"
                : "开启允许显示在其他应用上层。");
        divider(steps);
        step(steps, "3", "返回应用", "回到设备总览确认权限状态。");
        content.addView(steps, lp(-1, -2));

        gap(content, 24);
        // moveAction skips views that are missing, so either button can be absent without error.
        moveAction(content, "tv_float_allow", "前往系统设置", true);
        gap(content, 10);
        moveAction(content, "tv_float_reject", "暂时跳过", false);
        // The do-not-show-again checkbox is moved in and relabelled only if it exists and is a
        // CheckBox.
        View checkbox = old("cb_guide_not");
        if (checkbox instanceof CheckBox) {
            detach(checkbox);
            CheckBox check = (CheckBox) checkbox;
            check.setText("不再显示此引导");
            type(check, 12, MUTED, false);
            check.setMinHeight(dp(48));
            check.setBackground(matte(Color.TRANSPARENT, 12, false, true));
            check.setButtonTintList(ColorStateList.valueOf(DEEP));
            gap(content, 12);
            content.addView(check, lp(-1, -2));
        }
        body.addView(scroll(content), new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    }

    private void step(LinearLayout parent, String index, String title, String body) {
        LinearLayout row = row();
        row.setPadding(0, dp(17), 0, dp(17));
        TextView number = text(index, 14, DEEP, false);
        number.setGravity(Gravity.CENTER);
        number.setBackground(shape(SOFT, 10));
        row.addView(number, lp(28, 28));
        LinearLayout copy = column();
        copy.setPadding(dp(12), 0, 0, 0);
        copy.addView(text(title, 15, INK, true));
        gap(copy, 4);
        copy.addView(text(body, 13, MUTED, false));
        row.addView(copy, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        parent.addView(row, lp(-1, -2));
    }

    /**
     * Moves a legacy text view, gives it new text and button styling, and keeps its click
     * listener; nothing happens when the view is missing or is not a TextView.
     */
    private void moveAction(LinearLayout parent, String id, String value, boolean primary) {
        View view = old(id);
        if (!(view instanceof TextView)) return;
        detach(view);
        TextView button = (TextView) view;
        button.setText(value);
        kit.button(button, primary);
        parent.addView(button, lp(-1, -2));
    }

    /**
     * The log panel uses fixed dark colors in both themes; only its stroke and divider colors
     * depend on the theme.
     */
    private void logs() {
        toolbar("运行日志", true);
        LinearLayout content = column();
        heading(content, "运行日志", "本机运行记录，以实际设备为准。", 29, 14);
        TextView note = text("以下为该页面自身的日志控件，未读取设备、消息或任务数据。", 12, MUTED, false);
        note.setTag("nt:log-note");
        content.addView(note, lp(-1, -2));
        gap(content, 18);

        LinearLayout snapshot = row();
        snapshot.setPadding(dp(16), 0, dp(16), dp(12));
        snapshot.addView(text("本地日志", 13, 0xffe8ecf2, true),
                new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        snapshot.addView(text("以设备回读为准", 12, 0xffa8b3c5, false), lp(-2, -2));

        // The legacy log view is moved into the panel, so whatever writes to it keeps updating the
        // visible text.
        TextView log_text = views.get("logTextView") instanceof TextView
                ? (TextView) views.get("logTextView") : null;
        // Text that is missing or only whitespace counts as empty, which shows the empty-state
        // label instead of the log.
        boolean empty = log_text == null || log_text.getText().toString().trim().isEmpty();
        LinearLayout snapshotPanel = column();
        snapshotPanel.setTag("nt:log-panel");
        snapshotPanel.setPadding(dp(16), dp(14), dp(16), dp(14));
        // Dark fill with 20dp corners and a 1dp theme-dependent stroke.
        GradientDrawable surface = new GradientDrawable();
        surface.setColor(0xff0b0f17);
        surface.setCornerRadius(dp(20));
        surface.setStroke(dp(1), theme.dark() ? 0xff26303f : 0xffe2e8f0);
        snapshotPanel.setBackground(surface);
        snapshotPanel.addView(snapshot, lp(-1, -2));
        View snapshotLine = new View(activity);
        snapshotLine.setBackgroundColor(!theme.dark() ? 0xffe2e8f0 : 0xff26303f);
        snapshotPanel.addView(snapshotLine, lp(-1, 1));
        gap(snapshotPanel, 12);
        TextView empty_state = text("尚未读取到本机日志。", 13, 0xff8492a4, false);
        empty_state.setTag("nt:log-empty");
        // Without a legacy log view only the empty-state label appears, and it always stays
        // visible.
        if (log_text != null) {
            detach(log_text);
            type(log_text, 13, 0xffe8ecf2, false);
            log_text.setTextIsSelectable(true);
            log_text.setTypeface(Typeface.MONOSPACE);
            log_text.setTextColor(0xffe8ecf2);
            log_text.setBackground(null);
            log_text.setPadding(0, 0, 0, 0);
            // The log view and the empty label are always shown opposite each other; the watcher
            // below keeps that after each edit.
            log_text.setVisibility(empty ? View.GONE : View.VISIBLE);
            snapshotPanel.addView(log_text, lp(-1, -2));
            log_text.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence value, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence value, int start, int before, int count) { }
                @Override public void afterTextChanged(Editable value) {
                    boolean hasText = !value.toString().trim().isEmpty();
                    log_text.setVisibility(hasText ? View.VISIBLE : View.GONE);
                    empty_state.setVisibility(hasText ? View.GONE : View.VISIBLE);
                }
            });
        }
        snapshotPanel.addView(empty_state, lp(-1, -2));
        // Initial visibility mirrors the log view's, using the same empty test.
        empty_state.setVisibility(empty ? View.VISIBLE : View.GONE);
        content.addView(snapshotPanel, lp(-1, -2));
        gap(content, 12);
        TextView boundary = text("日志由原应用写入，本界面不生成内容；可长按选择文本。", 12, MUTED, false);
        boundary.setTag("nt:log-foot");
        content.addView(boundary, lp(-1, -2));
        body.addView(scroll(content), new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    }

    /**
     * Moves the legacy web view under the toolbar; without it the screen shows only the toolbar.
     */
    private void browser() {
        toolbar("NekoToolX", true);
        View web = old("qmwv");
        // The web view is moved rather than recreated, so its loaded page and state stay.
        if (web != null) {
            detach(web);
            body.addView(web, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
        }
    }

    /**
     * Login fallback: moves the legacy form that holds the visitor-login view, or just that view
     * as a button.
     */
    private void welcome() {
        toolbar("NekoToolX", false);
        LinearLayout content = column();
        heading(content, "连接设备与会话", "个人微信自动化中继。");
        LinearLayout mark = row();
        mark.setGravity(Gravity.CENTER);
        mark.setPadding(0, dp(16), 0, dp(24));
        mark.addView(new Mark(activity, INK, ORANGE), lp(72, 72));
        content.addView(mark, lp(-1, -2));
        // The walk stops at the first ancestor holding an EditText or at a direct child of legacy,
        // whichever comes first; that view is moved.
        View container = old("tv_visitor_login");
        // Walk up to the nearest ancestor that also holds the input fields.
        while (container != null && container.getParent() instanceof ViewGroup
                && container.getParent() != legacy) {
            container = (View) container.getParent();
            // Example: button to its row (no input) to form (has input) stops at the form.
            if (containsEditable(container)) break;
        }
        // The fallback runs when the id is missing or the walk lands on legacy itself; moveAction
        // then does nothing if the view is missing.
        if (container != null && container != legacy) {
            detach(container);
            styleLoginTree(container);
            content.addView(container, lp(-1, -2));
        } else {
            // The visitor-login view alone becomes the primary button.
            moveAction(content, "tv_visitor_login", "开始连接设备", true);
        }
        body.addView(scroll(content), new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    }

    /**
     * True if the view or any descendant is an EditText.
     */
    private boolean containsEditable(View view) {
        if (view instanceof EditText) return true;
        if (view instanceof ViewGroup) {
            for (View child : children((ViewGroup) view)) {
                if (containsEditable(child)) return true;
            }
        }
        return false;
    }

    /**
     * Styles inputs as fields and other text views as buttons; only the visitor-login view gets
     * the accent fill.
     */
    private void styleLoginTree(View view) {
        if (view instanceof EditText) {
            EditText input = (EditText) view;
            type(input, 16, INK, false);
            input.setHintTextColor(MUTED);
            input.setBackground(inputBackground());
            input.setMinHeight(dp(56));
            input.setPadding(dp(14), dp(12), dp(14), dp(12));
        } else if (view instanceof TextView) {
            TextView action = (TextView) view;
            // Compared by identity with the legacy map entry, so only that one view is primary.
            boolean primary = view == old("tv_visitor_login");
            type(action, 15, primary ? theme.onAccent() : INK, true);
            action.setMinHeight(dp(48));
            action.setGravity(Gravity.CENTER);
            action.setBackground(matte(primary ? ORANGE : WHITE, 12, !primary, true));
            // Clearing the tint list and state-list animator lets the matte background show and
            // stops the Button's press-elevation animation.
            if (action instanceof Button) {
                action.setBackgroundTintList(null);
                action.setStateListAnimator(null);
            }
        }
        if (view instanceof ViewGroup) {
            view.setBackgroundColor(Color.TRANSPARENT);
            for (View child : children((ViewGroup) view)) styleLoginTree(child);
        }
    }

    /**
     * Lays the window out edge to edge with transparent bars, then routes all insets into shell
     * padding through applyInsets.
     */
    void configureWindow() {
        Window window = activity.getWindow();
        // Draw edge to edge behind transparent system bars.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Required for setStatusBarColor and setNavigationBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // The layout flags let content draw under the status and navigation bars; the insets
        // listener then pads it back.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Dark bar icons are used only in the light theme, and for the navigation bar only on API
        // 26+.
        if (!theme.dark()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        window.getDecorView().setSystemUiVisibility(flags);
        // Resize mode makes the window report the keyboard, which the listener below uses to
        // detect it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 28+ content may extend into short-edge display cutouts; the cutout is then added
        // to the insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
        // On API 29+ the system does not add contrast scrims behind the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
            window.setStatusBarContrastEnforced(false);
        }
        // On API 30+ the decor does not fit system windows, so insets reach the listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) window.setDecorFitsSystemWindows(false);
        // Computes padding from system bars, cutouts and the keyboard, applies it, and consumes
        // the insets so children do not pad again.
        shell.setOnApplyWindowInsetsListener((view, insets) -> {
            int left;
            int top;
            int right;
            int bottom;
            boolean keyboard;
            // On API 30+ bars and cutout are merged by type, and the bottom is the larger of
            // navigation bar and keyboard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Insets bars = insets.getInsets(WindowInsets.Type.systemBars()
                        | WindowInsets.Type.displayCutout());
                Insets ime = insets.getInsets(WindowInsets.Type.ime());
                left = bars.left;
                top = bars.top;
                right = bars.right;
                // The bottom inset covers the keyboard when it is taller than the navigation bar.
                bottom = Math.max(bars.bottom, ime.bottom);
                // Keyboard visibility comes straight from the IME inset type here.
                keyboard = insets.isVisible(WindowInsets.Type.ime());
            } else {
                // Older APIs fold the keyboard into the system window bottom inset.
                left = insets.getSystemWindowInsetLeft();
                top = insets.getSystemWindowInsetTop();
                right = insets.getSystemWindowInsetRight();
                bottom = insets.getSystemWindowInsetBottom();
                // Cutout safe insets widen the left, right and top padding where they exceed the
                // system insets; the bottom is not affected.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets.getDisplayCutout() != null) {
                    left = Math.max(left, insets.getDisplayCutout().getSafeInsetLeft());
                    right = Math.max(right, insets.getDisplayCutout().getSafeInsetRight());
                    top = Math.max(top, insets.getDisplayCutout().getSafeInsetTop());
                }
                // Without an IME inset type, a bottom inset over 120dp is taken as the keyboard.
                keyboard = bottom > dp(120);
            }
            // keyboard hides the nav bar and shrinks page padding; on older APIs it is a guess
            // from a bottom inset over 120dp.
            applyInsets(left, top, right, bottom, keyboard);
            // Consumed insets stop descendants from applying the same padding again.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? WindowInsets.CONSUMED : insets.consumeSystemWindowInsets();
        });
        // Requests a pass right away so the listener runs for the current state.
        shell.requestApplyInsets();
    }

    /**
     * Pads the shell by the given insets and adjusts the home layout for the keyboard; pages get
     * 112dp bottom padding without it and 24dp with it.
     */
    void applyInsets(int left, int top, int right, int bottom, boolean keyboard) {
        // Padding the shell moves both body and the hidden legacy tree inside the bars.
        shell.setPadding(left, top, right, bottom);
        // Hide the floating nav while the keyboard is up and shrink the space reserved for it.
        if (nav != null) nav.setVisibility(keyboard ? View.GONE : View.VISIBLE);
        // Only home pages are touched; other screens have none in pages.
        for (View page : pages) {
            if (page instanceof ScrollView) {
                View content = ((ScrollView) page).getChildAt(0);
                if (content != null) {
                    // This overwrites the 8dp top padding set by addPage with 12dp.
                    content.setPadding(dp(20), dp(12), dp(20),
                            dp(keyboard ? 24 : 112));
                }
            }
        }
    }

    /**
     * Root frame holding body and the hidden legacy tree; it draws the backdrop, reports touches
     * to the glass policy, and ties the refresh loop and animations to attach and visibility.
     */
    final class Shell extends FrameLayout {
        /**
         * Policy and motion settings shared by every control built for this screen.
         */
        final GlassPolicy policy;
        final NtMotion motion;
        /** Shared backdrop that glass materials sample from. */
        final LiquidGlass.Backdrop backdrop;
        /**
         * Set by the NekoUi constructor right after the shell is created; refreshTask and the
         * visibility hook call back through it.
         */
        NekoUi owner;
        /** Re-reads the original controls once a second while the window is visible. */
        private final Runnable refreshTask = new Runnable() {
            // Each run reschedules itself only while the shell is attached and its window visible,
            // so the loop ends by itself once either stops.
            @Override public void run() {
                // Visibility is checked at run time because a post made earlier can still run
                // after the window was hidden.
                if (isAttachedToWindow() && getWindowVisibility() == View.VISIBLE) {
                    owner.refresh();
                    // Polling every second is how the new views see changes made by the legacy
                    // switches and fields.
                    postDelayed(this, 1000);
                }
            }
        };

        /**
         * The policy is created first and given this view and the materialChanged callback; the
         * backdrop, built after it, is also the shell's background.
         */
        Shell(Context context) {
            super(context);
            // Until the backdrop line below runs, backdrop is null, which materialChanged checks
            // for.
            policy = new GlassPolicy(context, this, NekoUi.this::materialChanged);
            motion = new NtMotion(context);
            backdrop = new LiquidGlass.Backdrop(policy, theme, getResources().getDisplayMetrics().density);
            setBackground(backdrop);
        }

        /** Reports every touch to the glass policy. */
        @Override public boolean dispatchTouchEvent(MotionEvent event) {
            // Reported before super so the policy sees touches even when a child consumes them.
            policy.interaction();
            return super.dispatchTouchEvent(event);
        }

        /** Rebuilds when the system theme changed. */
        @Override protected void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            // Re-checks on every configuration change, so a system theme switch rebuilds the
            // activity once.
            if (theme.stale()) recreateTheme();
        }

        /**
         * A size change moves the backdrop under every glass host, so each one is invalidated.
         */
        @Override protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            super.onSizeChanged(width, height, oldWidth, oldHeight);
            for (View host : glassHosts) host.invalidate();
        }

        /**
         * Caps body at 760dp but never wider than the padded width; at density 1.5 on a 1200px
         * shell the limit is min(1200, 1140) = 1140.
         */
        @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Caps the content column at 760dp.
            int width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec)
                    - getPaddingLeft() - getPaddingRight());
            // body is null while the NekoUi constructor is still running.
            if (body != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) body.getLayoutParams();
                int limit = Math.min(width, dp(760));
                // Layout params are set only when the width changed, which avoids requesting
                // another layout on every measure.
                if (params.width != limit) {
                    params.width = limit;
                    body.setLayoutParams(params);
                }
            }
            // The parent measure runs after body's width is updated, so it uses the new width.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        /**
         * Removing pending runs before posting keeps one refresh chain even when attach follows a
         * visibility change.
         */
        @Override protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Without this, attach after a visibility post would start a second chain running
            // twice a second.
            removeCallbacks(refreshTask);
            post(refreshTask);
            requestApplyInsets();
        }

        /**
         * Stops the refresh loop, policy, pulse, animations and dialog before the view leaves the
         * window.
         */
        @Override protected void onDetachedFromWindow() {
            removeCallbacks(refreshTask);
            policy.stop();
            syncPulse(false);
            settleContinuity();
            dismissGlassDialog();
            super.onDetachedFromWindow();
        }

        /**
         * Hidden windows stop all work; becoming visible restarts the refresh loop, which calls
         * refresh and so restarts the pulse.
         */
        @Override
        protected void onWindowVisibilityChanged(int visibility) {
            super.onWindowVisibilityChanged(visibility);
            // Cleared first so visibility flips never leave two chains running.
            removeCallbacks(refreshTask);
            // owner is checked because refreshTask calls through it.
            if (visibility == View.VISIBLE && owner != null) {
                post(refreshTask);
                return;
            }
            // On becoming not visible, it does the same teardown as a detach except removing the
            // shell from the window.
            if (policy != null) {
                policy.stop();
                syncPulse(false);
                settleContinuity();
                dismissGlassDialog();
            }
        }

    }

    /**
     * One timeline entry: the message and its creation time, plus the views renderTimeline builds
     * once and then reuses.
     */
    private static final class LocalEvent {
        /**
         * Null until the event is first shown; renderTimeline builds the row, rail and title
         * together.
         */
        LinearLayout row;
        /** Updated in place when newer events are inserted above. */
        TimelineRail rail;
        final String message;
        final String time;
        TextView title;

        LocalEvent(String value) {
            message = value;
            // Time is captured once at creation as HH:mm:ss with ROOT locale digits, so it never
            // changes on later renders.
            time = new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(new Date());
        }
    }

    /** Vertical rail with a dot; the newest event gets a filled accent dot. */
    private static final class TimelineRail extends View {
        /**
         * One paint is reused for the lines and the dot; style and color are reset before each
         * use.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final NtTheme theme;
        private final float density;
        /**
         * newest and last are changed in place by renderTimeline, followed by invalidate.
         */
        private boolean newest;
        private boolean last;

        /**
         * Flags set at creation reflect the event's first position; later renders may change them.
         */
        TimelineRail(Context context, NtTheme theme, boolean newest, boolean last) {
            super(context);
            this.theme = theme;
            this.newest = newest;
            this.last = last;
            density = getResources().getDisplayMetrics().density;
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        /**
         * At density 2 the line sits at x = 14px, the dot at y = 40px with radius 7px, and the
         * upper line ends at 40 - 7 - 6 = 27px.
         */
        @Override protected void onDraw(Canvas canvas) {
            // Rail x is 7dp in the 18dp-wide rail; the dot's y is fixed at 20dp from the top.
            float center = 7 * density;
            float point = 20 * density;
            // The dot grows from 3.5dp to 4.5dp in high contrast.
            float radius = theme.hc() ? 4.5f * density : 3.5f * density;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f * density);
            paint.setColor(theme.border());
            // The newest row has no line above, and the last row has no line below; lines stop 3dp
            // short of the dot.
            if (!newest) canvas.drawLine(center, 0, center, point - radius - 3 * density, paint);
            if (!last) canvas.drawLine(center, point + radius + 3 * density, center, getHeight(), paint);
            // The newest event gets a filled accent dot; the others get a secondary-color ring.
            paint.setColor(newest ? theme.accentInk() : theme.secondary());
            paint.setStyle(newest ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(center, point, radius, paint);
        }

    }

    /**
     * Draws the logo in a 100-by-100 unit space scaled to the view, with a ground stroke in ink
     * and a second stroke and dot that may use the accent color.
     */
    static final class Mark extends View {
        final int accent;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final int ink;

        Mark(Context context, int inkColor, int accentColor) {
            super(context);
            ink = inkColor;
            accent = accentColor;
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        /**
         * Coordinates are in the unit space, so the mark keeps its shape at any size, though a
         * non-square view stretches it.
         */
        @Override protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.save();
            // At 72dp and density 2 the view is 144px, so one unit is 1.44px and the 17-unit
            // stroke is about 24px.
            canvas.scale(getWidth() / 100f, getHeight() / 100f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(17);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // A new path is built on every draw, going from bottom left up, then diagonally to
            // bottom right.
            Path path = new Path();
            path.moveTo(20, 76);
            path.lineTo(20, 24);
            path.lineTo(80, 76);
            paint.setColor(ink);
            canvas.drawPath(path, paint);
            // Very small marks draw in a single color.
            paint.setColor(getWidth() / getResources().getDisplayMetrics().density < 20
                    ? ink : accent);
            // A mark under 20dp wide uses ink here, so the 21dp toolbar logo still gets the
            // accent.
            canvas.drawLine(80, 76, 80, 24, paint);
            // The filled dot shares that color and sits at the top of the right stroke.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(80, 24, 10, paint);
            canvas.restore();
        }
    }

}
