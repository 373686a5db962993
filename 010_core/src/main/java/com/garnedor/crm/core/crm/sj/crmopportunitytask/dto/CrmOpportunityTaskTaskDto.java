/*
 * Holds one workflow action on an opportunity form. It carries the process, task and node
 * identifiers, the submit and parallel flags, rejection target, approval comment, next-node and
 * participant choices, multi-instance settings, chosen branches, the form data, and paging with
 * sort orders.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityTaskTask;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.util.List;
import java.util.Map;
import lombok.Data;

/**
 * <p>
 * 流程商机表单提交参数
 * </p>
 */
@Data
public class CrmOpportunityTaskTaskDto implements BaseEntity {

    /**
     * Kept at 1; altering it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 流程定义标识
     */
    private String processDefinitionKey;

    /**
     * 任务id
     */
    private String taskId;

    /**
     * 节点id
     */
    private String nodeId;

    /**
     * 是否提交
     */
    private Boolean isSubmit;

    /**
     * 委托人
     */
    private String consignorSelect;

    /**
     * 列表
     */
    private String list;

    /**
     * 是否并行
     */
    private Boolean parallel;

    /**
     * 驳回类型
     */
    private String type;

    /**
     * 驳回节点
     */
    private String rejectNode;

    /**
     * 任务定义标识
     */
    private String taskDefinitionKey;

    /**
     * 已办标识
     */
    private String doneListIdentification;

    /**
     * 审批意见
     */
    private String comment;

    /**
     * 下一节点
     */
    private String flowSelect;

    /**
     * 下一节点参与者
     */
    private String participantSelect;

    /**
     * 节点参与者
     */
    private String nodeParticipantSelect;

    /**
     * 会签类型
     */
    private String multiType;

    /**
     * 会签完成条件
     */
    private String multiFinishCondition;

    /**
     * 修改行id
     */
    private String updateRowId;

    /**
     * 选择的分支
     */
    private List<Map<String, String>> selectBranches;

    /**
     * 表单数据
     */
    private CrmOpportunityTaskTask formdata;

    /**
     * 当前页
     */
    private int current;

    /**
     * 每页条数
     */
    private int size;

    /**
     * 排序
     */
    private List<OrderItem> orders;

    /**
     * 限定值
     */
    private String inValues;

    /**
     * Exposes the submit flag under an is-prefixed name alongside the Lombok-generated accessors.
     */
    public Boolean isSubmit() {
        // The wrapper Boolean may be null, so using the result directly in a condition throws
        // NullPointerException on unboxing.
        return isSubmit;
    }

    /**
     * Gives the parallel flag an is-prefixed accessor in addition to the Lombok getter.
     */
    public Boolean isParallel() {
        // Returns the wrapper as is, so null is possible and callers must check it before
        // unboxing.
        return parallel;
    }
}
