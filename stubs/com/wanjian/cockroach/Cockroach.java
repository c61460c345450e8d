// Stand-in for Cockroach (com.wanjian.cockroach): install sets the default uncaught-exception handler, which hands
// each uncaught exception to the app's ExceptionHandler instead of ending the process. The real library also
// re-enters the main looper after a main-thread crash; that part is left out (it would block the Robolectric host).
package com.wanjian.cockroach;

import android.content.Context;

public final class Cockroach {
    private static ExceptionHandler sExceptionHandler;
    private static Thread.UncaughtExceptionHandler sPrevious;
    private static boolean sInstalled;

    private Cockroach() {
    }

    public static synchronized void install(Context context, ExceptionHandler exceptionHandler) {
        sExceptionHandler = exceptionHandler;
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sPrevious = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            ExceptionHandler h = sExceptionHandler;
            if (h != null) {
                h.uncaughtExceptionHappened(thread, throwable);
            }
        });
    }

    public static synchronized void uninstall() {
        if (sInstalled) {
            Thread.setDefaultUncaughtExceptionHandler(sPrevious);
            sInstalled = false;
            sExceptionHandler = null;
        }
    }
}
