/*
 * Maps one row of CRM_DISPOSE_RECOMMEND to a plain entity through MyBatis-Plus annotations. It
 * holds the linked leads id, the recommendation text and type, a delete flag, and creator,
 * department, unit and time fields. Its accessors store and return values unchanged, and toString
 * renders every field as text.
 */
package com.garnedor.crm.transaction.disposerecommend.disposerecommend.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * MyBatis-Plus maps this class to CRM_DISPOSE_RECOMMEND. The Alias lets mapper XML name the type
 * by this dotted string instead of the full class name, so the alias must stay unique in the
 * application.
 */
@TableName("CRM_DISPOSE_RECOMMEND")
@Alias("disposerecommend.disposerecommend.DisposeRecommend")
public class DisposeRecommend implements BaseEntity {

    /**
     * If instances are serialized, keeping this value fixed keeps earlier serialized forms
     * readable; changing it breaks them.
     */
    private static final long serialVersionUID=1L;

    /**
     * 主键
     */
    @TableId("ID")
    @ApiModelProperty(value = "主键")
    private String id;

    /**
     * 线索id
     */
    @TableField("LEADS_ID")
    @ApiModelProperty(value = "线索ID")
    private String leadsId;

    /**
     * 创建人id
     */
    @TableField("CREATE_ID")
    @ApiModelProperty(value = "创建人id")
    private String createId;

    /**
     * 创建人名称
     */
    @TableField("CREATE_NAME")
    @ApiModelProperty(value = "创建人名称")
    private String createName;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME",updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    /**
     * 创建部门id
     */
    @TableField("CREATE_DEPARTMENT")
    @ApiModelProperty(value = "创建部门id")
    private String createDepartment;

    /**
     * 创建部门名称
     */
    @TableField("CREATE_DEPARTMENT_NAME")
    @ApiModelProperty(value = "创建部门名称")
    private String createDepartmentName;

    /**
     * 创建单位id
     */
    @TableField("CREATE_UNIT")
    @ApiModelProperty(value = "创建单位id")
    private String createUnit;

    /**
     * 创建单位名称
     */
    @TableField("CREATE_UNIT_NAME")
    @ApiModelProperty(value = "创建单位名称")
    private String createUnitName;

    /**
     * 删除标志
     */
    @TableField("DEL_FLAG")
    @ApiModelProperty(value = "删除标志")
    private String delFlag;

    /**
     * 处置建议
     */
    @TableField("RECOMMEND")
    @ApiModelProperty(value = "处置建议")
    private String recommend;

    /**
     * 处置建议分类
     */
    @TableField("TYPE")
    @ApiModelProperty(value = "处置建议分类")
    private String type;


    public String getId() {
        return id;
    }

    /**
     * Like every setter here, this stores the argument as given, null included, with no
     * validation.
     */
    public void setId(String id){
        this.id = id;
    }

    /**
     * Leads id is a plain String column, LEADS_ID; nothing here checks that the referenced lead
     * exists.
     */
    public String getLeadsId() {
        return leadsId;
    }

    public void setLeadsId(String leadsId){
        this.leadsId = leadsId;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId){
        this.createId = createId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName){
        this.createName = createName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * CREATE_TIME uses FieldStrategy.IGNORED for updates, so updating an entity with this left
     * null writes null to the column instead of keeping the stored time.
     */
    public void setCreateTime(LocalDateTime createTime){
        this.createTime = createTime;
    }

    public String getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(String createDepartment){
        this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName){
        this.createDepartmentName = createDepartmentName;
    }

    public String getCreateUnit() {
        return createUnit;
    }

    public void setCreateUnit(String createUnit){
        this.createUnit = createUnit;
    }

    public String getCreateUnitName() {
        return createUnitName;
    }

    public void setCreateUnitName(String createUnitName){
        this.createUnitName = createUnitName;
    }

    /**
     * DEL_FLAG is held as a String and passed through with no check of allowed values.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag){
        this.delFlag = delFlag;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend){
        this.recommend = recommend;
    }

    public String getType() {
        return type;
    }

    public void setType(String type){
        this.type = type;
    }

/**
 * Concatenates every field in declaration order and prints null fields as "null". For example, an
 * entity with only id "a1" set gives disposeRecommend{id=a1, leadsId=null, ..., type=null}.
 */
@Override 
 public String toString(){
        return "disposeRecommend{" +
            "id=" + id +
            ", leadsId=" + leadsId +
            ", createId=" + createId +
            ", createName=" + createName +
            ", createTime=" + createTime +
            ", createDepartment=" + createDepartment +
            ", createDepartmentName=" + createDepartmentName +
            ", createUnit=" + createUnit +
            ", createUnitName=" + createUnitName +
            ", delFlag=" + delFlag +
            ", recommend=" + recommend +
            ", type=" + type +
        "}";
}
}
