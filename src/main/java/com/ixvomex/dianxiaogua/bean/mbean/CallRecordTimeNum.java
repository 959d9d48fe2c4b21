/*
 * A mutable holder pairing a phone number with two int counters. It has no logic of its own, so
 * callers move the counts through the setters.
 */
package com.ixvomex.dianxiaogua.bean.mbean;

public class CallRecordTimeNum {

  /**
   * 呼叫电话
   */
  private String phoneNum;

  /**
   * 呼叫次数
   */
  private int num = 0;

  /**
   * 第几次呼叫电话
   */
  private int tryNum = 1;

  public int getNum() {
    return num;
  }

  public String getPhoneNum() {
    return phoneNum;
  }

  public int getTryNum() {
    return tryNum;
  }

  /**
   * No bounds check is made; any int passed, even a negative one, is stored.
   */
  public void setNum(int num) {
    this.num = num;
  }

  public void setPhoneNum(String phoneNum) {
    this.phoneNum = phoneNum;
  }

  public void setTryNum(int tryNum) {
    this.tryNum = tryNum;
  }
}
