package cn.teldaro.nekotoolx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import app.http.Http;
import app.http.HttpCallback;
import app.http.HttpResponse;
import app.tasks.BaseActivity;
import app.wework2.AccessibilityStatusChecker;

import cn.teldaro.nekotoolx.R;
import cn.teldaro.nekotoolx.model.AppUpdate;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.net.InetSocketAddress;
import java.net.Socket;

import org.json.JSONObject;

/** The home screen: permissions, robot ID, server address, network probes and the update check. */
public class ListenActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Switch accessibility;
    private Switch overlay;
    private TextView host;

    /** The address the app talks to: the dedicated line when one is set, else the server address. */
    public static String serverAddress() {
        String dedicated = SPUtils.getInstance().getString("dedicatedHost", "");
        if (!dedicated.isEmpty()) {
            return dedicated;
        }
        return SPUtils.getInstance().getString("host", Utils.getApp().getString(R.string.default_host));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen);
        accessibility = findViewById(R.id.sw_accessibility);
        overlay = findViewById(R.id.sw_overlay);
        host = findViewById(R.id.tv_host);
        accessibility.setOnClickListener(v -> {
            boolean wanted = accessibility.isChecked();
            accessibility.setChecked(!wanted);
            if (wanted && !SPUtils.getInstance().getBoolean("not_show_accessibility_guide", false)) {
                startActivity(new Intent(this, AccessibilityGuideActivity.class));
            } else {
                startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
            }
        });
        overlay.setOnClickListener(v -> {
            overlay.setChecked(!overlay.isChecked());
            startActivity(new Intent(this, FloatViewGuideActivity.class));
        });
        EditText channel = findViewById(R.id.et_channel);
        channel.setText(SPUtils.getInstance().getString("robotId", ""));
        findViewById(R.id.bt_save).setOnClickListener(v -> {
            SPUtils.getInstance().put("robotId", channel.getText().toString().trim(), true);
            ToastUtils.showShort("保存成功");
        });
        findViewById(R.id.layout_current_host).setOnClickListener(v -> editAddress("服务器地址", "host"));
        host.setOnLongClickListener(v -> {
            editAddress("专线地址", "dedicatedHost");
            return true;
        });
        findViewById(R.id.iv_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        findViewById(R.id.iv_help_overlay).setOnClickListener(v -> startActivity(new Intent(this, FloatViewGuideActivity.class)));
        findViewById(R.id.tv_purchase).setOnClickListener(v -> startActivity(new Intent(this, BrowserActivity.class).putExtra("url", serverAddress() + "/")));
        String chat;
        try {
            chat = "个人微信 " + getPackageManager().getPackageInfo("com.tencent.mm", 0).versionName;
        } catch (Exception e) {
            chat = "未安装个人微信";
        }
        ((TextView) findViewById(R.id.tv_work_version)).setText(chat);
        try {
            ((TextView) findViewById(R.id.tv_version)).setText("NekoToolX " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception ignored) {
        }
        checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        accessibility.setChecked(AccessibilityStatusChecker.isAccessibilityEnabled());
        overlay.setChecked(Settings.canDrawOverlays(this));
        host.setText(serverAddress());
        String localProbe = SPUtils.getInstance().getString("localProbe", getString(R.string.default_local_probe));
        probe(findViewById(R.id.tv_ping_ali), "Ping Ali: ", localProbe);
        probe(findViewById(R.id.tv_ping_host), "Ping host: ", serverAddress());
    }

    private void editAddress(String title, String key) {
        EditText input = new EditText(this);
        input.setText(key.equals("host") ? SPUtils.getInstance().getString("host", getString(R.string.default_host)) : SPUtils.getInstance().getString(key, ""));
        new AlertDialog.Builder(this).setTitle(title).setView(input).setNegativeButton("取消", null)
                .setPositiveButton("保存", (d, i) -> {
                    SPUtils.getInstance().put(key, input.getText().toString().trim(), true);
                    host.setText(serverAddress());
                }).show();
    }

    /** Measures the time of one TCP connection to the address and writes it into the view. */
    private void probe(TextView view, String label, String address) {
        new Thread(() -> {
            String result;
            try {
                Uri uri = Uri.parse(address.contains("://") ? address : "tcp://" + address);
                int port = uri.getPort() != -1 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
                long start = System.nanoTime();
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(uri.getHost(), port), 3000);
                }
                result = label + (System.nanoTime() - start) / 1000000 + "ms";
            } catch (Exception e) {
                result = label + "连接失败";
            }
            String text = result;
            handler.post(() -> view.setText(text));
        }).start();
    }

    /** Asks the server for the newest version and opens the update screen when it is newer. */
    private void checkUpdate() {
        Http.get(serverAddress() + "/app/version", new HttpCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                try {
                    JSONObject data = new JSONObject(response.body).getJSONObject("data");
                    AppUpdate update = new AppUpdate(data.getInt("versionCode"), data.optInt("minVersionCode", 0),
                            data.optString("title", null), data.optString("updateLog", null), data.optString("downloadUrl", null));
                    if (update.getVersionCode() > AppUtils.getAppVersionCode() && !isFinishing()) {
                        startActivity(new Intent(ListenActivity.this, AppUpdateActivity.class).putExtra("app_update", update));
                    }
                } catch (Exception e) {
                    LogUtils.w("update check", e);
                }
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                LogUtils.w("update check failed");
            }
        });
    }
}
