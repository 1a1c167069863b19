/*
 * Shows the login layout and hands clicks on the visitor-login view to an
 * OverlayPermissionListener built with this activity and 1.
 */
package cn.teldaro.nekotoolx.activity;

import android.os.Bundle;

import app.listen.listeners.OverlayPermissionListener;
import app.tasks.BaseActivity;

import cn.teldaro.nekotoolx.R;

public class LoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.tv_visitor_login).setOnClickListener(new OverlayPermissionListener(this, 1));
    }
}
