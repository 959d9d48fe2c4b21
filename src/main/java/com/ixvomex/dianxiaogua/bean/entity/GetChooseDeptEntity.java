package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the department/staff chooser: flag "1" is a staff member, "2" a department.
 */
public class GetChooseDeptEntity {

    @SerializedName("flag")
    private String flag;
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("postName")
    private String postName;
    @SerializedName("hasNext")
    private Integer hasNext;
    @SerializedName("hasNextDept")
    private Integer hasNextDept;

    public String getFlag() {
        return flag;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPostName() {
        return postName;
    }

    public Integer getHasNext() {
        return hasNext;
    }

    public Integer getHasNextDept() {
        return hasNextDept;
    }
}
