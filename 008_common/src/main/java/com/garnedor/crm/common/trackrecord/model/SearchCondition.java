/*
 * Maps rows of CRM_SEARCH_CONDITION as a MyBatis-Plus entity. Each row is one condition of a saved
 * search, and its searchId holds the SEARCH_ID key of a SearchView. Lombok generates the
 * accessors, equals/hashCode and toString, and Jackson omits null fields when serializing.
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
@TableName("CRM_SEARCH_CONDITION")
@JsonInclude(JsonInclude.Include.NON_NULL)
@ToString
@Getter
@Setter
public class SearchCondition {
    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus fills a generated id on insert when the field is null.
     */
    @TableId(value = "CONDITION_ID", type = IdType.ASSIGN_ID)
    private Long conditionId;
    /**
     * Must match an existing SearchView.searchId to link this condition to its search.
     */
    @TableField(value = "SEARCH_ID")
    private Long searchId;
    @TableField(value = "CONDITION_FIELD")
    private String conditionField;
    @TableField(value = "CONDITION_QUERY")
    private String conditionQuery;
    @TableField(value = "CONDITION_CONTENT")
    private String conditionContent;
    @TableField(value = "CREATE_PERSON_ID")
    private String createPersonId;
    @TableField(value = "CREATE_PERSON_NAME")
    private String createPersonName;
    /**
     * Held as a String, not a date type, so any formatting is up to the code that writes it.
     */
    @TableField(value = "UPDATE_DATE")
    private String updateDate;
    @TableField(value = "UPDATE_PERSON_ID")
    private String updatePersonId;
    @TableField(value = "UPDATE_PERSON_NAME")
    private String updatePersonName;

}
