package cn.teldaro.nekotoolx.activity;

import android.os.Bundle;
import android.widget.CheckBox;

import app.listen.listeners.CheckedChangeListener;
import app.listen.listeners.ClickDispatcher;
import app.listen.listeners.FinishActivityListener;
import app.tasks.BaseActivity;

import cn.teldaro.nekotoolx.R;

import com.blankj.utilcode.util.SPUtils;

public class AccessibilityGuideActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessibility_guide);
        findViewById(R.id.tv_float_allow).setOnClickListener(new ClickDispatcher(this, 0));
        findViewById(R.id.tv_float_reject).setOnClickListener(new FinishActivityListener(this, 0));
        CheckBox notAgain = findViewById(R.id.cb_guide_not);
        notAgain.setChecked(SPUtils.getInstance().getBoolean("not_show_accessibility_guide", false));
        notAgain.setOnCheckedChangeListener(new CheckedChangeListener(0));
    }
}
