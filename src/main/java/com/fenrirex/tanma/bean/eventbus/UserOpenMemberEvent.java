/*
 * Mutable event holder with two independent success flags, one for opening membership and one for
 * an official opening; both default to false and nothing ties them together.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 金币支付会员
 */
public class UserOpenMemberEvent {

    private boolean isOpenSuccess;
    private boolean officialOpenSucess;

    public boolean isOfficialOpenSucess() {
        return officialOpenSucess;
    }

    public void setOfficialOpenSucess(boolean officialOpenSucess) {
        this.officialOpenSucess = officialOpenSucess;
    }

    public boolean isOpenSuccess() {
        return isOpenSuccess;
    }

    public void setOpenSuccess(boolean openSuccess) {
        isOpenSuccess = openSuccess;
    }
}
