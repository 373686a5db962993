/*
 * Maps rows of CRM_SEARCH_VIEW as a MyBatis-Plus entity describing a saved search. SearchCondition
 * rows reference it through the shared SEARCH_ID column. Lombok supplies accessors,
 * equals/hashCode and toString, and null fields are left out of JSON output.
 */
package com.garnedor.crm.common.trackrecord.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@TableName("CRM_SEARCH_VIEW")
@JsonInclude(JsonInclude.Include.NON_NULL)
@ToString
@Getter
@Setter
public class SearchView {
    /**
     * Assigned on insert by MyBatis-Plus when null. SearchCondition.searchId refers to this value.
     */
    @TableId(value = "SEARCH_ID", type = IdType.ASSIGN_ID)
    private Long searchId;
    @TableField(value ="BUSINESS_FUNCTION")
    private String businessFunction;
    @TableField(value ="BUSINESS_FUNCTION_ID")
    private String businessFunctionId;
    @TableField(value ="SEARCH_NAME")
    private String searchName;
    @TableField(value ="SEARCH_TYPE")
    private String searchType;
    @TableField(value ="CREATE_PERSON_ID")
    private String createPersonId;
    @TableField(value ="CREATE_PERSON_NAME")
    private String createPersonName;
    /**
     * Stored as a plain String like the other audit columns.
     */
    @TableField(value ="UPDATE_DATE")
    private String updateDate;
    @TableField(value ="UPDATE_PERSON_ID")
    private String updatePersonId;
    @TableField(value ="UPDATE_PERSON_NAME")
    private String updatePersonName;
    /**
     * The column name QUERYMODE has no underscore, unlike the other columns, so it must be spelled
     * exactly as it is here.
     */
    @TableField(value ="QUERYMODE")
    private String queryMode;

}
