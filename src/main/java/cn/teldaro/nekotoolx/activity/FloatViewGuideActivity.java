package cn.teldaro.nekotoolx.activity;

import android.os.Bundle;

import app.listen.listeners.ClickDispatcher;
import app.listen.listeners.OverlayPermissionListener;
import app.tasks.BaseActivity;

import cn.teldaro.nekotoolx.R;

public class FloatViewGuideActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_view_guide);
        findViewById(R.id.tv_float_allow).setOnClickListener(new OverlayPermissionListener(this, 0));
        findViewById(R.id.tv_float_reject).setOnClickListener(new ClickDispatcher(this, 2));
    }
}
