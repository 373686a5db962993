/*
 * Pairs a creator id with a record count, as returned by RecordCountMapper.selectRecordCount.
 */
package com.garnedor.crm.core.job.model;

public class RecordCount {

    /** 创建人 */
    private Long createPerson;

    /**
     * Primitive int, so a missing count reads as 0 instead of null.
     */
    private int countRecord;

    public Long getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    public int getCountRecord() {
        return countRecord;
    }

    public void setCountRecord(int countRecord) {
        this.countRecord = countRecord;
    }
}
