/*
 * Declares the MyBatis mapper for customer data. It inherits the generic CRUD methods of the
 * MyBatis-Plus BaseMapper for CustomerEntity and adds custom statements that MyBatis finds by
 * namespace and method name. Each @Param name is the key the statement uses for that argument,
 * while a lone unannotated object argument exposes its properties directly. Methods that take a
 * MyBatis-Plus Page are paged by the pagination interceptor when it is registered, and that
 * interceptor also sets the page's total. Many queries take two PermissionDto values, one for
 * customers and one for campaigns, which the caller must build before the call.
 */
package com.garnedor.crm.core.customer.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryDto;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.dto.CustomerProductDto;
import com.garnedor.crm.core.customer.dto.YyzcCustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.vo.CustomerEntityVo;
import com.garnedor.crm.core.customer.vo.CustomerLastWinAndCreateTime;
import com.garnedor.crm.core.customer.vo.CustomerRepeatStatistics;
import com.garnedor.crm.core.customer.vo.YyzcCustomerVo;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.vehicleapplication.model.VehicleApplication;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CustomerMapper extends BaseMapper<CustomerEntity> {
    /**
     * The paged overload: because a Page is passed, MyBatis-Plus limits the rows to that page and
     * fills in the page's total. The CustomerDto list is bound as dtoList, and currentUserId is
     * the caller's user id.
     */
    List<CustomerEntity> selectCustomerListCountOpportunity(@Param("dtoList") List<CustomerDto> dto,
                                                            @Param("page") Page page,
                                                            @Param("timeOrder") String timeOrder,
                                                            @Param("currentUserId") Long userId,
                                                            @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                            @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * Takes the same arguments as the paged list query but uses its own statement id, so its SQL
     * can differ for export. Pass a Page to get one slice, or follow the interceptor's rules to
     * fetch all rows.
     */
    List<CustomerEntity> selectCustomerListCountOpportunityForExport(@Param("dtoList") List<CustomerDto> dto,
                                                            @Param("page") Page page,
                                                            @Param("timeOrder") String timeOrder,
                                                            @Param("currentUserId") Long userId,
                                                            @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                            @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * This overload has the same name as the paged one. MyBatis keys statements by namespace plus
     * method name, so both overloads run one mapped statement. This one passes no Page, so it
     * returns every matching row, and it adds userSecurityLevel, which the paged overload does not
     * bind.
     */
    List<CustomerEntity> selectCustomerListCountOpportunity(@Param("dtoList") List<CustomerDto> dto,
                                                            @Param("timeOrder") String timeOrder,
                                                            @Param("currentUserId") Long userId,
                                                            @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                            @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                            @Param("userSecurityLevel") Integer userSecurityLevel);

    /**
     * Counts rows for a single CustomerDto (bound as dto, not dtoList). The return is a primitive
     * int, so the statement must always yield a value.
     */
    int selectCustomerListCount(@Param("dto") CustomerDto dto,
                                @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    List<CustomerEntity> selectPartnerCustomerList(@Param("dto") CustomerDto dto, @Param("page") Page page);

    /**
     * The caller supplies delFlag, so this statement sets whatever delete marker it is given on
     * every listed id. The result is the affected row count.
     */
    Integer deleteCrmCustomerByCustomerIds(@Param("ids") List<String> ids, @Param("delFlag") String delFlag);

    Integer insertCrmCustomer(CustomerEntity customerEntity);

    Integer updateChargePersonName(CustomerDto customerDto);

    /**
     * The batch form of updateChargePersonName. The whole list is bound as dtoList for the
     * statement to iterate.
     */
    Integer updateChargePersonNameBatch(@Param("dtoList") List<CustomerDto> customerDto);

    /**
     * Also unannotated: the statement reads CustomerDto properties by name, and the Integer result
     * may be null if the SQL returns no row.
     */
    Integer selectRepeatNumber(CustomerDto customerDto);

    /**
     * This and the next three counts come back as String. Callers must parse them and must handle
     * null when no row is returned.
     */
    String selectContactAmountByCustomerId(@Param("customerId") Long customerId, @Param("delFlag") String delFlag);

    String selectOpportunityAmountByCustomerId(@Param("customerId") Long customerId, @Param("delFlag") String delFlag);

    String selectTeamMemberAmountByCustomerId(@Param("customerId") Long customerId, @Param("delFlag") String delFlag);

    /**
     * Takes a list bound as lids instead of one customer id, so the statement works over several
     * ids at once.
     */
    String selectFileInfoAmountByCustomerId(@Param("lids") List<Long> lids, @Param("delFlag") String delFlag);

    String translateUserId(@Param("userId") String userId);

    String translateDepId(@Param("depId") String depId);

    /**
     * Each row comes back as a map from column name to value. The parentId key is bound from the
     * argument named id.
     */
    @MapKey("id")
    List<Map<String, Object>> selectDep(@Param("parentId") String id);

    PersonWithDepInfo selectDepIdName(@Param("newChargePersonId") String newChargePersonId);

    @MapKey("id")
    List<Map<String, Object>> selectDepByUserId(@Param("userId") String id);

    /**
     * Moves contacts from the customers in margeIds onto the customer origionId (bound as
     * customerId) and writes that customer's name as well. The Integer result is the affected row
     * count.
     */
    Integer margeContact(@Param("margeIds") List<String> margeIds, @Param("customerId") Long origionId, @Param("customerName") String customerName);

    Integer margeOpportunity(@Param("margeIds") List<String> margeIds, @Param("customerId") Long origionId, @Param("customerName") String customerName);

    /**
     * Unlike the contact and opportunity methods, this one takes no customer name; only the target
     * id is written.
     */
    Integer margeTrackRecord(@Param("margeIds") List<String> margeIds, @Param("customerId") Long origionId);

    /**
     * Sets the given track time on one customer; the caller chooses the time.
     */
    Integer updateCustomerTrackTime(@Param("trackTime") LocalDateTime trackTime, @Param("customerId") Long origionId);

    /**
     * Typed Page here (and in repeatCustomerList), so the interceptor pages the statistics rows
     * and sets the total.
     */
    List<CustomerRepeatStatistics> repeatCustomerStatistics(@Param("dto") SalesStatisticsDto dto,
                                                            @Param("page") Page<CustomerRepeatStatistics> page);

    List<CustomerEntity> repeatCustomerList(@Param("dto")SalesStatisticsDto dto,
                                            @Param("page") Page<CustomerEntity> page);

    List<VehicleApplication> selectVehicleApplicationByCustomerId(@Param("dto") CustomerDto dto,
                                                                  @Param("page") Page<VehicleApplication> page);

    /**
     * The pool id list is bound as customerPoolIdList next to the two permission objects. An empty
     * or null list reaches the SQL unchanged, and the statement decides how to treat it.
     */
    List<CustomerEntityVo> customerSynthesisAnalysis(@Param("dto") SalesStatisticsDto dto,
                                                     @Param("page") Page<CustomerEntityVo> page,
                                                     @Param("customerPoolIdList") List<Long> customerPoolIdList,
                                                     @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                     @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * Returns an Integer for one customer, scoped by delFlag and userId; it may be null when the
     * SQL returns no row.
     */
    Integer getProductManagerByCustomerId(@Param("customerId") Long customerId,
                                                          @Param("delFlag") String delFlag,
                                                          @Param("userId") Long userId);

    /**
     * The batch form of the method above. Each result row is a map with Long values, one per row
     * that the statement returns for the customer ids bound as list.
     */
    List<Map<String, Long>> getProductManagerByCustomerIdBatch(@Param("list") List<Long> customerIds,
                                                                                  @Param("delFlag") String delFlag,
                                                                                  @Param("userId") Long userId);

    List<CustomerEntity> selectRepeatCustomerList(@Param("customerDto") CustomerDto customerDto);

    /**
     * A single unannotated simple argument: MyBatis binds it whatever placeholder name the SQL
     * uses. The result is a primitive int.
     */
    int selectByTelephone(String telephone);

    List<YyzcCustomerVo> selectCustomerListYyzc(@Param("dto") YyzcCustomerDto dto,
                                                 @Param("page") Page<YyzcCustomerVo> page,
                                                 @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                 @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                 @Param("agentPermissionDto") PermissionDto agentPermissionDto);

    List<CustomerEntity> selectCustomerEntityList(@Param("dtoList") List<OpportunityEntity> opportunityEntityList);

    /**
     * The return type is Page, so MyBatis-Plus fills the passed page with the records and total
     * and returns that same page object.
     */
    Page<CustomerEntity> selectCustomerListByAgentId(@Param("page") Page<CustomerEntity> page,
                                                     @Param("dto") CustomerDto dto,
                                                     @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                     @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * The permission objects together with the optional name argument bound as name narrow the
     * id-and-name pairs. The result is paged like selectCustomerListByAgentId.
     */
    Page<CustomerAPIVo> selectIdAndNameByPermission(@Param("page") Page<CustomerAPIVo> page,
                                                    @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                    @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                    @Param("name") String name);

    List<Long> selectCustomerByOpportunity(@Param("dto")OpportunityQueryDto dto);

    /**
     * Each map in the list carries the values for one customer row. The statement reads its keys,
     * so the map keys must match what the SQL references.
     */
    void updateAiTags(@Param("list") List<Map<String, Object>> customerTags);

    List<CustomerAPIVo> selectCustomerTradeList();

    List<Long> selectCustomerUnchangedStage();

    List<CustomerLastWinAndCreateTime> selectCustomerOpportunityTime(@Param("winCustomerIdList") List<Long> winCustomerIdList);

    // 修改客户Stage
    void updateCustomerStage(@Param("list") List<Map<String, String>> customerIdAndStageList);


    /**
     * Has the same parameter set as the paged list query under its own statement id, so its SQL
     * can be changed for this use without affecting the main list.
     */
    List<CustomerEntity> selectCustomerListCountOpportunityForProfile(@Param("dtoList") List<CustomerDto> dto,
                                                            @Param("page") Page page,
                                                            @Param("timeOrder") String timeOrder,
                                                            @Param("currentUserId") Long userId,
                                                            @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                            @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);



    /**
     * Loads one customer by id into CustomerIncludePool; the result is null when no row matches.
     */
    CustomerIncludePool selectDetail(@Param("customerId") Long customerId);

    /**
     * Each result row comes back as a map from column label to value. The content string is bound
     * under the key content.
     */
    List<Map<String,Object>> selectBySql(@Param("content") String content);

    /**
     * Has the same parameters as selectCustomerListYyzc, including agentPermissionDto, but uses a
     * separate statement id.
     */
    List<YyzcCustomerVo> selectCustomerAndAgentListForNoCode(@Param("dto") YyzcCustomerDto dto,
                                                        @Param("page") Page<YyzcCustomerVo> page,
                                                        @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                        @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                        @Param("agentPermissionDto") PermissionDto agentPermissionDto);

    /**
     * Passes no Page, so it returns every matching row as CustomerProductDto. It omits
     * userSecurityLevel, which the unpaged list overload adds.
     */
    List<CustomerProductDto> selectCustomerListCountOpportunityAndProduct(@Param("dtoList") List<CustomerDto> dtoList,
                                                                       @Param("timeOrder") String timeOrder,
                                                                       @Param("currentUserId") Long userId,
                                                                       @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                                       @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);
}
