/*
 * Application entry point that hands startup to Tinker, which loads the delegate class named by
 * string, and that wraps both lifecycle callbacks in performance-monitoring begin and end calls.
 */
package com.fenrirex.tanma.config;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.tencent.tinker.loader.app.TinkerApplication;

public class SampleApplication extends TinkerApplication {
    public SampleApplication() {
        // The delegate and loader are passed as class-name strings that are resolved at runtime,
        // so renaming SampleApplicationLike requires editing this string, and the compiler won't
        // flag it.
        super(7, "com.fenrirex.tanma.config.SampleApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        /**性能监控插桩*/
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        // The begin and end calls bracket the super call, so the measured span includes Tinker's
        // loading work.
        super.attachBaseContext(base);
        NBSAppInstrumentation.attachBaseContextEndIns();
        /**性能监控插桩*/

    }

    @Override
    public void onCreate() {
        /**性能监控插桩*/
        NBSAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();
        NBSAppInstrumentation.applicationCreateEndIns();
    }
}
