// Stand-in for AndroidUtilCode's AppUtils: this app's versionCode.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageManager;

public final class AppUtils {
    private AppUtils() {
    }

    // -1 when the package manager does not know this app.
    public static int getAppVersionCode() {
        Application app = Utils.getApp();
        try {
            return (int) app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
