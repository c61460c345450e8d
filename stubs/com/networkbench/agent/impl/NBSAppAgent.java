// Stand-in for the Tingyun (networkbench) monitoring agent com.networkbench.agent.impl.NBSAppAgent: records nothing.
package com.networkbench.agent.impl;

import android.content.Context;

public class NBSAppAgent {
    private final String licenseKey;

    private NBSAppAgent(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent(licenseKey);
    }

    public void startInApplication(Context context) {
        // monitoring service: nothing to start here
    }
}
