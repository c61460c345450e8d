// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served by Maven Central): the app only declares
// a field of this type and never builds one, so the class has no members.
package com.effective.android.panel;

public class PanelSwitchHelper {
}
