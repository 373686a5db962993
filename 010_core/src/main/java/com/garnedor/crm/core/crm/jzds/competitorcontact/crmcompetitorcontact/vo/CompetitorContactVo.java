/*
 * Returns the details of one competitor contact to the client. Its first block repeats each column
 * field of the CrmCompetitorContact entity with the same name and type, so values can be copied
 * across by property name. The remaining fields are not columns of that entity: fileCount,
 * memberCount and taskAmount are counts, focus says whether the contact is followed, and
 * securityLevelLabel is the display text for the numeric securityLevel. These extra fields stay
 * null until some code fills them, because nothing here sets them.
 */
package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.vo;

import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * <p>
 * 竞争对手联系人详情
 * </p>
 */
@Data
public class CompetitorContactVo implements Serializable {

    /**
     * Fixed serial version for Java serialization. focus is a boxed Boolean, so it can be null
     * besides true and false, and a reader must handle that case just as it handles null counts.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 竞争对手联系人id
     */
    @ApiModelProperty("竞争对手联系人id")
    private Long competitorContactId;

    /**
     * 姓名
     */
    @ApiModelProperty("姓名")
    private String competitorContactName;

    /**
     * 竞争对手id
     */
    @ApiModelProperty("竞争对手id")
    private Long competitorId;

    /**
     * 竞争对手名称
     */
    @ApiModelProperty("竞争对手名称")
    private String competitorName;

    /**
     * 性别
     */
    @ApiModelProperty("性别")
    private String sex;

    /**
     * 部门
     */
    @ApiModelProperty("部门")
    private String department;

    /**
     * 职务
     */
    @ApiModelProperty("职务")
    private String position;

    /**
     * 手机
     */
    @ApiModelProperty("手机")
    private String mobilePhone;

    /**
     * 电话
     */
    @ApiModelProperty("电话")
    private String telephone;

    /**
     * 邮箱
     */
    @ApiModelProperty("邮箱")
    private String email;

    /**
     * 省
     */
    @ApiModelProperty("省")
    private String province;

    /**
     * 市
     */
    @ApiModelProperty("市")
    private String city;

    /**
     * 区县
     */
    @ApiModelProperty("区县")
    private String county;

    /**
     * 详细地址
     */
    @ApiModelProperty("详细地址")
    private String addressDetail;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String remark;

    /**
     * 负责人id
     */
    @ApiModelProperty("负责人id")
    private Long chargePersonId;

    /**
     * 负责人
     */
    @ApiModelProperty("负责人")
    private String chargePersonName;

    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    private Long createPerson;

    /**
     * 创建人名称
     */
    @ApiModelProperty("创建人名称")
    private String createPersonName;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    /**
     * 最后修改人
     */
    @ApiModelProperty("最后修改人")
    private Long changePerson;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty("最后修改人名称")
    private String changePersonName;

    /**
     * 最后修改时间
     */
    @ApiModelProperty("最后修改时间")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @ApiModelProperty("所属部门")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;

    /**
     * 创建部门
     */
    @ApiModelProperty("创建部门")
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    @ApiModelProperty("创建部门名称")
    private String createDepartmentName;

    /**
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    private String delFlag;

    /**
     * 最后跟进时间
     */
    @ApiModelProperty("最后跟进时间")
    private LocalDateTime trackTime;

    /**
     * 下次跟进时间
     */
    @ApiModelProperty("下次跟进时间")
    private LocalDateTime nextTime;

    /**
     * 密级
     */
    @ApiModelProperty("密级")
    private Integer securityLevel;

    /**
     * 附件数量
     */
    @ApiModelProperty("附件数量")
    private Long fileCount;

    /**
     * 团队成员数量
     */
    @ApiModelProperty("团队成员数量")
    private Long memberCount;

    /**
     * 是否关注
     */
    @ApiModelProperty("是否关注")
    private Boolean focus;

    /**
     * 任务数量
     */
    @ApiModelProperty("任务数量")
    private Long taskAmount;

    /**
     * 密级名称
     */
    @ApiModelProperty("密级名称")
    private String securityLevelLabel;
}
