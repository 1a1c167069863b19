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

    public static Application a() {
        return application;
    }
}
