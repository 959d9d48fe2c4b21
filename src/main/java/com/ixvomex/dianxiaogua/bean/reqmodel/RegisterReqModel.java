/*
 * Holds the registration fields that Gson writes into the request body by field name. The class
 * has setters only, and any field left unset stays null and is left out, as Gson skips null fields
 * unless told otherwise.
 */
package com.ixvomex.dianxiaogua.bean.reqmodel;

/**
 * Body of a company registration.
 */
public class RegisterReqModel {

    private String companyName;
    private String mobile;
    private String username;
    private String verifyCode;
    private String nickname;
    private String inviteCode;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
