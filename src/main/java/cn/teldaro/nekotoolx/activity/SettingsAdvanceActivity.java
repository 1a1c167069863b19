/*
 * Shows the group QR code switch from its stored boolean and passes changes to
 * CheckedChangeListener. The skip-hours row goes to ClickDispatcher and the back icon to
 * FinishActivityListener, both built with this activity. The skip-hours label is drawn from
 * Timeouts.defaultSkipHours through formatHours by the public showSkipHours, which onCreate runs
 * last.
 */
package cn.teldaro.nekotoolx.activity;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import app.config.Timeouts;
import app.listen.listeners.CheckedChangeListener;
import app.listen.listeners.ClickDispatcher;
import app.listen.listeners.FinishActivityListener;
import app.tasks.BaseActivity;

import cn.teldaro.nekotoolx.R;

import com.blankj.utilcode.util.SPUtils;

import java.math.BigDecimal;

/** Advanced settings: group QR code and the hours after which a command counts as expired. */
public class SettingsAdvanceActivity extends BaseActivity {
    /** Hours without trailing zeros: 24.0 is "24", 1.50 is "1.5". */
    public static String formatHours(double hours) {
        // BigDecimal.valueOf takes the double's shortest decimal form, so 0.1 stays "0.1".
        // stripTrailingZeros turns 10.0 into 1E+1, and toPlainString renders that as "10".
        return BigDecimal.valueOf(hours).stripTrailingZeros().toPlainString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_advance);
        Switch qrCode = findViewById(R.id.sw_qr_code);
        qrCode.setChecked(SPUtils.getInstance().getBoolean("groupQrCode", false));
        qrCode.setOnCheckedChangeListener(new CheckedChangeListener(3));
        findViewById(R.id.rl_skip_hours).setOnClickListener(new ClickDispatcher(this, 3));
        findViewById(R.id.iv_back).setOnClickListener(new FinishActivityListener(this, 1));
        showSkipHours();
    }

    public void showSkipHours() {
        ((TextView) findViewById(R.id.tv_skip_hours)).setText(formatHours(Timeouts.defaultSkipHours()) + " 小时");
    }
}
