package com.garnedor.crm.core.api.opportunity.dto;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 商机查询条件（分页）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OpportunityQueryDto extends Page<OpportunityAPIVo> {
    /**
     * 商机id集合
     */
    private List<Long> opportunityIdList;

    /**
     * 查询关键字
     */
    private String searchKey;

    /**
     * 商机名称
     */
    private String opportunityName;

    /**
     * 创建人
     */
    private String createPerson;

    /**
     * 咨询方式集合
     */
    private List<String> consultationMethodsList;
}
