package com.garnedor.crm.core.index.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordAPIDto;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.vo.AllRepeatCountVo;
import com.garnedor.crm.core.index.vo.AllRepeatVo;
import com.garnedor.crm.core.index.vo.AllTypesCountVo;
import com.garnedor.crm.core.index.vo.AllTypesVo;
import com.garnedor.crm.core.index.vo.MobileResourceModuleVo;
import com.garnedor.crm.core.index.vo.RecordCountVo;
import com.garnedor.crm.core.index.vo.SalesBigCustomerCountVo;
import com.garnedor.crm.core.index.vo.SalesFunnelVo;
import com.garnedor.crm.core.index.vo.SalesIncreaseVo;
import com.garnedor.crm.core.index.vo.SalesProductVo;
import com.garnedor.crm.core.index.vo.SalesRecordCountVo;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityRepeatVO;

import java.util.List;

/**
 * @description crm移动端主页面接口
 */
public interface CrmIndexService {

    /**
     * <p>获取角色的Menu</p>
     */
    List<MobileResourceModuleVo> getMobileMenu();

    /**
     * <p>今日任务列表查询</p>
     *
     * @param trackRecordDto 查询dto
     */
    Page<TrackRecordAPIVo> selectTodayList(TrackRecordAPIDto trackRecordDto);

    /**
     * <p>我的销售</p>
     *
     * @param salesStatisticsDto 查询dto
     */
    SalesIncreaseVo increaseCount(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>今日新增客户</p>
     *
     * @param salesStatisticsDto 查询dto
     */
    Page<CustomerEntity> increaseCustomer(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>今日新增联系人</p>
     *
     * @param salesStatisticsDto 查询dto
     */
    Page<ContactEntity> increaseContact(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>今日新增线索</p>
     * 线索分页
     *
     * @param salesStatisticsDto 参数封装
     */
    Page<Leads> increaseLeads(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>今日新增商机</p>
     * 商机分页
     *
     * @param salesStatisticsDto 参数封装
     */
    Page<OpportunityEntity> increaseOpportunity(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>今日新增跟进记录</p>
     * 跟进记录分页
     *
     * @param salesStatisticsDto 参数封装
     */
    Page<TrackRecordAPIVo> increaseRecord(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>销售漏斗</p>
     *
     * @param salesStatisticsDto 查询dto
     */
    List<SalesFunnelVo> funnelCount(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>重点客户</p>
     *
     * @param salesStatisticsDto 查询dto
     */
    SalesBigCustomerCountVo bigCustomerCount(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>商机产品</p>
     *
     * @param salesStatisticsDto 查询dto
     */
    List<SalesProductVo> productCount(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>跟进记录</p>
     *
     * @param salesStatisticsDto 查询dto
     */
    List<SalesRecordCountVo> recordCount(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>商机产品明细</p>
     * 跟进的商机产品分页查询
     *
     * @param salesStatisticsDto 参数封装
     */
    Page<OpportunityEntityVo> increaseOpportunityProduct(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>跟进记录/任务查重明细</p>
     *
     * @param salesStatisticsDto 参数封装
     */
    Page<TrackRecordAPIVo> recordList(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>跟进记录/任务查重</p>
     * 跟进记录/任务查重
     *
     * @param salesStatisticsDto 查询dto
     */
    List<RecordCountVo> selectRecordAndTaskCountList(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>全局搜索</p>
     * 查询客户/联系人/商机/竞争对手/代理人
     *
     * @param dto 查询dto
     */
    AllTypesVo selectAllTypes(SalesStatisticsDto dto);

    /**
     * <p>全局查重</p>
     * 查询客户/商机/代理商/竞争对手
     *
     * @param dto 查询dto
     */
    AllRepeatVo selectAllRepeat(SalesStatisticsDto dto);

    /**
     * <p>全局搜索</p>
     * 查询客户/联系人/商机/竞争对手/代理人的总数
     *
     * @param dto 查询dto
     */
    AllTypesCountVo selectAllTypesCount(SalesStatisticsDto dto);

    /**
     * <p>全局搜索</p>
     * 查询商机详细信息明细
     *
     * @param dto 查询dto
     */
    Page<OpportunityEntity> selectAllTypesOpportunity(SalesStatisticsDto dto);

    /**
     * <p>全局查重</p>
     * 查询客户，商机，代理商，竞争对手总数量
     */
    AllRepeatCountVo selectAllRepeatCount(SalesStatisticsDto dto);

    /**
     * <p>全局查重</p>
     * 查询客户列表
     */
    Page<CustomerIncludePool> selectAllRepeatCustomer(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>全局查重</p>
     * 查询商机列表
     */
    Page<OpportunityRepeatVO> selectAllRepeatOpportunity(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>全局查重</p>
     * 查询代理商列表
     */
    Page<AgentApiVo> selectAllRepeatAgent(SalesStatisticsDto salesStatisticsDto);

    /**
     * <p>全局查重</p>
     * 查询竞争对手列表
     */
    Page<Competitor> selectAllRepeatCompetitor(SalesStatisticsDto salesStatisticsDto);
}
