/*
 * Extends the monitor field entity with a list of DicSingle dictionary entries, which is set and
 * read only through the plain accessors below.
 */
package com.garnedor.crm.analysis.datamonitor.vo;

import com.garnedor.crm.analysis.datamonitor.model.DataMonitorFieldEntity;
import com.garnedor.hussar.general.dict.model.DicSingle;

import java.util.List;

public class DataMonitorFieldVo extends DataMonitorFieldEntity {
    private List<DicSingle> dictList;

    public List<DicSingle> getDictList() {
        return dictList;
    }

    public void setDictList(List<DicSingle> dictList) {
        this.dictList = dictList;
    }
}
