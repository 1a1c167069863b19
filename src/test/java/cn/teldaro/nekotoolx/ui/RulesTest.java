/*
 * Robolectric tests that pin down the UI rules by their visible results: the text NekoUi.probeText
 * makes of probe strings, how NtTheme and GlassPolicy derive their state from system mode, power
 * saving and stored choices, and how SaveUseTimeListener checks a use-time window. Each test
 * changes platform state through shadows, Settings or SharedPreferences on the Robolectric
 * Application, then reads the result back.
 */
package cn.teldaro.nekotoolx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TimePicker;

import app.listen.listeners.SaveUseTimeListener;
import com.blankj.utilcode.util.SPUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void probeTextNormalizesOriginalProbeResults() {
        // Each numeric case expects the number followed by " ms", whatever the prefix, the
        // separator (ASCII colon, full-width colon or none) or the case of the unit.
        assertEquals("23 ms", NekoUi.probeText("Ping host: 23ms"));
        assertEquals("7 ms", NekoUi.probeText("ping ali：7MS"));
        assertEquals("45 ms", NekoUi.probeText("服务器延迟 45 MS"));
        // A non-numeric result keeps only the text after the prefix.
        assertEquals("连接失败", NekoUi.probeText("Ping host: 连接失败"));
        assertEquals("未获取", NekoUi.probeText("  "));
        assertEquals("未获取", NekoUi.probeText(null));
    }

    @Test
    @Config(qualifiers = "night")
    public void themeFollowsSystemUntilChosenAndGoesStale() {
        Application app = RuntimeEnvironment.getApplication();
        NtTheme theme = new NtTheme(app);
        // The night qualifier makes the system dark, and with no stored choice the theme is
        // expected to follow it.
        assertTrue(theme.dark());
        assertEquals("跟随系统", theme.description());
        // Choosing light manually marks this instance stale, while instances built afterwards read
        // the stored choice.
        theme.setManual(0);
        assertTrue(theme.stale());
        assertFalse(new NtTheme(app).dark());
        assertEquals("浅色 · Mist", new NtTheme(app).description());
        theme.setManualHc(true);
        assertTrue(new NtTheme(app).hc());
        assertEquals("开启 · 加强文字与边框", theme.contrastDescription());
    }

    @Test
    public void glassLevelFollowsChoiceBatteryAndContrast() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger changes = new AtomicInteger();
        GlassPolicy policy = new GlassPolicy(app, new View(app), changes::incrementAndGet);
        // Auto with normal power is expected to give level 2; battery saver then drops it to 0.
        assertEquals(2, policy.level());
        assertEquals("自动", policy.description());
        shadowOf(app.getSystemService(PowerManager.class)).setIsPowerSaveMode(true);
        policy.refresh();
        assertEquals(0, policy.level());
        assertEquals(1, changes.get());
        // A refresh with unchanged state must not call the listener again, so the count stays 1.
        policy.refresh();
        assertEquals(1, changes.get());
        policy.setManual(1);
        assertEquals(1, policy.level());
        assertEquals("G1 · 轻度玻璃", policy.description());
        assertEquals(2, changes.get());
        // An animator duration scale of 0 disallows motion, and the next refresh is expected to
        // notify once more, making 3.
        Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        assertFalse(policy.motionAllowed());
        policy.refresh();
        assertEquals(3, changes.get());
        // High contrast written straight into neko_ui is expected to force level 0 without a
        // refresh() call.
        app.getSharedPreferences("neko_ui", Context.MODE_PRIVATE).edit().putBoolean("high_contrast", true).commit();
        assertEquals(0, policy.level());
        assertEquals("G0 · 不透明", policy.description());
    }

    @Test
    public void useTimeEndMustBeLaterThanStart() {
        Application app = RuntimeEnvironment.getApplication();
        TimePicker start = new TimePicker(app);
        TimePicker end = new TimePicker(app);
        start.setHour(22);
        start.setMinute(0);
        end.setHour(6);
        end.setMinute(0);
        // 22:00 to 06:00 is rejected like the equal-times case; only the later toast is asserted,
        // and nothing is stored after either call.
        new SaveUseTimeListener(start, end).onClick(null, 0);
        end.setHour(22);
        new SaveUseTimeListener(start, end).onClick(null, 0);
        assertEquals("结束时间必须大于开始时间！", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, SPUtils.getInstance().getInt("startUseTimeHour", -1));
        // With the end one minute past the start the window is saved, and the end minute lands
        // under endUseTimeMinute.
        end.setMinute(1);
        new SaveUseTimeListener(start, end).onClick(null, 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(22, SPUtils.getInstance().getInt("startUseTimeHour", -1));
        assertEquals(1, SPUtils.getInstance().getInt("endUseTimeMinute", -1));
    }
}
