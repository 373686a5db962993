package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model.CrmLeadsHighSeasRule;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.vo.CrmLeadsHighSeasRulePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

/**
 * <p>
 * crm线索公海规则信息表 服务类
 * </p>
 *
 */
public interface CrmLeadsHighSeasRuleService {

    /**
     * <p>
     * 分页检索表格数据
     * </p>
     *
     * @param page 分页参数
     * @return 表格数据
     */
    ApiResponse<CrmLeadsHighSeasRulePageVO> hussarQueryPage(Page<CrmLeadsHighSeasRule> page);

    /**
     * <p>
     * 根据主键删除表单数据
     * </p>
     *
     * @param ids 主键集合
     * @return 返回提示信息
     */
    ApiResponse<Boolean> del(List<String> ids);

    /**
     * <p>
     * 根据主键查询具体表单数据
     * </p>
     *
     * @param id 主键
     * @return 表单数据
     */
    ApiResponse<CrmLeadsHighSeasRule> formQuery(String id);

    /**
     * <p>
     * 根据主键更新表单数据
     * </p>
     * <p>
     * <p>
     * 根据是否传入主键id，来判断是新增还是修改操作
     * </p>
     *
     * @param crmLeadsHighSeasRule 表单数据
     * @return 返回提示信息
     */
    ApiResponse<String> insertOrUpdate(CrmLeadsHighSeasRule crmLeadsHighSeasRule);

}
