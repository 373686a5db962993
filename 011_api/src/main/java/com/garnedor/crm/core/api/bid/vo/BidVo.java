package com.garnedor.crm.core.api.bid.vo;

import lombok.Data;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 投标信息
 */
@Data
public class BidVo {
    /**
     * 投标表主键ID
     */
    private Long bidId;

    /**
     * 投标编码
     */
    private String bidNumber;

    /**
     * 投标项目名称
     */
    private String bidName;

    private Long opportunityId;

    /**
     * 商机名称
     */
    private String opportunityName;

    /**
     * 客户
     */
    private Long customerId;

    /**
     * 客户名称
     */
    private String customerName;

    private String agentId;

    /**
     * 代理商名称
     */
    private String agentName;

    private String bidType;

    private String bidStage;

    /**
     * 开标时间
     */
    private Date bidStartTime;

    /**
     * 标书购买截止时间
     */
    private Date bidPurchaseEndTime;

    /**
     * 投标文件递交截至时间
     */
    private Date bidSubmitEndTime;

    /**
     * 文件递交地点
     */
    private String bidSubmitLocation;

    private Long chargePerson;

    private Long chargePersonId;

    /**
     * 负责人名称
     */
    private String chargePersonName;

    /**
     * 所属部门id
     */
    private Long ownDepartment;

    /**
     * 所属部门名
     */
    private String ownDepartmentName;

    /**
     * 所属单位id
     */
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    private String ownUnitName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建人
     */
    private Long createUser;

    /**
     * 创建人姓名
     */
    private String createUserName;

    /**
     * 创建部门ID
     */
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    private String createDepartmentName;

    /**
     * 创建单位ID
     */
    private Long createUnit;

    /**
     * 创建单位名称
     */
    private String createUnitName;

    /**
     * 创建日期
     */
    private Date createTime;

    /**
     * 上次修改人
     */
    private Long updateUser;

    /**
     * 上次修改人姓名
     */
    private String updateUserName;

    /**
     * 上次修改日期
     */
    private Date updateTime;

    /**
     * 投标保证金
     */
    private Double bidBond;

    private String delState;

    /**
     * 投标结束时间
     */
    private Date bidEndTime;

    /**
     * 投标状态
     */
    private String state;

    /**
     * 结果类型
     */
    private String resultType;

    /**
     * 结果时间
     */
    private Date resultTime;

    /**
     * 结果操作原因
     */
    private String resultRemark;

    /**
     * 丢标原因
     */
    private String resultReason;

    /**
     * 联系人名称
     */
    private String contactName;

    /**
     * 联系人电话
     */
    private String mobilePhone;

    /**
     * 重要程度
     */
    private String importance;

    /**
     * 是否关注
     */
    private boolean focus;

    /**
     * 开标日期
     */
    private LocalDate bidOpenDate;

    /**
     * 数据密级
     */
    private Integer securityLevel;

    /**
     * 附件总数
     */
    private Long fileCount;

    /**
     * 关联报价单
     */
    private List<Map<String, Object>> quoteList;
}
