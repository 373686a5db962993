/*
 * Declares the lead service contract. Extending IService<Leads> gives implementations the generic
 * MyBatis-Plus CRUD for Leads, which LeadsAPIServiceImpl reaches through updateById. The remaining
 * methods cover list and detail queries, export written to an HttpServletResponse, import read
 * from a MultipartFile, transfers and duplicate checks. Other methods take or return
 * CustomerEntity, ContactEntity and OpportunityEntity, and some change departments in batch.
 * Several operations share identical signatures, so callers choose by method name rather than by
 * argument type.
 */
package com.garnedor.crm.core.leads.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordRelationAPIVo;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.leads.dto.LeadConvertDto;
import com.garnedor.crm.core.leads.dto.LeadsAssociativeQueryDto;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.dto.LeadsOriginDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.vo.LeadsRepeatDetailVo;
import com.garnedor.crm.core.opportunity.dto.ImproveOpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunityproduct.vo.OpportunityProductVo;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

public interface LeadsService extends IService<Leads> {

    /*
     * 查询线索的列表
     * */
    Page<Leads> selectCrmLeadsList(LeadsDto leadsDto);

    /*
     * 联想查询
     * */
    List<AssociativeQueryVo> associativeQuery(LeadsAssociativeQueryDto leadsAssociativeQueryDto);

    /*
    * 查询线索分页数据
    * */
    Page<OpportunityEntity> selectLeadsAnalysisList(OpportunityDto opportunityDto);

    /*
    * 查看线索详情
    * */
    Leads selectCrmLeadsListDetails(LeadsDto leadsDto);

    /**
     * Has the same LeadsDto-in, Leads-out signature as selectCrmLeadsListDetails, so the two are
     * told apart only by name.
     */
    Leads selectCrmLeadsDetails(LeadsDto leadsDto);

    /*
    * 通过id批量删除线索列表
    * */
    boolean updateDelFlagByLeadsIds(List<String> leadsIds);

    /*
    * 修改线索状态 激活孤海线索 通过id
    * */
    boolean updateLeadsState(long leadsId, String status,LocalDateTime operationTime);

    /*
    * 线索导出
    * */
    String leadsExport(HttpServletResponse httpServletResponse, LeadsDto leadsDto);

    /*
    * 线索导入模板
    * */
    String leadsExportTemplate(HttpServletResponse httpServletResponse);


    /**
     * 转移的线索列表
     * @param leadsList
     * @return
     */
    TransferBatchResultVo leadsTransfer(List<LeadsDto> leadsList);

    /**
     * The old charge person ids and names go in as separate lists next to the dto list, so callers must
     * build both before the call.
     */
    void addTrackRecordBatch(List<LeadsDto> leadsDtoList, List<Long> oldChargePersonIdList, List<String> oldChargePersonNameList, String newChargePersonId, String newChargePersonName);

    /**
     * Answers for many leads at once, mapping each lead id to a flag for the given user and type
     * string; isOperate answers for one lead as an OperateVo.
     */
    Map<Long, Boolean> isOperateBatch(SecurityUser user, List<Long> leadsIds, String type);

    /**
     * leadsChange and leadsMerge take the same OpportunityEntityDto, and both report success as a
     * boolean.
     */
    boolean leadsChange(OpportunityEntityDto opportunityEntityDto);

    boolean leadsMerge(OpportunityEntityDto opportunityEntityDto);

    /**
     * The count comes back as a boxed Integer, and unboxing a null result would throw
     * NullPointerException.
     */
    Integer selectRepeatNumber(LeadsDto leadsDto);

    boolean updateLeadsByHighSeasId(LeadsDto leadsDto);

    /**
     * Overloaded with abandonedLeads(List<LeadsDto>) below, so the argument type alone picks which
     * one runs: one takes an OpportunityDto, the other a batch of LeadsDto.
     */
    boolean abandonedLeads(OpportunityDto opportunityDto);

    OperateVo isOperate(Long leadsId);

    /**
     * 保存线索时添加线索与相关机构、人员的关系
     * @param leads
     * @return
     */
    Boolean addLeads(Leads leads);

    /**
     * 分配线索或孤海线索时添加团队成员
     * @param businessId
     * @param businessType
     * @param currentDate
     * @param teamMeberEntity
     */
    void addTeamMember(TeamMeberEntity teamMeberEntity, Long businessId, String businessType, LocalDateTime currentDate);

    /**
     * Both duplicate methods read the same OpportunityDto; this one returns the matching
     * OpportunityEntity list, while leadsCheckRepeat returns a single String.
     */
    List<OpportunityEntity> selectLeadsRepeatList(OpportunityDto opportunityDto);

    String leadsCheckRepeat(OpportunityDto opportunityDto);

    /**
     * Returns OpportunityProductVo for an opportunity id, whereas selectLeadsProductsByLeadsId returns Product entities
     * for a lead id.
     */
    List<OpportunityProductVo> selectLeadsProducts(Long opportunityId);

    /**
     * Takes and returns a LeadConvertDto, like convertCustomer.
     */
    LeadConvertDto leadConvert(LeadConvertDto leadConvertDto);

    /**
     * The three default* methods share the operationTime and user parameters, so one timestamp and
     * one user can be applied to the customer, contact and opportunity of a single conversion.
     */
    void defaultCustomer(CustomerEntity customerEntity, LocalDateTime operationTime, SecurityUser user);

    void defaultContact(ContactEntity contactEntity, LocalDateTime operationTime, SecurityUser user);

    void defaultOpportunity(OpportunityEntity opportunityEntity, LocalDateTime operationTime, SecurityUser user);

    /**
     * customerId and contactId are boxed Long, so either may be passed as null.
     */
    void convertLeadRecord(Long opportunityId, String opportunityName, Long customerId, Long contactId, LocalDateTime now);

    /**
     * Takes the opportunity and customer ids that convertLeadRecord also receives, and returns
     * TrackRecordRelationAPIVo entries.
     */
    List<TrackRecordRelationAPIVo> getLeadRelationRecord(Long opportunityId, Long customerId);

    /**
     * Turns a single abandonment reason string into a list of tag strings.
     */
    List<String> leadsAbandonedTag(String abandonedReason);

    /**
     * Takes the id as a String, unlike the Long ids used elsewhere in this interface.
     */
    Leads formQuery(String id);

    /**
     * Reports its outcome inside an ApiResponse<String> instead of the Boolean returned by
     * addLeads.
     */
    ApiResponse<String> insertOrUpdate(Leads leads);

     LeadConvertDto convertCustomer(LeadConvertDto leadConvertDto) ;

    boolean abandonedLeads(List<LeadsDto> leadsDtos);


    /*
     * 导入公海线索
     * */
    String leadsHighSeasImport(MultipartFile file, String highSeasId);

    /*
     * 导出公海线索
     * */
    String leadsHighSeasExport(HttpServletResponse httpServletResponse, LeadsOriginDto leadsOriginDto);

    /**
     * 线索导入模板
     * @param httpServletResponse
     */
    void leadsHighSeasImportTemplate(HttpServletResponse httpServletResponse);

    List<Product> selectLeadsProductsByLeadsId(Long leadsId);


    /**
     *激活领取公海线索
     * @param leadsDto 线索信息
     * @return 是否成功
     */
    boolean activatedLeadsByBatch(LeadsDto leadsDto);

    /**
     * 重复线索列表
     * @param leadsDto 线索
     * @return 列表
     */
    Page<LeadsRepeatDetailVo> repeatLeadsList(LeadsDto leadsDto);

    /**
     * 重复线索释放
     * @param leadsDto 线索信息
     * @return 是否成功
     */
    boolean releaseLeads(LeadsDto leadsDto);

    /**
     * Returns a boxed Long for one lead id, and unboxing a null result would throw.
     */
    Long getOldHighSeasId(Long leadsId);

    /**
     * 转新商机
     * @param improveOpportunityDto
     * @return
     */
    Long convertOpportunity(ImproveOpportunityDto improveOpportunityDto);

    /**
     * 线索变更数据库部门
     *
     * @param changeBatchDto 批量变更部门信息
     * @return 变更结果
     */
    ApiResponse<String> leadsChangeDeptBatch(DeptChangeBatchDto changeBatchDto);

    /**
     * 按负责人变更线索数据库部门
     *
     * @param changeBatchDto 负责人信息
     * @return 变更结果
     */
    ApiResponse<String> leadsChangeDeptByChargePersonBatch(DeptChangeBatchDto changeBatchDto);

}
