/*
 * Serves as one request object for the opportunity-source anomaly screens, holding paging, list
 * filters, and the item lists used when checking, including or processing anomaly records. Lombok
 * generates the accessors, equals, hashCode and toString. getPage is the only hand-written logic,
 * and it turns either naming of the paging parameters into a MyBatis-Plus Page.
 */
package com.garnedor.crm.core.opportunity.dto;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 商机来源判异请求DTO
 *
 */
@EqualsAndHashCode
@ToString
@Data
@ApiModel("商机来源判异请求DTO")
public class OpportunityFromAbnormalDto {

    // ====== 分页 ======
    @ApiModelProperty("分页参数-当前页（默认1）")
    private Integer pageNum;

    @ApiModelProperty("分页参数-每页条数（默认20）")
    private Integer pageSize;

    @ApiModelProperty("分页参数-当前页（兼容current）")
    private Integer current;

    @ApiModelProperty("分页参数-每页条数（兼容size）")
    private Integer size;

    // ====== 搜索条件 ======
    @ApiModelProperty("商机名称（模糊查询）")
    private String opportunityName;

    @ApiModelProperty("客户名称（模糊查询）")
    private String customerName;

    @ApiModelProperty("商机负责人ID集合（多选）")
    private List<String> chargePersonIds;

    @ApiModelProperty("负责人所属部门ID集合（多选）")
    private List<String> ownDepartmentIds;

    @ApiModelProperty("商机来源字典值集合（多选）")
    private List<String> opopportunityFroms;

    @ApiModelProperty("商机阶段ID集合（多选）")
    private List<String> customerStageIds;

    @ApiModelProperty("对照/关联商机名称（模糊查询）")
    private String compareName;

    @ApiModelProperty("纳入原因过滤（模糊查询）")
    private String abnormalReason;

    @ApiModelProperty("处理状态过滤（0:待处理，或指定值）")
    private String processStatus;

    @ApiModelProperty("Tab标识（0:未处理, 1:已处理）")
    private Integer processTab;

    // ====== 判异操作 ======
    @ApiModelProperty("商机来源项列表（校验/纳入时使用）")
    private List<OppFromItem> opportunities;

    @ApiModelProperty("关联对照商机列表（人工纳入时使用）")
    private List<OppFromItem> compareOpportunities;

    @ApiModelProperty("关联对照客户列表（人工纳入时使用）")
    private List<CompareCustomerItem> compareCustomers;

    @ApiModelProperty("判异记录ID列表（处理时使用）")
    private List<Long> abnormalIds;

    @ApiModelProperty("处理描述")
    private String processDesc;

    /**
     * 构建分页对象，兼容 current/size 和 pageNum/pageSize 两种命名方式
     */
    public <T> Page<T> getPage() {
        // current and size win whenever they are non-null, even if their value is invalid; pageNum
        // and pageSize are read only when their counterpart is null.
        Integer actualNum = current != null ? current : pageNum;
        Integer actualSize = size != null ? size : pageSize;
        // A missing value, or one below 1, falls back to page 1, so zero and negative page numbers
        // never reach the Page.
        int num = (actualNum == null || actualNum < 1) ? 1 : actualNum;
        // For example, current=null, pageNum=3, size=0 and pageSize=50 give page 3 with 20 rows,
        // because size=0 is chosen over pageSize and then replaced by the default.
        int sz = (actualSize == null || actualSize < 1) ? 20 : actualSize;
        return new Page<>(num, sz);
    }
}
