/*
 * Presenter that runs the login flow for a VLoginView. It asks the view to show loading, then
 * calls submitLoginData on an MLoginModel, and the model's callback asks the view to show loading
 * again.
 */
package com.fenrirex.tanma.presenter;

import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.model.MILoginModel;
import com.fenrirex.tanma.model.MLoginModel;
import com.fenrirex.tanma.view.VLoginView;

public class LoginPresenter<v extends VLoginView> extends BasePresenter<v> {

    //只要持有MLoginModel的引用就可以了
    MILoginModel miLoginModel = new MLoginModel();

    public void getData() {
        //这里主要实现登录的逻辑代码
        if (mWeakReference.get() != null) {
            //调用VLoginView的方法
            mWeakReference.get().showLoading();
        }
        if (miLoginModel != null) {
            //通过miLoginModel调用数据的处理
            miLoginModel.submitLoginData(new MILoginModel.OnSubmitListener() {
                @Override
                public void onSubmitLoginData() {
                    if (mWeakReference.get() != null) {
                        //调用VLoginView的方法
                        mWeakReference.get().showLoading();
                    }
                }
            });
        }
    }
}
