/*
 * Carries one logout flag, false until setOutLogin(true) runs, so a bare instance signals nothing.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 退出登陆
 */
public class OutLoginEvent {

    private boolean isOutLogin;

    public boolean isOutLogin() {
        return isOutLogin;
    }

    public void setOutLogin(boolean outLogin) {
        isOutLogin = outLogin;
    }

}
