/*
 * Gson fills the paging numbers and the records list from the reply, and the nested RecordsDTO
 * holds one row each. Every number is a boxed Integer, so a missing key gives null, and unboxing
 * it throws a NullPointerException.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the company's employees.
 */
public class GetAppEmpListEntity {

    @SerializedName("current")
    private Integer current;
    @SerializedName("pages")
    private Integer pages;
    @SerializedName("size")
    private Integer size;
    @SerializedName("total")
    private Integer total;
    /**
     * Null when the reply has no records key, rather than an empty list.
     */
    @SerializedName("records")
    private List<RecordsDTO> records;

    public Integer getCurrent() {
        return current;
    }

    public Integer getPages() {
        return pages;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    public List<RecordsDTO> getRecords() {
        return records;
    }

    /**
     * One employee. Serializable, because it is passed to the edit screen. status null or 0 is
     * active; postId is a number in a string.
     */
    public static class RecordsDTO implements Serializable {
        /**
         * Only getters exist, so a row is fixed once parsed and is passed on as it came.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("username")
        private String username;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("picUrl")
        private String picUrl;
        /**
         * Kept as a string, while AppEmpDtoReqModel takes an Integer, so sending it back there
         * needs a parse, e.g. "12" becomes 12.
         */
        @SerializedName("postId")
        private String postId;
        @SerializedName("postName")
        private String postName;
        @SerializedName("deptId")
        private Integer deptId;
        @SerializedName("deptName")
        private String deptName;
        /**
         * A missing status is null, which the class comment counts as active, so a check has to
         * handle null before comparing with 0.
         */
        @SerializedName("status")
        private Integer status;

        public Integer getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPostId() {
            return postId;
        }

        public String getPostName() {
            return postName;
        }

        public Integer getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public Integer getStatus() {
            return status;
        }
    }
}
