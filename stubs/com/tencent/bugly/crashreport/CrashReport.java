// Stand-in for Tencent Bugly (com.tencent.bugly:crashreport_upgrade on Maven Central ships native libs and uploads to Bugly servers at init): crash reporting and upgrade checks do nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static class UserStrategy {
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }

        public boolean isUploadProcess() {
            return uploadProcess;
        }
    }
}
