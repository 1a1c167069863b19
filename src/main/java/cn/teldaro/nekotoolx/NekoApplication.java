package cn.teldaro.nekotoolx;

import android.app.Application;

import app.floatwin.FloatWindowHelper;
import app.wework2.ExitReasonTracker;
import app.wework2.LogFileManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

/** Sets up the log files, the floating window's context and the process record at start. */
public class NekoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        FloatWindowHelper.context = this;
        LogFileManager.loadHealthState();
        LogUtils.fileWriter = LogFileManager::writeLog;
        ExitReasonTracker.record(this);
        LogFileManager.scheduler.execute(LogFileManager::deleteExpiredLogs);
    }
}
