package com.garnedor.crm.core.api.leads.service;

import com.garnedor.crm.core.api.leads.vo.LeadsAPIVo;
import com.mongodb.lang.Nullable;

import java.util.List;

/**
 * 模块与模块交互接口（ 线索 ）
 *
 */
public interface ILeadsAPIService {

    /**
     *
     * 描述:根据客户id获取客户下关联的线索实体对象集合
     * 输入参数: Long
     * 返回值: 线索实体对象集合
     */
    List<LeadsAPIVo> selectList(Long customerId);

    /**
     *
     * 描述: 根据id更新最新跟进时间和最新跟进状态
     * 输入参数: 线索APIvo
     */
    void updateById(LeadsAPIVo leadsAPIVo);

    /**
     *
     * 描述: 根据id查询LeadsAPIVo
     * 输入参数: leadsId
     * 返回值: leadsAPIVo
     */
    LeadsAPIVo selectById(Long leadsId);


    /**
     * 获取线索id集合
     *
     */
    List<Long> getLeadsIdList(@Nullable Long userId);

    /**
     * Overload that takes no user id. A call with a literal null argument resolves to the Long
     * overload above, not to this one.
     */
    List<Long> getLeadsIdList();
}
