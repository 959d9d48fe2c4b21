package com.ixvomex.dianxiaogua.bean.entity;

//本地标记数据无数据
public class NoDataEntity {}
