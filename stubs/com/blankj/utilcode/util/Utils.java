// Stand-in for AndroidUtilCode's Utils: the app's Application.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static volatile Application application;

    private Utils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApp() {
        // Null until init is called; AndroidUtilCode instead finds the Application by reflection.
        return application;
    }
}
