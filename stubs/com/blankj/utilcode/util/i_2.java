// Stand-in for the renamed AndroidUtilCode Utils: the app's Application.
package com.blankj.utilcode.util;

import android.app.Application;

public final class i_2 {
    private static volatile Application application;

    private i_2() {
    }

    public static void init(Application app) {
        application = app;
    }

    // Before init, the Application that the framework holds for this process.
    public static Application a() {
        Application app = application;
        if (app != null) {
            return app;
        }
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("i_2.init(Application) was not called", e);
        }
    }
}
