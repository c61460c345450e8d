/*
 * Event object with two flags, success and register, both false until set.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 登录状态：登录成功（以及是否为新注册用户）后通知各页面
 */
public class LoginStateEvent {
    private boolean success;
    private boolean register;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isRegister() {
        return register;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }

}
