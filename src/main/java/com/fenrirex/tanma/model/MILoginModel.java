/*
 * Contract for submitting login data, with completion reported to an OnSubmitListener callback.
 */
package com.fenrirex.tanma.model;

public interface MILoginModel {
    //定义一个提交登录数据的方法
    void submitLoginData(OnSubmitListener onSubmitListener);

    interface OnSubmitListener {
        void onSubmitLoginData();
    }
}
