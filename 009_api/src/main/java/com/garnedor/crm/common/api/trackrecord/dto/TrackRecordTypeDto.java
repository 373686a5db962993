/*
 * Describes how a track record links to a main business row: the main table's name, its id column
 * name and id value, and the track-record column name with its value. All five are plain nullable
 * fields with no checks.
 */
package com.garnedor.crm.common.api.trackrecord.dto;

/**
 * <p>
 * 跟进记录类型Dto
 * </p>
 *
 */

public class TrackRecordTypeDto {

    /**
     * 主业务数据表名
     */
    private String tableName;

    /**
     * 主业务数据表id字段名
     */
    private String primaryFieldName;

    /**
     * 主业务数据表 id数值
     */
    private Long primaryField;

    /**
     * 跟进记录对应字段
     */
    private String recordFieldName;

    /**
     * 对应字段的数值
     */
    private Long recordField;

    /**
     * tableName and the two field names are bare strings, and nothing here checks that they name a
     * real table or column.
     */
    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getPrimaryFieldName() {
        return primaryFieldName;
    }

    public void setPrimaryFieldName(String primaryFieldName) {
        this.primaryFieldName = primaryFieldName;
    }

    public Long getPrimaryField() {
        return primaryField;
    }

    public void setPrimaryField(Long primaryField) {
        this.primaryField = primaryField;
    }

    public String getRecordFieldName() {
        return recordFieldName;
    }

    public void setRecordFieldName(String recordFieldName) {
        this.recordFieldName = recordFieldName;
    }

    public Long getRecordField() {
        return recordField;
    }

    public void setRecordField(Long recordField) {
        this.recordField = recordField;
    }
}
