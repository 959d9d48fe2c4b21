package com.ixvomex.dianxiaogua.bean.entity;

/**
 * One row of the department/staff chooser: flag "1" is a staff member, "2" a department. Its keys
 * are those of a department's rows, so it reads them through GetChooseDeptEmpEntity.
 */
public class GetChooseDeptEntity extends GetChooseDeptEmpEntity {
}
