/*
 * Holds an efficiency ranking list together with an overall total, both filled by Gson from the
 * JSON keys named in the annotations. The outer class carries the summary count and its
 * preformatted text, and each AppEfficiencyRanksDTO carries one person's count, formatted count
 * and rank. Nothing is calculated here: the getters return the parsed values, and the list keeps
 * the order of the JSON array.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnalysisEmpWorkEffic {

    @SerializedName("appEfficiencyRanks")
    private List<AppEfficiencyRanksDTO> appEfficiencyRanks;
    /**
     * totalNum and totalNumFormat arrive as separate keys. The class never formats one from the
     * other, and it does not check that the ranked num values add up to totalNum.
     */
    @SerializedName("totalNum")
    private Integer totalNum;
    @SerializedName("totalNumFormat")
    private String totalNumFormat;

    public List<AppEfficiencyRanksDTO> getAppEfficiencyRanks() {
        return appEfficiencyRanks;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public String getTotalNumFormat() {
        return totalNumFormat;
    }

    public void setAppEfficiencyRanks(List<AppEfficiencyRanksDTO> appEfficiencyRanks) {
        this.appEfficiencyRanks = appEfficiencyRanks;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalNumFormat(String totalNumFormat) {
        this.totalNumFormat = totalNumFormat;
    }

    public static class AppEfficiencyRanksDTO {
        @SerializedName("id")
        private Integer id;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("nickname")
        private String nickname;
        /**
         * num and numFormat are likewise independent. rankNum is taken as sent rather than
         * computed from list position, so two entries may carry the same rank if the server sends
         * them that way.
         */
        @SerializedName("num")
        private Integer num;
        @SerializedName("numFormat")
        private String numFormat;
        @SerializedName("picUrl")
        private String picUrl;
        @SerializedName("rankNum")
        private Integer rankNum;
        @SerializedName("username")
        private String username;

        public Integer getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public Integer getNum() {
            return num;
        }

        public String getNumFormat() {
            return numFormat;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public Integer getRankNum() {
            return rankNum;
        }

        public String getUsername() {
            return username;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public void setNumFormat(String numFormat) {
            this.numFormat = numFormat;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setRankNum(Integer rankNum) {
            this.rankNum = rankNum;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
