/*
 * Maps one row of HK_LIBRARY_TABLE. Each row describes one column of a page's table: the field it
 * shows, its title, whether it is fixed and its order, scoped by user id, page id and table key.
 * The class extends the platform base entity and overrides the base setters for creator, create
 * time, last editor and last time, and the create-time getter, so these audit values are stored in
 * this class's own fields under the column names given here.
 */
package com.garnedor.crm.core.librarytable.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.HussarBaseEntity;

import java.time.LocalDateTime;

/**
 * <p>
 * 自定义库表配置
 * </p>
 *
 * 
 */
@TableName("HK_LIBRARY_TABLE")
public class LibraryTable extends HussarBaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @TableId(value = "ID")
    private Long id;

    /**
     * 显示字段
     */
    @TableField(value = "TABLE_FIELD")
    private String tableField;

    /**
     * 固定显示
     */
    @TableField(value = "TABLE_FIXED")
    private boolean tableFixed;

    /**
     * 表格显示列名
     */
    @TableField(value = "TABLE_TITLE")
    private String tableTitle;

    /**
     * 字段排序
     */
    @TableField(value = "FIELD_ORDER")
    private Integer fieldOrder;

    /**
     * 用户id
     */
    @TableField(value = "USER_ID")
    private Long userId;

    /**
     * 页面id
     */
    @TableField(value = "PAGE_ID")
    private String pageId;

    /**
     * 表格key
     */
    @TableField(value = "TABLE_KEY")
    private String tableKey;

    /**
     * 创建人
     */
    @TableField(value = "CREATOR")
    private Long creator;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 最后编辑人
     */
    @TableField(value = "LAST_EDITOR")
    private Long lastEditor;

    /**
     * 最后编辑时间
     */
    @TableField(value = "LAST_TIME")
    private LocalDateTime lastTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTableField() {
        return tableField;
    }

    public void setTableField(String tableField) {
        this.tableField = tableField;
    }

    /**
     * tableFixed is a primitive boolean, so it reads false when it was never set rather than null.
     * Two getters return it: this one and isTableFixed below.
     */
    public boolean getTableFixed() {
        return tableFixed;
    }

    public void setTableFixed(boolean tableFixed) {
        this.tableFixed = tableFixed;
    }

    public String getTableTitle() {
        return tableTitle;
    }

    public void setTableTitle(String tableTitle) {
        this.tableTitle = tableTitle;
    }

    /**
     * fieldOrder is boxed, so it stays null when no order is given, unlike tableFixed.
     */
    public Integer getFieldOrder() {
        return fieldOrder;
    }

    public void setFieldOrder(Integer fieldOrder) {
        this.fieldOrder = fieldOrder;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Returns the same field as getTableFixed; bean tools that look for the is- prefix on a
     * boolean find this one.
     */
    public boolean isTableFixed() {
        return tableFixed;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getTableKey() {
        return tableKey;
    }

    public void setTableKey(String tableKey) {
        this.tableKey = tableKey;
    }

    public Long getCreator() {
        return creator;
    }

    /**
     * This override writes to this class's creator field, which is the field getCreator and
     * toString read.
     */
    @Override
    public void setCreator(Long creator) {
        this.creator = creator;
    }

    @Override
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * Stores the time in this class's createTime field, the one the overridden getter above
     * returns.
     */
    @Override
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    @Override
    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    /**
     * Writes to the local lastTime field, which getLastTime and toString read.
     */
    @Override
    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null field prints as the word null, for
        // example id=null.
        return "LibraryTable{" +
        "id=" + id +
        ", tableField='" + tableField +
        ", tableFixed=" + tableFixed +
        ", tableTitle='" + tableTitle +
        ", fieldOrder=" + fieldOrder +
        ", userId=" + userId +
        ", pageId='" + pageId +
        ", tableKey='" + tableKey +
        ", creator=" + creator +
        ", createTime=" + createTime +
        ", lastEditor=" + lastEditor +
        ", lastTime=" + lastTime +
        '}';
    }
}
