/*
 * Holds one list of GetChooseDeptEmpEntity. The setter stores the given reference and the getter
 * hands that same list back, so changes made through either side are shared.
 */
package com.ixvomex.dianxiaogua.bean.rx;

import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEmpEntity;

import java.util.List;

public class RxGetChooseDeptEmpListEntity {
    List<GetChooseDeptEmpEntity> getChooseDeptEmpEntities;

    public List<GetChooseDeptEmpEntity> getGetChooseDeptEmpEntities() {
        return getChooseDeptEmpEntities;
    }

    public void setGetChooseDeptEmpEntities(List<GetChooseDeptEmpEntity> getChooseDeptEmpEntities) {
        this.getChooseDeptEmpEntities = getChooseDeptEmpEntities;
    }
}
