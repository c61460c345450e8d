// Stand-in for the Umeng/agoo Huawei channel (org.android.agoo.huawei): push service not available here; register does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
