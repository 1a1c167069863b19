package app.tasks;

import android.app.Activity;

import cn.teldaro.nekotoolx.ui.NekoUi;

/** Base of the re-skinned screens: NekoUi wraps the content view once it is set. */
public class BaseActivity extends Activity {
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        NekoUi.install(this);
    }
}
