/*
 * Edits run settings kept in SPUtils preferences. The two switches start from stored booleans and
 * pass their changes to CheckedChangeListener. The use-time and reply-strategy rows open dialogs,
 * and the other rows clear the queue or start the advanced and log screens. Shown values are
 * re-read from preferences by showValues on every onResume and whenever the time dialog closes, so
 * changes written by listeners appear without rebuilding the screen.
 */
package cn.teldaro.nekotoolx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import app.http.Http;
import app.listen.listeners.CancelDialogListener;
import app.listen.listeners.CheckedChangeListener;
import app.listen.listeners.ClearMessageQueueListener;
import app.listen.listeners.NoOpDialogListener;
import app.listen.listeners.SaveUseTimeListener;
import app.listen.listeners.StrategyReplyCallback;
import app.tasks.BaseActivity;

import cn.teldaro.nekotoolx.R;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

import org.json.JSONObject;

/** Run settings: notification and floating-window switches, use time, reply strategy, queue, links. */
public class SettingsActivity extends BaseActivity {
    /**
     * The array index is both the stored replyStrategy value and the value sent to the server, so
     * the order must stay fixed. showValues indexes the array directly, so stored values must stay
     * within 0 to 2.
     */
    static final String[] STRATEGIES = {"逐条回复", "合并回复", "只回复最新一条"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Switch autoClose = findViewById(R.id.sw_auto_close);
        autoClose.setChecked(SPUtils.getInstance().getBoolean("autoCloseNewMessageNotice", false));
        autoClose.setOnCheckedChangeListener(new CheckedChangeListener(1));
        Switch flowWindow = findViewById(R.id.sw_show_flow_window);
        flowWindow.setChecked(SPUtils.getInstance().getBoolean("showFlowWindow", false));
        flowWindow.setOnCheckedChangeListener(new CheckedChangeListener(2));
        findViewById(R.id.rl_use_time).setOnClickListener(v -> editUseTime());
        findViewById(R.id.rl_reply_strategy).setOnClickListener(v -> chooseStrategy());
        findViewById(R.id.rl_clear_queue).setOnClickListener(new ClearMessageQueueListener());
        findViewById(R.id.rl_advance).setOnClickListener(v -> startActivity(new Intent(this, SettingsAdvanceActivity.class)));
        findViewById(R.id.rl_log).setOnClickListener(v -> startActivity(new Intent(this, LogDisplayActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this in onResume, not only in onCreate, picks up values that changed while the
        // activity was paused.
        showValues();
    }

    /**
     * The defaults 00:00 and 23:59 match those in editUseTime, so an unset window shows as the
     * whole day. Locale.ROOT keeps plain ASCII digits whatever the device locale.
     */
    private void showValues() {
        SPUtils prefs = SPUtils.getInstance();
        ((TextView) findViewById(R.id.tv_use_time)).setText(String.format(Locale.ROOT, "%02d:%02d - %02d:%02d",
                prefs.getInt("startUseTimeHour", 0), prefs.getInt("startUseTimeMinute", 0),
                prefs.getInt("endUseTimeHour", 23), prefs.getInt("endUseTimeMinute", 59)));
        ((TextView) findViewById(R.id.tv_reply_strategy)).setText(STRATEGIES[prefs.getInt("replyStrategy", 0)]);
    }

    /**
     * Builds two 24-hour pickers, start above end, seeded from the same keys showValues reads. The
     * save button gets both pickers through SaveUseTimeListener. The dismiss listener redraws the
     * summary however the dialog closes.
     */
    private void editUseTime() {
        SPUtils prefs = SPUtils.getInstance();
        TimePicker start = new TimePicker(this);
        start.setIs24HourView(true);
        start.setHour(prefs.getInt("startUseTimeHour", 0));
        start.setMinute(prefs.getInt("startUseTimeMinute", 0));
        TimePicker end = new TimePicker(this);
        end.setIs24HourView(true);
        end.setHour(prefs.getInt("endUseTimeHour", 23));
        end.setMinute(prefs.getInt("endUseTimeMinute", 59));
        LinearLayout pickers = new LinearLayout(this);
        pickers.setOrientation(LinearLayout.VERTICAL);
        pickers.addView(start);
        pickers.addView(end);
        new AlertDialog.Builder(this).setTitle("使用时间段").setView(pickers)
                .setPositiveButton("保存", new SaveUseTimeListener(start, end))
                .setNegativeButton("取消", new CancelDialogListener())
                .setOnDismissListener(d -> showValues()).show();
    }

    /** The chosen strategy goes to the server; StrategyReplyCallback stores it once the server agrees. */
    private void chooseStrategy() {
        // The stored strategy is preselected. Picking a row closes the dialog first, then posts
        // robotId and the picked index as JSON to the /robot/strategy path on the server address.
        new AlertDialog.Builder(this).setTitle("回复策略")
                .setSingleChoiceItems(STRATEGIES, SPUtils.getInstance().getInt("replyStrategy", 0), (d, which) -> {
                    d.dismiss();
                    try {
                        String body = new JSONObject().put("robotId", SPUtils.getInstance().getString("robotId", ""))
                                .put("replyStrategy", which).toString();
                        Http.postJson(ListenActivity.serverAddress() + "/robot/strategy", body, new StrategyReplyCallback(which));
                    } catch (Exception e) {
                        // Errors while building the JSON or starting the request are only logged,
                        // and the user sees no message.
                        LogUtils.e(e);
                    }
                })
                .setNegativeButton("关闭", new NoOpDialogListener()).show();
    }
}
