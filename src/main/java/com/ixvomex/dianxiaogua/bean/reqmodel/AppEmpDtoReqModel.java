/*
 * A write-only body: only setters exist, and any field not set stays null.
 */
package com.ixvomex.dianxiaogua.bean.reqmodel;

/**
 * Body for adding (no id) or editing an employee. status 0 is active, 1 disabled.
 */
public class AppEmpDtoReqModel {

    private Integer id;
    private String username;
    private String nickname;
    private String mobile;
    private Integer deptId;
    /**
     * An Integer here, while the employee list gives postId as a string, e.g. "12" has to become
     * 12 before it is set.
     */
    private Integer postId;
    /**
     * A list row's status may be null, so copying it across can leave this null rather than 0.
     */
    private Integer status;
    private String verifyCode;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
