package cn.teldaro.nekotoolx.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

/**
 * Picker for the four glass choices in order: automatic, G2, G1, G0. The picked index goes to the
 * listener; focus returns to the source row when the dialog closes.
 */
public final class NtGlassDialog {
    public interface Listener {
        void picked(int index);
    }

    private final AlertDialog dialog;
    private final GlassPolicy policy;

    private NtGlassDialog(AlertDialog dialog, GlassPolicy policy) {
        this.dialog = dialog;
        this.policy = policy;
    }

    public static NtGlassDialog show(Activity activity, View sourceRow, TextView sourceTitle, NtTheme theme,
            GlassPolicy policy, Listener listener, int checked) {
        NtUiKit kit = new NtUiKit(activity, theme);
        String title = sourceTitle != null ? sourceTitle.getText().toString() : "玻璃效果";
        AlertDialog dialog = kit.choice(title, message(policy), GlassPolicy.LABELS, checked, (d, i) -> {
            d.dismiss();
            listener.picked(i);
        });
        if (sourceRow != null) {
            dialog.setOnDismissListener(d -> sourceRow.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED));
        }
        NtGlassDialog result = new NtGlassDialog(dialog, policy);
        result.motion();
        dialog.show();
        kit.styleDialog(dialog);
        return result;
    }

    private static String message(GlassPolicy policy) {
        return "当前：" + policy.description() + "。高对比模式下固定为 G0。";
    }

    private void motion() {
        if (dialog.getWindow() != null && !policy.motionAllowed()) dialog.getWindow().setWindowAnimations(0);
    }

    /** Follows a policy change: no window animation without motion. */
    public void policyChanged() {
        motion();
    }

    public void dispose() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
