// Stand-in for the renamed AndroidUtilCode AppUtils: this app's versionCode.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageManager;

public final class a_2 {
    private a_2() {
    }

    // -1 when the package manager does not know this app.
    public static int b() {
        Application app = i_2.a();
        try {
            return (int) app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
