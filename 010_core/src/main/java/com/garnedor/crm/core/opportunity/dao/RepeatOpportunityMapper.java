package com.garnedor.crm.core.opportunity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.vo.OpportunityRepeatVO;
import com.garnedor.crm.core.opportunity.vo.SuspectedOpportunityVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @description 疑似重复查询
 */
@Mapper
public interface RepeatOpportunityMapper extends BaseMapper<OpportunityEntity> {


    /**
     * 根据客户名称查询疑似重复机会
     * @param page 分页参数
     * @param customerName 客户名称
     * @param openPool 公海标识
     * @return 机会列表
     */
    List<OpportunityRepeatVO> suspectedOpportunityListByName(@Param("page") Page<OpportunityRepeatVO> page,
                                                             @Param("customerName") String customerName,
                                                             @Param("openPool") String openPool);

    /**
     * 根据客户手机号查询疑似重复机会
     * @param page 分页参数
     * @param mobilePhone 手机号
     * @param openPool 公海标识
     * @return 机会列表
     */
    List<OpportunityRepeatVO> suspectedOpportunityListByPhone(@Param("page") Page<OpportunityRepeatVO> page,
                                                              @Param("mobilePhone") String mobilePhone,
                                                              @Param("openPool") String openPool);

    List<SuspectedOpportunityVo> importSuspectedOpportunityList(@Param("customerName") String customerName, @Param("openPool") String openPool);

    /**
     * 查询当前同品名机会
     * @param opportunityName 机会名称
     * @return 机会列表
     */
    List<OpportunityRepeatVO> suspectedOpportunityListByOpportunityName(@Param("opportunityName") String opportunityName, @Param("openPool") String openPool);

    /**
     * 查询当前同品名机会 支持分页查询
     * @param page 分页查询
     * @param opportunityName 机会名称
     * @return 机会列表
     */
    List<OpportunityRepeatVO> suspectedOpportunityListByOpportunityNamePage(@Param("page") Page<OpportunityRepeatVO> page,
                                                                            @Param("opportunityName") String opportunityName, @Param("openPool") String openPool);
}
