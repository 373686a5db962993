package com.garnedor.crm.analysis.intelligentanalysis.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.AbnormalAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.CustomerProfileAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.FollowUpAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalAnalysisCustomerVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalCellVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.DepartmentVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.ExcelCellVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.IntelligentProductVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OppoDistributionChildVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.intelligentanalysis.vo.ChargePersonVo;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  商机分析-商机分布mapper层
 * </p>
 */
@Mapper
public interface OppoDistributeMapper {
    /**
     * 商机分布
     * @param opportunityDto 商机分析传入参数
     * @param opportunityPermissionDto 商机权限
     * @param campaignPermissionDto 商机跟进权限
     * @param sevenDaysLater 7天后日期
     * @param fifteenDaysLater 15天后日期
     * @param thirtyDaysLater 30天后日期
     * @return List<ExcelCellVo>
     */
    List<ExcelCellVo> selectChargePersonCellVos(@Param("dto") OpportunityDto opportunityDto,
                                                @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                                @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                                @Param("thirtyDaysLater") LocalDate thirtyDaysLater);

    /**
     * 商机分布
     * @param opportunityDto 商机分析传入参数
     * @param opportunityPermissionDto 商机权限
     * @param campaignPermissionDto 商机跟进权限
     * @param sevenDaysLater 7天后日期
     * @param fifteenDaysLater 15天后日期
     * @param thirtyDaysLater 30天后日期
     * @return List<ChargePersonVo>
     */
    List<ChargePersonVo> selectChargePersonListByOppo(@Param("dto") OpportunityDto opportunityDto,
                                                      @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                      @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                      @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                                      @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                                      @Param("thirtyDaysLater") LocalDate thirtyDaysLater);

    /**
     * 当前登录人下属所有数据查询构建excel数据
     * @param opportunityDto 商机分析传入参数
     * @param opportunityPermissionDto 商机权限
     * @param campaignPermissionDto 商机跟进权限
     * @param struLevel 查询的下属所在的部门层级类型
     * @param sevenDaysLater 七天之后的日期
     * @param fifteenDaysLater 15天之后的日期
     * @param thirtyDaysLater 30天之后的日期
     * @return
     */
    List<ExcelCellVo> selectDepartCellVos(@Param("dto") OpportunityDto opportunityDto,
                                          @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                          @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                          @Param("struLevel") int struLevel,
                                          @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                          @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                          @Param("thirtyDaysLater") LocalDate thirtyDaysLater);

    /**
     * 各个节点信息
     * @param opportunityDto 商机分析传入参数
     * @param opportunityPermissionDto 商机权限
     * @param campaignPermissionDto 商机跟进权限
     * @param struLevel 查询的下属所在的部门层级类型
     * @param sevenDaysLater 七天之后的日期
     * @param fifteenDaysLater 15天之后的日期
     * @param thirtyDaysLater 30天之后的日期
     * @return List<DepartmentVo>
     */
    List<DepartmentVo> selectDepartListByOppo(@Param("dto") OpportunityDto opportunityDto,
                                              @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                              @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                              @Param("struLevel") int struLevel,
                                              @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                              @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                              @Param("thirtyDaysLater") LocalDate thirtyDaysLater);

    /**
     * 商机分布-智能产品分析
     * @param currentUserId 当前登录人
     * @param opportunityDtoList 商机分析传入参数
     * @param opportunityPermissionDto 商机权限
     * @param campaignPermissionDto 商机跟进权限
     * @param timeOrder 周、本月、本年筛选
     * @param sevenDaysLater 7天之后的日期
     * @param fifteenDaysLater 15天之后的日期
     * @param thirtyDaysLater 30天之后的日期
     * @return List<IntelligentProductVo>
     */
    List<IntelligentProductVo> intelligentProductAnalysis(@Param("currentUserId") Long currentUserId,
                                                          @Param("dtoList") List<OpportunityDto> opportunityDtoList,
                                                          @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                          @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                          @Param("timeOrder") String timeOrder,
                                                          @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                                          @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                                          @Param("thirtyDaysLater") LocalDate thirtyDaysLater);

    /**
     * 关联的产品信息
     * @param keyList 智能产品分析id集合
     * @return List<Map<String, Long>>
     */
    List<Map<String, Long>> getProductIdsByProductAIds(@Param("keyList") List<Long> keyList);

    /**
     * 商机异常检测负责部门excel数据
     * @param opportunityDto 商机分析传入参数
     * @param opportunityPermissionDto 商机权限
     * @param campaignPermissionDto 商机跟进权限
     * @param struLevel 当前登陆人的部门
     * @param stageSelectDto 需要的商机阶段
     * @param sevenDaysLater 7天之后
     * @param fifteenDaysLater 15天之后
     * @param thirtyDaysLater 30天之后
     * @return List<AbnormalCellVo>
     */
    List<AbnormalCellVo> getDeptOppoAbnormalCellVos(@Param("dto") OpportunityDto opportunityDto,
                                                    @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                    @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                    @Param("struLevel") int struLevel,
                                                    @Param("stageSelectDto") StageSelectDto stageSelectDto,
                                                    @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                                    @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                                    @Param("thirtyDaysLater") LocalDate thirtyDaysLater);


    /**
     * 商机异常检测负责部门信息
     * @param opportunityDto 商机分析传入参数
     * @param opportunityPermissionDto 商机权限
     * @param campaignPermissionDto 商机跟进权限
     * @param struLevel 当前登陆人的部门
     * @param stageSelectDto 查询需要的商机阶段
     * @param sevenDaysLater 7天之后
     * @param fifteenDaysLater 15天之后
     * @param thirtyDaysLater 30天后
     * @return List<DepartmentVo>
     */
    List<DepartmentVo> selectAbnormalDeptByOppo(@Param("dto") OpportunityDto opportunityDto,
                                                @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                @Param("struLevel") int struLevel,
                                                @Param("stageSelectDto") StageSelectDto stageSelectDto,
                                                @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                                @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                                @Param("thirtyDaysLater") LocalDate thirtyDaysLater);

    /**
     * 客户异常检测负责部门excel数据
     * @param customerDto 商机分析传入参数
     * @param permissionDto 客户权限
     * @param struLevel 当前登陆人的部门
     * @param stageSelectDto 需要的商机阶段
     * @param sevenDaysLater 7天之后
     * @param fifteenDaysLater 15天之后
     * @param thirtyDaysLater 30天之后
     * @return List<AbnormalCellVo>
     */
    List<AbnormalCellVo> getDeptCustAbnormalCellVos(@Param("dto") CustomerDto customerDto,
                                                    @Param("permissionDto") PermissionDto permissionDto,
                                                    @Param("struLevel") int struLevel,
                                                    @Param("stageSelectDto") StageSelectDto stageSelectDto,
                                                    @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                                    @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                                    @Param("thirtyDaysLater") LocalDate thirtyDaysLater);

    /**
     * 客户异常检测负责部门信息
     * @param customerDto 商机分析传入参数
     * @param permissionDto 客户权限
     * @param struLevel 当前登陆人的部门
     * @param stageSelectDto 查询需要的商机阶段
     * @param sevenDaysLater 7天之后
     * @param fifteenDaysLater 15天之后
     * @param thirtyDaysLater 30天后
     * @return List<DepartmentVo>
     */
    List<DepartmentVo> selectAbnormalDeptByCust(@Param("dto") CustomerDto customerDto,
                                                @Param("permissionDto") PermissionDto permissionDto,
                                                @Param("struLevel") int struLevel,
                                                @Param("stageSelectDto") StageSelectDto stageSelectDto,
                                                @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                                @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                                @Param("thirtyDaysLater") LocalDate thirtyDaysLater);

    /**
     * 商机异常检测负责人excel数据
     * @param opportunityDto 商机分析传入参数
     * @param opportunityPermissionDto 商机跟进权限
     * @param campaignPermissionDto 客户权限
     * @param stageSelectDto 当前阶段跟进的集合
     * @param sevenDaysLater 7天之后
     * @param fifteenDaysLater 15天之后
     * @param thirtyDaysLater 30天之后
     * @return List<AbnormalCellVo>
     */
    List<AbnormalCellVo> getPersonOppoAbnormalCellVos(@Param("dto") OpportunityDto opportunityDto,
                                                      @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                      @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                      @Param("stageSelectDto") StageSelectDto stageSelectDto,
                                                      @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                                      @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                                      @Param("thirtyDaysLater") LocalDate thirtyDaysLater);


    /**
     * 商机异常检测负责人信息
     * @param opportunityDto 商机分析传入参数
     * @param opportunityPermissionDto 商机权限
     * @param campaignPermissionDto 客户权限
     * @param stageSelectDto 需要的商机阶段
     * @param sevenDaysLater 7天之后
     * @param fifteenDaysLater 15天之后
     * @param thirtyDaysLater 30天之后
     * @return 商机list
     */
    List<ChargePersonVo> selectAbnormalPersonByOppo(@Param("dto") OpportunityDto opportunityDto,
                                                    @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                    @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                    @Param("stageSelectDto") StageSelectDto stageSelectDto,
                                                    @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                                    @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                                    @Param("thirtyDaysLater") LocalDate thirtyDaysLater);

    /**
     * 客户异常检测负责人数据excel
     * @param customerDto 商机分析传入参数
     * @param permissionDto 客户权限
     * @param stageSelectDto 需要的商机阶段
     * @param sevenDaysLater 七天之后的日期
     * @param fifteenDaysLater 十五天之后的日期
     * @param thirtyDaysLater 三十天之后的日期
     * @return List<AbnormalCellVo>
     */
    List<AbnormalCellVo> getPersonCustAbnormalCellVos(@Param("dto") CustomerDto customerDto,
                                                      @Param("permissionDto") PermissionDto permissionDto,
                                                      @Param("stageSelectDto") StageSelectDto stageSelectDto,
                                                      @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                                      @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                                      @Param("thirtyDaysLater") LocalDate thirtyDaysLater);

    /**
     * 客户异常检测负责人信息
     * @param customerDto 商机分析传入参数
     * @param permissionDto 客户权限
     * @param stageSelectDto 需要的商机阶段
     * @param sevenDaysLater 七天之后的日期
     * @param fifteenDaysLater 十五天之后的日期
     * @param thirtyDaysLater 三十天之后的日期
     * @return List<ChargePersonVo>
     */
    List<ChargePersonVo> selectAbnormalPersonByCust(@Param("dto") CustomerDto customerDto,
                                                    @Param("permissionDto") PermissionDto permissionDto,
                                                    @Param("stageSelectDto") StageSelectDto stageSelectDto,
                                                    @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                                    @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                                    @Param("thirtyDaysLater") LocalDate thirtyDaysLater);

    /**
     * 商机异常检测分页
     * @param page 分页查询
     * @param abnormalAnalysisDto 商机异常入参
     * @param opportunityPermissionDto 商机权限
     * @param campaignPermissionDto 商机跟进权限
     * @param stageSelectDto 商机查询需要查询的环节
     * @return List<OpportunityVo>
     */
    List<OpportunityVo> abnormalAnalysisList(@Param("page") Page page,
                                             @Param("dto") AbnormalAnalysisDto abnormalAnalysisDto,
                                             @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                             @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                             @Param("stageSelectDto") StageSelectDto stageSelectDto);

    /**
     * 商机跟进分析分页
     * @param page 分页查询
     * @param followUpAnalysisDto 商机跟进入参
     * @param opportunityPermissionDto 商机权限
     * @param campaignPermissionDto 商机跟进权限
     * @param sevenDaysLater 查询七天需要的日期
     * @param fifteenDaysLater 查询十五天需要的日期
     * @param thirtyDaysLater 查询三十天需要的日期
     * @param stageSelectDto 查询环节
     * @return List<OpportunityVo> 商机列表
     */
    List<OpportunityVo> followUpAnalysisList(@Param("page") Page page,
                                             @Param("dto") FollowUpAnalysisDto followUpAnalysisDto,
                                             @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                             @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                             @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                             @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                             @Param("thirtyDaysLater") LocalDate thirtyDaysLater,
                                             @Param("stageSelectDto") StageSelectDto stageSelectDto);

    /**
     * 商机分析-客户异常检测分页列表
     * @param page 分页查询
     * @param customerProfileAnalysisDto 客户画像入参
     * @param permissionDto 客户权限
     * @return List<AbnormalAnalysisCustomerVo>
     */
    List<AbnormalAnalysisCustomerVo> abnormalAnalysisCustomerList(@Param("page") Page page,
                                                                  @Param("dto") CustomerProfileAnalysisDto customerProfileAnalysisDto,
                                                                  @Param("permissionDto") PermissionDto permissionDto);

    /**
     * 商机分析-商机分布、待办商机数、待推进商机数、待完善商机数、本周跟进商机数、本月新增商机数、商机赢单数
     *
     * @param dto                        商机分析传入参数opportunityAnalysisDto
     * @param opportunityPermissionDto   商机权限
     * @param campaignPermissionDto      商机跟进权限
     * @param sevenDaysLater             7天后日期
     * @param fifteenDaysLater           15天后日期
     * @param thirtyDaysLater            30天后日期
     * @return
     */
    List<OppoDistributionChildVo> selectOppoInfo(@Param("dto") OpportunityDto dto,
                                                 @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                 @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                 @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                                 @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                                 @Param("thirtyDaysLater") LocalDate thirtyDaysLater);

    /**
     * 部门权限查询
     * @param opportunityPermissionDto 商机权限
     * @param campaignPermissionDto 商机跟进权限
     * @return 部门id
     */
    List<Long> selectPermissionDeptIds(@Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                       @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);
}
