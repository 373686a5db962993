/*
 * Holds a date string and an Integer count; the count stays null, not 0, until it is set.
 */
package com.garnedor.crm.core.index.vo;

public class RecordCountVo {

    private String datestr;

    private Integer contentCount;

    public String getDatestr() {
        return datestr;
    }

    public void setDatestr(String datestr) {
        this.datestr = datestr;
    }

    public Integer getContentCount() {
        return contentCount;
    }

    public void setContentCount(Integer contentCount) {
        this.contentCount = contentCount;
    }
}
