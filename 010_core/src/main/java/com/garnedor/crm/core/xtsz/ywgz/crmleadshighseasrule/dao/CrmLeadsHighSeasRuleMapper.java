package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model.CrmLeadsHighSeasRule;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 销售线索 公海信息配置表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("xtsz.ywgz.crmleadshighseasrule.CrmLeadsHighSeasRuleMapper")
public interface CrmLeadsHighSeasRuleMapper {

    /**
     * 分页查询公海信息表
     *
     * @param page
     * @return List<CrmLeadsHighSeasRule>
     */
    List<CrmLeadsHighSeasRule> hussarQueryPage(Page<CrmLeadsHighSeasRule> page);


    /**
     * 根据主键获取表单（详情）
     *
     * @param highSeasId
     */
    CrmLeadsHighSeasRule formQuery(@Param("id") String highSeasId);

}
