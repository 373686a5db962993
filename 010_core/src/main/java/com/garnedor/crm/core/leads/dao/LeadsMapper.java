package com.garnedor.crm.core.leads.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.vo.LeadsRepeatDetailVo;
import com.garnedor.crm.core.leadshighseas.model.LeadsHighSeasModel;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 线索-基本信息 Mapper 接口
 * </p>
 */
@Mapper
public interface LeadsMapper extends BaseMapper<Leads> {
    /**
     * 获取线索列表信息页面
     *
     * @param dto             线索实体
     * @param page            分页数据信息
     * @param states          高级查询条件-状态
     * @param leadsOrigins    高级查询条件-来源
     * @param userIds         高级查询条件-负责人ids
     * @param odpIds          高级查询条件-ODP
     * @param cdpIds          高级查询条件-CDP
     * @param permissionDto   权限条件
     * @return 结果
     */
    List<Leads> selectCrmLeadsList(@Param("dto") LeadsDto dto,
                                   @Param("page") Page page,
                                   @Param("states") List<String> states,
                                   @Param("leadsOrigins") List<String> leadsOrigins,
                                   @Param("userIds") List<String> userIds,
                                   @Param("odpIds") List<String> odpIds,
                                   @Param("cdpIds") List<String> cdpIds,
                                   @Param("permissionDto") SalesStatisticsDto permissionDto);

    List<Leads> selectCrmLeadsListNoPermission(@Param("dto") LeadsDto dto,
                                   @Param("page") Page page,
                                   @Param("states") List<String> states,
                                   @Param("leadsOrigins") List<String> leadsOrigins,
                                   @Param("userIds") List<String> userIds,
                                   @Param("odpIds") List<String> odpIds,
                                   @Param("cdpIds") List<String> cdpIds,
                                   @Param("permissionDto") SalesStatisticsDto permissionDto);

    /**
     * 获取线索推荐信息
     *
     * @param page                 分页数据信息
     * @param currentUserId        当前用户
     * @param dtoList              线索实体
     * @param leadsPermissionDto   线索数据权限
     * @param campaignPermissionDto    活动数据权限
     * @param timeOrder            时间排序
     * @return                     结果
     */
    List<Leads> selectCrmLeadList(@Param("page") Page page,
                                  @Param("currentUserId") Long currentUserId,
                                  @Param("dtoList") List<LeadsDto> dtoList,
                                  @Param("leadsPermissionDto") PermissionDto leadsPermissionDto,
                                  @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                  @Param("timeOrder") String timeOrder);

    /**
     * 导出线索列表信息页面
     *
     * @param dto             线索实体
     * @param page            分页数据信息
     * @return 结果
     */
    List<Leads> selectCrmLeadsListExport(@Param("dto") LeadsDto dto, @Param("page") Page page);


    /**
     * 获取线索详情信息
     *
     * @param dto             线索实体
     * @param page            分页数据信息
     * @return 结果
     */
    List<Leads> selectCrmLeadsListDetails(@Param("dto") LeadsDto dto, @Param("page") Page page);

    /**
     * 根据线索id获取对应的线索详情信息
     *
     * @param dto 参数
     * @return 结果
     */
    Leads selectCrmLeadsDetails(@Param("dto") LeadsDto dto);

    /**
     * 根据线索id获取对应的线索详情信息
     *
     * @param dto 参数
     * @return 结果
     */
    Leads selectCrmLeadsDetailsTemp(@Param("dto") LeadsDto dto);

    /**
     * 营销自动化线索信息回显给营销自动化
     * @param dto             线索实体
     * @param page            分页数据信息
     * @return 结果
     */
    List<Leads> selectCrmMarketLeadsList(@Param("dto") LeadsDto dto, @Param("page") Page page);

    /**
     * 根据线索id删除对应线索信息
     *
     * @param ids            线索id集合
     * @param delFlag        伪删除标识
     * @return               结果
     */
    Integer updateDelFlagByLeadsIds(@Param("ids") List<String> ids, @Param("delFlag") String delFlag);

    /**
     * 新增线索信息
     *
     * @param leads             线索信息
     * @return                  结果
     */
    Integer insertCrmLeads(Leads leads);

    /**
     * 更新线索的公海分配次数
     *
     * @param highSeasNum   公海标识
     * @param count         公海分配次数
     * @param id            线索id
     * @return              结果
     */
    Integer updateHighSeasNumber(int highSeasNum, int count, String id);

    /**
     * 根据id修改线索状态信息
     *
     * @param dto   线索实体
     * @return 结果
     */
    Integer updateLeadsState(LeadsDto dto);

    /**
     * 根据id修改负责人名称
     *
     * @param dto   线索实体
     * @return 结果
     */
    Integer updateChargePersonName(LeadsDto dto);

    /**
     * 根据线索名称查询线索数量
     *
     * @param dto   线索实体
     * @return 结果
     */
    Integer selectRepeatNumber(LeadsDto dto);

    /**
     * 修改线索商机信息的标识、客户id，是否合格等信息
     *
     * @param opportunityId   商机id
     * @param opportunityName 商机名称
     * @param customerId      客户id
     * @param customerName    客户名称
     * @param leadsId         线索id
     * @param name            线索名称
     * @param mobilePhone     手机号码
     * @return 结果
     */
    Integer updateLeadsCustomerId(@Param("opportunityId") Long opportunityId,
                                  @Param("opportunityName") String opportunityName, @Param("customerId") Long customerId,
                                  @Param("customerName") String customerName, @Param("leadsId") String leadsId,
                                  @Param("name") String name, @Param("mobilePhone") String mobilePhone);

    /**
     * 客户放弃信息修改状态为已放弃
     *
     * @param dto 线索实体
     * @return 结果
     */
    Integer abandonedLeads(@Param("dto") LeadsDto dto);

    /**
     * 获取线索详情信息
     *
     * @param dto 线索实体
     * @return 结果
     */
    Leads selLeadsDetail(@Param("dto") LeadsDto dto);

    /**
     * 根据线索id更新公海信息
     *
     * @param dto 线索公海信息
     * @return 结果
     */
    Integer updateHighSeasMsg(@Param("dto") LeadsHighSeasModel dto);

    /**
     * 查询产品类型
     *
     * @param typeName 类型名
     * @return 结果
     */
    String selectDictProductType(@Param("typeName") String typeName);

    /**
     * 查询放弃原因
     *
     * @param abandonedReason 放弃原因编号
     * @return 结果
     */
    String selectAbandonedReason(@Param("abandonedReason") String abandonedReason);

    /**
     * 查询是否存在
     *
     * @param dto 线索实体
     * @return 结果
     */
    List<Leads> selectLeadsCheckRepeat(@Param("dto") LeadsDto dto);

    /**
     * 根据线索的产品主键，获取对应产品的产品经理
     *
     * @param productIds 产品主键
     * @param delFlag    状态
     * @param userId     用户id
     * @return 结果
     */
    Integer getProductManagerByProductIds(@Param("productIds") String productIds, @Param("delFlag") String delFlag, @Param("userId") Long userId);

    /**
     * 修改原始线索商机信息的标识、客户id，是否合格等信息
     *
     * @param opportunityId   商机id
     * @param opportunityName 商机名
     * @param state           线索状态
     * @param leadsId         线索id
     * @param trackTime       最后跟进时间
     * @return 结果
     */
    Integer updateOriginLeads(@Param("opportunityId") Long opportunityId,
                              @Param("opportunityName") String opportunityName, @Param("state") String state,
                              @Param("leadsId") Long leadsId, @Param("trackTime") LocalDateTime trackTime);

    /**
     * 根据产品id获取用户id
     *
     * @param productId 产品id
     * @return 结果
     */
    Long selectLeadsUser(@Param("productId") Long productId);

    /**
     * 查询时间段内未跟进的线索
     *
     * @param startTime  开始时间
     * @param finalTime  结束时间
     * @param state      状态
     * @param dateNow 当前时间
     * @return 结果
     */
    List<Leads> selectNotFollowTrack(@Param("startTime") String startTime, @Param("finalTime") String finalTime,
                                     @Param("state") String state, @Param("dateNow") LocalDateTime dateNow);

    /**
     * 根据原因查标签中文值
     *
     * @param abandonedReason 原因
     * @return 结果
     */
    List<String> selectAbandonedTag(@Param("abandonedReason") String abandonedReason);

    /**
     * 查字典label与value
     *
     * @param typeName 名称
     * @param label    label
     * @return 结果
     */
    String selectValueByLabel(@Param("typeName") String typeName, @Param("label") String label);

    /**
     * 查省市区
     *
     * @param name     名称
     * @param parentId 父id
     * @return 结果
     */
    String selectBaseAreaIdByName(@Param("name") String name, @Param("parentId") String parentId);

    /**
     * 批量插入
     *
     * @param leadsList batch
     * @return 结果
     */
    Integer addBatchLeads(@Param("leadsList") List<Leads> leadsList);

    /**
     * 获取线索的原始线索状态
     *
     * @param originLeads 原始线索
     * @return 结果
     */
    String getLeadsOriginState(@Param("originLeads") Long originLeads);

    /**
     * 获取重复线索数据
     *
     * @param dto 线索
     * @param page 分页
     * @return 结果
     */
    List<LeadsRepeatDetailVo> selectRepeatLeadsListByName(@Param("dto") LeadsDto dto,@Param("page") Page<LeadsRepeatDetailVo> page);
    /**
     * 根据产品id获取产品名称
     *
     * @param productIds 产品id集合
     * @return 结果
     */
    List<String> selectLeadsProductNameByLeadsId(@Param("productIds") List<String> productIds);

    /**
     * 获取线索产品
     *
     * @param pram 线索
     * @return 结果
     */
    List<LeadsRepeatDetailVo> selectLeadsExceptProductId(@Param("dto") LeadsDto pram);

    /**
     * 修改该产品下责任人
     *
     * @param updateChargeBatchList 结果
     * @return 结果
     */
    Integer updateChargePersonBatch(@Param("dtoList") List<LeadsDto> updateChargeBatchList);

    /**
     * 根据数据权限查询可操作的线索id集合
     * @param leadsPermissionDto 线索数据权限配置
     * @param campaignPermissionDto 活动数据权限配置
     * @param leadsIdList 存放线索id的集合
     * @return 线索id
     */
    List<Long> selectLeadsIdOperate(@Param("leadsPermissionDto") PermissionDto leadsPermissionDto,
                                    @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                    @Param("leadsIdList") List<Long> leadsIdList);
}
