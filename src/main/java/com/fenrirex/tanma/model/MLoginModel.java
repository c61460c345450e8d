/*
 * Login model implementation that LoginPresenter creates and calls to submit login data.
 */
package com.fenrirex.tanma.model;

public class MLoginModel implements MILoginModel {

    @Override
    public void submitLoginData(OnSubmitListener onSubmitListener) {
    }
}
