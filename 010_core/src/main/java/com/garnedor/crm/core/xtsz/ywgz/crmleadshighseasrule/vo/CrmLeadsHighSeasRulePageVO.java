package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.vo;

import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model.CrmLeadsHighSeasRule;

import java.util.List;

import lombok.Data;

/**
 * 线索公海规则分页结果
 */
@Data
public class CrmLeadsHighSeasRulePageVO {

    /**
     * 返回码
     */
    private String code;

    /**
     * 提示信息
     */
    private String msg;

    /**
     * 总数
     */
    private Long count;

    /**
     * 数据
     */
    private List<CrmLeadsHighSeasRule> data;

}
