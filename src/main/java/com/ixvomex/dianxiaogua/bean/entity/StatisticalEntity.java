/*
 * Holds weekly statistics that Gson reads from JSON: totals for new customers, follow-ups, calls
 * and contacted customers, a call period string, three rank objects and two seven-day trend lists.
 * getDefaultData builds a zero-filled instance from an embedded JSON literal, so callers get a
 * complete object with every statistics field populated. The file also nests AddCustomerEntitiy,
 * which wraps a customerId, and AddressEntity, a three-level name tree whose deepest children stay
 * untyped.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 统计页帐号
public class StatisticalEntity {

    private String analysisTimeFormat;
    //  本周拨打电话的时间以及拨打电话的总时长。
    @SerializedName("weekCallPeriod")
    private String weekCallPeriod;

    /**
     * 新增的客户数量
     */
    @SerializedName("newWeekCustomers")
    private Integer newWeekCustomers;
    /**
     * 总跟进数量
     */
    @SerializedName("weekFollowCount")
    private Integer weekFollowCount;
    /**
     * 新客户排行
     */
    @SerializedName("appNewWeekCustomerRank")
    private AppNewWeekCustomerRankDTO appNewWeekCustomerRank;
    /**
     * 通话排行
     */
    @SerializedName("appWeekCallNumRank")
    private AppWeekCallNumRankDTO appWeekCallNumRank;
    /**
     * 新客户趋势 7天的时间以及数量
     */
    @SerializedName("newWeekCustomersTrade")
    private List<NewWeekCustomersTradeDTO> newWeekCustomersTrade;
    /**
     * 总拨打电话数量
     */
    @SerializedName("weekCallCount")
    private Integer weekCallCount;
    /**
     * 联系客户排行
     */
    @SerializedName("appWeekContactCustomerRank")
    private AppWeekContactCustomerRankDTO appWeekContactCustomerRank;
    /**
     * 总联系客户数量
     */
    @SerializedName("weekContactCustomers")
    private Integer weekContactCustomers;
    /**
     * 联系客户趋势 7天的时间以及数量
     */
    @SerializedName("weekContactCustomersTrade")
    private List<WeekContactCustomersTradeDTO> weekContactCustomersTrade;

    public String getAnalysisTimeFormat() {
        return analysisTimeFormat;
    }

    public AppNewWeekCustomerRankDTO getAppNewWeekCustomerRank() {
        return appNewWeekCustomerRank;
    }

    public AppWeekCallNumRankDTO getAppWeekCallNumRank() {
        return appWeekCallNumRank;
    }

    public AppWeekContactCustomerRankDTO getAppWeekContactCustomerRank() {
        return appWeekContactCustomerRank;
    }

    /**
     * Ignores this instance's fields: each call builds a new Gson and parses the literal below
     * into a fresh StatisticalEntity, so any instance can reach it and every call returns an
     * independent object.
     */
    public StatisticalEntity getDefaultData() {
        Gson gson = new Gson();
        // In this literal every count and rankNum is 0, each rank has id 0 and an empty username,
        // and both trend lists hold exactly seven entries with num 0. Code that indexes entries 0
        // to 6 or unboxes these counts therefore never meets null. The leading space and trailing
        // newline are whitespace the parser skips.
        String json = " {\"newWeekCustomers\":0,\"weekFollowCount\":0,\"appNewWeekCustomerRank\":{\"id\":0,\"username\":\"\",\"rankNum\":0},\"appWeekCallNumRank\":{\"id\":0,\"username\":\"\",\"rankNum\":0},\"newWeekCustomersTrade\":[{\"date\":\"一\",\"num\":0},{\"date\":\"二\",\"num\":0},{\"date\":\"三\",\"num\":0},{\"date\":\"四\",\"num\":0},{\"date\":\"五\",\"num\":0},{\"date\":\"六\",\"num\":0},{\"date\":\"日\",\"num\":0}],\"weekCallPeriod\":\"0分 0 秒\",\"weekCallCount\":0,\"appWeekContactCustomerRank\":{\"id\":0,\"username\":\"\",\"rankNum\":0},\"weekContactCustomers\":0,\"weekContactCustomersTrade\":[{\"date\":\"一\",\"num\":0},{\"date\":\"二\",\"num\":0},{\"date\":\"三\",\"num\":0},{\"date\":\"四\",\"num\":0},{\"date\":\"五\",\"num\":0},{\"date\":\"六\",\"num\":0},{\"date\":\"日\",\"num\":0}]}\n";
        // A malformed edit to the literal would only show up here at call time, as a Gson
        // JsonSyntaxException, because nothing checks the string at compile time.
        return gson.fromJson(json, StatisticalEntity.class);
    }

    /**
     * Returns null rather than 0 when the parsed JSON omits the key; only getDefaultData
     * guarantees a number.
     */
    public Integer getNewWeekCustomers() {
        return newWeekCustomers;
    }

    /**
     * The list has no enforced length: a parsed payload can hold any number of entries, while the
     * default always has seven.
     */
    public List<NewWeekCustomersTradeDTO> getNewWeekCustomersTrade() {
        return newWeekCustomersTrade;
    }

    public Integer getWeekCallCount() {
        return weekCallCount;
    }

    /**
     * Returned as the formatted text received, not as seconds, so it cannot be summed or compared
     * without parsing.
     */
    public String getWeekCallPeriod() {
        return weekCallPeriod;
    }

    public Integer getWeekContactCustomers() {
        return weekContactCustomers;
    }

    /**
     * Follows the same rules as the new-customer trend: seven zeroed entries by default, and any
     * length when parsed.
     */
    public List<WeekContactCustomersTradeDTO> getWeekContactCustomersTrade() {
        return weekContactCustomersTrade;
    }

    public Integer getWeekFollowCount() {
        return weekFollowCount;
    }

    public void setAnalysisTimeFormat(String analysisTimeFormat) {
        this.analysisTimeFormat = analysisTimeFormat;
    }

    public void setAppNewWeekCustomerRank(AppNewWeekCustomerRankDTO appNewWeekCustomerRank) {
        this.appNewWeekCustomerRank = appNewWeekCustomerRank;
    }

    public void setAppWeekCallNumRank(AppWeekCallNumRankDTO appWeekCallNumRank) {
        this.appWeekCallNumRank = appWeekCallNumRank;
    }

    public void setAppWeekContactCustomerRank(AppWeekContactCustomerRankDTO appWeekContactCustomerRank) {
        this.appWeekContactCustomerRank = appWeekContactCustomerRank;
    }

    public void setNewWeekCustomers(Integer newWeekCustomers) {
        this.newWeekCustomers = newWeekCustomers;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are visible through
     * the getter.
     */
    public void setNewWeekCustomersTrade(List<NewWeekCustomersTradeDTO> newWeekCustomersTrade) {
        this.newWeekCustomersTrade = newWeekCustomersTrade;
    }

    public void setWeekCallCount(Integer weekCallCount) {
        this.weekCallCount = weekCallCount;
    }

    public void setWeekCallPeriod(String weekCallPeriod) {
        this.weekCallPeriod = weekCallPeriod;
    }

    public void setWeekContactCustomers(Integer weekContactCustomers) {
        this.weekContactCustomers = weekContactCustomers;
    }

    public void setWeekContactCustomersTrade(List<WeekContactCustomersTradeDTO> weekContactCustomersTrade) {
        this.weekContactCustomersTrade = weekContactCustomersTrade;
    }

    public void setWeekFollowCount(Integer weekFollowCount) {
        this.weekFollowCount = weekFollowCount;
    }

    /**
     * One rank line with id, rankNum and username. It has the same shape as
     * AppNewWeekCustomerRankDTO and AppWeekContactCustomerRankDTO but is a separate type, so a
     * value of one cannot be assigned to a field of another.
     */
    public static class AppWeekCallNumRankDTO {

        @SerializedName("id")
        private Integer id;
        @SerializedName("rankNum")
        private Integer rankNum;
        @SerializedName("username")
        private String username;

        public Integer getId() {
            return id;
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

        public void setRankNum(Integer rankNum) {
            this.rankNum = rankNum;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * One trend point: a date label string and a num count; in the default data each label is a
     * single character, one per day slot.
     */
    public static class NewWeekCustomersTradeDTO {

        @SerializedName("date")
        private String date;
        @SerializedName("num")
        private Integer num;

        public String getDate() {
            return date;
        }

        public Integer getNum() {
            return num;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setNum(Integer num) {
            this.num = num;
        }
    }

    /**
     * Filled from appNewWeekCustomerRank; it is static, so Gson can create it without an enclosing
     * StatisticalEntity.
     */
    public static class AppNewWeekCustomerRankDTO {

        @SerializedName("id")
        private Integer id;
        @SerializedName("rankNum")
        private Integer rankNum;
        @SerializedName("username")
        private String username;

        public Integer getId() {
            return id;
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

        public void setRankNum(Integer rankNum) {
            this.rankNum = rankNum;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Filled from appWeekContactCustomerRank; its rankNum is a boxed Integer and is null when
     * absent.
     */
    public static class AppWeekContactCustomerRankDTO {

        @SerializedName("id")
        private Integer id;
        @SerializedName("rankNum")
        private Integer rankNum;
        @SerializedName("username")
        private String username;

        public Integer getId() {
            return id;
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

        public void setRankNum(Integer rankNum) {
            this.rankNum = rankNum;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Has the same date and num shape as NewWeekCustomersTradeDTO, kept as its own type for the
     * weekContactCustomersTrade list.
     */
    public static class WeekContactCustomersTradeDTO {

        @SerializedName("date")
        private String date;
        @SerializedName("num")
        private Integer num;

        public String getDate() {
            return date;
        }

        public Integer getNum() {
            return num;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setNum(Integer num) {
            this.num = num;
        }
    }

    /**
     * Wraps a single customerId that Gson reads from a customerId key.
     */
    public static class AddCustomerEntitiy {

        @SerializedName("customerId")
        private Integer customerId;

        public Integer getCustomerId() {
            return customerId;
        }

        public void setCustomerId(Integer customerId) {
            this.customerId = customerId;
        }
    }

    //地址测试
    public static class AddressEntity {

        /**
         * Top of a three-level tree. Each node has an id, a name, a level string and a parentId,
         * and its children nest one typed level deeper: AddressEntity to ChildrenDTOS to
         * ChildrenDTOX.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        @SerializedName("level")
        private String level;
        @SerializedName("parentId")
        private Integer parentId;
        /**
         * Null when the JSON omits children, so walking the tree needs a null check at each level.
         */
        @SerializedName("children")
        private List<ChildrenDTOS> children;

        public List<ChildrenDTOS> getChildren() {
            return children;
        }

        public Integer getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public Integer getParentId() {
            return parentId;
        }

        public void setChildren(List<ChildrenDTOS> children) {
            this.children = children;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(Integer parentId) {
            this.parentId = parentId;
        }

        /**
         * Second level of the tree, with the same four scalar fields as its parent; parentId is
         * stored as sent and is not checked against the enclosing node's id.
         */
        public static class ChildrenDTOS {

            @SerializedName("id")
            private Integer id;
            @SerializedName("name")
            private String name;
            @SerializedName("level")
            private String level;
            @SerializedName("parentId")
            private Integer parentId;
            @SerializedName("children")
            private List<ChildrenDTOX> children;

            public List<ChildrenDTOX> getChildren() {
                return children;
            }

            public Integer getId() {
                return id;
            }

            public String getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public Integer getParentId() {
                return parentId;
            }

            public void setChildren(List<ChildrenDTOX> children) {
                this.children = children;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentId(Integer parentId) {
                this.parentId = parentId;
            }

            /**
             * Third and last typed level; below it the tree is no longer modelled by typed
             * classes.
             */
            public static class ChildrenDTOX {

                @SerializedName("id")
                private Integer id;
                @SerializedName("name")
                private String name;
                @SerializedName("level")
                private String level;
                @SerializedName("parentId")
                private Integer parentId;
                /**
                 * Declared as List<?>, so Gson reads any deeper nodes as generic maps and lists
                 * rather than ChildrenDTOX objects, and numbers inside them come back as Double.
                 */
                @SerializedName("children")
                private List<?> children;

                public List<?> getChildren() {
                    return children;
                }

                public Integer getId() {
                    return id;
                }

                public String getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public Integer getParentId() {
                    return parentId;
                }

                public void setChildren(List<?> children) {
                    this.children = children;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setParentId(Integer parentId) {
                    this.parentId = parentId;
                }
            }
        }
    }


}
