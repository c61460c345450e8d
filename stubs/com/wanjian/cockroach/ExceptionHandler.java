// Stand-in for Cockroach (com.wanjian.cockroach), the crash-catching library: the handler the app installs.
package com.wanjian.cockroach;

public abstract class ExceptionHandler {
    /**
     * Sole callback this stub ever invokes.
     */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    protected abstract void onBandageExceptionHappened(Throwable throwable);

    protected abstract void onEnterSafeMode();

    protected abstract void onMayBeBlackScreen(Throwable e);

    final void uncaughtExceptionHappened(Thread thread, Throwable throwable) {
        onUncaughtExceptionHappened(thread, throwable);
    }
}
