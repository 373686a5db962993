/*
 * Declares the opportunity service on top of MyBatis-Plus IService CRUD for OpportunityEntity. Its
 * methods cover paged and unpaged queries driven by OpportunityDto, repeat and suspected-duplicate
 * checks, file import and export over servlet and multipart types, and batch transfer,
 * distribution and department changes reported through TransferBatchResultVo or ApiResponse. It
 * also covers stage changes and lookups for wall charts and product-sale selection.
 */
package com.garnedor.crm.core.opportunity.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryDto;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryNoPageDto;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.customer.vo.CheckRepeat;
import com.garnedor.crm.core.opportunity.dto.ChangeOpportunityStageDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityAssociativeQueryDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.vo.OpportunityAttributeRepeatVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityRecordNecessaryInfo;
import com.garnedor.crm.core.opportunity.vo.OpportunityRepeatVO;
import com.garnedor.crm.core.opportunity.vo.OpportunityVo;
import com.garnedor.crm.core.opportunity.vo.SuspectedOpportunityVo;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description : 商机
 */
public interface OpportunityService extends IService<OpportunityEntity> {

    /**
     * There is no separate Page argument, so any paging has to travel inside the OpportunityDto.
     */
    Page<OpportunityEntity> selectCrmOpportunityList(OpportunityDto opportunityDto);

    List<AssociativeQueryVo> associativeQueryNew(OpportunityAssociativeQueryDto opportunityAssociativeQueryDto) ;

    Page<OpportunityEntity> selectOpportunityAnalysisList(OpportunityDto opportunityDto);

    Object selectOpportunityAnalysisSum(OpportunityDto analysisDto);

    Object opportunityTissueTree(String parentId);

    boolean updateDelFlagByIds(List<String> opportunityIdList);

    /**
     * Both export methods receive the HttpServletResponse to write into, and they also return a
     * String to the caller.
     */
    String opportunityExport(HttpServletResponse response, OpportunityDto opportunityDto);

    String opportunityExportTemplate(HttpServletResponse response);

    /**
     * Takes the uploaded MultipartFile directly and returns an int rather than a result object, so
     * no per-row detail comes back through this signature.
     */
    int opportunityImport(MultipartFile file);

    Page<OpportunityEntity> selectOpportunityByContact(OpportunityDto analysisDto);

    List<Map<String, Object>> selectStageInfo(OpportunityDto opportunityDto);

    List<OpportunityStage> selectStageByGroupId(OpportunityDto opportunityDto);

    /**
     * Returns the new opportunity's id as a Long, the same type that getOpportunityDetail and the
     * other id-based methods take.
     */
    Long addOpportunity(OpportunityEntityDto opportunityEntityDto);

    OpportunityEntityVo getOpportunityDetail(Long id);

    /**
     * Takes the acting SecurityUser explicitly, plus an operate string for one opportunity id.
     * editOperateByBatch below is the list form and returns a Map with Long keys and Boolean
     * values.
     */
    Integer editOperate(SecurityUser user, Long id, String operate);

    OperateVo opportunityOperate(Long id);

    /**
     *
     * @param user
     * @param list
     * @param operate
     * @return 成功返回true，失败返回false
     */
    Map<Long, Boolean> editOperateByBatch(SecurityUser user, List<OpportunityEntity> list, String operate);

    /**
     * Three repeat lookups share the OpportunityDto input: a list of OpportunityRepeatVO, a
     * CheckRepeat verdict, and the matching entities themselves.
     */
    List<OpportunityRepeatVO> selectOpportunityRepeatList(OpportunityDto opportunityDto);

    CheckRepeat opportunityCheckRepeat(OpportunityDto opportunityDto);

    List<OpportunityEntity> selectRepeatOpportunityList(OpportunityDto opportunityDto);

    /**
     * Suspected-duplicate checks come in pairs, by customer name and by mobile phone. Each pair
     * has a CheckRepeat form here and a paged OpportunityRepeatVO list below, driven by a PageInfo
     * rather than a Page.
     */
    CheckRepeat selectSuspectedOpportunityByCustomerName(String customerName);

    CheckRepeat selectSuspectedOpportunityByMobilePhone(String mobilePhone);

    Page<OpportunityRepeatVO> suspectedOpportunityListByName(PageInfo pageInfo, String customerName);

    Page<OpportunityRepeatVO> suspectedOpportunityListByPhone(PageInfo pageInfo, String mobilePhone);

    Long selectFollowCount(Long id);

    List<OpportunityEntity> dictionaryTranslate(List<OpportunityEntity> list);

    /**
     * Builds a java.io.File from the given suspected-opportunity rows and returns it, so the
     * caller receives the File object, not a response stream.
     */
    File exportExcelPaper(List<SuspectedOpportunityVo> list);

    /**
     * Takes the partner id and an opportunity name and returns OpportunityVo rows, not entities.
     */
    List<OpportunityVo> selectOpportunityByPartnerId(Long partnerId, String opportunityName);

    /**
     * 批量修改最新跟进时间
     */
    Boolean updateChangeTime(String opportunityId);



    /**
     * 商机批量转移成功
     * @param  list d所有的商机
     */
    TransferBatchResultVo opportunityTransferBatch(List<OpportunityDto> list);

    /**
     * The old charge person id and name lists are passed separately from successOpportunityList, so all
     * three have to be in the same opportunity order.
     */
    void addTrackRecordBatch(List<OpportunityDto> successOpportunityList, List<Long> oldChargePersonIdList, List<String> oldChargePersonNameList,
                             String newChargePersonId,String newChargePersonName);

    /**
     * 商机批量分配
     */
    TransferBatchResultVo opportunityDistributeBatch(List<OpportunityDto> list);

    /**
     * 批量变更科室
     */
    ApiResponse<String> opportunityChangeDeptBatch(DeptChangeBatchDto dto);

    /**
     * 分页查询当前代理人所有商机列表
     */
    ApiResponse<Page<OpportunityEntity>> selectOpportunityListByAgentId(OpportunityDto opportunityDto);

    /**
     * 根据模块ID
     */
    ApiResponse<Map<String, Object>> checkRecordContact(OpportunityDto opportunityDto);
    /**
     * 判断当前商机是否处于审批状态或者是需要我审批或者已锁定或者是审批通过等状态
     * processState 审批流程状态(0：待提交1：审批中 2：需要我审批 3：审批已通过 4：审批不通过 5：已锁定)
     * operate 是否可操作
     */
    Map<String, Object> isOperateProcessState(Long id);

    /**
     * Takes no arguments and returns a String, so whatever it updates is chosen inside the
     * implementation.
     */
    String updateLastTrackPerson();

    /**
     * 查询未删除的商机数据转换为品牌方业务的数据结构
     * @param opportunityQueryDto 搜索条件
     * @return 符合条件的商机数据，商机对象已转换为品牌方业务的数据结构
     */
    Page<OpportunityAPIVo> selectList(OpportunityQueryDto opportunityQueryDto);

    /**
     * 商机批量变更科室
     */
    ApiResponse<String> opportunityChangeDeptByChargePersonBatch(DeptChangeBatchDto dto);

    /**
     * Receives both the opportunity and the id of the stage it is moving from, and returns a
     * String.
     */
    String changeOpportunityStageCheck(OpportunityEntity opportunityEntity, Long fomerStageId);

    /**
     * The general, win and lose stage changes all take a ChangeOpportunityStageDto and wrap their
     * outcome in ApiResponse<String>.
     */
    ApiResponse<String> changeOpportunityStage(ChangeOpportunityStageDto opportunityStageDto);

    ApiResponse<String> changeOpportunityStageWin(ChangeOpportunityStageDto opportunityStageDto);

    ApiResponse<String> changeOpportunityStageLose(ChangeOpportunityStageDto opportunityStageDto);

    /**
     * Accepts the opportunity as an untyped Map of String keys to Object values. mapToEntity below
     * takes such a map together with a target instance and returns nothing.
     */
    ApiResponse<Object> editOpportunity(Map<String, Object> opportunityData);

    /**
     * Pending and activation both take an OpportunityDto and answer with a String.
     */
    String opportunityPend(OpportunityDto opportunityDto);

    String opportunityActivate(OpportunityDto opportunityDto);

    void mapToEntity(Map<String, Object> result, Object instance);

    /**
     * The Page argument carries the paging, while the records come back as a plain List.
     * selectOpportunityCountForWallChart takes the same query DTO without a page and returns an
     * Integer.
     */
    public List<OpportunityAPIVo> selectOpportunityForWallChart(Page<OpportunityAPIVo>  page, OpportunityQueryNoPageDto opportunityQueryNoPageDto);

    Integer selectOpportunityCountForWallChart(OpportunityQueryNoPageDto opportunityQueryNoPageDto);

    List<OpportunityAttributeRepeatVo> opportunityAttributeRepeat(OpportunityDto opportunityDto);

    OpportunityRecordNecessaryInfo getRecordNecessaryInfo(Long opportunityId);

    /**
     * 判断 是否需要售前技术支撑
     *
     * @return : java.lang.Boolean
     */
    Boolean getPreSaleSupport(Long opportunityId);

    /**
     * Rows come back as maps of String to Object inside the Page rather than as typed entities.
     */
    Page<Map<String,Object>> selectWinOpportunityForReq(OpportunityDto opportunityDto);

    /**
     * The Page is a raw type, and cantAddOpportunityIds is a list of ids.
     */
    Page<OpportunityEntity> selectWinProductSaleOpportunityByPermission(String keyword, Page page, List<Long> cantAddOpportunityIds);

    /**
     * Takes two Long id lists, product ids and customer ids, and returns a Long list.
     */
    List<Long> getCustomerIdByProduct(List<Long> productIds, List<Long> customerIdList);

}
