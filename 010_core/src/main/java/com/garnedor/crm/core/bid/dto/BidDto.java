/*
 * Carries the parameters of bid requests as one mutable object with no logic of its own: free-text
 * and exact filters, multi-value id lists, and creation, bid, purchase-deadline, submit-deadline
 * and opening-date windows, each held as a start string, an end string and a flag. The same object
 * also holds sorting choices and the inputs of bid operations: handing over the person in charge,
 * recording a result with its attachments, linking quotes and naming folders. Every field starts
 * as null, so code that reads it must treat null as "not given". Dates stay plain strings and are
 * not checked or parsed here.
 */
package com.garnedor.crm.core.bid.dto;

import com.garnedor.crm.common.api.dto.QueryDto;
import com.garnedor.crm.common.api.util.sort.SortOrderQo;
import com.garnedor.crm.core.bid.model.Bid;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates the getters, setters, toString, equals and hashCode for every field below. The
 * generated equals and hashCode compare only the fields declared in this class and ignore any
 * state held by QueryDto, so two objects that differ only in inherited fields count as equal. The
 * Swagger annotation only describes the model in the generated API documentation and does not
 * affect binding. Adding a field here exposes it through a getter and a setter without any further
 * code.
 */
@Data
@ApiModel(value = "BidDto对象", description = "投标查询基本参数")
public class BidDto extends QueryDto<Bid> {
    /**
     * 关键词（根据投标名称模糊查询）
     */
    private String keyWord;
    /**
     * 归属单位id
     */
    private String ownUnitId;
    /**
     * bid id
     */
    private Long bidId;
    /**
     * bid名称
     */
    private String bidName;
    /**
     * 客户名称
     */
    private String customerName;
    /**
     * 阶段
     */
    private String bidStage;
    /**
     * 负责人名称
     */
    private String chargePersonName;
    /**
     * 逻辑删除状态
     */
    private String deleteState;
    /**
     * 展示权限区分
     */
    private String bidView;
    /**
     * 排序字段
     */
    private List<SortOrderQo> sortOrderList;
    /**
     * 创建开始时间
     */
    private String startTime;
    /**
     * 创建结束时间
     */
    private String finalTime;
    /**
     * 时间区分标志
     */
    private String createTimeFlag;
    /**
     * bid开始时间
     */
    private String bidStartTime;
    /**
     * bid结束时间
     */
    private String bidFinalTime;
    /**
     * 时间区分标志
     */
    private String bidStartTimeFlag;
    /**
     * 标书购买截止开始时间
     */
    private String bidPurchaseEndStartTime;
    /**
     * 标书购买截止结束时间
     */
    private String bidPurchaseEndFinalTime;
    /**
     * 时间区分标志
     */
    private String bidPurchaseEndTimeFlag;
    /**
     * 标书提交截止开始时间
     */
    private String bidSubmitEndStartTime;
    /**
     * 标书提交截止结束时间
     */
    private String bidSubmitEndFinalTime;
    /**
     * 时间区分标志
     */
    private String bidSubmitEndTimeFlag;
    /**
     * 开标日期开始时间
     */
    private String bidOpenDateStartTime;
    /**
     * 开标日期结束时间
     */
    private String bidOpenDateFinalTime;
    /**
     * 时间区分标志
     */
    private String bidOpenDateFlag;
    /**
     * 创建人
     */
    private String createUser;
    /**
     * 客户id
     */
    private List<String> customerIdList;
    /**
     * 阶段
     */
    private List<String> bidStageList;
    /**
     * 负责人
     */
    private List<String> chargePersonList;
    /**
     * bid类型
     */
    private List<String> bidTypeList;
    /**
     * 归属部门id
     */
    private List<String> ownDepartmentList;
    /**
     * 归属单位id
     */
    private List<String> ownUnitList;

    /**
     * bid列表
     */
    private List<String> bidIdList;

    /**
     * 变更后的负责人id
     */
    private String newChargePersonId;

    /**
     * 变更后的负责人名称
     */
    private String newChargePersonName;

    /**
     * 是否保留原跟进人
     */
    private String keepFlag;

    /**
     * 操作类型
     */
    private String operateType;

    /**
     * 部门id
     */
    private String ownDepartment;

    /**
     * 部门名称
     */
    private String ownDepartmentName;

    /**
     * 投标结果(0>中标 1>未中标 2>放弃投标 3>结果未知)
     */
    private String resultType;

    /**
     * 投标结果时间
     */
    private String resultTime;

    /**
     * 投标结果备注
     */
    private String resultRemark;

    /**
     * 缺失原因
     */
    private String resultReason;

    /**
     * 附件id
     */
    private List<Long> fileIdList;

    /**
     * 按时间进行排序（0：升序  1：降序）
     */
    private String timeOrder;

    /**
     * 商机查询名称
     */
    private String opportunityName;

    /**
     * 商机id
     */
    private String opportunityId;

    /**
     * 客户id
     */
    private String customerId;

    /**
     * 名称
     */
    private String quoteName;

    /**
     * 关联业务报价单信息id集合
     */
    private List<Long> quoteIdList;

    /**
     * 文件夹名称
     */
    private String folderName;
    /**
     * 父id
     */
    private String parentId;

    /**
     * 登录用户id
     */
    private String loginUserId;

    /**
     * 投标提交时间
     */
    private String submitTime;

    /**
     * 开标时间
     */
    private String openTime;
}
