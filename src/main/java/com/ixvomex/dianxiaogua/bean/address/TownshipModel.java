/*
 * Empty class: it declares no fields or methods and carries no data.
 */
package com.ixvomex.dianxiaogua.bean.address;

public class TownshipModel {
}
