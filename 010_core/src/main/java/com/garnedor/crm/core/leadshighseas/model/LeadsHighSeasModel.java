/*
 * Maps one lead pool row of the CRM_LEADS_HIGH_SEAS table for MyBatis-Plus and carries it through
 * JSON, with Lombok @Data generating the accessors, equals, hashCode and toString. The fields
 * marked exist = false are not columns, so MyBatis-Plus never reads or writes them in SQL and they
 * only travel in memory and in JSON. Because of NON_NULL, Jackson leaves any null field out of the
 * JSON entirely.
 */
package com.garnedor.crm.core.leadshighseas.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.ExcelHeader;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * With ASSIGN_ID, MyBatis-Plus generates a numeric id on insert when highSeasId is null. The lead
 * counts LEADS_NUMBER, LEADS_ASSIGNED and LEADS_UNASSIGNED are held as String, while the
 * converted, won and abandoned counts are Integer, so any arithmetic across the two groups needs a
 * parse first. Of all the fields, only those three Integer counts carry a non-empty ExcelHeader
 * value.
 */
@TableName("CRM_LEADS_HIGH_SEAS")
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LeadsHighSeasModel {
    /**
     * 线索公海id
     */
    @TableId(value = "HIGH_SEAS_ID", type = IdType.ASSIGN_ID)
    @ExcelHeader(value = "")
    private Long highSeasId;
    /**
     * 线索池名称
     */
    @TableField(value = "HIGH_SEAS_NAME")
    @ExcelHeader(value = "")
    private String highSeasName;
    /**
     * 线索公海负责人的ID
     */
    @TableField(value = "HIGH_SEAS_ADMINISTRATORS_ID")
    @ExcelHeader(value = "")
    private String highSeasAdministratorsId;
    /**
     * 线索公海负责人的名字
     */
    @TableField(value = "HIGH_SEAS_ADMIN_NAME")
    @ExcelHeader(value = "")
    private String highSeasAdminName;
    /**
     * 线索数量
     */
    @TableField(value = "LEADS_NUMBER")
    @ExcelHeader(value = "")
    private String leadsNumber;
    /**
     * 已跟进数量
     */
    @TableField(value = "LEADS_ASSIGNED")
    @ExcelHeader(value = "")
    private String leadsAssigned;
    /**
     *  未跟进数量
     */
    @TableField(value = "LEADS_UNASSIGNED")
    @ExcelHeader(value = "")
    private String leadsUnassigned;
    /**
     * 备注
     */
    @TableField(value = "REMARKS")
    @ExcelHeader(value = "")
    private String remarks;
    /**
     * 已转化线索数量
     */
    @TableField(value = "LEADS_CONVERT")
    @ExcelHeader("LEADS_CONVERT")
    private Integer leadsConvert;
    /**
     * 线索赢单数量
     */
    @TableField(value = "LEADS_WIN")
    @ExcelHeader("LEADS_WIN")
    private Integer leadsWin;
    /**
     * 线索放弃数量
     */
    @TableField(value = "LEADS_ABANDONED")
    @ExcelHeader("LEADS_ABANDONED")
    private Integer leadsAbandoned;
    /**
     * 创建人
     */
    @TableField(value = "CREATE_PERSON")
    @ExcelHeader(value = "")
    private Long createPerson;
    /**
     * 创建人姓名
     */
    @TableField(value = "CREATE_PERSON_NAME")
    @ExcelHeader(value = "")
    private String createPersonName;
    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME")
    @ExcelHeader(value = "")
    private LocalDateTime createTime;
    /**
     * 变更人
     */
    @TableField(value = "CHANGE_PERSON")
    @ExcelHeader(value = "")
    private Long changePerson;
    /**
     * 变更人姓名
     */
    @TableField(value = "CHANGE_PERSON_NAME")
    @ExcelHeader(value = "")
    private String changePersonName;
    /**
     * 变更时间
     */
    @TableField(value = "CHANGE_TIME")
    @ExcelHeader(value = "")
    private LocalDateTime changeTime;
    /**
     * 所属部门
     */
    @TableField(value = "OWN_DEPARTMENT")
    @ExcelHeader(value = "")
    private Long ownDepartment;
    /**
     * 所属部门名称
     */
    @TableField(value = "OWN_DEPARTMENT_NAME")
    @ExcelHeader(value = "")
    private String ownDepartmentName;
    /**
     * 所属单位
     */
    @TableField(value = "OWN_UNIT")
    @ExcelHeader(value = "")
    private Long ownUnit;
    /**
     * 所属单位名称
     */
    @TableField(value = "OWN_UNIT_NAME")
    @ExcelHeader(value = "")
    private String ownUnitName;
    /**
     * 排序号
     */
    @TableField(value = "ORDER_NUMBER")
    @ExcelHeader(value = "")
    private Integer orderNumber;
    /**
     * 是否删除
     */
    @TableField(value = "DEL_FLAG")
    @ExcelHeader(value = "")
    private String delFlag;

    /**
     * 地址（非数据库字段）
     */
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private String address;

    /**
     * 可见范围
     */
    @ExcelHeader(value = "")
    @TableField("VISIBLE_RANGE")
    private String visibleRange;
    /**
     * The persisted visibility lives only in the VISIBLE_RANGE string column; this list is not a
     * column, so changes to it are not saved unless visibleRange is updated as well.
     */
    @ApiModelProperty("可见范围")
    @TableField(exist = false)
    private List<CrmHighSeasPermission> visibleList;
    /**
     * This list is separate from the HIGH_SEAS_ADMINISTRATORS_ID and HIGH_SEAS_ADMIN_NAME columns
     * and is never persisted by this mapping.
     */
    @ApiModelProperty("池管理员")
    @TableField(exist = false)
    private List<CrmHighSeasPermission> managerList;
    /**
     * This is a display-only string with no column behind it; when it is null, NON_NULL drops it
     * from the JSON rather than emitting null.
     */
    @ApiModelProperty("可见范围名称")
    @TableField(exist = false)
    private String visibleNames;
    /**
     * Like visibleNames, this is not persisted, and it is omitted from the JSON whenever it is
     * null.
     */
    @ApiModelProperty("池管理员名称")
    @TableField(exist = false)
    private String managerNames;

}
