/*
 * Maps a row of CRM_COMPETITOR_CONTACT, one contact person at a competitor, as a MyBatis-Plus
 * entity. The row links to its competitor by competitorId and also stores competitorName.
 * Likewise, the charge person, creator, last editor, owning department and creating department are
 * each stored both as a Long id and as a name in separate columns, and this class does not keep
 * the two in step. delFlag marks deletion within the row, trackTime and nextTime hold the last and
 * next follow-up, and securityLevel is numeric.
 */
package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 竞争对手联系人
 * </p>
 */
@Alias("crm.jzds.competitorcontact.crmcompetitorcontact.CrmCompetitorContact")
@Data
@TableName("CRM_COMPETITOR_CONTACT")
public class CrmCompetitorContact implements Serializable {

    /**
     * Fixed serial version for Java serialization. CompetitorContactVo repeats these fields under
     * the same names and types. If values are copied by property name, a column added here needs
     * the same field there before it is carried over.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 竞争对手联系人id
     */
    @TableId(value = "COMPETITOR_CONTACT_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty("竞争对手联系人id")
    private Long competitorContactId;

    /**
     * 姓名
     */
    @TableField("COMPETITOR_CONTACT_NAME")
    @ApiModelProperty("姓名")
    private String competitorContactName;

    /**
     * 竞争对手id
     */
    @TableField("COMPETITOR_ID")
    @ApiModelProperty("竞争对手id")
    private Long competitorId;

    /**
     * 竞争对手名称
     */
    @TableField("COMPETITOR_NAME")
    @ApiModelProperty("竞争对手名称")
    private String competitorName;

    /**
     * 性别
     */
    @TableField("SEX")
    @ApiModelProperty("性别")
    private String sex;

    /**
     * 部门
     */
    @TableField("DEPARTMENT")
    @ApiModelProperty("部门")
    private String department;

    /**
     * 职务
     */
    @TableField("POSITION")
    @ApiModelProperty("职务")
    private String position;

    /**
     * 手机
     */
    @TableField("MOBILE_PHONE")
    @ApiModelProperty("手机")
    private String mobilePhone;

    /**
     * 电话
     */
    @TableField("TELEPHONE")
    @ApiModelProperty("电话")
    private String telephone;

    /**
     * 邮箱
     */
    @TableField("EMAIL")
    @ApiModelProperty("邮箱")
    private String email;

    /**
     * 省
     */
    @TableField("PROVINCE")
    @ApiModelProperty("省")
    private String province;

    /**
     * 市
     */
    @TableField("CITY")
    @ApiModelProperty("市")
    private String city;

    /**
     * 区县
     */
    @TableField("COUNTY")
    @ApiModelProperty("区县")
    private String county;

    /**
     * 详细地址
     */
    @TableField("ADDRESS_DETAIL")
    @ApiModelProperty("详细地址")
    private String addressDetail;

    /**
     * 备注
     */
    @TableField("REMARK")
    @ApiModelProperty("备注")
    private String remark;

    /**
     * 负责人id
     */
    @TableField("CHARGE_PERSON_ID")
    @ApiModelProperty("负责人id")
    private Long chargePersonId;

    /**
     * 负责人
     */
    @TableField("CHARGE_PERSON_NAME")
    @ApiModelProperty("负责人")
    private String chargePersonName;

    /**
     * 创建人
     */
    @TableField("CREATE_PERSON")
    @ApiModelProperty("创建人")
    private Long createPerson;

    /**
     * 创建人名称
     */
    @TableField("CREATE_PERSON_NAME")
    @ApiModelProperty("创建人名称")
    private String createPersonName;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    /**
     * 最后修改人
     */
    @TableField("CHANGE_PERSON")
    @ApiModelProperty("最后修改人")
    private Long changePerson;

    /**
     * 最后修改人名称
     */
    @TableField("CHANGE_PERSON_NAME")
    @ApiModelProperty("最后修改人名称")
    private String changePersonName;

    /**
     * 最后修改时间
     */
    @TableField("CHANGE_TIME")
    @ApiModelProperty("最后修改时间")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @TableField("OWN_DEPARTMENT")
    @ApiModelProperty("所属部门")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @TableField("OWN_DEPARTMENT_NAME")
    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;

    /**
     * 创建部门
     */
    @TableField("CREATE_DEPARTMENT")
    @ApiModelProperty("创建部门")
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    @TableField("CREATE_DEPARTMENT_NAME")
    @ApiModelProperty("创建部门名称")
    private String createDepartmentName;

    /**
     * 删除标识
     */
    @TableField("DEL_FLAG")
    @ApiModelProperty("删除标识")
    private String delFlag;

    /**
     * 最后跟进时间
     */
    @TableField("TRACK_TIME")
    @ApiModelProperty("最后跟进时间")
    private LocalDateTime trackTime;

    /**
     * 下次跟进时间
     */
    @TableField("NEXT_TIME")
    @ApiModelProperty("下次跟进时间")
    private LocalDateTime nextTime;

    /**
     * 密级
     */
    @TableField("SECURITY_LEVEL")
    @ApiModelProperty("密级")
    private Integer securityLevel;
}
