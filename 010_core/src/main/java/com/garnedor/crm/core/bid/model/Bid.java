package com.garnedor.crm.core.bid.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Date;

/**
 * 投标表对象
 *
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@TableName("t_jxdzn_bid")
@ApiModel(value = "投标表", description = "投标表对象")
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class Bid extends Model<Bid> implements Serializable {

    /**
     * 序列号
     */
    private static final long serialVersionUID = 770515207821984022L;


    /**
     * 投标表主键ID
     */
    @TableId(value = "BID_ID")
    @ApiModelProperty("投标表主键ID")
    private Long bidId;

    /**
     * 投标编码
     */
    @TableField(value = "BID_NUMBER")
    @ApiModelProperty(value = "投标编码")
    private String bidNumber;


    /**
     * 投标项目名称
     */
    @TableField(value = "BID_NAME")
    @ApiModelProperty(value = "投标项目名称")
    private String bidName;

    /**
     * 商机ID(关联商机表crm_opportunity主键ID)
     */
    @TableField(value = "OPPORTUNITY_ID")
    @ApiModelProperty(value = "商机ID(关联商机表crm_opportunity主键ID)")
    private Long opportunityId;

    /**
     * 商机名称
     */
    @TableField(value = "OPPORTUNITY_NAME")
    @ApiModelProperty(value = "商机名称")
    private String opportunityName;


    /**
     * 客户
     */
    @TableField(value = "CUSTOMER_ID")
    @ApiModelProperty(value = "客户ID")
    private Long customerId;


    /**
     * 客户名称
     */
    @TableField(value = "CUSTOMER_NAME")
    @ApiModelProperty(value = "客户名称")
    private String customerName;


    /**
     * 代理商ID(关联代理商表crm_agent主键ID)
     */
    @TableField(value = "AGENT_ID")
    @ApiModelProperty(value = "代理商ID(关联代理商表crm_agent主键ID)")
    private String agentId;


    /**
     * 代理商名称
     */
    @TableField(value = "AGENT_NAME")
    @ApiModelProperty(value = "代理商名称")
    private String agentName;


    /**
     * 招标方式(1公开招标 2邀请招标 3公开竞谈 4邀请竞谈 5单一来源 6公开询价 7邀请询价)
     */
    @TableField(value = "BID_TYPE")
    @ApiModelProperty(value = "招标方式(1公开招标 2邀请招标 3公开竞谈 4邀请竞谈 5单一来源 6公开询价 7邀请询价)")
    private String bidType;


    /**
     * 投标阶段(1投标准备 2需求评审 3标书制作 4标书评审 5投标 6 结果(中标/丢标）)
     */
    @TableField(value = "BID_STAGE")
    @ApiModelProperty(value = "投标阶段(1投标准备 2需求评审 3标书制作 4标书评审 5投标 6 结果(中标/丢标）)")
    private String bidStage;

    /**
     * 开标时间
     */
    @TableField(value = "BID_START_TIME")
    @ApiModelProperty(value = "开标时间")
    private Date bidStartTime;

    /**
     * 标书购买截止时间
     */
    @TableField(value = "BID_PURCHASE_END_TIME")
    @ApiModelProperty(value = "标书购买截止时间")
    private Date bidPurchaseEndTime;


    /**
     * 投标文件递交截至时间
     */
    @TableField(value = "BID_SUBMIT_END_TIME")
    @ApiModelProperty(value = "投标文件递交截至时间")
    private Date bidSubmitEndTime;

    /**
     * 文件递交地点
     */
    @TableField(value = "BID_SUBMIT_LOCATION")
    @ApiModelProperty(value = "文件递交地点")
    private String bidSubmitLocation;

    /**
     * 负责人id(默认创建人)
     */
    @TableField(value = "CHARGE_PERSON")
    @ApiModelProperty(value = "负责人id(默认创建人)")
    private Long chargePerson;

    /**
     * 负责人id(默认创建人，任务用)
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "负责人id(默认创建人，任务用)")
    private Long chargePersonId;


    /**
     * 负责人名称
     */
    @TableField(value = "CHARGE_PERSON_NAME")
    @ApiModelProperty(value = "负责人名称")
    private String chargePersonName;

    /**
     * 所属部门id
     */
    @TableField(value = "OWN_DEPARTMENT")
    @ApiModelProperty(value = "所属部门id")
    private Long ownDepartment;

    /**
     * 所属部门名
     */
    @TableField(value = "OWN_DEPARTMENT_NAME")
    @ApiModelProperty(value = "所属部门名")
    private String ownDepartmentName;


    /**
     * 所属单位id
     */
    @TableField(value = "OWN_UNIT")
    @ApiModelProperty(value = "所属单位id")
    private Long ownUnit;


    /**
     * 所属单位名称
     */
    @TableField(value = "OWN_UNIT_NAME")
    @ApiModelProperty(value = "所属单位名称")
    private String ownUnitName;


    /**
     * 备注
     */
    @TableField(value = "REMARK")
    @ApiModelProperty(value = "备注")
    private String remark;


    /**
     * 创建人
     */
    @TableField(value = "CREATE_USER")
    @ApiModelProperty(value = "创建人")
    private Long createUser;


    /**
     * 创建人姓名
     */
    @TableField(value = "CREATE_USER_NAME")
    @ApiModelProperty(value = "创建人姓名")
    private String createUserName;

    /**
     * 创建部门ID
     */
    @TableField(value = "CREATE_DEPARTMENT")
    @ApiModelProperty(value = "创建部门ID")
    private Long createDepartment;


    /**
     * 创建部门名称
     */
    @TableField(value = "CREATE_DEPARTMENT_NAME")
    @ApiModelProperty(value = "创建部门名称")
    private String createDepartmentName;

    /**
     * 创建单位ID
     */
    @TableField(value = "CREATE_UNIT")
    @ApiModelProperty(value = "创建单位ID")
    private Long createUnit;


    /**
     * 创建单位名称
     */
    @TableField(value = "CREATE_UNIT_NAME")
    @ApiModelProperty(value = "创建单位名称")
    private String createUnitName;

    /**
     * 创建日期
     */
    @TableField(value = "CREATE_TIME")
    @ApiModelProperty(value = "创建日期")
    private Date createTime;


    /**
     * 上次修改人
     */
    @TableField(value = "UPDATE_USER")
    @ApiModelProperty(value = "上次修改人")
    private Long updateUser;


    /**
     * 上次修改人姓名
     */
    @TableField(value = "UPDATE_USER_NAME")
    @ApiModelProperty(value = "上次修改人姓名")
    private String updateUserName;


    /**
     * 上次修改日期
     */
    @TableField(value = "UPDATE_TIME")
    @ApiModelProperty(value = "上次修改日期")
    private Date updateTime;

    /**
     * 投标保证金
     */
    @TableField(value = "BID_BOND")
    @ApiModelProperty(value = "投标保证金")
    private Double bidBond;


    /**
     * 是否删除(0 正常 1 已删除)
     */
    @TableField(value = "DEL_STATE")
    @ApiModelProperty(value = "是否删除(0 正常 1 已删除)")
    private String delState;


    /**
     * 投标结束时间
     */
    @TableField(value = "BID_END_TIME")
    @ApiModelProperty(value = "投标结束时间")
    private Date bidEndTime;


    /**
     * 投标状态
     */
    @TableField(value = "STATE")
    @ApiModelProperty(value = "投标状态")
    private String state;


    /**
     * 结果类型
     */
    @TableField(value = "RESULT_TYPE")
    @ApiModelProperty(value = "结果类型")
    private String resultType;

    /**
     * 结果时间
     */
    @TableField(value = "RESULT_TIME")
    @ApiModelProperty(value = "结果时间")
    private Date resultTime;


    /**
     * 结果操作原因
     */
    @TableField(value = "RESULT_REMARK")
    @ApiModelProperty(value = "结果操作原因")
    private String resultRemark;

    /**
     * 丢标原因
     */
    @TableField(value = "RESULT_REASON")
    @ApiModelProperty(value = "丢标原因")
    private String resultReason;


    /**
     * 联系人名称
     */
    @TableField(value = "CONTACT_NAME")
    @ApiModelProperty(value = "联系人名称")
    private String contactName;


    /**
     * 联系人电话
     */
    @TableField(value = "MOBILE_PHONE")
    @ApiModelProperty(value = "联系人电话")
    private String mobilePhone;


    /**
     * 重要程度
     */
    @TableField(value = "IMPORTANCE")
    @ApiModelProperty(value = "重要程度")
    private String importance;


    /**
     * 是否关注
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "是否关注")
    private boolean focus;


    /**
     * 开标日期
     */
    @TableField(value = "BID_OPEN_DATE")
    @ApiModelProperty(value = "开标日期")
    private LocalDate bidOpenDate;


    /**
     * 数据密级
     */
    @TableField(value = "SECURITY_LEVEL")
    @ApiModelProperty(value = "数据密级")
    private Integer securityLevel;


}
