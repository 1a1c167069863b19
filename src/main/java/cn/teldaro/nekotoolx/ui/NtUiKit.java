/*
 * Turns an NtTheme and a Context's display density into styled Android views. The static type()
 * sets text size, colour and weight, while button(), surface() and divider() style or add single
 * elements. displayRow() and row() share clickable() for the tappable container and chevron() for
 * the trailing mark, and return a Row whose text views can be updated later. choice() builds a
 * themed single-choice AlertDialog, and styleDialog() must follow show() because the window, list
 * and buttons it recolours exist only then.
 */
package cn.teldaro.nekotoolx.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/** Themed building blocks: text styling, buttons, surfaces, rows, dividers and a single-choice dialog. */
public final class NtUiKit {
    private final Context context;
    private final NtTheme theme;

    public NtUiKit(Context context, NtTheme theme) {
        this.context = context;
        this.theme = theme;
    }

    /** A row built by the kit: the clickable view, its title and its value or summary text. */
    public static final class Row {
        public final View view;
        public final TextView title;
        /**
         * Holds the right-hand value in displayRow() and the summary under the title in row().
         */
        public final TextView value;

        Row(View view, TextView title, TextView value) {
            this.view = view;
            this.title = title;
            this.value = value;
        }
    }

    /** Size in sp, colour, and bold or normal weight; the typeface family is kept. */
    public static void type(TextView view, int sizeSp, int color, boolean bold) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        // Typeface.create keeps the current family and swaps only the style, so a custom font
        // survives.
        view.setTypeface(Typeface.create(view.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * Rounds to whole pixels: 12 at density 1.5 gives 18, and 1 at density 0.4 gives 0, which is
     * why one-pixel lines clamp with Math.max(1, ...).
     */
    private int dp(float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** Primary: accent fill with on-accent text. Secondary: bordered surface with accent ink text. */
    public void button(TextView view, boolean primary) {
        view.setTextColor(primary ? theme.onAccent() : theme.accentInk());
        view.setTypeface(Typeface.create(view.getTypeface(), Typeface.BOLD));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(dp(48));
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        // The flag after the density is set only for secondary buttons, matching their bordered
        // look; the corner radius is 14.
        view.setBackground(new NtControlBackground(theme, primary ? theme.accent() : theme.surface(), 14,
                context.getResources().getDisplayMetrics().density, !primary, false));
        // A Button's default background tint and press elevation animator would alter the custom
        // background, so both are cleared.
        if (view instanceof Button) {
            view.setBackgroundTintList(null);
            view.setStateListAnimator(null);
        }
    }

    /** Rounded fill; the border is drawn when asked and always in high contrast. */
    public Drawable surface(int fill, int radius, boolean stroke) {
        GradientDrawable result = new GradientDrawable();
        result.setColor(fill);
        result.setCornerRadius(dp(radius));
        // High-contrast themes get the border even when it is not asked for; the stroke is at
        // least one pixel wide.
        if (stroke || theme.hc()) result.setStroke(Math.max(1, dp(1)), theme.border());
        return result;
    }

    /** 1dp border-coloured line; inset lines keep 12dp from each side. */
    public void divider(LinearLayout parent, boolean inset) {
        View line = new View(context);
        line.setBackgroundColor(theme.border());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MATCH_PARENT, Math.max(1, dp(1)));
        if (inset) {
            params.leftMargin = dp(12);
            params.rightMargin = dp(12);
        }
        parent.addView(line, params);
    }

    /**
     * Shared row container: at least 56dp tall, with no horizontal padding and a transparent
     * NtControlBackground with radius 12. The listener is called with no arguments, and a null
     * listener only fails when the row is tapped.
     */
    private LinearLayout clickable(Runnable listener) {
        LinearLayout result = new LinearLayout(context);
        result.setGravity(Gravity.CENTER_VERTICAL);
        result.setMinimumHeight(dp(56));
        result.setPadding(0, dp(12), 0, dp(12));
        result.setBackground(new NtControlBackground(theme, Color.TRANSPARENT, 12,
                context.getResources().getDisplayMetrics().density, false, false));
        result.setFocusable(true);
        result.setClickable(true);
        result.setOnClickListener(v -> listener.run());
        return result;
    }

    private View chevron() {
        TextView result = new TextView(context);
        type(result, 18, theme.secondary(), false);
        result.setText("›");
        result.setPadding(dp(8), 0, 0, 0);
        // Decorative, so screen readers skip it and read only the title and value.
        result.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        return result;
    }

    /** Title on the left, current value on the right. */
    public Row displayRow(String title, String value, Runnable listener) {
        LinearLayout row = clickable(listener);
        TextView name = new TextView(context);
        type(name, 15, theme.ink(), true);
        name.setText(title);
        // Zero width with weight 1 takes the space left after the value and chevron, which pushes
        // them to the right edge.
        row.addView(name, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        TextView current = new TextView(context);
        type(current, 13, theme.secondary(), false);
        current.setText(value);
        current.setGravity(Gravity.END);
        row.addView(current, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        row.addView(chevron(), new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        return new Row(row, name, current);
    }

    /** Title with a summary below it. */
    public Row row(String title, String body, Runnable listener) {
        LinearLayout row = clickable(listener);
        LinearLayout copy = new LinearLayout(context);
        copy.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(context);
        type(name, 15, theme.ink(), true);
        name.setText(title);
        copy.addView(name);
        TextView summary = new TextView(context);
        type(summary, 13, theme.secondary(), false);
        summary.setText(body);
        summary.setPadding(0, dp(4), 0, 0);
        copy.addView(summary);
        // The title and summary column takes the leftover width, as in displayRow().
        row.addView(copy, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        row.addView(chevron(), new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        return new Row(row, name, summary);
    }

    /**
     * Single-choice dialog, not yet shown, with a title, a message under it and a cancel button.
     * The listener gets the picked index.
     */
    public AlertDialog choice(String title, String message, String[] items, int checked,
            DialogInterface.OnClickListener listener) {
        // The platform Material dialog theme is picked to match the theme's dark flag.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme.dark()
                ? android.R.style.Theme_Material_Dialog_Alert : android.R.style.Theme_Material_Light_Dialog_Alert);
        // Header views use the builder's themed context so they inherit the dialog's styling.
        Context themed = builder.getContext();
        LinearLayout header = new LinearLayout(themed);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setPadding(dp(24), dp(20), dp(24), dp(8));
        TextView heading = new TextView(themed);
        type(heading, 18, theme.ink(), true);
        heading.setText(title);
        header.addView(heading);
        // A null message leaves only the heading in the header.
        if (message != null) {
            TextView body = new TextView(themed);
            type(body, 13, theme.secondary(), false);
            body.setText(message);
            body.setPadding(0, dp(6), 0, 0);
            header.addView(body);
        }
        // With single-choice items, a pick calls the listener and marks the item without
        // dismissing the dialog; the negative button dismisses it, and a checked index of -1
        // starts with nothing marked.
        return builder.setCustomTitle(header)
                .setSingleChoiceItems(items, checked, listener)
                .setNegativeButton("取消", (d, i) -> d.dismiss())
                .create();
    }

    /** Call after show(): themed window background, list and buttons. */
    public void styleDialog(AlertDialog dialog) {
        // The window background is the raised surface with radius 20 and a border, inset 16dp on
        // every side.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(
                new InsetDrawable(surface(theme.raised(), 20, true), dp(16)));
        ListView list = dialog.getListView();
        if (list != null) {
            // The rows get the transparent NtControlBackground as their selector and no divider
            // lines between them.
            list.setDivider(null);
            list.setSelector(new NtControlBackground(theme, Color.TRANSPARENT, 0,
                    context.getResources().getDisplayMetrics().density, false, false));
        }
        // Each button that exists gets accent ink; dialogs from choice() have only the negative
        // one, so the other two come back null and are skipped.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button != null) button.setTextColor(theme.accentInk());
        }
    }
}
