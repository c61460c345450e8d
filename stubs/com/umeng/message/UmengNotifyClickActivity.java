// Stand-in for the Umeng SDK (served on Maven Central as com.umeng.umsdk:common/analytics/push, but push ships native libs and all of it reports to Umeng servers at start): analytics records nothing, push registers nothing.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

/** The activity a push notification click opens; no push arrives here, so onMessage is never called by the stand-in. */
public class UmengNotifyClickActivity extends Activity {
    public void onMessage(Intent intent) {
    }
}
