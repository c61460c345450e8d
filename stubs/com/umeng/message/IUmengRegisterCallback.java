// Stand-in for the Umeng SDK (served on Maven Central as com.umeng.umsdk:common/analytics/push, but push ships native libs and all of it reports to Umeng servers at start): analytics records nothing, push registers nothing.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
