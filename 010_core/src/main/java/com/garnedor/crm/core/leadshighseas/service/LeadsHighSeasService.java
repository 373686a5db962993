package com.garnedor.crm.core.leadshighseas.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leadshighseas.dto.LeadsHighSeasDto;
import com.garnedor.crm.core.leadshighseas.model.LeadsHighSeasModel;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 线索公海表 服务类
 * </p>
 */
public interface LeadsHighSeasService extends IService<LeadsHighSeasModel> {


        /**
         * 查询公海列表
         *
         * @param leadsHighSeasDto 查询条件
         * @return 公海分页列表
         */
        Page<LeadsHighSeasModel> selectCrmLeadsHighSeasList(LeadsHighSeasDto leadsHighSeasDto);

        /**
         * 根据公海表ID列表删除公海表
         *
         * @param highSeasIds 公海表ID列表
         * @return 是否成功删除
         */
        Boolean updateDelFlagByHighSeasIds(List<String> highSeasIds);

        /**
         * 统计每个公海的数量
         *
         * @param leadsHighSeasDto 查询条件
         * @return 统计结果
         */
        List<Map<String, Object>> selectCrmLeadsHighSeasSum(LeadsHighSeasDto leadsHighSeasDto);

        /**
         * 新增公海
         *
         * @param leadsHighSeasModel 公海模型
         * @return 是否成功
         */
        Boolean insertHighSeas(LeadsHighSeasModel leadsHighSeasModel);



        /**
         * 根据公海表ID获取详细信息
         *
         * @param leadsHighSeasModel 公海表ID
         * @return 公海详细信息
         */
        LeadsHighSeasModel selHighSeasDetail(LeadsHighSeasModel leadsHighSeasModel);


        /**
         * 创建线索接口,用于将线索放入线索公海中
         *
         * @param leads 线索实体类
         * @return: java.lang.Long
         */
        Long insertLeads(Leads leads);

        /**
         * 分配公海中的线索
         *
         * @param opportunityDtoList 商机列表
         * @return 是否成功
         */
        Boolean leadDistribute(List<OpportunityDto> opportunityDtoList);

        /**
         * 将线索从公海中删除
         *
         * @param leads 线索对象
         * @return 删除线索数量
         */
        Integer delLeads(Leads leads);

        /**
         * 从公海中移除线索
         *
         * @param leadsDto 线索参数
         * @return 删除线索数量
         */
        Integer removeLeads(LeadsDto leadsDto);
}
