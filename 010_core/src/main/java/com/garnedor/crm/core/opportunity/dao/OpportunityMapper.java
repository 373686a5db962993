package com.garnedor.crm.core.opportunity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.contact.vo.ContactAPIVo;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryDto;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryNoPageDto;
import com.garnedor.crm.core.api.opportunity.vo.ContactCharacterApiVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.intelligentanalysis.vo.ChargePersonVo;
import com.garnedor.crm.core.job.model.EndTimeTimeoutCount;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.external.dto.OpptyAPIDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.StageContent;
import com.garnedor.crm.core.opportunity.vo.OpportunityAttributeRepeatVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityProcessStateVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityVo;
import com.garnedor.crm.core.opportunity.vo.StageFunnelVo;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Crm 机会 Mapper 接口
 */
@Mapper
public interface OpportunityMapper extends BaseMapper<OpportunityEntity> {

    List<OpportunityEntity> selectCrmOpportunityList(@Param("page") Page page, @Param("currentUserId") Long currentUserId,
                                              @Param("dtoList") List<OpportunityDto> dto, @Param("permissionDto") PermissionDto permissionDto, @Param("timeOrder") String timeOrder
            , @Param("stageNames") List<String> stageNames, @Param("stageSelectDto") StageSelectDto stageSelectDto);

    /**
     * Same binding as selectCrmOpportunityList, but with opportunity and campaign permissions
     * passed as two separate objects, bound as opportunityPermissionDto and campaignPermissionDto.
     */
    List<OpportunityEntity> selectCrmOpportunityListPermission(@Param("page") Page page, @Param("currentUserId") Long currentUserId,
                                                             @Param("dtoList") List<OpportunityDto> dto, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                               @Param("campaignPermissionDto") PermissionDto campaignPermissionDto, @Param("timeOrder") String timeOrder
            , @Param("stageNames") List<String> stageNames, @Param("stageSelectDto") StageSelectDto stageSelectDto);

    /**
     * A single Long return makes MyBatis expect at most one row: more than one row raises an
     * error, and no row yields null rather than 0.
     */
    Long selectCrmOpportunityCount(@Param("currentUserId") Long currentUserId, @Param("dtoList") List<OpportunityDto> dto, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                   @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * The amount comes back as a String rather than a number, and is null when the statement
     * returns no row.
     */
    String selectCrmOpportunityListAmount(@Param("currentUserId") Long currentUserId, @Param("dtoList") List<OpportunityDto> dto, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto, @Param("campaignPermissionDto") PermissionDto campaignPermissionDto, @Param("stageSelectDto") StageSelectDto stageSelectDto);

    /**
     * The list parameter is bound as lists, so the statement iterates over that name.
     */
    List<ChargePersonVo> selectCrmOppPersons(@Param("lists") List<String> lists);

    String selectCrmOpportunityAmount(@Param("ids") List<Long> ids);

    /**
     * Ids are Strings here although most other lookups take Long ids; the Integer result is the
     * row count MyBatis reports for the statement.
     */
    Integer updateDelFlagByIds(@Param("ids") List<String> ids,@Param("delFlag") String delFlag);

    /**
     * With one unannotated parameter the statement reads the DTO's properties directly by name,
     * with no dto. prefix.
     */
    Integer updateChargePerson(OpportunityDto opportunityDto);

    /**
     * 查询客户联系人参与的机会
     * @param dto 条件
     * @param page  分页
     * @return List
     */
    List<OpportunityEntity> selectOpportunityByContact(@Param("dto") OpportunityDto dto,@Param("page") Page page);

    /**
     * @param opportunity 机会实体
     * @return int
     */
    int updateOpportunityAll(OpportunityEntity opportunity);

    /**
     *
     * @param customerGroupId 自定义流程组ID
     * @param delFlag  删除状态
     * @return List<OpportunityStage>
     */
    List<OpportunityStage> selectStageByGroupId(@Param("customerGroupId") String customerGroupId, @Param("delFlag") String delFlag);

    /**
     * 通过流程设置id 查询所有阶段信息
     * @param customerStageId  流程设置阶段id
     * @param delFlag  删除状态
     * @return List<StageContent>
     */
    List<StageContent> selectContentByStageId(@Param("customerStageId") String customerStageId, @Param("delFlag") String delFlag);

    /**
     * 通过流程设置id 查询当前阶段信息
     * @param customerStageId  流程设置阶段id
     * @return OpportunityStage
     */
    OpportunityStage selectOpportunityStageById(@Param("customerStageId") String customerStageId);

    /**
     * Page is a raw type here; the filter dto and both permission objects are bound under separate
     * names.
     */
    List<OpportunityEntity> selectOpportunityAnalysisList(@Param("page") Page page, @Param("dto") OpportunityDto dto, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                          @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 查询仪表盘主页面统计数据
     * @param opportunityPermissionDto 权限
     * @param campaignPermissionDto 活动权限
     * @param dto 查询条件
     * @return list
     */
    @MapKey("name")
    List<StageFunnelVo> selectOpportunityAnalysisSum(@Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto, @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
            @Param("dto") OpportunityDto dto);

    /**
     * 获取销售  构造树形
     * @param parentId 上级id
     * @return List
     */
    @MapKey("id")
    List<Map<String,Object>> opportunityTissueTree(@Param("parentId") String parentId);

    /**
     * 获取组织构造树漏斗
     * @param parentId 上级id
     * @return List
     */
    @MapKey("id")
    List<Map<String,Object>> opportunityTissueTreeFunnel(@Param("parentId") String parentId);

    /**
     * 判断父级id 的类型
     * @param organId 上级id
     * @return 类型
     */
    String opportunityTissueTreeType(@Param("organId") String organId);

    /**
     * Like updateChargePerson, the single unannotated DTO exposes its properties to the statement
     * without a prefix.
     */
    Integer updateOpportunityNextTime(OpportunityDto opportunityDto);

    /**
     * 查询某个客户的全部机会
     * @param customerId 客户id
     * @param delFlag 删除状态
     * @return 机会列表
     */
    List<OpportunityEntity> selectCrmOppByCustomer(@Param("customerId") Long customerId, @Param("delFlag") String delFlag);

    /**
     * 判断当前人是不是机会负责人或者其他负责人  （是1，不是0）
     * @param companyOpportunityId 机会id
     * @param delFlag 删除状态
     * @param userId 当前查询人id
     * @return 是1，不是0
     */
    Integer getProductManagerByOpportunityId(@Param("opportunityId")Long companyOpportunityId,@Param("delFlag") String delFlag,@Param("userId") Long userId);

    /**
     * 查询某一条机会的商品负责人
     * @param companyOpportunityId 机会id
     * @return 负责人Id
     */
    List<String> opportunityProductManagerList(@Param("opportunityId") Long companyOpportunityId,@Param("delFlag") String delfFlag ,@Param("productId") Long productId);

    /**
     * 查询机会产品及负责人
     * @param opportunityId 机会id
     * @return 产品及负责人列表
     */
    List<Map<String,Object>> opportunityProductAndManagerList(@Param("opportunityId") Long opportunityId,@Param("delFlag") String delFlag,@Param("productIds") List<Long> productIds);

    /**
     * 查询某个负责部门的BG领导
     * @param departments 部门列表
     * @return userId
     */
    List<String> selectBgLeaderByDepartment(@Param("departments") List<Long> departments,@Param("roleId") String roleId,@Param("userId") Long userId);

    /**
     * 查询某个用户的所有角色
     * @param userId 用户id
     * @return 角色id列表
     */
    List<Long> selectRoleListByUserId(@Param("userId") Long userId);

    /**
     * 查询是否为leadership该角色id 返回角色层级
     * @param leadershipRoles 角色id列表
     * @param parentId 上级id
     * @return 角色层级id列表
     */
    List<String> selectLeaderShipByRoleId(@Param("leadershipRoles")List<Long> leadershipRoles, @Param("parentId") Long parentId);

    Integer updateDateByOpportunityId(@Param("opportunityId") Long opportunityId,@Param("successDate")String successDate,@Param("loseDate") String loseDate,@Param("endTime") String endTime,
                                   @Param("launchDate") String launchDate, @Param("stageFinishTime") LocalDateTime stageFinishTime);

    /**
     * 查询当前人负责的所有机会
     * @param opportunityDto 参数
     * @return 机会列表
     */
    List<OpportunityEntity> selectRepeatOpportunityList(@Param("opportunityDto") OpportunityDto opportunityDto);

    /**
     * The primitive double return means MyBatis throws if the statement yields null, so the query
     * has to return a number even when nothing matches.
     */
    double selectTotalOpportunityProductAmount(@Param("dto") OpportunityDto opportunityDto, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto, @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * The name permissionDto is bound to a SalesStatisticsDto, not a PermissionDto, so the
     * statement reads that class's properties under this name.
     */
    List<OpportunityEntity> selectCrmFunnelLeadsList(@Param("dto") OpportunityDto dto, @Param("page") Page page, @Param("permissionDto") SalesStatisticsDto permissionDto, @Param("cdpIds") List<String> cdpIds);

    List<OpportunityEntity> selectOpportunityCheckRepeat(@Param("dto") OpportunityDto dto);

    Integer updateOpportunity(@Param("dto") OpportunityDto opportunityDto);
    /**
     * Batch form of updateOpportunity; the whole list is bound as dtoList.
     */
    Integer updateOpportunityBatch(@Param("dtoList") List<OpportunityDto> opportunityDto);

    List<OpportunityVo> selectOpportunityByPartnerId(@Param("partnerId") Long partnerId ,@Param("opportunityName") String opportunityName);

    /**
     * The list is bound as dtoList, so each element is reached by iterating over that name.
     */
    Integer updateChargePersonByBatch(@Param("dtoList") List<OpportunityDto> dtoList);

    /**
     * Generic types are erased at runtime, so MyBatis does not check that the map values are
     * really Long; their actual type comes from the JDBC driver for each column.
     */
    List<Map<String,Long>> getProductManagerByOpportunityIdBatch(@Param("list") List<Long> list,@Param("delFlag") String delFlag,@Param("userId") Long userId);

    /**
     * 获取预关闭过期负责人数量
     * @param dateTime 时间
     * @return 按负责人统计的数量列表
     */
    List<EndTimeTimeoutCount> getEndTimeTimeoutCountByChargePerson(@Param("dateTime") LocalDateTime dateTime);

    /**
     * 获取预关闭过期部门数量
     * @param dateTime 时间
     * @return 按部门统计的数量列表
     */
    List<EndTimeTimeoutCount> getEndTimeTimeoutCountByDept(@Param("dateTime") LocalDateTime dateTime);

    /**
     * 查询当前用户数据权限内的数量
     * @param currentUserId 当前用户id
     * @param dto 查询条件
     * @param opportunityPermissionDto 机会权限
     * @param campaignPermissionDto 活动权限
     * @return 数量
     */
    Long selectCrmOpportunityCountAgent(@Param("currentUserId") Long currentUserId, @Param("dtoList") List<OpportunityDto> dto, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                   @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * The Page argument carries the paging request in and, with an IPage return type, MyBatis-Plus
     * hands the result back through a page object.
     */
    Page<OpportunityEntity> selectOpportunityListByAgentId(@Param("page") Page<OpportunityEntity> page, @Param("dto") OpportunityDto opportunityDto);

    /**
     * 根据数据权限条件进行查询
     * @param page  分页参数
     * @param opportunityPermissionDto 权限
     * @param campaignPermissionDto 权限
     * @param name 名称
     * @return  Page<OpportunityAPIVo>
     */
    Page<OpportunityAPIVo> selectIdAndNameByPermission(@Param("page") Page<OpportunityAPIVo> page,
                                                          @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                          @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                       @Param("name") String name);

    /**
     * The id is a String here, not a Long; a non-collection return means at most one row is
     * allowed and no row gives null.
     */
    OpportunityProcessStateVo selectOpportunityProcessNode(@Param("opportunityId") String opportunityId);

    /**
     * 批量更新机会回收时间
     * @param opportunityEntityList 机会列表
     */
    Long updateRecycleTimeBatch(@Param("list") List<OpportunityEntity> opportunityEntityList);

    /**
     * 同名客户同产品存在超过两个机会，提示客户不可重复填写
     * @param customerName 客户名称
     * @param productId 产品id
     * @return 机会数量
     */
    Integer selectOpportunityCountByCustomerAndProduct(@Param("customerName") String customerName, @Param("productId") Long productId);

    /**
     * 云工作台统计分析 获取费用明细的机会数据(根据客户id，产品id，阶段列表，赢单时间查询)
     * @param customerIdList 客户id列表
     * @param productIdList 产品id列表
     * @param stageIds 阶段id列表
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 机会列表
     */
    List<OpportunityEntity> selectByCustomerIdAndStageAndTime(@Param("customerIdList") List<Long> customerIdList
            , @Param("productIdList") List<Long> productIdList, @Param("stageIds") List<Long> stageIds
            , @Param("startTime") LocalDateTime startTime, @Param("endTime") LocalDateTime endTime);

    List<Map<String, Object>> selectCountByCustomerId(List<Long> customerIds);


    /**
     * 根据查询条件查询符合条件的机会信息
     * @param page 分页参数
     * @param dto 查询条件
     * @return 机会列表
     */
    List<OpportunityEntity> selectOpportunityForStageAnalysis(@Param("page") Page<OpportunityEntity> page, @Param("opportunityQueryDto") OpportunityQueryDto dto);

    /**
     * A single String return: more than one row raises an error, and no matching row returns null.
     */
    String selectAgentNameByOpportunityId(@Param("opportunityId") Long opportunityId);
    /**
     * 机会ids获取机会列表
     * @param dto 查询条件
     * @return 机会列表
     */
    List<OpportunityEntity> selectOpptyPortraitUsedList(@Param("dto") OpptyAPIDto dto);

    /**
     * 云工作台统计分析 获取费用明细已获单机会数据
     * @param customerIdList 客户id列表
     * @param productIdList 产品id列表
     * @param stageIds 阶段id列表
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 机会列表
     */
    List<OpportunityAPIVo> selectWinByCustomerIdAndTime(@Param("customerIdList") List<Long> customerIdList
            , @Param("productIdList") List<Long> productIdList, @Param("stageIds") List<Long> stageIds
            , @Param("startTime") LocalDateTime startTime, @Param("endTime") LocalDateTime endTime);

    /**
     * @description  查询大屏设置的机会列表
     * @param page 分页参数
     * @param dto 查询条件
     * @return 机会列表
     */
    List<OpportunityAPIVo> selectOpportunityForWallChart(Page<OpportunityAPIVo> page, @Param("dto") OpportunityQueryNoPageDto dto);

    /**
     * MyBatis maps a method to a statement by name only, so this overload and the paged one share
     * one statement, which must work both with and without a Page.
     */
    List<OpportunityAPIVo> selectOpportunityForWallChart(@Param("dto") OpportunityQueryNoPageDto dto);

    /**
     * @description 查询大屏设置查询机会数量
     * @param dto 查询条件
     * @return 机会数量
     */
    Integer selectOpportunityCountForWallChart(@Param("dto") OpportunityQueryNoPageDto dto);

    /**
     * 查询机会条件数据项
     * @param dto 查询条件
     * @return 数据项列表
     */
    List<OpportunityAttributeRepeatVo> opportunityAttributeRepeatVoList(@Param("dto") OpportunityDto dto);

    /**
     * 根据机会可操作权限获取机会Id
     * @param opportunityPermissionDto 权限
     * @param campaignPermissionDto 权限
     * @param opportunityIdList 机会Id列表
     * @return List<Long>
     */
    List<Long> selectOpportunityIdOperate(@Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                          @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                          @Param("opportunityIdList") List<Long> opportunityIdList);

    /**
     * Returns nothing; json is passed as an already-serialized String together with the timestamp
     * supplied in now.
     */
    void saveAddLeadsInfo(@Param("id") Long id, @Param("json") String json, @Param("resource") String resource, @Param("now") LocalDateTime now);

    List<ContactCharacterApiVo> selectContactCharacterInfoByOpportunityId(@Param("opportunityId") Long id);
    /**
     * @description  根据opportunityId获取客户下联系人信息
     * @param id 机会id
     * @param searchItem 关键字
     * @return List<ContactAPIVo>
     **/
    List<ContactAPIVo> selectCustomerContactInfoByOpportunityId(@Param("opportunityId") Long id, @Param("keyword") String searchItem);

    /**
     * The id list is bound as oppoIds; the result holds only ids, not whole entities.
     */
    List<Long> selectTrackTwiceOpportunityIds(@Param("oppoIds") List<Long> oppoIds);

    /**
     * Each result row is a column-name map; the DTO is bound as dto even though the Java name is
     * tempDto.
     */
    List<Map<String,Object>> selectWinOpportunityForReq(@Param("page") Page page, @Param("dto") OpportunityDto tempDto);

    /**
     * @description 查询产品销售线索机会 数据权限方法
     * @param page 分页参数
     * @param opportunityPermissionDto 机会权限
     * @param campaignPermissionDto 活动权限
     * @param keyword 关键字
     * @param cantAddOpportunityIds 不可添加的机会id列表
     * @return Page<OpportunityEntity>
    */
    Page<OpportunityEntity> selectWinProductSaleOpportunityByPermission(@Param("page") Page page,@Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                                        @Param("campaignPermissionDto") PermissionDto campaignPermissionDto, @Param("keyword") String keyword,
                                                                        @Param("cantAddOpportunityIds") List<Long> cantAddOpportunityIds);

    List<OpportunityVo> selectOpportunityListByIndustryAndProduct(@Param("trade") String trade,@Param("productId") Long productId ,@Param("productCategoryId") Long productCategoryId , @Param("opportunityType")String opportunityType);

    List<OpportunityVo> selectOpportunityListByRegionAndProduct(@Param("province") String province,@Param("city") String city, @Param("productId") Long productId,@Param("productCategoryId") Long productCategoryId ,@Param("opportunityType") String opportunityType);

    /**
     * 根据产品id查询客户id
     * @param productIdList 产品id列表
     * @param customerIdList 客户id列表
     * @return List<Long>
     */
    List<Long> getCustomerIdByProduct(@Param("productIdList") List<Long> productIdList, @Param("customerIdList") List<Long> customerIdList);

    /**
     * poolIds is bound alongside both permission objects, and each result row comes back as a
     * column-name map.
     */
    List<Map<String, Object>> selectOpportunityExample(@Param("poolIds") List<Long> poolIds,
    @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto, @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);
}
