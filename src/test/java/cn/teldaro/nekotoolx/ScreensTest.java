/*
 * Drives the app's activities end to end under Robolectric against a local server started for each
 * test. Tests check what the user sees, what is stored in preferences, and which activities,
 * services and dialogs are started. Static helpers find views by exact text or tag, tap the
 * nearest clickable ancestor of a label, pop started intents and run the paused main looper. await
 * polls for results of network calls that finish off the main thread.
 */
package cn.teldaro.nekotoolx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import app.dialog.ActionDialog;
import app.http.HttpResponse;
import app.listen.listeners.StrategyReplyCallback;

import cn.teldaro.nekotoolx.activity.AccessibilityGuideActivity;
import cn.teldaro.nekotoolx.activity.BrowserActivity;
import cn.teldaro.nekotoolx.activity.FloatViewGuideActivity;
import cn.teldaro.nekotoolx.activity.ListenActivity;
import cn.teldaro.nekotoolx.activity.LogDisplayActivity;
import cn.teldaro.nekotoolx.activity.LoginActivity;
import cn.teldaro.nekotoolx.activity.SettingsActivity;
import cn.teldaro.nekotoolx.activity.SettingsAdvanceActivity;
import cn.teldaro.nekotoolx.service.AutomationAccessibilityService;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.NekoServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Application app;
    private NekoServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh server runs for each test, and both the host and the local probe preferences
        // point at it. The trailing true commits synchronously, so activities built next read the
        // new values.
        server = NekoServer.start(0, null, 1, 0);
        String address = "http://127.0.0.1:" + server.port();
        SPUtils.getInstance().put("host", address, true);
        SPUtils.getInstance().put("localProbe", "127.0.0.1:" + server.port(), true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void idle() {
        // Runs the tasks due on the paused main looper, including posted UI updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds, idling the looper each round. It
        // then asserts once more, so a timeout fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static <T extends View> T find(View view, String text, Class<T> type) {
        // Matches only TextViews of the requested type whose text equals the given text exactly.
        // The search is depth-first in child order and returns the first hit, or null.
        if (type.isInstance(view) && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), text, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View tagged(Activity activity, String tag) {
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    /** Taps the row that shows the text, as a user taps a NekoUi row. */
    static void tap(Activity activity, String text) {
        // The label itself is often not clickable, so the loop climbs to the first ancestor with a
        // click listener. An unknown text makes find return null, and the loop then throws.
        View view = find(activity.getWindow().getDecorView(), text, TextView.class);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Robolectric's window manager never reports the window as shown; NekoUi refreshes only then. */
    static void showWindow(Activity activity) {
        // Calls the view root's visibility handler by reflection, then advances the looper clock
        // one second so delayed work posted after it can run.
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Intent next(Activity activity) {
        // Pops the next started activity intent from the shadow, or null if none is left, so each
        // call sees a new start.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void enableAccessibility(boolean on) {
        // Enabled services are stored as flattened component names; an empty string means none is
        // enabled.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                on ? new ComponentName(app, AutomationAccessibilityService.class).flattenToString() : "");
    }

    @Test
    public void welcomeOpensHomeAndFinishes() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(find(login.getWindow().getDecorView(), "连接设备与会话", TextView.class));
        // The visitor button opens the home screen with type 0 and finishes the welcome screen.
        login.findViewById(R.id.tv_visitor_login).performClick();
        Intent intent = next(login);
        assertEquals(ListenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("type", -1));
        assertTrue(login.isFinishing());
    }

    @Test
    public void homeMirrorsAccessibilityAndRoutesActions() {
        enableAccessibility(true);
        ActivityController<ListenActivity> controller = Robolectric.buildActivity(ListenActivity.class).setup();
        ListenActivity home = controller.get();
        // The switch reflects the setting only after the window counts as shown.
        showWindow(home);
        assertTrue(((android.widget.Switch) home.findViewById(R.id.sw_accessibility)).isChecked());
        assertNotNull(find(home.getWindow().getDecorView(), "本机已就绪", TextView.class));

        enableAccessibility(false);
        // Pausing and resuming, then idling one second, makes the screen read the changed setting
        // again.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(((android.widget.Switch) home.findViewById(R.id.sw_accessibility)).isChecked());
        // The main action opens the in-app guide until the opt-out preference is stored. After
        // that it goes straight to the system accessibility settings.
        tagged(home, "neko:main-action").performClick();
        assertEquals(AccessibilityGuideActivity.class.getName(), next(home).getComponent().getClassName());
        SPUtils.getInstance().put("not_show_accessibility_guide", true, true);
        tagged(home, "neko:main-action").performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next(home).getAction());

        tap(home, "运行设置");
        assertEquals(SettingsActivity.class.getName(), next(home).getComponent().getClassName());
        tap(home, "悬浮帮助");
        assertEquals(FloatViewGuideActivity.class.getName(), next(home).getComponent().getClassName());

        // The selected tab is kept across activity instances, so a new home screen opens on it.
        tagged(home, "neko:tab:2").performClick();
        ListenActivity again = Robolectric.buildActivity(ListenActivity.class).setup().get();
        assertTrue(tagged(again, "neko:tab:2").isSelected());
    }

    @Test
    public void connectionSavesRobotIdEditsAddressesAndProbes() throws Exception {
        ListenActivity home = Robolectric.buildActivity(ListenActivity.class).setup().get();
        String address = "http://127.0.0.1:" + server.port();
        ((EditText) home.findViewById(R.id.et_channel)).setText("robot-7");
        tagged(home, "neko:save-connection").performClick();
        assertEquals("robot-7", SPUtils.getInstance().getString("robotId", ""));
        assertNotNull(find(home.getWindow().getDecorView(), "已提交连接配置", TextView.class));

        TextView host = home.findViewById(R.id.tv_host);
        assertEquals(address, host.getText().toString());
        tap(home, "复制地址");
        assertEquals(address, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        // The edit dialog stores the host exactly as typed, trailing slash included.
        tap(home, "修改地址");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(address + "/");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(address + "/", SPUtils.getInstance().getString("host", ""));
        // A long press edits a separate dedicatedHost value. The label then shows that value
        // rather than the host with its slash.
        host.performLongClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(address);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(address, SPUtils.getInstance().getString("dedicatedHost", ""));
        assertEquals(address, host.getText().toString());

        TextView pingHost = home.findViewById(R.id.tv_ping_host);
        TextView pingLocal = home.findViewById(R.id.tv_ping_ali);
        // Both ping labels are filled after network round trips off the main thread, so the test
        // waits for the millisecond text instead of checking once.
        await(() -> pingHost.getText().toString().matches("Ping host: \\d+ms")
                && pingLocal.getText().toString().matches("Ping Ali: \\d+ms"));

        home.findViewById(R.id.tv_purchase).performClick();
        Intent browser = next(home);
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The purchase link uses the host preference with its slash, not dedicatedHost.
        assertEquals(address + "/", browser.getStringExtra("url"));
    }

    @Test
    public void settingsPageStoresAppearanceChoices() {
        ListenActivity home = Robolectric.buildActivity(ListenActivity.class).setup().get();
        tap(home, "玻璃效果");
        // Choosing item 2 stores 1, so the stored value is not the item index. The glass change
        // keeps the activity alive.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        assertEquals(1, app.getSharedPreferences("neko_ui", Context.MODE_PRIVATE).getInt("glass_mode", -1));
        assertFalse(home.isDestroyed());

        tap(home, "深色模式");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        assertEquals(1, app.getSharedPreferences("neko_ui", Context.MODE_PRIVATE).getInt("theme_mode", -1));
        // The theme change, unlike the glass change, destroys the activity.
        assertTrue(home.isDestroyed());

        ListenActivity rebuilt = Robolectric.buildActivity(ListenActivity.class).setup().get();
        tap(rebuilt, "高对比");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertTrue(app.getSharedPreferences("neko_ui", Context.MODE_PRIVATE).getBoolean("high_contrast", false));
        ListenActivity contrast = Robolectric.buildActivity(ListenActivity.class).setup().get();
        // With high contrast on, a newly built screen shows the opaque glass label.
        assertNotNull(find(contrast.getWindow().getDecorView(), "G0 · 不透明", TextView.class));

        // The version rows show fixed texts in the test environment.
        assertEquals("未安装个人微信", ((TextView) contrast.findViewById(R.id.tv_work_version)).getText().toString());
        assertEquals("NekoToolX 1.0", ((TextView) contrast.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void accessibilityGuideOpensSettingsStoresOptOutAndCloses() {
        AccessibilityGuideActivity guide = Robolectric.buildActivity(AccessibilityGuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_float_allow).performClick();
        // Allow opens the system accessibility settings, and the checkbox stores the opt-out
        // preference that the home screen checks. Reject finishes the guide.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next(guide).getAction());
        guide.findViewById(R.id.cb_guide_not).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("not_show_accessibility_guide", false));
        guide.findViewById(R.id.tv_float_reject).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void overlayGuideOpensOwnPermissionPageOnlyWhenNotGranted() {
        FloatViewGuideActivity guide = Robolectric.buildActivity(FloatViewGuideActivity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(false);
        guide.findViewById(R.id.tv_float_allow).performClick();
        Intent intent = next(guide);
        // Without overlay permission, allow opens the system overlay page for this package. Once
        // permission is granted, nothing is started.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
        ShadowSettings.setCanDrawOverlays(true);
        guide.findViewById(R.id.tv_float_allow).performClick();
        assertNull(next(guide));
        guide.findViewById(R.id.tv_float_reject).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void runSettingsRowsWorkThroughTheirListeners() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        SPUtils.getInstance().put("showFlowWindow", true, true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each switch writes its preference directly on click.
        settings.findViewById(R.id.sw_auto_close).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("autoCloseNewMessageNotice", false));

        // The float window preference starts true, so the first click turns it off and starts the
        // service with the hide extra. Nothing is unbound, since no connection is bound yet.
        settings.findViewById(R.id.sw_show_flow_window).performClick();
        assertFalse(SPUtils.getInstance().getBoolean("showFlowWindow", true));
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("hide", false));
        assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty());
        // Turning it on starts the float window service and binds one connection to it. Turning it
        // off again sends hide and unbinds that connection.
        settings.findViewById(R.id.sw_show_flow_window).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("showFlowWindow", false));
        assertEquals("org.yameida.floatwindow.DefaultFloatService",
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        settings.findViewById(R.id.sw_show_flow_window).performClick();
        java.util.List<Intent> started = shadowOf(app).getAllStartedServices();
        assertTrue(started.get(started.size() - 1).getBooleanExtra("hide", false));
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

        settings.findViewById(R.id.rl_use_time).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout pickers = (LinearLayout) shadowOf(dialog).getView();
        ((TimePicker) pickers.getChildAt(0)).setHour(9);
        ((TimePicker) pickers.getChildAt(1)).setHour(18);
        ((TimePicker) pickers.getChildAt(1)).setMinute(30);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(18, SPUtils.getInstance().getInt("endUseTimeHour", -1));
        assertEquals("09:00 - 18:30", ((TextView) settings.findViewById(R.id.tv_use_time)).getText().toString());

        SPUtils.getInstance().put("robotId", "robot-7", true);
        settings.findViewById(R.id.rl_reply_strategy).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // The new strategy is stored only after the server call succeeds, so the test waits for it
        // before checking the toast.
        await(() -> SPUtils.getInstance().getInt("replyStrategy", 0) == 2);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // A 200 response whose body is HTML is still treated as a failure, and the stored strategy
        // stays at 2.
        new StrategyReplyCallback(3).onSuccess(new HttpResponse<>(200, "<html>"));
        assertEquals("更新失败，请稍后再试~", ShadowToast.getTextOfLatestToast());
        assertEquals(2, SPUtils.getInstance().getInt("replyStrategy", 0));

        File payload = new File(new File(app.getFilesDir(), "queue_payloads"), "payload_x.txt");
        payload.getParentFile().mkdirs();
        assertTrue(payload.createNewFile());
        // Clearing the queue deletes any file in the payload directory, even one created by hand.
        settings.findViewById(R.id.rl_clear_queue).performClick();
        assertFalse(payload.exists());

        settings.findViewById(R.id.rl_advance).performClick();
        // The advanced and log rows each open their own activity.
        assertEquals(SettingsAdvanceActivity.class.getName(), next(settings).getComponent().getClassName());
        settings.findViewById(R.id.rl_log).performClick();
        assertEquals(LogDisplayActivity.class.getName(), next(settings).getComponent().getClassName());
    }

    @Test
    public void advancedSettingsStoreQrCodeAndValidHours() {
        SettingsAdvanceActivity advanced = Robolectric.buildActivity(SettingsAdvanceActivity.class).setup().get();
        advanced.findViewById(R.id.sw_qr_code).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("groupQrCode", false));

        advanced.findViewById(R.id.rl_skip_hours).performClick();
        ActionDialog dialog = (ActionDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "24", TextView.class));
        // A non-numeric value keeps the dialog open and leaves the stored hours at their default.
        dialog.getInput().setText("abc");
        find(dialog.getWindow().getDecorView(), "保存", Button.class).performClick();
        idle();
        assertTrue(dialog.isShowing());
        assertEquals("24", SPUtils.getInstance().getString("defaultSkipHours", "24"));
        dialog.getInput().setText("1.50");
        find(dialog.getWindow().getDecorView(), "保存", Button.class).performClick();
        assertFalse(dialog.isShowing());
        // A valid number is stored in normalised form, trailing zero dropped, and the row shows it
        // with its unit.
        assertEquals("1.5", SPUtils.getInstance().getString("defaultSkipHours", ""));
        assertEquals("1.5 小时", ((TextView) advanced.findViewById(R.id.tv_skip_hours)).getText().toString());

        advanced.findViewById(R.id.iv_back).performClick();
        assertTrue(advanced.isFinishing());
    }

    @Test
    public void runLogShowsHealthReportAndCurrentLogFile() {
        LogUtils.i("hello from the run log test");
        LogDisplayActivity logs = Robolectric.buildActivity(LogDisplayActivity.class).setup().get();
        String text = ((TextView) logs.findViewById(R.id.logTextView)).getText().toString();
        // The log screen shows the health report, the line just logged and sizes in MiB.
        assertTrue(text, text.contains("healthy: true"));
        assertTrue(text, text.contains("hello from the run log test"));
        assertTrue(text, text.contains(" MiB"));
    }

    @Test
    public void browserLoadsTheGivenPage() {
        String url = "http://127.0.0.1:" + server.port() + "/";
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(app, BrowserActivity.class).putExtra("url", url)).setup().get();
        // The url extra is loaded into the WebView unchanged, and the toolbar carries its tag.
        assertEquals(url, shadowOf((WebView) browser.findViewById(R.id.qmwv)).getLastLoadedUrl());
        assertNotNull(tagged(browser, "nt:toolbar"));
    }
}
