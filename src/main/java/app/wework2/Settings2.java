package app.wework2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;

public final class Settings2 {
    /** Whether {@link #connection} is bound now, so that only then it is unbound. */
    public static boolean bound;

    /** Binds the floating window service while the floating-window switch is on. */
    public static final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d("float service connected: " + name);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d("float service disconnected: " + name);
        }
    };
}
