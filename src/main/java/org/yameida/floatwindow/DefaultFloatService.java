/*
 * Shows one launcher-icon ImageView in an overlay window at the right edge, centred vertically,
 * and removes it on a hide request or when the service is destroyed. floatView is the only state.
 * onStartCommand adds a view only while floatView is null and overlay permission is granted, and
 * hide clears it after removeView, so a repeated start does not add a second view.
 */
package org.yameida.floatwindow;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.teldaro.nekotoolx.R;
import cn.teldaro.nekotoolx.activity.GetScreenShotActivity;

/** Shows a small floating view over other apps; the "hide" extra takes it away. */
public class DefaultFloatService extends Service {
    private View floatView;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns a bare Binder that exposes no calls, so a bound client gets only the connection
        // itself.
        return new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra("hide", false)) {
            hide();
        } else if (floatView == null && Settings.canDrawOverlays(this)) {
            ImageView view = new ImageView(this);
            view.setImageResource(R.mipmap.ic_launcher);
            // FLAG_ACTIVITY_NEW_TASK is required because a service has no activity task to start
            // the screenshot activity into.
            view.setOnClickListener(v -> startActivity(new Intent(this, GetScreenShotActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            getSystemService(WindowManager.class).addView(view, params);
            floatView = view;
        }
        // START_NOT_STICKY means the system does not recreate the service after it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        hide();
        super.onDestroy();
    }

    private void hide() {
        if (floatView != null) {
            getSystemService(WindowManager.class).removeView(floatView);
            floatView = null;
        }
    }
}
