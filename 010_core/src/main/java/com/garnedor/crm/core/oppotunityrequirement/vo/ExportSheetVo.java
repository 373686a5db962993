/*
 * Describes one export sheet by its name and the groups placed on it.
 */
package com.garnedor.crm.core.oppotunityrequirement.vo;

import java.util.List;

public class ExportSheetVo {
    /**
     * Null until set; the setter keeps the caller's list rather than a copy.
     */
    private List<ExportGroupVo> groupVoList;

    private String sheetName;

    public List<ExportGroupVo> getGroupVoList() {
        return groupVoList;
    }

    public void setGroupVoList(List<ExportGroupVo> groupVoList) {
        this.groupVoList = groupVoList;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }
}
