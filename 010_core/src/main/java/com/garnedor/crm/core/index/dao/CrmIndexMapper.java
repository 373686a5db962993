/*
 * Declares the read queries behind the home page and workbench: statistics on new customers,
 * contacts, leads, opportunities and follow-up records, the sales funnel, key customers and
 * products. Each method's arguments reach its SQL under the names given in @Param, so "dto" holds
 * the front-end filter and the PermissionDto arguments supply data-permission conditions for the
 * modules they name. A MyBatis-Plus Page argument marks a paged query: when the pagination plugin
 * is registered, it limits the rows and records the total on that Page, while the returned list
 * holds only the current page. The interface keeps no state, and its methods can be called in any
 * order.
 */
package com.garnedor.crm.core.index.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordAPIDto;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.vo.MobileResourceModuleVo;
import com.garnedor.crm.core.index.vo.RecordCountVo;
import com.garnedor.crm.core.index.vo.SalesAddCountVo;
import com.garnedor.crm.core.index.vo.SalesBigCustomerVo;
import com.garnedor.crm.core.index.vo.SalesFunnelVo;
import com.garnedor.crm.core.index.vo.SalesOpportunityProductCountVo;
import com.garnedor.crm.core.index.vo.SalesProductVo;
import com.garnedor.crm.core.index.vo.SalesRecordCountVo;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 首页Mapper
 *
 */
@Mapper
public interface CrmIndexMapper {

    // 首页空间常用菜单
    List<MobileResourceModuleVo> getMobileMenu();

    // 营销概览
    SalesAddCountVo increaseCount(@Param("dto") SalesStatisticsDto dto,
                                  @Param("stageSelectDto") StageSelectDto stageSelectDto);

    // 新增客户
    List<CustomerEntity> getIncreaseCustomerPage(@Param("dto") SalesStatisticsDto dto, @Param("page") Page<CustomerEntity> page);

    // 新增联系人
    List<ContactEntity> getIncreaseContactPage(@Param("dto") SalesStatisticsDto dto, @Param("page") Page<ContactEntity> page);

    // 新增线索
    List<Leads> getIncreaseLeadsPage(@Param("dto") SalesStatisticsDto dto, @Param("page") Page<Leads> page);

    // 新增商机
    List<OpportunityEntity> getIncreaseOpportunityPage(@Param("dto") SalesStatisticsDto dto, @Param("page") Page<OpportunityEntity> page, @Param("stageEnds") List<Long> stageEnds);

    // 工作台漏斗
    List<SalesFunnelVo> funnelCount(@Param("dto") SalesStatisticsDto dto, @Param("stageList") List<Long> stageList);

    /**
     * 重点客户跟进
     *
     * @param dto 前端参数类
     * @param opportunityPermissionDto 商机数据权限
     * @param campaignPermissionDto 活动数据权限
     * @return 结果
     */
    List<SalesBigCustomerVo> bigCustomerCount(@Param("dto") SalesStatisticsDto dto,
                                              @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                              @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * Counts products on opportunities. It binds only the filter "dto", so unlike bigCustomerCount
     * it receives no PermissionDto, and any permission condition must come from fields inside dto.
     */
    List<SalesOpportunityProductCountVo> getOpportunityProductCount(@Param("dto") SalesStatisticsDto dto);

    List<SalesProductVo> getProductStatisticsList(@Param("dto") SalesStatisticsDto dto);

    // 新增跟进
    List<TrackRecordAPIVo> getIncreaseRecordPage(@Param("dto") SalesStatisticsDto dto, @Param("page") Page<TrackRecordAPIVo> page, @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                 @Param("opportunityPermissionDto")PermissionDto opportunityPermissionDto, @Param("agentPermissionDto") PermissionDto agentPermissionDto, @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 工作台-拜访记录
     *
     * @param page  分页参数
     * @param dto  查询参数
     * @return 集合对象
     */
    List<TrackRecordAPIVo> getRecordVisitingPage(@Param("dto") SalesStatisticsDto dto, @Param("page") Page<TrackRecordAPIVo> page);

    // 获取下级部门
    List<String> getSubDeptIdAndCurDeptId(String deptId);

    // 工作台
    List<SalesRecordCountVo> recordCount(@Param("dto") SalesStatisticsDto dto);

    /**
     * Takes a TrackRecordAPIDto, not the SalesStatisticsDto the other statistics queries use,
     * still bound as "dto". The Page is raw, so the element type of the paged rows is not checked
     * at compile time.
     */
    List<TrackRecordAPIVo> selectTodayList(@Param("dto") TrackRecordAPIDto trackRecord, @Param("page") Page page);

    List<RecordCountVo> selectRecordAndTaskCountList(@Param("dto") SalesStatisticsDto crmUserTarget, @Param("createPerson") Long userId);

    /**
     * 跟进信息中待跟进，未跟进信息表
     *
     * @param dto 前端传递参数实体类
     * @param page 分页属性
     * @return 结果集
     */
    List<TrackRecordAPIVo> selectRecordAndTaskList(@Param("dto") TrackRecordAPIDto dto, @Param("page") Page page);

    /**
     * 获取新增商机-商机产品
     */
    List<OpportunityEntityVo> getIncreaseOpportunityProduct(@Param("dto") SalesStatisticsDto dto, @Param("page") Page page);
}
