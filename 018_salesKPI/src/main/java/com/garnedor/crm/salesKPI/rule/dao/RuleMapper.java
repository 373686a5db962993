/*
 * Declares the MyBatis mapper for the rule table, adding three custom queries to the
 * HussarMapper<Rule> base. Each parameter is bound to the mapped SQL by the name in its @Param
 * annotation, so renaming a name here or in the SQL alone breaks that binding.
 */
package com.garnedor.crm.salesKPI.rule.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.salesKPI.rule.model.Rule;
import com.garnedor.crm.salesKPI.rule.vo.RuleVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 目标规则表 Mapper 接口
 * </p>
 *
 */
public interface RuleMapper extends HussarMapper<Rule> {

    /**
     * The three flags are boxed Booleans, so a caller may pass null and the SQL then receives null
     * rather than false.
     */
    List<RuleVo> getAuthRuleList(@Param("ruleName") String ruleName,
                                 @Param("auth") Boolean auth,
                                 @Param("userId") Long userId,
                                 @Param("orgIdList") List<Long> orgIdList,
                                 @Param("creator") Boolean creator,
                                 @Param("share") Boolean share,
                                 @Param("yearNum") Integer yearNum);

    /**
     * Given a Page argument, MyBatis-Plus' pagination interceptor, when registered, adds the limit
     * and the total count to this query.
     */
    List<RuleVo> getSalesKPIRuleList(@Param("page") Page<RuleVo> page,
                                     @Param("rule") Rule data);

    /**
     * Unpaged overload; the filter object is still bound under the name "rule", and with no Page
     * argument the interceptor does not page the result.
     */
    List<RuleVo> getSalesKPIRuleList(@Param("rule") Rule data);
}
