// Stand-in for the Umeng/agoo vivo channel (org.android.agoo.vivo): push service not available here; register does nothing.
package org.android.agoo.vivo;

import android.app.Application;

public class VivoRegister {
    public static void register(Application application) {
    }
}
