/*
 * Computes salesperson analytics for the CRM: a per-salesperson summary table, a single-person
 * portrait (basic card, data overview, ranks, latest activity, pie charts), follow-up behaviour
 * statistics, indicator rankings, paged drill-down popups, and Excel exports that rerun the table
 * methods. Each table entry point mutates the incoming DTO in place, filling permitted user ids,
 * the resolved date window and the winning-stage id lists, then hands it to
 * SalespersonAnalysisMapper. The per-person query results are merged in memory by user id, sorted,
 * and followed by one appended totals row. Portrait methods first pass hasPermission and return
 * null when it fails. The class keeps no state of its own beyond the injected beans, so the order
 * of DTO writes inside each method decides what the mapper sees.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.common.CommonUtil;
import com.garnedor.crm.analysis.intelligentanalysis.dao.SalespersonAnalysisMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalePersonAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonAnalysisContactDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonBehaviorDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonRankingDto;
import com.garnedor.crm.analysis.intelligentanalysis.model.CrmSalesPersonDiligent;
import com.garnedor.crm.analysis.intelligentanalysis.model.SalesmanScoreEntity;
import com.garnedor.crm.analysis.intelligentanalysis.service.CrmSalesPersonDiligentService;
import com.garnedor.crm.analysis.intelligentanalysis.service.ISalesmanScoreService;
import com.garnedor.crm.analysis.intelligentanalysis.service.SalespersonAnalysisService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalesPersonLatestDynamicVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalesPersonPortraitPieVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonAnalysisPopUpCusVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonAnalysisPopUpOppVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonAnalysisPopUpProVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonAnalysisPopUpRecVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonBehaviorVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonComprehensiveAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonPortraitRankVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonRankingVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.dataRightManage.vo.UserDepartmentVo;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.util.CrmLabelUtil;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.contact.service.IContactDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.intelligentanalysis.vo.ChargePersonVo;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.ExcelStyle;
import com.garnedor.hussar.authorization.permit.model.SysUserRole;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.permit.service.ISysUserRoleService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.stereotype.Service;

@Service
public class SalespersonAnalysisServiceImpl implements SalespersonAnalysisService {

    /**
     * Used only to read the sales GM role id, which is parsed to a Long whenever the
     * "salesperson_com_ana_pro" config asks for GM holders to be hidden; a non-numeric role value
     * makes Long.parseLong throw.
     */
    @Resource
    private CrmCommonProperties crmProperties;
    /**
     * Source of every aggregate and list query here; most of its methods take the mutated DTO, so
     * any DTO field set before a call becomes a query input.
     */
    @Resource
    private SalespersonAnalysisMapper salespersonAnalysisMapper;
    /**
     * Queried with a LambdaQueryWrapper on grantedRole to collect the user ids that hold the sales
     * GM role.
     */
    @Resource
    private ISysUserRoleService userRoleService;
    /**
     * Holds per-day diligence rows keyed by salesperson and a yyyy-MM-dd date string; only
     * yesterday's row is read.
     */
    @Resource
    private CrmSalesPersonDiligentService crmSalesPersonDiligentService;
    /**
     * Key-value configuration lookups; this class reads "salesperson_com_ana_pro" (GM hiding),
     * "stage_config" (extra winning stage ids, comma-separated) and "insignificant_record" (regex
     * keywords for unimportant follow-up records).
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    /**
     * Reads saved list views (scenes) by id and module so a non-system view's stored query can be
     * added as an extra condition set.
     */
    @Resource
    private CrmSceneMapper crmSceneMapper;
    /**
     * Supplies the label list visible to the current user for the customer module, used to turn
     * label ids into names.
     */
    @Resource
    private ILabelService labelApiService;
    /**
     * Dictionary lookup; type "common_follow" maps record-type values to display labels in the
     * record popup.
     */
    @Resource
    private ISysDicRefService sysDicRefService;
    /**
     * Supplies a salesperson's sex and profile picture for the basic info card.
     */
    @Resource
    private ISalesmanScoreService salesmanScoreService;
    /**
     * Data-right service: getSalesUserList gives the sales user ids visible to the caller, and
     * getChargeDepartmentHasDivisions gives the departments hasPermission checks against.
     */
    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * Same property type as crmProperties, injected again; this one is read only for the salesman
     * role id that defines the ranking population in getSalesPortraitRank.
     */
    @Resource
    private CrmCommonProperties crmCommonProperties;

    /**
     * Looks up users by role id, giving the salesman-role population for portrait ranks.
     */
    @Resource
    private IHussarBaseUserBoService hussarBaseUserBoService;

    /**
     * Organisation service: expands selected department ids and lists the users of a set of
     * departments.
     */
    @Resource
    private IOrganUserBoService organUserBoService;
    /**
     * Opportunity stage table; rows with stageType "20" and delFlag "0" give the winning stage ids
     * that every summary and ranking query receives.
     */
    @Resource
    private OpportunityStageService opportunityStageService;
    /**
     * Returns stage ids by type; only the win list is requested, for the last-tracked and last-won
     * opportunity lookups.
     */
    @Resource
    private IStageProcessApiService stageProcessApiService;
    /**
     * Provides the current user's role permissions for contact queries in the customer popup.
     */
    @Resource
    private IContactDataRightModuleService contactDataRightModuleService;
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;


    /**
     * Returns one row per visible salesperson followed by a totals row. The user set is the
     * caller's permitted sales users, minus sales GM role holders when configured, narrowed by any
     * selected users or departments. Four mapper aggregates are merged into each person's zeroed
     * row by charge person id while the totals row accumulates sums, an overall max and min, and a
     * recomputed average. Sorting is either a default organisational order or one column chosen by
     * sortString, and the totals row is appended only after sorting so it always stays last.
     */
    @Override
    public List<SalespersonComprehensiveAnalysisVo> comprehensiveAnalysis(SalePersonAnalysisDto dto) {
        //前台传入的用户或部门处理方式
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            // Selected department ids are replaced in place by the organisation service's result
            // for them, so the user lookup and every mapper query below work on that returned list
            // rather than on the raw selection.
            dto.setDeptIds(organUserBoService.getOrganByParentIdContainsParent(dto.getDeptIds()));
        }
        //前台传入的用户或部门处理方式结束
        SecurityUser user = BaseSecurityUtil.getUser();
        // The mapper queries receive the caller's id through the DTO, so it has to be set before
        // any of them run.
        dto.setCurrentUserId(user.getUserId());
        // Handed to getSalesUserList only; this method never reads the list afterwards, only the
        // returned id list matters here.
        List<UserDepartmentVo> userDepartmentVoList = new ArrayList<>();
        //销售员id集合
        dto.setPermissionUserIds(dataRightBoService.getSalesUserList(null, userDepartmentVoList));
        // This local list is what both the retainAll narrowing and the no-filter fallback use, so
        // the GM removal applied to it below affects both paths.
        List<Long> permissionUserIds = dto.getPermissionUserIds();
        //销售GM
        CrmBaseConfigVo baseConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("salesperson_com_ana_pro");
        // Only a config value of exactly "0" hides GM holders; a missing config row or any other
        // value keeps them in the result.
        if (ToolUtil.isNotEmpty(baseConfig)) {
            String configValue = baseConfig.getConfigValue();
            if ("0".equals(configValue)) {
                //需要屏蔽销售GM
                //销售GM角色ID
                Long salesGM = Long.parseLong(crmProperties.getRoles().getSalesGM());
                //查询配置表该角色id所有人
                List<Long> salesGMUserIds = userRoleService.list(new LambdaQueryWrapper<SysUserRole>().eq(SysUserRole::getGrantedRole, salesGM)).stream().map(SysUserRole::getUserId).collect(Collectors.toList());
                // The GM ids also travel to the mapper through the DTO, next to being removed from
                // the permitted list.
                dto.setSalesGMUserIds(salesGMUserIds);
                permissionUserIds.removeAll(salesGMUserIds);
            }
        }
        //销售人员综合分析 需要排除掉销售GM
        clearDateTime(dto);
        // A recognised preset flag overrides startTime and finalTime with its computed range; when
        // no range comes back, for example a custom flag, the caller's own values (already
        // normalised to null if blank) stay in place.
        DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getCreateTimeFlag());
        if(ToolUtil.isNotEmpty(dateConvertVo)){
            dto.setStartTime(dateConvertVo.getStartDate());
            dto.setFinalTime(dateConvertVo.getEndDate());
        }
        // endTime receives the time flag itself, and the second getCurrentTime call resolves that
        // same flag, so startDate and endDate end up equal to the range above whenever the flag
        // resolves and otherwise keep the copies of startTime and finalTime.
        dto.setEndTime(dto.getCreateTimeFlag());
        dto.setStartDate(dto.getStartTime());
        dto.setEndDate(dto.getFinalTime());
        DateConvertVo dateConvertVo2 = CrmDateUtils.getCurrentTime(dto.getEndTime());
        if(ToolUtil.isNotEmpty(dateConvertVo2)){
            dto.setStartDate(dateConvertVo2.getStartDate());
            dto.setEndDate(dateConvertVo2.getEndDate());
        }
        List<Long> userIds = dto.getUserIds();
        // Snapshot of the caller's explicit user choice taken before department users are merged
        // in; it later separates "nothing selected" from "selected, but none of it permitted".
        List<Long> inputUserIds = userIds == null ? new ArrayList<>() : new ArrayList<>(userIds);
        if(ToolUtil.isEmpty(userIds)){
            userIds = new ArrayList<>();
        }
        List<Long> deptIds = dto.getDeptIds();
        if(ToolUtil.isNotEmpty(deptIds)){
            List<UserVo> deptUserList = organUserBoService.getUserListByDepartmentId(deptIds);
            List<Long> deptUserIds = deptUserList.stream().map(UserVo::getId).collect(Collectors.toList());
            // When the caller supplied users, userIds is the DTO's own list, so department users
            // are appended to that same list; duplicates are kept at this point.
            userIds.addAll(deptUserIds);
        }
        dto.setUserIds(userIds);
        // Keeps only permitted ids. Example: selected [5, 7] plus department users [9] with
        // permitted [7, 9, 11] leaves [7, 9], and person 5 is silently dropped.
        dto.getUserIds().retainAll(permissionUserIds);
        //查询赢单的阶段
        List<Long> winStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getStageType, "20").eq(OpportunityStage::getDelFlag, "0")).stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        // Winning stages are the customer stage ids of live stage rows with type "20"; the mapper
        // gets these and the extra configured ids as separate lists and combined.
        dto.setSuccessStageList(winStageList);
        //需要再加上“提前开工”阶段！
        CrmBaseConfigVo tqkg = crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config");
        // The config value is split on commas and parsed, so "101,102" yields [101, 102]; an empty
        // token or non-numeric entry makes parseLong throw and aborts the whole request.
        List<Long> tqkgList = Arrays.stream(tqkg.getConfigValue().split(",")).map(Long::parseLong).collect(Collectors.toList());
        dto.setOtherWinStageList(tqkgList);
        List<Long> stageIdList = new ArrayList<>();
        stageIdList.addAll(winStageList);
        stageIdList.addAll(tqkgList);
        // Union of normal winning stages and the configured extra stages, for mapper queries that
        // treat both as a deal closed.
        dto.setStageIdList(stageIdList);
        Set<Long> set = new HashSet<>();

        //客户、联系人、商机数量
        List<SalespersonComprehensiveAnalysisVo> list1 = salespersonAnalysisMapper.getSalespersonComprehensiveOne(dto);
        // First aggregate: customer, contact and opportunity totals per charge person, one row per
        // person as the merge loop below expects.
        set.addAll(list1.stream().map(SalespersonComprehensiveAnalysisVo::getChargePersonId).collect(Collectors.toSet()));
        //待跟进、跟进中商机数量
        List<SalespersonComprehensiveAnalysisVo> list2 = salespersonAnalysisMapper.getSalespersonComprehensiveTwo(dto);
        // Second aggregate: opportunities waiting for follow-up and in follow-up per person.
        set.addAll(list2.stream().map(SalespersonComprehensiveAnalysisVo::getChargePersonId).collect(Collectors.toSet()));
        //成交额 成交商机数量 最大成交额 最小成交额 平均成交额 销售产品个数
        List<SalespersonComprehensiveAnalysisVo> list3 = salespersonAnalysisMapper.getSalespersonComprehensiveThree(dto);
        // Third aggregate: deal count, deal amount, largest, smallest and average deal, and
        // product count per person.
        set.addAll(list3.stream().map(SalespersonComprehensiveAnalysisVo::getChargePersonId).collect(Collectors.toSet()));
        //最大销量产品
        List<SalespersonComprehensiveAnalysisVo> list4 = salespersonAnalysisMapper.getSalespersonComprehensiveFour(dto);
        //若有两个销量最大产品，则不显示
        Map<Long, Integer> map = new HashMap<>();
        // Counts how many top-product rows each person has; more than one means several products
        // tie for the highest volume.
        for (SalespersonComprehensiveAnalysisVo vo : list4) {
            if (map.containsKey(vo.getChargePersonId())) {
                map.put(vo.getChargePersonId(), map.get(vo.getChargePersonId()) + 1);
            } else {
                map.put(vo.getChargePersonId(), 1);
            }
        }
        // With two top rows for one person, the first is removed and the one left is renamed "-",
        // so the merge below shows "-" as the product while still adding that row's count to the
        // totals.
        for (int i = 0; i < list4.size(); i++) {
            SalespersonComprehensiveAnalysisVo vo = list4.get(i);
            Long chargePersonId = vo.getChargePersonId();
            if (map.get(chargePersonId) > 1) {
                //说明有两个及以上相同销量产品,要置空
                list4.remove(i);
                list4.stream().filter(f -> f.getChargePersonId().equals(chargePersonId)).forEach(o -> o.setMaxProductName("-"));
            }
        }
        set.addAll(list4.stream().map(SalespersonComprehensiveAnalysisVo::getChargePersonId).collect(Collectors.toSet()));
        // Three outcomes: filtered ids present gives those people; no user or department chosen
        // gives every permitted person; a choice that filtered down to nothing gives an empty
        // result with no totals row.
        List<ChargePersonVo> returnUserList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto.getUserIds())) {
            returnUserList = salespersonAnalysisMapper.selectChargePersonList(dto.getUserIds());
        } else if (ToolUtil.isEmpty(deptIds) && ToolUtil.isEmpty(inputUserIds)) {
            returnUserList = salespersonAnalysisMapper.selectChargePersonList(permissionUserIds);
        } else {
            return new ArrayList<>();
        }
        List<SalespersonComprehensiveAnalysisVo> returnList = new ArrayList<>();
        // An empty person lookup returns an empty list, so callers never receive a lone totals
        // row.
        if (CollectionUtil.isEmpty(returnUserList)) {
            return new ArrayList<>();
        }
        // Seeded from the first person only to obtain a zeroed row; its identity fields are
        // overwritten before it is returned.
        SalespersonComprehensiveAnalysisVo totalVo = initAnalysisVo(returnUserList.get(0));
        Set<Long> proIds = new HashSet<>();
        // Marks whether the totals minimum has been set yet; without it the zero seed would win
        // every Math.min and the total minimum would stay 0.
        boolean hasMinAmount = false;
        for (ChargePersonVo person : returnUserList) {
            //每个人一行
            SalespersonComprehensiveAnalysisVo ana = initAnalysisVo(person);
            // Department ids collected per person feed the department count in the totals label; a
            // person without a department counts as department 0.
            proIds.add(ana.getDeptId());
            // Linear match by charge person id; the matched row is removed so later people scan a
            // shorter list, and the break assumes at most one row per person in each aggregate.
            for (int i = 0; i < list1.size(); i++) {
                SalespersonComprehensiveAnalysisVo vo = list1.get(i);
                if (ana.getChargePersonId().equals(vo.getChargePersonId())) {
                    //客户、联系人、商机数量 有数据
                    ana.setCustTotal(vo.getCustTotal());
                    ana.setContTotal(vo.getContTotal());
                    ana.setOppoTotal(vo.getOppoTotal());
                    //合计行需要加总
                    totalVo.setCustTotal(totalVo.getCustTotal() + vo.getCustTotal());
                    // Totals accumulate only from matched rows, so aggregate rows for people
                    // outside the returned user list never reach the totals.
                    totalVo.setContTotal(totalVo.getContTotal() + vo.getContTotal());
                    totalVo.setOppoTotal(totalVo.getOppoTotal() + vo.getOppoTotal());
                    list1.remove(i);
                    break;
                }
            }
            for (int i = 0; i < list2.size(); i++) {
                SalespersonComprehensiveAnalysisVo vo = list2.get(i);
                if (ana.getChargePersonId().equals(vo.getChargePersonId())) {
                    //待跟进、跟进中商机数量 有数据
                    ana.setWaitFollow(vo.getWaitFollow());
                    ana.setFollowing(vo.getFollowing());
                    //合计行需要加总
                    totalVo.setWaitFollow(totalVo.getWaitFollow() + vo.getWaitFollow());
                    totalVo.setFollowing(totalVo.getFollowing() + vo.getFollowing());
                    list2.remove(i);
                    break;
                }
            }
            for (int i = 0; i < list3.size(); i++) {
                SalespersonComprehensiveAnalysisVo vo = list3.get(i);
                if (ana.getChargePersonId().equals(vo.getChargePersonId())) {
                    //成交额 成交商机数量 最大成交额 最小成交额 平均成交额 销售产品个数 有数据
                    ana.setWinCount(vo.getWinCount());
                    ana.setWinAmount(vo.getWinAmount());
                    ana.setMaxAmount(vo.getMaxAmount());
                    ana.setMinAmount(vo.getMinAmount());
                    ana.setAvgAmount(vo.getAvgAmount());
                    ana.setProductCount(vo.getProductCount());
                    //合计行需要汇总
                    totalVo.setWinCount(totalVo.getWinCount() + vo.getWinCount());
                    totalVo.setWinAmount(totalVo.getWinAmount() + vo.getWinAmount());
                    // The totals maximum is the largest single deal across people, not a sum.
                    totalVo.setMaxAmount(Math.max(totalVo.getMaxAmount(), vo.getMaxAmount()));
                    // Example: person minima 500 then 300 give 500 on the first match and 300 on
                    // the second, instead of staying at the zero seed.
                    totalVo.setMinAmount(hasMinAmount ? Math.min(totalVo.getMinAmount(), vo.getMinAmount()) : vo.getMinAmount());
                    hasMinAmount = true;
                    // The average is recomputed from running sums rather than averaging averages:
                    // 2 deals for 1000 plus 1 deal for 400 gives 1400 / 3 ≈ 466.67; zero deals
                    // gives 0.00.
                    totalVo.setAvgAmount(totalVo.getWinCount() == 0 ? 0.00 : totalVo.getWinAmount() / totalVo.getWinCount());
                    totalVo.setProductCount(totalVo.getProductCount() + vo.getProductCount());
                    list3.remove(i);
                    break;
                }
            }
            for (int i = 0; i < list4.size(); i++) {
                SalespersonComprehensiveAnalysisVo vo = list4.get(i);
                if (ana.getChargePersonId().equals(vo.getChargePersonId())) {
                    //最大销量产品 有数据
                    ana.setMaxProductId(vo.getMaxProductId());
                    ana.setMaxProductName(vo.getMaxProductName());
                    ana.setMaxProductCount(vo.getMaxProductCount());
                    //合计行需要加总
                    totalVo.setMaxProductCount(totalVo.getMaxProductCount() + vo.getMaxProductCount());
                    // In the totals row the top-product count is the sum of each person's top
                    // product count, not the count of one product.
                    list4.remove(i);
                    break;
                }
            }
            returnList.add(ana);
        }
        // The totals row carries null person and department ids and labels reading "合计N人" (N
        // people in total) and "M个部门" (M departments), where N is the number of person rows and M
        // the distinct department ids.
        totalVo.setChargePersonId(null);
        totalVo.setChargePersonName("合计" + returnList.size() + "人");
        totalVo.setDeptId(null);
        totalVo.setDeptName(proIds.size() + "个部门");
        totalVo.setShortName(proIds.size() + "个部门");
        //进行排序
        if (ToolUtil.isEmpty(dto.getSortString())) {
            //没有排序字段时，按部门排序号、部门、岗位、用户排序号默认排序
            List<Long> userIdList = returnList.stream().map(SalespersonComprehensiveAnalysisVo::getChargePersonId).collect(Collectors.toList());
            // Collectors.toMap throws IllegalStateException if the person lookup ever returned the
            // same user twice.
            Map<Long, SalespersonComprehensiveAnalysisVo> comprehensiveAnalysisVoMap = returnList.stream().collect(Collectors.toMap(SalespersonComprehensiveAnalysisVo::getChargePersonId, salespersonComprehensiveAnalysisVo -> salespersonComprehensiveAnalysisVo));
            if (CollectionUtil.isNotEmpty(userIdList)) {
                List<SalespersonVo> salespersonVoList = salespersonAnalysisMapper.selectUserList(userIdList);
                if (CollectionUtil.isNotEmpty(salespersonVoList)) {
                    for (SalespersonVo tempBehaviorVo : salespersonVoList) {
                        Long userId = tempBehaviorVo.getUserId();
                        SalespersonComprehensiveAnalysisVo comprehensiveAnalysisVo = comprehensiveAnalysisVoMap.get(userId);
                        if (comprehensiveAnalysisVo != null) {
                            // Null ordering fields are replaced ("461" for position, 100000 for
                            // both orders) so the comparator chain below never meets null.
                            comprehensiveAnalysisVo.setStaffPosition(tempBehaviorVo.getStaffPosition() == null ? "461" : tempBehaviorVo.getStaffPosition());
                            comprehensiveAnalysisVo.setUserOrder(tempBehaviorVo.getUserOrder() == null ? 100000 : tempBehaviorVo.getUserOrder());
                            comprehensiveAnalysisVo.setStruOrder(tempBehaviorVo.getStruOrder() == null ? 100000 : tempBehaviorVo.getStruOrder());
                        }
                    }
                }
            }
            // Default order: department sort number, then department id, then staff position
            // compared as a String (so "10" sorts before "9"), then user sort number.
            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getStruOrder).thenComparing(SalespersonComprehensiveAnalysisVo::getDeptId)
                    .thenComparing(SalespersonVo::getStaffPosition).thenComparingInt(SalespersonVo::getUserOrder)).collect(Collectors.toList());
        }
        if (ToolUtil.isNotEmpty(dto.getSortString())) {
            // sortString has the form "column,direction", e.g. "7,1" sorts by deal amount
            // descending; direction "0" is ascending and any other value descending, while a
            // malformed string or unknown column leaves the rows in the person lookup's order
            // because the default sort was skipped.
            String[] sortStrings = dto.getSortString().split(",");
            if (sortStrings.length == 2) {
                String sortColumn = sortStrings[0];
                String sortSc = sortStrings[1];
                switch (sortColumn) {
                    case "1":
                        if ("0".equals(sortSc)) {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getCustTotal)).collect(Collectors.toList());
                        } else {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getCustTotal).reversed()).collect(Collectors.toList());
                        }
                        break;
                    case "2":
                        if ("0".equals(sortSc)) {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getContTotal)).collect(Collectors.toList());
                        } else {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getContTotal).reversed()).collect(Collectors.toList());
                        }
                        break;
                    case "3":
                        if ("0".equals(sortSc)) {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getOppoTotal)).collect(Collectors.toList());
                        } else {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getOppoTotal).reversed()).collect(Collectors.toList());
                        }
                        break;
                    case "4":
                        if ("0".equals(sortSc)) {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getWaitFollow)).collect(Collectors.toList());
                        } else {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getWaitFollow).reversed()).collect(Collectors.toList());
                        }
                        break;
                    case "5":
                        if ("0".equals(sortSc)) {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getFollowing)).collect(Collectors.toList());
                        } else {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getFollowing).reversed()).collect(Collectors.toList());
                        }
                        break;
                    case "6":
                        if ("0".equals(sortSc)) {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getWinCount)).collect(Collectors.toList());
                        } else {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getWinCount).reversed()).collect(Collectors.toList());
                        }
                        break;
                    case "7":
                        if ("0".equals(sortSc)) {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getWinAmount)).collect(Collectors.toList());
                        } else {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getWinAmount).reversed()).collect(Collectors.toList());
                        }
                        break;
                    case "8":
                        if ("0".equals(sortSc)) {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getMaxAmount)).collect(Collectors.toList());
                        } else {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getMaxAmount).reversed()).collect(Collectors.toList());
                        }
                        break;
                    case "9":
                        if ("0".equals(sortSc)) {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getMinAmount)).collect(Collectors.toList());
                        } else {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getMinAmount).reversed()).collect(Collectors.toList());
                        }
                        break;
                    case "10":
                        if ("0".equals(sortSc)) {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getAvgAmount)).collect(Collectors.toList());
                        } else {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getAvgAmount).reversed()).collect(Collectors.toList());
                        }
                        break;
                    case "11":
                        if ("0".equals(sortSc)) {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getProductCount)).collect(Collectors.toList());
                        } else {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getProductCount).reversed()).collect(Collectors.toList());
                        }
                        break;
                    case "12":
                        if ("0".equals(sortSc)) {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getDeptId)).collect(Collectors.toList());
                        } else {
                            returnList = returnList.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getDeptId).reversed()).collect(Collectors.toList());
                        }
                        break;
                    default:
                        break;

                }
            }
        }
        // Appended after sorting so the totals row stays at the bottom whatever column was chosen.
        returnList.add(totalVo);
        return returnList;
    }

    /**
     * Streams the comprehensive table, totals row included, into an .xlsx download; it reruns
     * comprehensiveAnalysis with the same DTO, which is mutated in the process.
     */
    @Override
    public void comprehensiveAnalysisExport(HttpServletResponse response, SalePersonAnalysisDto dto) {
        List<SalespersonComprehensiveAnalysisVo> returnList = comprehensiveAnalysis(dto);
        String[] titleStrings = {"销售人员", "所属部门", "客户总数", "联系人总数", "商机总数", "待跟进商机", "跟进中商机", "成交商机数", "成交商机金额", "最大成交额", "最低成交额", "平均成交额", "产品销量", "销量最高产品"};
        //导出
        SXSSFWorkbook workbook = null;
        OutputStream out = null;
        try {
            //内存中保留的行数
            int highRmNum = 100;
            // SXSSF keeps only the last 100 rows in memory and flushes older rows to temporary
            // files, which dispose() in the finally block deletes.
            workbook = new SXSSFWorkbook(highRmNum);
            //指定文件名称
            String lastFileName = "销售人员综合分析" + ".xlsx";
            out = response.getOutputStream();
            response.setContentType("application/msexcel;charset=UTF-8");
            // The file name is URL-encoded so its non-ASCII characters survive in the
            // Content-Disposition header.
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(lastFileName, "UTF-8"));
            //指定sheet名称
            String sheetName = "Sheet1";
            Sheet sheet = workbook.createSheet(sheetName);
            //获取单元格样式对象
            CellStyle style = ExcelStyle.getStyle(workbook);
            //创建首行对象
            Row dataRowTitle = sheet.createRow(0);
            for (int i = 0; i < titleStrings.length; i++) {
                Cell titleCell = dataRowTitle.createCell(i);
                titleCell.setCellType(CellType.STRING);
                //给单元格赋样式
                titleCell.setCellStyle(style);
                titleCell.setCellValue(titleStrings[i]);
            }
            if (returnList != null && returnList.size() > 0) {
                for (int index = 0; index < returnList.size(); index++) {
                    Row dataRow = workbook.getSheet(sheetName).createRow(index + 1);
                    SalespersonComprehensiveAnalysisVo cav = returnList.get(index);

                    //for循环，有多少列
                    for (int i = 0; i < titleStrings.length; i++) {
                        Cell cell = dataRow.createCell(i);
                        // Name, department and top-product columns are text; the remaining eleven
                        // are numeric, matching the header order in titleStrings.
                        if (i == 0 || i == 1 || i == 13) {
                            cell.setCellType(CellType.STRING);
                        } else {
                            cell.setCellType(CellType.NUMERIC);
                        }
                        //给单元格赋样式
                        cell.setCellStyle(style);
                        // Column index i maps one-to-one onto titleStrings, so adding a header
                        // requires a matching case here.
                        switch (i) {
                            case 0:
                                cell.setCellValue(cav.getChargePersonName());
                                break;
                            case 1:
                                cell.setCellValue(cav.getDeptName());
                                break;
                            case 2:
                                cell.setCellValue(cav.getCustTotal());
                                break;
                            case 3:
                                cell.setCellValue(cav.getContTotal());
                                break;
                            case 4:
                                cell.setCellValue(cav.getOppoTotal());
                                break;
                            case 5:
                                cell.setCellValue(cav.getWaitFollow());
                                break;
                            case 6:
                                cell.setCellValue(cav.getFollowing());
                                break;
                            case 7:
                                cell.setCellValue(cav.getWinCount());
                                break;
                            case 8:
                                cell.setCellValue(cav.getWinAmount());
                                break;
                            case 9:
                                cell.setCellValue(cav.getMaxAmount());
                                break;
                            case 10:
                                cell.setCellValue(cav.getMinAmount());
                                break;
                            case 11:
                                cell.setCellValue(cav.getAvgAmount());
                                break;
                            case 12:
                                cell.setCellValue(cav.getProductCount());
                                break;
                            case 13:
                                cell.setCellValue(cav.getMaxProductName());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            workbook.write(out);
            out.flush();
            // Any exception is only printed; the method returns normally, so the client may
            // receive a truncated or empty file without an error status.
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (workbook != null) {
                workbook.dispose();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fills the portrait card for one salesperson: identity and department, the single top product
     * with no time bounds, the latest tracked and latest won opportunity, yesterday's diligence
     * level, and sex and picture. Returns null when the id is missing, not permitted, or matches
     * no person.
     */
    @Override
    public SalespersonComprehensiveAnalysisVo getSalesBasicInfo(SalePersonAnalysisDto dto) {
        Long salePersonId = dto.getSalePersonId();
        if (!hasPermission(salePersonId)) {
            return null;
        }
        List<ChargePersonVo> salePersonList = salespersonAnalysisMapper.selectChargePersonList(Arrays.asList(salePersonId));
        // An id that passes the permission check but has no person row also yields null rather
        // than an empty card.
        if (salePersonList.size() == 0) {
            return null;
        }
        ChargePersonVo salePerson = salePersonList.get(0);
        SalespersonComprehensiveAnalysisVo returnVo = initAnalysisVo(salePerson);
        //最大销量产品
        dto.setEndTime(null);
        // The date fields that other methods fill from time flags are nulled here, so the
        // top-product query receives none of those bounds.
        dto.setStartDate(null);
        dto.setEndDate(null);
        //查询赢单的阶段
        List<Long> winStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getStageType, "20").eq(OpportunityStage::getDelFlag, "0")).stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        dto.setSuccessStageList(winStageList);
        //需要再加上“提前开工”阶段！
        CrmBaseConfigVo tqkg = crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config");
        List<Long> tqkgList = Arrays.stream(tqkg.getConfigValue().split(",")).map(Long::parseLong).collect(Collectors.toList());
        dto.setOtherWinStageList(tqkgList);
        List<Long> stageIdList = new ArrayList<>();
        stageIdList.addAll(winStageList);
        stageIdList.addAll(tqkgList);
        dto.setStageIdList(stageIdList);
        List<SalespersonComprehensiveAnalysisVo> list4 = salespersonAnalysisMapper.getSalespersonComprehensiveFour(dto);
        // Only a single top product is shown; a tie (two or more rows) or no sales leaves the "-"
        // placeholder from initAnalysisVo.
        if (list4.size() == 1) {
            SalespersonComprehensiveAnalysisVo vo = list4.get(0);
            returnVo.setMaxProductId(vo.getMaxProductId());
            returnVo.setMaxProductName(vo.getMaxProductName());
            returnVo.setMaxProductCount(vo.getMaxProductCount());
        }
        //最后跟进商机
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        // These win stage ids come from the stage process service, not from the stageType "20"
        // rows used for the top-product query.
        List<Long> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        // pieType switches the same mapper query between "track" and "win"; only the first
        // returned row is used, so the query's ordering decides which opportunity counts as
        // latest.
        dto.setPieType("track");
        List<Map<String, Object>> trackList = salespersonAnalysisMapper.selectSalesBasicInfoOppo(dto, stageWin);
        if (trackList.size() > 0) {
            Map<String, Object> map = trackList.get(0);
            // Both columns must be present in the first row, since toString is called on them
            // directly.
            returnVo.setLastTrackOppoId(map.get("OPPORTUNITY_ID").toString());
            returnVo.setLastTrackOppoName(map.get("OPPORTUNITY_NAME").toString());
        }
        //最近成交商机
        dto.setPieType("win");
        List<Map<String, Object>> winList = salespersonAnalysisMapper.selectSalesBasicInfoOppo(dto, stageWin);
        if (winList.size() > 0) {
            Map<String, Object> map = winList.get(0);
            returnVo.setLastWinOppoId(map.get("OPPORTUNITY_ID").toString());
            returnVo.setLastWinOppoName(map.get("OPPORTUNITY_NAME").toString());
        }
        //勤奋等级
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        // Rolling back one day with Calendar handles month and year boundaries, e.g. running on
        // the first of a month looks up the last day of the previous month.
        cale.add(Calendar.DATE, -1);//获取昨日勤奋等级之前, 就是加-1
        String diligentDate = format.format(cale.getTime());
        List<CrmSalesPersonDiligent> diligentList = crmSalesPersonDiligentService.list(new LambdaQueryWrapper<CrmSalesPersonDiligent>().eq(CrmSalesPersonDiligent::getSalesPersonId, salePerson.getUserId()).eq(CrmSalesPersonDiligent::getDiligentDate, diligentDate));
        if (diligentList.size() != 0) {
            CrmSalesPersonDiligent diligent = diligentList.get(0);
            // The comparison is on the string forms of the two ids, so the level is set only when
            // they match textually.
            if (diligent.getSalesPersonId().toString().equals(salePerson.getUserId())) {
                returnVo.setDiligentLevel(diligent.getDiligentLevel());
            }
        }
        //性别、头像
        SalesmanScoreEntity salesmanScoreEntity = salesmanScoreService.getOne(new LambdaQueryWrapper<SalesmanScoreEntity>().eq(SalesmanScoreEntity::getUserId, returnVo.getChargePersonId()));
        // Without a score row the card keeps null sex and picture; MyBatis-Plus getOne throws by
        // default if more than one row matches the user.
        if (ToolUtil.isNotEmpty(salesmanScoreEntity)) {
            returnVo.setSex(salesmanScoreEntity.getUserSex());
            returnVo.setHeadPicture(salesmanScoreEntity.getUserProfilePicture());
        }
        return returnVo;
    }

    /**
     * Counts for one salesperson within the selected time window: customers, contacts,
     * opportunities, deals, products sold and follow-up records. The record count is borrowed from
     * behaviorPopUp's classified-record query. Returns null when the person is not permitted.
     */
    @Override
    public SalespersonComprehensiveAnalysisVo getSalesDataOverview(SalePersonAnalysisDto dto) {
        Long salePersonId = dto.getSalePersonId();
        if (!hasPermission(salePersonId)) {
            return null;
        }
        // A bare person object carrying only the id is enough for initAnalysisVo, which turns the
        // missing department into 0 and zeroes all counts.
        ChargePersonVo chargePerson = new ChargePersonVo();
        chargePerson.setUserId(String.valueOf(salePersonId));
        SalespersonComprehensiveAnalysisVo returnVo = initAnalysisVo(chargePerson);
        // Same window resolution as comprehensiveAnalysis: blank strings become null, a resolvable
        // flag overrides startTime/finalTime, and startDate/endDate end up matching that range.
        clearDateTime(dto);
        DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getCreateTimeFlag());
        if (ToolUtil.isNotEmpty(dateConvertVo)) {
            dto.setStartTime(dateConvertVo.getStartDate());
            dto.setFinalTime(dateConvertVo.getEndDate());
        }
        dto.setEndTime(dto.getCreateTimeFlag());
        dto.setStartDate(dto.getStartTime());
        dto.setEndDate(dto.getFinalTime());
        DateConvertVo dateConvertVo2 = CrmDateUtils.getCurrentTime(dto.getEndTime());
        if (ToolUtil.isNotEmpty(dateConvertVo2)) {
            dto.setStartDate(dateConvertVo2.getStartDate());
            dto.setEndDate(dateConvertVo2.getEndDate());
        }
        //查询赢单的阶段
        List<Long> winStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getStageType, "20").eq(OpportunityStage::getDelFlag, "0")).stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        dto.setSuccessStageList(winStageList);
        //需要再加上“提前开工”阶段！
        CrmBaseConfigVo tqkg = crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config");
        List<Long> tqkgList = Arrays.stream(tqkg.getConfigValue().split(",")).map(Long::parseLong).collect(Collectors.toList());
        dto.setOtherWinStageList(tqkgList);
        List<Long> stageIdList = new ArrayList<>();
        stageIdList.addAll(winStageList);
        stageIdList.addAll(tqkgList);
        dto.setStageIdList(stageIdList);
        //客户、联系人、商机数量
        List<SalespersonComprehensiveAnalysisVo> list1 = salespersonAnalysisMapper.getSalespersonComprehensiveOne(dto);
        // Only the first row is read, on the expectation that these aggregates return one row for
        // the requested person.
        if (list1.size() > 0) {
            SalespersonComprehensiveAnalysisVo vo = list1.get(0);
            returnVo.setCustTotal(vo.getCustTotal());
            returnVo.setContTotal(vo.getContTotal());
            returnVo.setOppoTotal(vo.getOppoTotal());
        }
        //成交商机数量 销售产品个数
        List<SalespersonComprehensiveAnalysisVo> list3 = salespersonAnalysisMapper.getSalespersonComprehensiveThree(dto);
        if (list3.size() > 0) {
            SalespersonComprehensiveAnalysisVo vo = list3.get(0);
            returnVo.setWinCount(vo.getWinCount());
            returnVo.setProductCount(vo.getProductCount());
        }
        //跟进记录数量
        SalespersonBehaviorDto salespersonBehaviorDto = new SalespersonBehaviorDto();
        // Page size 1 with popUpSign "3" routes to the classified record query; only
        // page.getTotal() is read, so a single fetched record is enough.
        salespersonBehaviorDto.setCurrent(1);
        salespersonBehaviorDto.setSize(1);
        salespersonBehaviorDto.setPopUpSign("3");
        List<Long> userIds = new ArrayList<>();
        userIds.add(dto.getSalePersonId());
        salespersonBehaviorDto.setUserIds(userIds);
        // The same flag is passed on, and behaviorPopUp converts it through IndexUtil unless it is
        // "3", overwriting the dates parsed below when a range resolves.
        salespersonBehaviorDto.setTimeRange(dto.getCreateTimeFlag());
        if (ToolUtil.isNotEmpty(dto.getStartTime()) && ToolUtil.isNotEmpty(dto.getFinalTime())) {
            // Both strings must be in yyyy-MM-dd form, otherwise LocalDate.parse throws
            // DateTimeParseException and the overview fails.
            DateTimeFormatter dtfor = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            salespersonBehaviorDto.setStartTime(LocalDate.parse(dto.getStartTime(), dtfor));
            salespersonBehaviorDto.setEndTime(LocalDate.parse(dto.getFinalTime(), dtfor));
        }
        Page page = behaviorPopUp(salespersonBehaviorDto);
        Long recordCount = page.getTotal();
        // intValue truncates a total larger than Integer.MAX_VALUE.
        returnVo.setRecordCount(recordCount.intValue());
        return returnVo;
    }

    /**
     * Ranks one salesperson against the whole salesman-role population, GM holders optionally
     * excluded, on deal count and deal amount (competition ranking) and on customers,
     * opportunities, records and products (dense ranking). A person missing from a ranking is
     * placed after everyone, or level with zero holders for the dense ranks. Returns null when the
     * person is not permitted.
     */
    @Override
    public SalespersonPortraitRankVo getSalesPortraitRank(SalePersonAnalysisDto dto) {
        Long salePersonId = dto.getSalePersonId();
        if (!hasPermission(salePersonId)) {
            return null;
        }

        SalespersonPortraitRankVo vo = new SalespersonPortraitRankVo();
        vo.setSalePersonId(salePersonId);

        // Flag "6" keeps the caller's own startTime and endTime; any other flag is resolved to a
        // range that overrides all four date fields when it resolves.
        if ("6".equals(dto.getCreateTimeFlag())) {
            dto.setStartDate(dto.getStartTime());
            dto.setEndDate(dto.getEndTime());
            dto.setFinalTime(dto.getEndTime());
        } else {
            clearDateTime(dto);
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getCreateTimeFlag());
            if (ToolUtil.isNotEmpty(dateConvertVo)) {
                dto.setStartTime(dateConvertVo.getStartDate());
                dto.setFinalTime(dateConvertVo.getEndDate());
                dto.setStartDate(dateConvertVo.getStartDate());
                dto.setEndDate(dateConvertVo.getEndDate());
            }
        }

        // 销售人员数量
        Long salesManRole = Long.parseLong(crmCommonProperties.getRoles().getSalesman());
        // The population here is everyone holding the salesman role, not the data-right list the
        // table methods use.
        List<UserVo> userVoList = hussarBaseUserBoService.getUserInfoByRoleId(Collections.singletonList(salesManRole));
        List<Long> salesPersonIds = userVoList.stream().map(UserVo::getId).collect(Collectors.toList());
        //销售人员综合分析 需要排除掉销售GM
        CrmBaseConfigVo baseConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("salesperson_com_ana_pro");
        if (ToolUtil.isNotEmpty(baseConfig)) {
            String configValue = baseConfig.getConfigValue();
            if ("0".equals(configValue)) {
                //需要屏蔽销售GM
                //销售GM角色ID
                Long salesGM = Long.parseLong(crmProperties.getRoles().getSalesGM());
                //查询配置表该角色id所有人
                List<Long> salesGMUserIds = userRoleService.list(new LambdaQueryWrapper<SysUserRole>().eq(SysUserRole::getGrantedRole, salesGM)).stream().map(SysUserRole::getUserId).collect(Collectors.toList());
                salesPersonIds.removeAll(salesGMUserIds);
            }
        }
        // The count is taken after GM removal, so the total shown alongside the ranks excludes
        // hidden GMs.
        vo.setSalesPersonCount(salesPersonIds.size());
        dto.setPermissionUserIds(salesPersonIds);
        // Cleared before the ranking queries; the local salePersonId still holds the id used to
        // find the person's row below.
        dto.setSalePersonId(null);
        //查询赢单的阶段
        List<Long> winStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getStageType, "20").eq(OpportunityStage::getDelFlag, "0")).stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        dto.setSuccessStageList(winStageList);
        //需要再加上“提前开工”阶段！
        CrmBaseConfigVo tqkg = crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config");
        List<Long> tqkgList = Arrays.stream(tqkg.getConfigValue().split(",")).map(Long::parseLong).collect(Collectors.toList());
        dto.setOtherWinStageList(tqkgList);
        List<Long> stageIdList = new ArrayList<>();
        stageIdList.addAll(winStageList);
        stageIdList.addAll(tqkgList);
        dto.setStageIdList(stageIdList);
        //查询成交排名
        List<SalespersonComprehensiveAnalysisVo> list3 = salespersonAnalysisMapper.getSalespersonComprehensiveThree(dto);
        if (ToolUtil.isNotEmpty(list3)) {
            // Competition ranking on deal count: counts [5, 5, 3] give ranks 1, 1, 3, because a
            // new rank is i + 1 only when the value changes.
            list3 = list3.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getWinCount).reversed()).collect(Collectors.toList());
            int lastDataInt = 0;
            int ranking = 0;
            boolean dataExist = false;
            for (int i = 0; i < list3.size(); i++) {
                SalespersonComprehensiveAnalysisVo thisVo = list3.get(i);
                if (i == 0 || thisVo.getWinCount() != lastDataInt) {
                    ranking = i + 1;
                }
                lastDataInt = thisVo.getWinCount();
                if (salePersonId.equals(thisVo.getChargePersonId())) {
                    vo.setWinCountRank(ranking);
                    dataExist = true;
                    break;
                }
            }
            if (!dataExist) {
                // Someone with no deal row ranks one below the last row, e.g. 4 when three people
                // have rows.
                vo.setWinCountRank(list3.size() + 1);
            }
            list3 = list3.stream().sorted(Comparator.comparing(SalespersonComprehensiveAnalysisVo::getWinAmount).reversed()).collect(Collectors.toList());
            double lastDataDouble = 0;
            ranking = 0;
            dataExist = false;
            for (int i = 0; i < list3.size(); i++) {
                SalespersonComprehensiveAnalysisVo thisVo = list3.get(i);
                // Deal amounts are compared with exact double equality, so only identical sums
                // share a rank.
                if (i == 0 || thisVo.getWinAmount() != lastDataDouble) {
                    ranking = i + 1;
                }
                lastDataDouble = thisVo.getWinAmount();
                if (salePersonId.equals(thisVo.getChargePersonId())) {
                    vo.setWinAmountRank(ranking);
                    dataExist = true;
                    break;
                }
            }
            if (!dataExist) {
                vo.setWinAmountRank(list3.size() + 1);
            }
        }
        //查询客户、商机数量排名
        List<SalespersonComprehensiveAnalysisVo> list1 = salespersonAnalysisMapper.getSalespersonComprehensiveOne(dto);
        if (ToolUtil.isNotEmpty(list1)) {
            // Dense ranking on customer count: distinct values sorted descending, rank = position
            // + 1. Counts [10, 10, 7, 3] give 10→1, 7→2, 3→3.
            List<Integer> custTotalCollect = list1.stream().map(SalespersonComprehensiveAnalysisVo::getCustTotal).collect(Collectors.toList());
            Set<Integer> custTotalSet = new HashSet<>(custTotalCollect);
            List<Integer> custTotalInt = custTotalSet.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList());
            for (SalespersonComprehensiveAnalysisVo salespersonComprehensiveAnalysisVo : list1) {
                // The inner loop over distinct values just finds the value equal to this person's
                // count; it only acts on the target person's row.
                for (Integer integer : custTotalSet) {
                    if (salePersonId.equals(salespersonComprehensiveAnalysisVo.getChargePersonId()) && integer.equals(salespersonComprehensiveAnalysisVo.getCustTotal())) {
                        vo.setCustCountRank(custTotalInt.indexOf(integer) + 1);
                    }
                }
            }
            // A rank still 0 means the person had no row. If the lowest distinct value is positive
            // the person ranks below all, e.g. [10, 7, 3] → 4; if it is 0, the person shares that
            // last rank, e.g. [10, 7, 0] → 3.
            if (vo.getCustCountRank() == 0) {
                int i = 0;
                if (ToolUtil.isNotEmpty(custTotalInt)) {
                    i = custTotalInt.get(custTotalInt.size() - 1);
                }
                vo.setCustCountRank(i > 0 ? custTotalInt.size() + 1 : custTotalInt.size());
            }
        }
        // Opportunity rank uses the same dense rule on the same rows as the customer rank.
        List<Integer> collect1 = list1.stream().map(SalespersonComprehensiveAnalysisVo::getOppoTotal).collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(collect1)) {
            Set<Integer> set = new HashSet<>(collect1);
            List<Integer> collect = set.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList());
            for (SalespersonComprehensiveAnalysisVo salespersonComprehensiveAnalysisVo : list1) {
                for (Integer integer : set) {
                    if (salePersonId.equals(salespersonComprehensiveAnalysisVo.getChargePersonId()) && integer.equals(salespersonComprehensiveAnalysisVo.getOppoTotal())) {
                        vo.setOppoCountRank(collect.indexOf(integer) + 1);
                    }
                }
            }
            if (vo.getOppoCountRank() == 0) {
                int i = 0;
                if (ToolUtil.isNotEmpty(collect)) {
                    i = collect.get(collect.size() - 1);
                }
                vo.setOppoCountRank(i > 0 ? collect.size() + 1 : collect.size());
            }
        }
        //记录数量排名
        List<SalespersonComprehensiveAnalysisVo> recordCountList = salespersonAnalysisMapper.getSalesPortraitRecordRank(dto);
        if (ToolUtil.isNotEmpty(recordCountList)) {
            // The record-rank query returns each person's record count in the productCount field,
            // so that field is ranked here.
            List<Integer> recordCollect = recordCountList.stream().map(SalespersonComprehensiveAnalysisVo::getProductCount).collect(Collectors.toList());
            Set<Integer> recordSet = new HashSet<>(recordCollect);
            List<Integer> recordInt = recordSet.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList());
            for (SalespersonComprehensiveAnalysisVo salespersonComprehensiveAnalysisVo : recordCountList) {
                for (Integer integer : recordSet) {
                    if (salePersonId.equals(salespersonComprehensiveAnalysisVo.getChargePersonId()) && integer.equals(salespersonComprehensiveAnalysisVo.getProductCount())) {
                        vo.setRecordCountRank(recordInt.indexOf(integer) + 1);
                    }
                }
            }
            if (vo.getRecordCountRank() == 0) {
                int i = 0;
                if (ToolUtil.isNotEmpty(recordInt)) {
                    i = recordInt.get(recordInt.size() - 1);
                }
                vo.setRecordCountRank(i > 0 ? recordInt.size() + 1 : recordInt.size());
            }
        }
        //查询销量产品数排名
        if (ToolUtil.isNotEmpty(list3)) {
            // Product rank reuses the deal rows; they are now sorted by amount, which does not
            // affect a dense rank built from distinct values.
            List<Integer> collect3 = list3.stream().map(SalespersonComprehensiveAnalysisVo::getProductCount).collect(Collectors.toList());
            if (HussarUtils.isNotEmpty(collect3)) {
                Set<Integer> set3 = new HashSet<>(collect3);
                List<Integer> collect31 = set3.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList());
                for (SalespersonComprehensiveAnalysisVo salespersonComprehensiveAnalysisVo : list3) {
                    for (Integer integer : set3) {
                        if (salePersonId.equals(salespersonComprehensiveAnalysisVo.getChargePersonId()) && integer.equals(salespersonComprehensiveAnalysisVo.getProductCount())) {
                            vo.setProductCountRank(collect31.indexOf(integer) + 1);
                        }
                    }
                }
                if (vo.getProductCountRank() == 0) {
                    int i = 0;
                    if (ToolUtil.isNotEmpty(collect31)) {
                        i = collect31.get(collect31.size() - 1);
                    }
                    vo.setProductCountRank(i > 0 ? collect31.size() + 1 : collect31.size());
                }
            }
        }
        return vo;
    }

    @Override
    public List<SalesPersonLatestDynamicVo> getSalesLatestDynamic(SalePersonAnalysisDto dto) {
        // The ten most recent activity entries for a permitted salesperson, always page 1, size
        // 10.
        Long salePersonId = dto.getSalePersonId();
        if (!hasPermission(salePersonId)) {
            return null;
        }
        Page<SalesPersonLatestDynamicVo> page = new Page<>();
        page.setCurrent(1);
        page.setSize(10);
        return salespersonAnalysisMapper.getSalesLatestDynamic(salePersonId, page);
    }

    @Override
    public List<SalesPersonPortraitPieVo> getSalesOppoFrom(SalePersonAnalysisDto dto) {
        Long salePersonId = dto.getSalePersonId();
        if (!hasPermission(salePersonId)) {
            return null;
        }
        // Opportunity-source pie for the permitted person; the whole DTO is passed, so any date
        // fields set on it reach the query.
        return salespersonAnalysisMapper.getSalesOppoFrom(dto);
    }

    @Override
    public List<SalesPersonPortraitPieVo> getSalesRecordTypePie(SalePersonAnalysisDto dto) {
        Long salePersonId = dto.getSalePersonId();
        if (!hasPermission(salePersonId)) {
            return null;
        }
        // Only the person id is passed, so this pie ignores any time window on the DTO.
        return salespersonAnalysisMapper.getSalesRecordTypePie(salePersonId);
    }

    @Override
    public List<SalesPersonPortraitPieVo> getSalesCustomerPie(SalePersonAnalysisDto dto) {
        Long salePersonId = dto.getSalePersonId();
        if (!hasPermission(salePersonId)) {
            return null;
        }
        List<SalesPersonPortraitPieVo> returnList = salespersonAnalysisMapper.getSalesCustomerPie(dto);
        for (SalesPersonPortraitPieVo vo : returnList) {
            // Customer groups whose type name is empty are shown as "未知" (unknown) instead of a
            // blank slice.
            if (ToolUtil.isEmpty(vo.getTypeName())) {
                vo.setTypeName("未知");
            }
        }
        return returnList;
    }

    /**
     * Paged contact list opened from the sales analysis, built from the current user's contact
     * permissions, an optional saved view and the time flag.
     */
    @Override
    public Page<ContactEntity> getSalesCustomerPopup(SalespersonAnalysisContactDto dto) {
        PermissionDto permissionDto = contactDataRightModuleService.getCurrentUserRolePermissions();
        // When the view is the sales-analysis constant, the role permissions are replaced by a
        // fresh PermissionDto before the query.
        if(CommonUtil.OPPO_VIEW_SALES_ANALYSIS.equals(dto.getContactView())){
            permissionDto = new PermissionDto();
        }
        List<SalespersonAnalysisContactDto> dtoList = getContactDtoList(dto);
        // 获取分页信息
        Page<ContactEntity> page = dto.getPage();
        // Dates set here still reach the query because the last element of dtoList is this same
        // DTO object, returned by contactQueryCondition.
        com.garnedor.crm.core.utills.entity.DateConvertVo dateConvertVo = timeFlag(dto.getCreateTimeFlag());
        if (ToolUtil.isNotEmpty(dateConvertVo)) {
            dto.setStartDate(dateConvertVo.getStartDate());
            dto.setEndDate(dateConvertVo.getEndDate());
        }
        // The mapper receives every condition set: a saved view's stored conditions first when
        // present, then the caller's.
        List<ContactEntity> list = salespersonAnalysisMapper.selectContactList(dtoList, page, dto.getCurrentUserId(), dto.getTimeOrder(),permissionDto);
        // 构造返回对象
        page.setRecords(list);
        return page;
    }

    /**
     * Builds the condition sets for the contact query. A numeric view id naming a non-system
     * contact scene with a stored query adds that query's conditions first; the caller's DTO is
     * always added last.
     */
    private List<SalespersonAnalysisContactDto> getContactDtoList(SalespersonAnalysisContactDto dto) {
        List<SalespersonAnalysisContactDto> queryDtoList = new ArrayList<>();
        String view = dto.getContactView();
        // "preview" and the sales-analysis constant skip the scene lookup; any other non-numeric
        // view makes parseLong throw.
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view) && !CommonUtil.OPPO_VIEW_SALES_ANALYSIS.equals(view)) {
            Long contactView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, contactView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "contact");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // 判断是否是系统视图
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // The stored query must be JSON with a "queryValue" member holding the
                            // DTO as JSON; a missing member or bad JSON is rethrown as a
                            // RuntimeException.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            SalespersonAnalysisContactDto queryDto = JSONObject.parseObject(queryValue, SalespersonAnalysisContactDto.class);
                            // The view id is written back as a plain string so the stored
                            // conditions are tagged with the scene they came from.
                            queryDto.setContactView(String.valueOf(contactView));
                            queryDtoList.add(contactQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        queryDtoList.add(contactQueryCondition(dto));
        return queryDtoList;
    }

    /**
     * Normalises one contact condition set in place and returns it: escapes search wildcards,
     * translates front-end user and department ids to database ids, pins the owner for view "2",
     * and stamps delFlag and the current user.
     */
    private SalespersonAnalysisContactDto contactQueryCondition(SalespersonAnalysisContactDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        String contactView = dto.getContactView();
        if (ToolUtil.isNotEmpty(dto.getContactScreening())) {

            // % and _ are prefixed with '/', so "50%_off" becomes "50/%/_off"; that only matches
            // literally where the query's LIKE uses '/' as its escape character.
            dto.setContactScreening(dto.getContactScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        // 处理负责人
        List<String> userIds = new ArrayList<>();
        List<String> chargerPersonIds = dto.getChargePersonIds();
        // 负责人条件不为空时，将前端的id转为数据库id
        if (CollectionUtil.isNotEmpty(chargerPersonIds)) {
            for (String userId : chargerPersonIds) {
                // Front-end user ids are mapped one by one to database ids; the translated list is
                // kept separately from the original.
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransChargePersonIds(userIds);
        }
        // 处理部门
        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        // 拥有部门条件不为空时，将前端的id转为数据库id
        if (CollectionUtil.isNotEmpty(departments)) {
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> Ids = new ArrayList<>();
                // Each department is translated first, then expanded through CommonUtills into ids
                // that are appended together; departments yielding nothing add nothing.
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                if (CollectionUtil.isNotEmpty(idsTemp)) {
                    odpIds.addAll(idsTemp);
                }
            }
            dto.setTransOwnDepartmentIds(odpIds);
        }
        if ("2".equals(contactView)) {
            // View "2" limits results to the current user through user.getId(), a different getter
            // from the getUserId used for currentUserId below.
            dto.setChargePersonId(String.valueOf(user.getId()));
        }
        dto.setDelFlag("0");
        dto.setCurrentUserId(user.getUserId());
        return dto;
    }

    /**
     * 判断传入的salePersonId，是否是当前id的销售人员
     */
    private boolean hasPermission(Long salePersonId) {
        // Decides whether the caller may see this salesperson. A null id is refused; an empty
        // charge-department list allows anyone; a list holding only -1 allows only the caller's
        // own id; otherwise the id must belong to a user of those departments.
        if (ToolUtil.isEmpty(salePersonId)) {
            return false;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Long> permissionDept = dataRightBoService.getChargeDepartmentHasDivisions();
        // An empty or null department list is treated as unrestricted access.
        if (CollectionUtil.isEmpty(permissionDept)) {
            return true;
        }
        // [-1] marks self-only access: the caller may view only their own portrait, and a missing
        // login is refused.
        if (permissionDept.size() == 1 && permissionDept.contains(-1L)) {
            if (user != null && Objects.equals(user.getUserId(), salePersonId)) {
                return true;
            }
            return false;
        }
        //存在部门时找部门下员工
        List<UserVo> userList = organUserBoService.getUserListByDepartmentId(permissionDept);
        // Department membership is checked against all users of the charged departments.
        if (userList.stream().map(UserVo::getId).collect(Collectors.toList()).contains(salePersonId)) {
            return true;
        }
        return false;
    }

    /**
     * Creates a summary row for one person with every count and amount at zero and "-"
     * placeholders for product and opportunity names, so merge steps only overwrite what a query
     * returns.
     */
    private SalespersonComprehensiveAnalysisVo initAnalysisVo(ChargePersonVo person) {
        SalespersonComprehensiveAnalysisVo ana = new SalespersonComprehensiveAnalysisVo();
        // The user id arrives as a string; a non-numeric value makes Long.valueOf throw.
        ana.setChargePersonId(Long.valueOf(person.getUserId()));
        ana.setChargePersonName(person.getUserName());
        // A missing department becomes 0, which also counts as one department in the totals label.
        ana.setDeptId(Long.valueOf(person.getStruId() == null ? "0" : person.getStruId()));
        ana.setDeptName(person.getOrganAlias());
        ana.setShortName(person.getShortName());
        ana.setCustTotal(0);
        ana.setContTotal(0);
        ana.setOppoTotal(0);
        ana.setWaitFollow(0);
        ana.setFollowing(0);
        ana.setWinCount(0);
        ana.setWinAmount(0.00);
        ana.setMaxAmount(0.00);
        ana.setMinAmount(0.00);
        ana.setAvgAmount(0.00);
        ana.setProductCount(0);
        ana.setMaxProductId(null);
        ana.setMaxProductName("-");
        ana.setMaxProductCount(0);
        ana.setLastTrackOppoId(null);
        ana.setLastTrackOppoName("-");
        ana.setLastWinOppoId(null);
        ana.setLastWinOppoName("-");
        ana.setDiligentLevel(null);
        return ana;
    }

    /**
     * 根据时间标识获取时间范围
     */
    private com.garnedor.crm.core.utills.entity.DateConvertVo timeFlag(String timeFlag) {
        // Blank, "3" and "6" yield null so the caller keeps its own dates; any other flag is
        // resolved through IndexUtil.
        if (StringUtil.isNotBlank(timeFlag) && !"3".equals(timeFlag) && !"6".equals(timeFlag)) {
            com.garnedor.crm.core.utills.entity.DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(timeFlag);
            return dateConvertVo;
        }
        return null;
    }

    /**
     * 客户列表
     */
    @Override
    public Page<CustomerEntity> getCustomerList(CustomerDto dto) {
        // An empty view defaults to "1", so getCustomerDtoList always parses a numeric view unless
        // "preview" is passed.
        if (StringUtil.isEmpty(dto.getCustomerView())) {
            dto.setCustomerView("1");
        }
        List<CustomerDto> customerDtoList = getCustomerDtoList(dto);
        // 获取分页信息
        Page<CustomerEntity> page = (dto.getPage());
        // The department restriction is passed as null, so only the condition sets limit the
        // customer query.
        List<Long> sysStruList = null;
        List<CustomerEntity> list = salespersonAnalysisMapper.selectCustomerListCountOpportunity(customerDtoList, page, dto.getTimeOrder(), dto.getCurrentUserId(), sysStruList);
        // 查询标签
        if (CollectionUtil.isNotEmpty(list)) {
            // The label list is fetched once per call and shared by every row.
            List<LabelVo> labelList = labelApiService.getLabelListForUserByModule(LabelModuleEnum.CUSTOMER.getModuleId());
            list.forEach(customer -> {
                // Both the label ids and the AI tag ids are turned into names from the same
                // customer-module label list.
                customer.setLabelName(CrmLabelUtil.getLabelName(labelList, customer.getLabelId()));
                customer.setAiTagName(CrmLabelUtil.getLabelName(labelList, customer.getAiTags()));
            });
        }
        // 构造返回对象
        page.setRecords(list);
        return page;
    }

    /**
     * Customer counterpart of getContactDtoList: a non-system customer scene's stored conditions
     * are added first, the caller's DTO last; only "preview" skips the lookup, and a non-numeric
     * view makes parseLong throw.
     */
    private List<CustomerDto> getCustomerDtoList(CustomerDto dto) {
        List<CustomerDto> queryDtoList = new ArrayList<>();
        String view = dto.getCustomerView();
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            Long customerView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, customerView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "customer");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // 判断是否是系统视图
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // The stored query must be JSON with a "queryValue" member; parse
                            // failures are rethrown unchecked.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            CustomerDto queryDto = JSONObject.parseObject(queryValue, CustomerDto.class);
                            queryDto.setCustomerView(String.valueOf(customerView));
                            queryDtoList.add(customerQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        queryDtoList.add(customerQueryCondition(dto));
        return queryDtoList;
    }

    /**
     * Normalises one customer condition set in place: default view, escaped wildcards, translated
     * owner, team member and department ids, owner pinning for view "2", date range and three
     * look-back dates.
     */
    private CustomerDto customerQueryCondition(CustomerDto dto) {
        // 查询条件预处理
        if (StringUtil.isEmpty(dto.getCustomerView())) {
            dto.setCustomerView("1");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        if (ToolUtil.isNotEmpty(dto.getCustomerScreening())) {
            // Same '/' escaping as contacts: "a_b" becomes "a/_b".
            dto.setCustomerScreening(dto.getCustomerScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        String customerView = dto.getCustomerView();
        // 处理负责人
        List<String> userIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto.getChargePersonIds()) && dto.getChargePersonIds().size() > 0) {
            for (String userId : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransChargePersonIds(userIds);
        }
        // 处理团队成员
        List<String> teamMemberIds = new ArrayList<>();
        // Team member ids go through the same user-id translation as owners and are stored in
        // their own list.
        if (ToolUtil.isNotEmpty(dto.getTeamMemberIds()) && dto.getTeamMemberIds().size() > 0) {
            for (String teamMemberId : dto.getTeamMemberIds()) {
                teamMemberIds.add(CommonUtills.translateUserId(teamMemberId));
            }
            dto.setTransTeamMemberIds(teamMemberIds);
        }
        // 处理部门
        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        // Each department's translated id is expanded and all results are appended; the list is
        // stored even when every expansion was empty.
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        odpIds.add(idsTemp.get(i));
                    }
                }
            }
            dto.setTransOwnDepartmentIds(odpIds);
        }

        if ("2".equals(customerView)) {
            dto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        dto.setDelFlag("0");
        dto.setCurrentUserId(user.getUserId());

        // 时间范围
        if (ToolUtil.isNotEmpty(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())) {
            // Flag "6" keeps the caller's dates; other flags are resolved and must yield
            // yyyy-MM-dd strings for LocalDate.parse.
            com.garnedor.crm.core.utills.entity.DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConvertVo != null) {
                dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        List<Long> sysStruList = null;
        LocalDate now = LocalDate.now();
        // Despite the "Later" names these are dates before today: today minus 7, 15 and 30 days.
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        dto.setSevenDaysLater(sevenDaysLater);
        dto.setFifteenDaysLater(fifteenDaysLater);
        dto.setThirtyDaysLater(thirtyDaysLater);
        return dto;
    }

    /**
     * Follow-up behaviour table: per permitted salesperson, counts by follow-up type, significant
     * and insignificant record counts, customers and opportunities followed, and a total, then a
     * totals row. Permitted people without records are padded in with zero counts. The default
     * order is organisational, otherwise one column from sortFlags.
     */
    @Override
    public List<SalespersonBehaviorVo> salespersonBehaviorAnalysis(SalespersonBehaviorDto salespersonBehaviorDto) {
        if (CollectionUtil.isNotEmpty(salespersonBehaviorDto.getDeptIds())) {
            // Department selection is replaced by the organisation service's result, like the
            // comprehensive table.
            salespersonBehaviorDto.setDeptIds(organUserBoService.getOrganByParentIdContainsParent(salespersonBehaviorDto.getDeptIds()));
        }
        BaseSecurityUtil.getUser();
        //获取具有销售授权人员列表
        List<UserDepartmentVo> userDepartmentVoList = new ArrayList<>();
        // Later steps read userDepartmentVoList for names and departments, so whatever
        // getSalesUserList places in it defines the padded zero rows.
        List<Long> userLists = dataRightBoService.getSalesUserList(null, userDepartmentVoList);
        //销售GM
        CrmBaseConfigVo baseConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("salesperson_com_ana_pro");
        List<Long> salesGMUserIds = new ArrayList<>();
        String configValue = ToolUtil.isNotEmpty(baseConfig) ? baseConfig.getConfigValue() : null;
        // Only config value "0" removes GM holders from the permitted list.
        if (ToolUtil.isNotEmpty(baseConfig) && "0".equals(configValue)) {
            //需要屏蔽销售GM
            //销售GM角色ID
            Long salesGM = Long.parseLong(crmProperties.getRoles().getSalesGM());
            //查询配置表该角色id所有人
            salesGMUserIds = userRoleService.list(new LambdaQueryWrapper<SysUserRole>().eq(SysUserRole::getGrantedRole, salesGM)).stream().map(SysUserRole::getUserId).collect(Collectors.toList());
            List<Long> finalSalesGMUserIds = salesGMUserIds;
            userLists = userLists.stream().filter(f -> !finalSalesGMUserIds.contains(f)).collect(Collectors.toList());
        }
        salespersonBehaviorDto.setPermissionUserId(userLists);
        List<Long> finalUserLists1 = userLists;
        // Copy of the caller's users taken before the permission filter; getUserIds must not be
        // null, or the ArrayList constructor throws.
        List<Long> inputUserIds = new ArrayList<>(salespersonBehaviorDto.getUserIds());
        // Unpermitted explicit ids are removed from the DTO's own list, so the mapper sees only
        // permitted users.
        salespersonBehaviorDto.getUserIds().removeIf(userId -> !finalUserLists1.contains(userId));
        //前台传入的用户或部门处理方式
        List<Long> userIdsTemp = new ArrayList<>();
        if (ToolUtil.isNotEmpty(salespersonBehaviorDto.getDeptIds())) {
            List<UserVo> deptUserList = organUserBoService.getUserListByDepartmentId(salespersonBehaviorDto.getDeptIds());
            //得到merge后的用户id集合
            List<Long> deptUserIds = deptUserList.stream().map(UserVo::getId).collect(Collectors.toList());
            userIdsTemp.addAll(deptUserIds);
        }
        if (CollectionUtil.isNotEmpty(salespersonBehaviorDto.getUserIds())) {
            userIdsTemp.addAll(salespersonBehaviorDto.getUserIds());
        }
        // Result: department users plus permitted explicit users, kept only where permitted.
        // Example: departments give [3, 4], explicit [4, 8], permitted [3, 4] → [3, 4, 4, 8] → [3,
        // 4, 4].
        userIdsTemp.retainAll(salespersonBehaviorDto.getPermissionUserId());
        //指定了用户或部门，但都没有权限时返回空
        if (!(CollectionUtil.isEmpty(inputUserIds) && CollectionUtil.isEmpty(salespersonBehaviorDto.getDeptIds()))
                && CollectionUtil.isEmpty(userIdsTemp)) {
            // A selection that filters down to nothing returns an empty table rather than falling
            // back to everyone.
            return new ArrayList<>();
        }
        // "3" keeps the caller's dates; other non-empty ranges overwrite both ends when IndexUtil
        // resolves them.
        if (HussarUtils.isNotEmpty(salespersonBehaviorDto.getTimeRange()) && !"3".equals(salespersonBehaviorDto.getTimeRange())) {
            com.garnedor.crm.core.utills.entity.DateConvertVo currentTime = IndexUtil.getCurrentTime(salespersonBehaviorDto.getTimeRange());
            if (currentTime != null) {
                salespersonBehaviorDto.setStartTime(LocalDate.parse(currentTime.getStartDate()));
                salespersonBehaviorDto.setEndTime(LocalDate.parse(currentTime.getEndDate()));
            }
        }
        // Rows per user with counts for each follow-up type; later steps add fields to these same
        // objects.
        List<SalespersonBehaviorVo> selectAllStageNumber = salespersonAnalysisMapper.selectAllStageNumber(salespersonBehaviorDto);
        List<Long> userIds = selectAllStageNumber.stream().map(SalespersonVo::getUserId).collect(Collectors.toList());
        //把有权限但是查询结果中不存在的用户加进去，对应跟进记录数为0
        if (!userDepartmentVoList.isEmpty()) {
            // With a filter in effect, padding is limited to filtered users; without one, every
            // listed user missing from the results gets a zero row.
            if (CollectionUtil.isNotEmpty(userIdsTemp)) {
                userDepartmentVoList.removeIf(userDepartmentVo -> !userIdsTemp.contains(userDepartmentVo.getUserId()));
            }
            List<Long> listTemp = selectAllStageNumber.stream().map(SalespersonVo::getUserId).collect(Collectors.toList());
            for (UserDepartmentVo sysUser : userDepartmentVoList) {
                if (listTemp.contains(sysUser.getUserId())) {
                    continue;
                }
                SalespersonBehaviorVo salespersonBehaviorVo = new SalespersonBehaviorVo();
                salespersonBehaviorVo.setUserId(sysUser.getUserId());
                salespersonBehaviorVo.setUserName(sysUser.getUserName());
                // The first department becomes the row's department id and all department names
                // are joined with commas; a user with no departments would make get(0) throw.
                salespersonBehaviorVo.setDeptId(sysUser.getDepartmentIdList().get(0));
                salespersonBehaviorVo.setDeptName(sysUser.getDepartmentNameList().stream().collect(Collectors.joining(",")));
                selectAllStageNumber.add(salespersonBehaviorVo);
            }
        }

        //记录数量信息合并
        List<SalespersonBehaviorVo> recordCountList = selectSignificantRecordCount(salespersonBehaviorDto);
        if (CollectionUtil.isNotEmpty(recordCountList) && CollectionUtil.isNotEmpty(selectAllStageNumber)) {
            for (SalespersonBehaviorVo vo1 : selectAllStageNumber) {
                for (SalespersonBehaviorVo vo2 : recordCountList) {
                    if (vo2.getUserId().equals(vo1.getUserId())) {
                        vo1.setSignificantRecordCount(vo2.getSignificantRecordCount());
                        vo1.setInsignificantRecordCount(vo2.getInsignificantRecordCount());
                        // The break right after remove is what keeps the enhanced for loop from
                        // throwing ConcurrentModificationException; the removal also shortens
                        // later scans.
                        recordCountList.remove(vo2);
                        break;
                    }
                }
            }
        }
        //查询客户数量
        List<SalespersonBehaviorVo> selectCustomersNumber = salespersonAnalysisMapper.selectCustomersNumber(salespersonBehaviorDto);
        //查询商机数量
        List<SalespersonBehaviorVo> selectOpportunityNumber = salespersonAnalysisMapper.selectOpportunityNumber(salespersonBehaviorDto);

        if (ToolUtil.isNotEmpty(selectAllStageNumber)) {
            for (SalespersonBehaviorVo salespersonBehaviorVo : selectAllStageNumber) {
                // Only the first matching row is used for customer and opportunity counts.
                List<SalespersonBehaviorVo> customerNumber = selectCustomersNumber.stream().filter(f -> f.getUserId().equals(salespersonBehaviorVo.getUserId())).collect(Collectors.toList());
                if (ToolUtil.isNotEmpty(customerNumber)) {
                    int cusNumber = customerNumber.get(0).getCustomersNumber();
                    salespersonBehaviorVo.setCustomersNumber(cusNumber);
                }
                List<SalespersonBehaviorVo> opportunityNumber = selectOpportunityNumber.stream().filter(f -> f.getUserId().equals(salespersonBehaviorVo.getUserId())).collect(Collectors.toList());
                if (ToolUtil.isNotEmpty(opportunityNumber)) {
                    int oppNumber = opportunityNumber.get(0).getOpportunityNumber();
                    salespersonBehaviorVo.setOpportunityNumber(oppNumber);
                }
                // The total covers the seven follow-up type counts only; customers, opportunities
                // and significant/insignificant counts are not added in.
                int totalNum = salespersonBehaviorVo.getPhone() + salespersonBehaviorVo.getVisitCustomers() + salespersonBehaviorVo.getOnlineConference() + salespersonBehaviorVo.getMessage() + salespersonBehaviorVo.getCustomerVisit() + salespersonBehaviorVo.getOther() + salespersonBehaviorVo.getDiscussion();
                salespersonBehaviorVo.setTotalNumber(totalNum);
            }
        }

        //默认排名
        List<SalespersonBehaviorVo> salespersonBehaviorVos = selectAllStageNumber.stream().sorted(Comparator.comparing(SalespersonVo::getUserId)).collect(Collectors.toList());
        // Without sortFlags, rows are de-duplicated by user id (first occurrence kept after the id
        // sort), enriched with ordering fields, rows without a department are dropped, and the
        // organisational sort applies.
        if (HussarUtils.isEmpty(salespersonBehaviorDto.getSortFlags())) {
            Set<Long> idExistSet = new HashSet<>();
            List<SalespersonBehaviorVo> distinctList = new ArrayList<>();
            for (SalespersonBehaviorVo vo : salespersonBehaviorVos) {
                if (!idExistSet.contains(vo.getUserId())) {
                    distinctList.add(vo);
                    idExistSet.add(vo.getUserId());
                }
            }
            List<Long> userIdList = distinctList.stream().map(SalespersonVo::getUserId).collect(Collectors.toList());
            // The map is built from the de-duplicated list, so toMap cannot meet a duplicate key
            // here.
            Map<Long, SalespersonBehaviorVo> salespersonBehaviorVoMap = distinctList.stream().collect(Collectors.toMap(SalespersonVo::getUserId, salespersonBehaviorVo1 -> salespersonBehaviorVo1));
            if (CollectionUtil.isNotEmpty(userIdList)) {
                List<SalespersonVo> salespersonVoList = salespersonAnalysisMapper.selectUserList(userIdList);
                if (CollectionUtil.isNotEmpty(salespersonVoList)) {
                    for (SalespersonVo tempBehaviorVo : salespersonVoList) {
                        Long userId = tempBehaviorVo.getUserId();
                        SalespersonBehaviorVo salespersonBehaviorVo = salespersonBehaviorVoMap.get(userId);
                        if (salespersonBehaviorVo != null) {
                            // Same null fallbacks as the comprehensive table, so the comparator
                            // chain never sees null.
                            salespersonBehaviorVo.setStaffPosition(tempBehaviorVo.getStaffPosition() == null ? "461" : tempBehaviorVo.getStaffPosition());
                            salespersonBehaviorVo.setUserOrder(tempBehaviorVo.getUserOrder() == null ? 100000 : tempBehaviorVo.getUserOrder());
                            salespersonBehaviorVo.setStruOrder(tempBehaviorVo.getStruOrder() == null ? 100000 : tempBehaviorVo.getStruOrder());
                        }
                    }
                }
            }
            //按部门排序号、岗位、部门、用户排序号默认排序
            salespersonBehaviorVos = distinctList.stream()
                    .filter(f -> f.getDeptId() != null)
                    .sorted(Comparator.comparing(SalespersonBehaviorVo::getStruOrder)
                            .thenComparing(SalespersonVo::getStaffPosition)
                            .thenComparing(SalespersonBehaviorVo::getDeptId)
                            .thenComparingInt(SalespersonVo::getUserOrder))
                    .collect(Collectors.toList());
        }
        //进行排序
        if (HussarUtils.isNotEmpty(salespersonBehaviorDto.getSortFlags())) {
            // sortFlags is "column,direction"; a value without a comma makes split[1] throw, and a
            // direction other than "0" or "1" raises IllegalArgumentException from
            // getComparatorBehavior.
            String sortFlags = salespersonBehaviorDto.getSortFlags();
            String[] split = sortFlags.split(",");
            String row = split[0];
            String sort = split[1];
            Comparator<SalespersonBehaviorVo> comparator;
            // Column codes: "0" total, "1" customers, "2" opportunities, "3"–"9" the seven
            // follow-up types, "10"/"11" significant/insignificant, "12" department id.
            switch (row) {
                case "0":
                    comparator = getComparatorBehavior(sort, SalespersonBehaviorVo::getTotalNumber);
                    break;
                case "1":
                    comparator = getComparatorBehavior(sort, SalespersonBehaviorVo::getCustomersNumber);
                    break;
                case "2":
                    comparator = getComparatorBehavior(sort, SalespersonBehaviorVo::getOpportunityNumber);
                    break;
                case "3":
                    comparator = getComparatorBehavior(sort, SalespersonBehaviorVo::getPhone);
                    break;
                case "4":
                    comparator = getComparatorBehavior(sort, SalespersonBehaviorVo::getVisitCustomers);
                    break;
                case "5":
                    comparator = getComparatorBehavior(sort, SalespersonBehaviorVo::getOnlineConference);
                    break;
                case "6":
                    comparator = getComparatorBehavior(sort, SalespersonBehaviorVo::getMessage);
                    break;
                case "7":
                    comparator = getComparatorBehavior(sort, SalespersonBehaviorVo::getCustomerVisit);
                    break;
                case "8":
                    comparator = getComparatorBehavior(sort, SalespersonBehaviorVo::getOther);
                    break;
                case "9":
                    comparator = getComparatorBehavior(sort, SalespersonBehaviorVo::getDiscussion);
                    break;
                case "10":
                    comparator = getComparatorBehavior(sort, SalespersonBehaviorVo::getSignificantRecordCount);
                    break;
                case "11":
                    comparator = getComparatorBehavior(sort, SalespersonBehaviorVo::getInsignificantRecordCount);
                    break;
                case "12":
                    comparator = getComparatorBehavior(sort, SalespersonBehaviorVo::getDeptId);
                    break;
                default:
                    // An unknown column returns the rows unsorted, still with a totals row.
                    return getSalespersonBehaviorTotal(salespersonBehaviorVos);
            }
            // Sorting here runs on the list sorted by user id and not de-duplicated, and since the
            // sort is stable, equal keys stay in user-id order.
            List<SalespersonBehaviorVo> salespersonBehaviorVos1 = salespersonBehaviorVos.stream().sorted(comparator).collect(Collectors.toList());
            return getSalespersonBehaviorTotal(salespersonBehaviorVos1);
        }
        return getSalespersonBehaviorTotal(salespersonBehaviorVos);
    }

    /**
     * Appends a totals row to the given list in place and returns that list; an empty input
     * returns a new empty list, so no lone totals row appears.
     */
    private List<SalespersonBehaviorVo> getSalespersonBehaviorTotal(List<SalespersonBehaviorVo> salespersonBehaviorVos) {
        if (salespersonBehaviorVos.isEmpty()) {
            return new ArrayList<>();
        }
        // Each column is summed over every row; a null boxed count would throw during unboxing.
        int totalNum = salespersonBehaviorVos.stream().mapToInt(SalespersonBehaviorVo::getTotalNumber).sum();
        int totalSignificantNum = salespersonBehaviorVos.stream().mapToInt(SalespersonBehaviorVo::getSignificantRecordCount).sum();
        int totalInsignificantNum = salespersonBehaviorVos.stream().mapToInt(SalespersonBehaviorVo::getInsignificantRecordCount).sum();
        int totalCustomersNumber = salespersonBehaviorVos.stream().mapToInt(SalespersonBehaviorVo::getCustomersNumber).sum();
        int totalOpportunityNumber = salespersonBehaviorVos.stream().mapToInt(SalespersonBehaviorVo::getOpportunityNumber).sum();
        int totalPhoneNum = salespersonBehaviorVos.stream().mapToInt(SalespersonBehaviorVo::getPhone).sum();
        int totalVisitCustomersNum = salespersonBehaviorVos.stream().mapToInt(SalespersonBehaviorVo::getVisitCustomers).sum();
        int totalOnlineConferenceNum = salespersonBehaviorVos.stream().mapToInt(SalespersonBehaviorVo::getOnlineConference).sum();
        int totalMessageNum = salespersonBehaviorVos.stream().mapToInt(SalespersonBehaviorVo::getMessage).sum();
        int totalCustomerVisitNum = salespersonBehaviorVos.stream().mapToInt(SalespersonBehaviorVo::getCustomerVisit).sum();
        int totalOtherNum = salespersonBehaviorVos.stream().mapToInt(SalespersonBehaviorVo::getOther).sum();
        int totalDiscussionNum = salespersonBehaviorVos.stream().mapToInt(SalespersonBehaviorVo::getDiscussion).sum();
        SalespersonBehaviorVo salespersonBehaviorVo = new SalespersonBehaviorVo();
        salespersonBehaviorVo.setTotalNumber(totalNum);
        salespersonBehaviorVo.setSignificantRecordCount(totalSignificantNum);
        salespersonBehaviorVo.setInsignificantRecordCount(totalInsignificantNum);
        salespersonBehaviorVo.setCustomersNumber(totalCustomersNumber);
        salespersonBehaviorVo.setOpportunityNumber(totalOpportunityNumber);
        salespersonBehaviorVo.setPhone(totalPhoneNum);
        salespersonBehaviorVo.setVisitCustomers(totalVisitCustomersNum);
        salespersonBehaviorVo.setOnlineConference(totalOnlineConferenceNum);
        salespersonBehaviorVo.setMessage(totalMessageNum);
        salespersonBehaviorVo.setCustomerVisit(totalCustomerVisitNum);
        salespersonBehaviorVo.setOther(totalOtherNum);
        salespersonBehaviorVo.setDiscussion(totalDiscussionNum);
        // Labels read "合计N个人" (N people in total) and "M个部门"; M counts distinct department ids,
        // and null counts as one.
        salespersonBehaviorVo.setUserName("合计" + salespersonBehaviorVos.size() + "个人");
        salespersonBehaviorVo.setDeptName(salespersonBehaviorVos.stream().map(SalespersonBehaviorVo::getDeptId).collect(Collectors.toSet()).size() + "个部门");
        salespersonBehaviorVos.add(salespersonBehaviorVo);
        return salespersonBehaviorVos;
    }

    /**
     * Indicator ranking table. Indicator 0 ranks deal amount, 1 deal count, 2 new opportunities, 3
     * new customers, 4 new follow-up records and 5 products sold. Displayed rows come from one
     * query; ranks are dense ranks against a second query run on a copied DTO. Permitted people
     * without data are padded in one rank below the last distinct value, then rows are sorted by
     * organisation or by a chosen column, with the totals row kept last.
     */
    @Override
    public List<SalespersonRankingVo> salespersonRankingAnalysis(SalespersonRankingDto salespersonRankingDto) {
        //前台传入的用户或部门处理方式
        if (CollectionUtil.isNotEmpty(salespersonRankingDto.getDeptIds())) {
            salespersonRankingDto.setDeptIds(organUserBoService.getOrganByParentIdContainsParent(salespersonRankingDto.getDeptIds()));
        }
        //前台传入的用户或部门处理方式结束
        BaseSecurityUtil.getUser();
        //获取具有销售授权人员列表
        List<UserDepartmentVo> userDepartmentVoList = new ArrayList<>();
        // Later padding reads userDepartmentVoList for names and departments, so it has to be
        // filled by this call for users without data to appear.
        List<Long> userLists = dataRightBoService.getSalesUserList(null, userDepartmentVoList);
        // Set before GM removal; it is narrowed further below.
        salespersonRankingDto.setPermissionUserId(userLists);
        //前台传入的用户或部门处理方式
        List<Long> userIdsTemp = new ArrayList<>();
        if (ToolUtil.isNotEmpty(salespersonRankingDto.getDeptIds())) {
            List<UserVo> deptUserList = organUserBoService.getUserListByDepartmentId(salespersonRankingDto.getDeptIds());
            //得到merge后的用户id集合
            List<Long> deptUserIds = deptUserList.stream().map(UserVo::getId).collect(Collectors.toList());
            userIdsTemp.addAll(deptUserIds);
        }
        if (CollectionUtil.isNotEmpty(salespersonRankingDto.getUserIds())) {
            userIdsTemp.addAll(salespersonRankingDto.getUserIds());
        }
        // With a selection, only permitted ids survive and replace the DTO's user list; a
        // selection left with nothing returns an empty table.
        if (!userIdsTemp.isEmpty()) {
            //筛选掉不存在的，或者没权限的
            userIdsTemp.retainAll(salespersonRankingDto.getPermissionUserId());
            if (CollectionUtil.isEmpty(userIdsTemp)) {
                return new ArrayList<>();
            }
            salespersonRankingDto.setUserIds(userIdsTemp);
        }
        CrmBaseConfigVo baseConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("salesperson_com_ana_pro");
        List<Long> salesGMUserIds = new ArrayList<>();
        String configValue = ToolUtil.isNotEmpty(baseConfig) ? baseConfig.getConfigValue() : null;
        if (ToolUtil.isNotEmpty(baseConfig) && "0".equals(configValue)) {
            //需要屏蔽销售GM
            //销售GM角色ID
            Long salesGM = Long.parseLong(crmProperties.getRoles().getSalesGM());
            //查询配置表该角色id所有人
            salesGMUserIds = userRoleService.list(new LambdaQueryWrapper<SysUserRole>().eq(SysUserRole::getGrantedRole, salesGM)).stream().map(SysUserRole::getUserId).collect(Collectors.toList());
            List<Long> finalSalesGMUserIds = salesGMUserIds;
            userLists = userLists.stream().filter(f -> !finalSalesGMUserIds.contains(f)).collect(Collectors.toList());
        }
        //userLists 是要排除掉销售GM的
        List<Long> finalUserLists = userLists;
        // Result: permitted ids with GM holders removed, because finalUserLists is the GM-filtered
        // list.
        List<Long> permissionUserIds = new ArrayList<>(salespersonRankingDto.getPermissionUserId());
        permissionUserIds.removeIf(userId -> !finalUserLists.contains(userId));
        salespersonRankingDto.setPermissionUserId(permissionUserIds);
        if (HussarUtils.isNotEmpty(salespersonRankingDto.getTimeRange())) {
            // Unlike the behaviour path, every time range, including "3", goes through
            // CrmDateUtils, and both strings must parse as ISO dates.
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(salespersonRankingDto.getTimeRange());
            salespersonRankingDto.setStartTime(LocalDate.parse(currentTime.getStartDate()));
            salespersonRankingDto.setEndTime(LocalDate.parse(currentTime.getEndDate()));

        }
        List<SalespersonRankingVo> salespersonRankingVos = new ArrayList<>();
        // Unboxed into an int, so the DTO must carry an indicator or this line throws
        // NullPointerException.
        int statisticalIndicators = salespersonRankingDto.getStatisticalIndicators();
        if (ToolUtil.isNotEmpty(salespersonRankingDto.getUserIds()) && ToolUtil.isEmpty(salespersonRankingDto.getDeptIds())) {
            salespersonRankingDto.setPermissionUserId(finalUserLists);
        }
        //查询赢单的阶段
        List<Long> winStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getStageType, "20").eq(OpportunityStage::getDelFlag, "0")).stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        salespersonRankingDto.setSuccessStageList(winStageList);
        //需要再加上“提前开工”阶段！
        CrmBaseConfigVo tqkg = crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config");
        List<Long> tqkgList = Arrays.stream(tqkg.getConfigValue().split(",")).map(Long::parseLong).collect(Collectors.toList());
        salespersonRankingDto.setOtherWinStageList(tqkgList);
        List<Long> stageIds = new ArrayList<>();
        stageIds.addAll(winStageList);
        stageIds.addAll(tqkgList);
        salespersonRankingDto.setStageIds(stageIds);
        // Raw list of distinct metric values in descending order; after the switch, its size sets
        // the rank given to padded people.
        List num = new ArrayList<>();
        //排名排除处理，人员去掉排除的gm后有的 是排名，没有的是空字段
        List<SalespersonRankingVo> salespersonRankingAll = new ArrayList<>();
        if (HussarUtils.isNotEmpty(salespersonRankingDto.getStatisticalIndicators())) {
            switch (statisticalIndicators) {
                case 0:
                    // Rows shown to the user come from the DTO as filtered above.
                    salespersonRankingVos = salespersonAnalysisMapper.getAmountStatistics(salespersonRankingDto);
                    SalespersonRankingDto salespersonRankingDto1 = new SalespersonRankingDto();
                    // Ranks are computed against a copy whose user ids are the filtered selection
                    // and whose permission list is the GM-free userLists, so the displayed query
                    // and the ranking query can be configured independently.
                    BeanUtil.copyProperties(salespersonRankingDto, salespersonRankingDto1);
                    //人员查询的是扩充后的 (比如启动统计是指选择了部门，那么默认选择部门下全部成员，部门数据都有，但是排名是所有人排名，包括部门之外的人员)
                    salespersonRankingDto1.setUserIds(userIdsTemp);
                    salespersonRankingDto1.setPermissionUserId(userLists);
                    salespersonRankingAll = salespersonAnalysisMapper.getAmountStatistics(salespersonRankingDto1);
                    if (ToolUtil.isNotEmpty(salespersonRankingDto)) {
                        // Dense ranking: amounts [900, 900, 500, 0] give distinct [900, 500, 0],
                        // so 900 ranks 1 and 500 ranks 2; a displayed value absent from the
                        // ranking list gives indexOf -1 and rank 0.
                        num = salespersonRankingAll.stream().sorted(Comparator.comparing(SalespersonRankingVo::getTransactionAmount).reversed()).map(SalespersonRankingVo::getTransactionAmount).distinct().collect(Collectors.toList());
                        for (SalespersonRankingVo salespersonRankingVo : salespersonRankingVos) {
                            int i = num.indexOf(salespersonRankingVo.getTransactionAmount());
                            salespersonRankingVo.setRankNumber(i + 1);
                        }
                    }
                    break;
                case 1:
                    salespersonRankingVos = salespersonAnalysisMapper.getNumberStatistics(salespersonRankingDto);
                    SalespersonRankingDto salespersonRankingDto2 = new SalespersonRankingDto();
                    BeanUtil.copyProperties(salespersonRankingDto, salespersonRankingDto2);
                    salespersonRankingDto2.setUserIds(userIdsTemp);
                    salespersonRankingDto2.setPermissionUserId(userLists);
                    salespersonRankingAll = salespersonAnalysisMapper.getNumberStatistics(salespersonRankingDto2);
                    if (ToolUtil.isNotEmpty(salespersonRankingDto)) {
                        for (SalespersonRankingVo salespersonRankingVo : salespersonRankingVos) {
                            // The distinct list is rebuilt on each pass with the same result; the
                            // last build is the one whose size the padding uses.
                            num = salespersonRankingAll.stream().sorted(Comparator.comparing(SalespersonRankingVo::getTransactionNumber).reversed()).map(SalespersonRankingVo::getTransactionNumber).distinct().collect(Collectors.toList());
                            int i = num.indexOf(salespersonRankingVo.getTransactionNumber());
                            salespersonRankingVo.setRankNumber(i + 1);
                        }
                    }
                    break;
                case 2:
                    salespersonRankingVos = salespersonAnalysisMapper.getNewOpportunityNum(salespersonRankingDto);
                    SalespersonRankingDto salespersonRankingDto3 = new SalespersonRankingDto();
                    BeanUtil.copyProperties(salespersonRankingDto, salespersonRankingDto3);
                    salespersonRankingDto3.setUserIds(userIdsTemp);
                    salespersonRankingDto3.setPermissionUserId(userLists);
                    salespersonRankingAll = salespersonAnalysisMapper.getNewOpportunityNum(salespersonRankingDto3);
                    if (ToolUtil.isNotEmpty(salespersonRankingDto)) {
                        for (SalespersonRankingVo salespersonRankingVo : salespersonRankingVos) {
                            num = salespersonRankingAll.stream().sorted(Comparator.comparing(SalespersonRankingVo::getStatisticalQuantity).reversed()).map(SalespersonRankingVo::getStatisticalQuantity).distinct().collect(Collectors.toList());
                            int i = num.indexOf(salespersonRankingVo.getStatisticalQuantity());
                            salespersonRankingVo.setRankNumber(i + 1);
                        }
                    }
                    break;
                case 3:
                    salespersonRankingVos = salespersonAnalysisMapper.getNewCustomerNum(salespersonRankingDto);
                    SalespersonRankingDto salespersonRankingDto4 = new SalespersonRankingDto();
                    BeanUtil.copyProperties(salespersonRankingDto, salespersonRankingDto4);
                    salespersonRankingDto4.setUserIds(userIdsTemp);
                    salespersonRankingDto4.setPermissionUserId(userLists);
                    salespersonRankingAll = salespersonAnalysisMapper.getNewCustomerNum(salespersonRankingDto4);
                    if (ToolUtil.isNotEmpty(salespersonRankingDto)) {
                        for (SalespersonRankingVo salespersonRankingVo : salespersonRankingVos) {
                            num = salespersonRankingAll.stream().sorted(Comparator.comparing(SalespersonRankingVo::getStatisticalQuantity).reversed()).map(SalespersonRankingVo::getStatisticalQuantity).distinct().collect(Collectors.toList());
                            int i = num.indexOf(salespersonRankingVo.getStatisticalQuantity());
                            salespersonRankingVo.setRankNumber(i + 1);
                        }
                    }
                    break;
                case 4:
                    salespersonRankingVos = salespersonAnalysisMapper.getFollowUpRecordsNum(salespersonRankingDto);
                    SalespersonRankingDto salespersonRankingDto5 = new SalespersonRankingDto();
                    BeanUtil.copyProperties(salespersonRankingDto, salespersonRankingDto5);
                    salespersonRankingDto5.setUserIds(userIdsTemp);
                    salespersonRankingDto5.setPermissionUserId(userLists);
                    salespersonRankingAll = salespersonAnalysisMapper.getFollowUpRecordsNum(salespersonRankingDto5);
                    if (ToolUtil.isNotEmpty(salespersonRankingDto)) {
                        for (SalespersonRankingVo salespersonRankingVo : salespersonRankingVos) {
                            num = salespersonRankingAll.stream().sorted(Comparator.comparing(SalespersonRankingVo::getStatisticalQuantity).reversed()).map(SalespersonRankingVo::getStatisticalQuantity).distinct().collect(Collectors.toList());
                            int i = num.indexOf(salespersonRankingVo.getStatisticalQuantity());
                            salespersonRankingVo.setRankNumber(i + 1);
                        }
                    }
                    break;
                case 5:
                    // Product rankings hide people with zero sales from the displayed rows, while
                    // the ranking list still counts zero as a distinct value.
                    salespersonRankingVos = salespersonAnalysisMapper.getProductSales(salespersonRankingDto).stream().filter(f -> f.getStatisticalQuantity() != 0).collect(Collectors.toList());
                    SalespersonRankingDto salespersonRankingDto6 = new SalespersonRankingDto();
                    BeanUtil.copyProperties(salespersonRankingDto, salespersonRankingDto6);
                    salespersonRankingDto6.setUserIds(userIdsTemp);
                    salespersonRankingDto6.setPermissionUserId(userLists);
                    salespersonRankingAll = salespersonAnalysisMapper.getProductSales(salespersonRankingDto6);
                    if (ToolUtil.isNotEmpty(salespersonRankingDto)) {
                        for (SalespersonRankingVo salespersonRankingVo : salespersonRankingVos) {
                            num = salespersonRankingAll.stream().sorted(Comparator.comparing(SalespersonRankingVo::getStatisticalQuantity).reversed()).map(SalespersonRankingVo::getStatisticalQuantity).distinct().collect(Collectors.toList());
                            int i = num.indexOf(salespersonRankingVo.getStatisticalQuantity());
                            salespersonRankingVo.setRankNumber(i + 1);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Ids already present in the results, captured once; padded rows added below are not
        // included in this list.
        List<Long> userIds = salespersonRankingVos.stream().map(SalespersonVo::getUserId).collect(Collectors.toList());
        boolean flag = true;
        //有权限无数据的人员也要加入结果集，分为指定了人员的和没指定人员的
        if (ToolUtil.isNotEmpty(salespersonRankingDto.getUserIds()) && ToolUtil.isEmpty(salespersonRankingDto.getDeptIds())) {
            //指定了人员：有权限但无数据的人员加入结果集
            flag = false;
            // Users chosen without departments: every permitted user without a result row is
            // padded with rank num.size() + 1, e.g. 4 when the distinct values are [900, 500, 0].
            List<Long> list = salespersonRankingDto.getPermissionUserId();
            List<Long> collect = list.stream().filter(f -> !userIds.contains(f)).collect(Collectors.toList());
            List<UserDepartmentVo> usersList = userDepartmentVoList.stream().filter(f -> collect.contains(f.getUserId())).collect(Collectors.toList());
            for (UserDepartmentVo sysStru : usersList) {
                SalespersonRankingVo salespersonBehaviorVo = new SalespersonRankingVo();
                salespersonBehaviorVo.setUserId(sysStru.getUserId());
                salespersonBehaviorVo.setUserName(sysStru.getUserName());
                salespersonBehaviorVo.setDeptId(sysStru.getDepartmentIdList().get(0));
                salespersonBehaviorVo.setDeptName(sysStru.getDepartmentNameList().stream().collect(Collectors.joining(",")));
                salespersonBehaviorVo.setRankNumber(num.size() + 1);
                salespersonRankingVos.add(salespersonBehaviorVo);
            }
        } else {
            //把有权限但是查询结果中不存在的用户加进去
            if (CollectionUtil.isNotEmpty(salespersonRankingDto.getUserIds())) {
                // First pass: selected users with no result row are padded.
                List<UserDepartmentVo> usersList = userDepartmentVoList.stream().filter(f -> salespersonRankingDto.getUserIds().contains(f.getUserId())).collect(Collectors.toList());
                List<Long> existUserIds = salespersonRankingVos.stream().map(SalespersonVo::getUserId).collect(Collectors.toList());
                for (UserDepartmentVo userDepartmentVo : usersList) {
                    if (!existUserIds.contains(userDepartmentVo.getUserId())) {
                        SalespersonRankingVo salespersonBehaviorVo = new SalespersonRankingVo();
                        salespersonBehaviorVo.setUserId(userDepartmentVo.getUserId());
                        salespersonBehaviorVo.setUserName(userDepartmentVo.getUserName());
                        salespersonBehaviorVo.setDeptId(userDepartmentVo.getDepartmentIdList().get(0));
                        salespersonBehaviorVo.setDeptName(userDepartmentVo.getDepartmentNameList().stream().collect(Collectors.joining(",")));
                        salespersonBehaviorVo.setRankNumber(num.size() + 1);
                        salespersonRankingVos.add(salespersonBehaviorVo);
                    }
                }
            }
            // Second pass: the user/department list is narrowed to the selected departments and
            // selected users, minus anyone in the results and minus GM holders, and the remainder
            // is padded. A user padded in the first pass can be added again here, since the
            // captured ids predate that pass.
            List<Long> deptIdList = salespersonRankingDto.getDeptIds();
            if (CollectionUtil.isNotEmpty(deptIdList)) {
                // A user qualifies when any of their departments is among the selected ids; a user
                // with no departments is excluded.
                userDepartmentVoList = userDepartmentVoList.stream().filter(vo -> {
                    if (CollectionUtil.isEmpty(vo.getDepartmentIdList())) {
                        return false;
                    }
                    for (Long userDepartmentId : vo.getDepartmentIdList()) {
                        if (deptIdList.contains(userDepartmentId)) {
                            return true;
                        }
                    }
                    return false;
                }).collect(Collectors.toList());
            }
            if (CollectionUtil.isNotEmpty(salespersonRankingDto.getUserIds())) {
                if (CollectionUtil.isNotEmpty(userDepartmentVoList)) {
                    userDepartmentVoList = userDepartmentVoList.stream().filter(vo -> salespersonRankingDto.getUserIds().contains(vo.getUserId())).collect(Collectors.toList());
                }
            }
            if (CollectionUtil.isNotEmpty(userIds)) {
                userDepartmentVoList = userDepartmentVoList.stream().filter(vo -> !userIds.contains(vo.getUserId())).collect(Collectors.toList());
            }
            //排除销售GM
            if ("0".equals(configValue)) {
                List<Long> finalSalesGMUserIds1 = salesGMUserIds;
                userDepartmentVoList = userDepartmentVoList.stream().filter(f -> !finalSalesGMUserIds1.contains(f.getUserId())).collect(Collectors.toList());
            }
            if (!userDepartmentVoList.isEmpty()) {
                for (UserDepartmentVo sysUser : userDepartmentVoList) {
                    SalespersonRankingVo salespersonBehaviorVo = new SalespersonRankingVo();
                    salespersonBehaviorVo.setUserId(sysUser.getUserId());
                    salespersonBehaviorVo.setUserName(sysUser.getUserName());
                    salespersonBehaviorVo.setDeptId(sysUser.getDepartmentIdList().get(0));
                    salespersonBehaviorVo.setDeptName(sysUser.getDepartmentNameList().stream().collect(Collectors.joining(",")));
                    salespersonBehaviorVo.setRankNumber(num.size() + 1);
                    salespersonRankingVos.add(salespersonBehaviorVo);
                }
            }
        }
        //默认排名后排序
        List<SalespersonRankingVo> salespersonRankingVoList;
        // Default order only when there is no sortFlags and more than one row.
        if (HussarUtils.isEmpty(salespersonRankingDto.getSortFlags()) && salespersonRankingVos.size() > 1) {
            List<Long> userIdList = salespersonRankingVos.stream().map(SalespersonVo::getUserId).collect(Collectors.toList());
            Map<String, List<SalespersonRankingVo>> listMap = salespersonRankingVos.stream().collect(Collectors.groupingBy(SalespersonRankingVo::getUserName));
            Set<Long> userIdSet = new HashSet<>();
            // Walks from the end and removes earlier duplicates, so the last occurrence of each
            // user id is kept; the map below then cannot hit a duplicate key.
            for (int i = salespersonRankingVos.size() - 1; i >= 0; i--) {
                if (userIdSet.contains(salespersonRankingVos.get(i).getUserId())) {
                    salespersonRankingVos.remove(i);
                } else {
                    userIdSet.add(salespersonRankingVos.get(i).getUserId());
                }
            }
            Map<Long, SalespersonRankingVo> salespersonRankingVoMap = salespersonRankingVos.stream().collect(Collectors.toMap(SalespersonVo::getUserId, salespersonRankingVo1 -> salespersonRankingVo1));
            if (CollectionUtil.isNotEmpty(userIdList)) {
                // The ordering lookup uses the id list captured before de-duplication, which may
                // contain repeats.
                List<SalespersonVo> salespersonVoList = salespersonAnalysisMapper.selectUserList(userIdList);
                if (CollectionUtil.isNotEmpty(salespersonVoList)) {
                    for (SalespersonVo tempBehaviorVo : salespersonVoList) {
                        Long userId = tempBehaviorVo.getUserId();
                        SalespersonRankingVo salespersonRankingVo = salespersonRankingVoMap.get(userId);
                        if (salespersonRankingVo != null) {
                            salespersonRankingVo.setStaffPosition(tempBehaviorVo.getStaffPosition() == null ? "461" : tempBehaviorVo.getStaffPosition());
                            salespersonRankingVo.setUserOrder(tempBehaviorVo.getUserOrder() == null ? 100000 : tempBehaviorVo.getUserOrder());
                            salespersonRankingVo.setStruOrder(tempBehaviorVo.getStruOrder() == null ? 100000 : tempBehaviorVo.getStruOrder());
                        }
                    }
                }
            }
            // Ranking default order: department sort number, staff position as a String,
            // department id, user sort number, differing from the comprehensive table, which puts
            // department id before position.
            salespersonRankingVoList = salespersonRankingVos.stream()
                    .sorted(Comparator.comparing(SalespersonRankingVo::getStruOrder)
                            .thenComparing(SalespersonVo::getStaffPosition)
                            .thenComparing(SalespersonRankingVo::getDeptId)
                            .thenComparingInt(SalespersonVo::getUserOrder))
                    .collect(Collectors.toList());
        } else {
            salespersonRankingVoList = salespersonRankingVos;
        }
        // Every row carries the number of GM-free permitted users, the population the ranks are
        // read against.
        salespersonRankingVoList.forEach(f -> f.setTotalUserLists(finalUserLists.size()));
        //进行排序
        if (HussarUtils.isNotEmpty(salespersonRankingDto.getSortFlags()) && salespersonRankingVos.size() > 1) {
            // sortFlags is "column,direction"; a missing comma throws on split[1], and a bad
            // direction throws IllegalArgumentException.
            String sortFlags = salespersonRankingDto.getSortFlags();
            String[] split = sortFlags.split(",");
            String row = split[0];
            String sort = split[1];
            Comparator<SalespersonRankingVo> comparator;
            switch (row) {
                case "0":
                    comparator = getComparatorRank(sort, SalespersonRankingVo::getWinningAmount);
                    break;
                case "1":
                    comparator = getComparatorRank(sort, SalespersonRankingVo::getEarlyStartAmount);
                    break;
                case "2":
                    comparator = getComparatorRank(sort, SalespersonRankingVo::getTransactionAmount);
                    break;
                case "3":
                    comparator = getComparatorRank(sort, SalespersonRankingVo::getWinningNumber);
                    break;
                case "4":
                    comparator = getComparatorRank(sort, SalespersonRankingVo::getEarlyStartNumber);
                    break;
                case "5":
                    comparator = getComparatorRank(sort, SalespersonRankingVo::getTransactionNumber);
                    break;
                case "6":
                    comparator = getComparatorRank(sort, SalespersonRankingVo::getStatisticalQuantity);
                    break;
                case "7":
                    comparator = getComparatorRank(sort, SalespersonRankingVo::getRankNumber);
                    break;
                case "8":
                    comparator = getComparatorRank(sort, SalespersonRankingVo::getDeptId);
                    break;
                default:
                    // Unknown column: rows are returned in the default or unsorted order with the
                    // totals row appended.
                    return getSalespersonRankingTotal(salespersonRankingVoList, salespersonRankingAll, statisticalIndicators, flag);
            }
            // The totals row is built first, then separated by its null user id and re-appended
            // after sorting so it never moves.
            List<SalespersonRankingVo> salespersonRankingTotal = getSalespersonRankingTotal(salespersonRankingVoList, salespersonRankingAll, statisticalIndicators, flag);
            //最后一个总计行，不参与排序
            List<SalespersonRankingVo> sortList = salespersonRankingTotal.stream().filter(f -> null != f.getUserId()).collect(Collectors.toList());
            List<SalespersonRankingVo> totalList = salespersonRankingTotal.stream().filter(f -> null == f.getUserId()).collect(Collectors.toList());
            List<SalespersonRankingVo> collect = sortList.stream().sorted(comparator).collect(Collectors.toList());
            collect.addAll(totalList);
            return collect;
        }
        return getSalespersonRankingTotal(salespersonRankingVoList, salespersonRankingAll, statisticalIndicators, flag);
    }

    /**
     * Appends a totals row (sums of all amounts and counts, person and department counts, rank 0)
     * to the given list in place; an empty list returns a new empty list. The indicator, ranking
     * list and flag parameters are not read.
     */
    private List<SalespersonRankingVo> getSalespersonRankingTotal(List<SalespersonRankingVo> salespersonRankingVos, List<SalespersonRankingVo> salespersonRankingAll, int statisticalIndicators, boolean flag) {
        if (salespersonRankingVos.isEmpty()) {
            return new ArrayList<>();
        }
        // Amounts and counts for every indicator are summed, whether or not the chosen indicator
        // filled them.
        double winningAmountTotal = salespersonRankingVos.stream().mapToDouble(SalespersonRankingVo::getWinningAmount).sum();
        double earlyStartAmountTotal = salespersonRankingVos.stream().mapToDouble(SalespersonRankingVo::getEarlyStartAmount).sum();
        double transactionTotal = salespersonRankingVos.stream().mapToDouble(SalespersonRankingVo::getTransactionAmount).sum();
        int winningNumber = salespersonRankingVos.stream().mapToInt(SalespersonRankingVo::getWinningNumber).sum();
        int earlyStartNumber = salespersonRankingVos.stream().mapToInt(SalespersonRankingVo::getEarlyStartNumber).sum();
        int transactionNumber = salespersonRankingVos.stream().mapToInt(SalespersonRankingVo::getTransactionNumber).sum();
        int statisticalQuantity = salespersonRankingVos.stream().mapToInt(SalespersonRankingVo::getStatisticalQuantity).sum();
        SalespersonRankingVo salespersonRankingVo = new SalespersonRankingVo();
        salespersonRankingVo.setWinningAmount(winningAmountTotal);
        salespersonRankingVo.setEarlyStartAmount(earlyStartAmountTotal);
        salespersonRankingVo.setTransactionAmount(transactionTotal);
        salespersonRankingVo.setWinningNumber(winningNumber);
        salespersonRankingVo.setEarlyStartNumber(earlyStartNumber);
        salespersonRankingVo.setTransactionNumber(transactionNumber);
        salespersonRankingVo.setStatisticalQuantity(statisticalQuantity);
        salespersonRankingVo.setUserName("合计" + salespersonRankingVos.size() + "个人");
        salespersonRankingVo.setDeptName(salespersonRankingVos.stream().map(SalespersonRankingVo::getDeptId).collect(Collectors.toSet()).size() + "个部门");
        salespersonRankingVo.setRankNumber(0);
        salespersonRankingVos.add(salespersonRankingVo);
        return salespersonRankingVos;
    }

    /**
     * Builds an ascending ("0") or descending ("1") comparator over the given key; any other
     * direction throws IllegalArgumentException. A null key would throw during comparison.
     */
    private Comparator<SalespersonBehaviorVo> getComparatorBehavior(String sort, Function<SalespersonBehaviorVo, Comparable> keyExtractor) {
        switch (sort) {
            case "0":
                return Comparator.comparing(keyExtractor);
            case "1":
                return Comparator.comparing(keyExtractor).reversed();
            default:
                throw new IllegalArgumentException("Invalid statisticalIndicators value: " + sort);
        }
    }

    /**
     * Same direction handling as getComparatorBehavior, for ranking rows.
     */
    private Comparator<SalespersonRankingVo> getComparatorRank(String sort, Function<SalespersonRankingVo, Comparable> keyExtractor) {
        switch (sort) {
            case "0":
                return Comparator.comparing(keyExtractor);
            case "1":
                return Comparator.comparing(keyExtractor).reversed();
            default:
                throw new IllegalArgumentException("Invalid statisticalIndicators value: " + sort);
        }
    }

    /**
     * Paged drill-down for the behaviour table. popUpSign selects the list: "0" and "3" classified
     * records, "1" customers, "2" opportunities, "4" significant records, "5" insignificant
     * records; anything else gives an empty page.
     */
    @Override
    public Page behaviorPopUp(SalespersonBehaviorDto salespersonBehaviorDto) {
        // "3" keeps the caller's dates; other ranges overwrite them when IndexUtil resolves them.
        if (HussarUtils.isNotEmpty(salespersonBehaviorDto.getTimeRange()) && !"3".equals(salespersonBehaviorDto.getTimeRange())) {
            com.garnedor.crm.core.utills.entity.DateConvertVo currentTime = IndexUtil.getCurrentTime(salespersonBehaviorDto.getTimeRange());
            if (currentTime != null) {
                salespersonBehaviorDto.setStartTime(LocalDate.parse(currentTime.getStartDate()));
                salespersonBehaviorDto.setEndTime(LocalDate.parse(currentTime.getEndDate()));
            }
        }

        String popUpSign = salespersonBehaviorDto.getPopUpSign();
        if (HussarUtils.isNotEmpty(popUpSign)) {
            switch (popUpSign) {
                case "0":
                    // The page object goes to the mapper together with the DTO; the mapper's
                    // records are placed on that same page before it is returned.
                    Page<SalespersonAnalysisPopUpRecVo> pageTotal = pageHandlingBehavior(salespersonBehaviorDto);
                    pageTotal.setRecords(salespersonAnalysisMapper.getFollowUpClassifyPopUp(salespersonBehaviorDto, pageTotal));
                    return pageTotal;
                case "1":
                    Page<SalespersonAnalysisPopUpCusVo> pageCus = pageHandlingBehavior(salespersonBehaviorDto);
                    pageCus.setRecords(salespersonAnalysisMapper.getFollowUpCusPopUp(salespersonBehaviorDto, pageCus));
                    return pageCus;
                case "2":
                    Page<SalespersonAnalysisPopUpOppVo> pageOpp = pageHandlingBehavior(salespersonBehaviorDto);
                    pageOpp.setRecords(salespersonAnalysisMapper.getFollowUpOppPopUp(salespersonBehaviorDto, pageOpp));
                    return pageOpp;
                case "3":
                    Page<SalespersonAnalysisPopUpRecVo> pageClassify = pageHandlingBehavior(salespersonBehaviorDto);
                    pageClassify.setRecords(salespersonAnalysisMapper.getFollowUpClassifyPopUp(salespersonBehaviorDto, pageClassify));
                    return pageClassify;
                case "4":
                    // Significant and insignificant lists are filtered and paged in memory instead
                    // of by the mapper.
                    return getSignificantRecord(salespersonBehaviorDto, true);
                case "5":
                    return getSignificantRecord(salespersonBehaviorDto, false);
                default:
                    return new Page<>();
            }
        } else {
            return new Page<>();
        }
    }

    /**
     * 查询有效跟进记录/无效跟进记录
     */
    Page<SalespersonAnalysisPopUpRecVo> getSignificantRecord(SalespersonBehaviorDto salespersonBehaviorDto, boolean isSignificant) {
        // Loads every matching record, splits it into significant and insignificant by the
        // "insignificant_record" keyword pattern, sorts by charge person id and returns one page
        // built in memory.
        List<TrackRecordAPIVo> recordList = salespersonAnalysisMapper.selectRecordBySalePersonAnalysisDto(salespersonBehaviorDto);
        //获取字典
        List<DicSingle> dicSingleList = sysDicRefService.getDictByType("common_follow");
        // toMap throws IllegalStateException if the dictionary has two entries with the same
        // value.
        Map<String, String> dicMap = dicSingleList.stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
        //获取判断记录内容关键字
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("insignificant_record");
        // The config value is used as a regular expression, so "test|demo" marks records
        // containing either word as insignificant.
        String keywords = crmBaseConfigVo.getConfigValue();
        List<SalespersonAnalysisPopUpRecVo> list = new ArrayList<>();
        for (TrackRecordAPIVo record : recordList) {
            //若有关键字则为无效记录,反之为有效记录
            if (Pattern.matches("(?i).*" + keywords + ".*", record.getRecordContent())) {
                if (!isSignificant) {
                    SalespersonAnalysisPopUpRecVo vo = new SalespersonAnalysisPopUpRecVo(record.getRecordId(), record.getRecordContent(), record.getTypeId(), record.getBusinessName(), record.getBusinessType(), record.getRecordType(), dicMap.get(record.getRecordType()), record.getCreatePerson(), record.getCreatePersonName(), record.getDepartmentId(), record.getDepartmentName(), record.getCreateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    list.add(vo);
                }
            } else if (isSignificant) {
                SalespersonAnalysisPopUpRecVo vo = new SalespersonAnalysisPopUpRecVo(record.getRecordId(), record.getRecordContent(), record.getTypeId(), record.getBusinessName(), record.getBusinessType(), record.getRecordType(), dicMap.get(record.getRecordType()), record.getCreatePerson(), record.getCreatePersonName(), record.getDepartmentId(), record.getDepartmentName(), record.getCreateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                list.add(vo);
            }
        }
        list.sort((o1, o2) -> {
            return o1.getChargePersonId().compareTo(o2.getChargePersonId());
        });
        Page<SalespersonAnalysisPopUpRecVo> page = pageHandlingBehavior(salespersonBehaviorDto);
        // A current page past the data resets to page 1. Example: size 10, page 3, 15 records
        // gives 15 ≤ 20, so page 1 with records 0–9.
        if (list.size() <= page.getSize() * (page.getCurrent() - 1)) {
            page.setCurrent(1L);
        }
        // With 25 records, size 10, page 3: 25 is not above 30, so the tail sublist 20–24 is
        // returned.
        if (list.size() > page.getCurrent() * page.getSize()) {
            page.setRecords(list.subList((int) ((page.getCurrent() - 1) * page.getSize()), (int) (page.getCurrent() * page.getSize())));
        } else {
            page.setRecords(list.subList((int) ((page.getCurrent() - 1) * page.getSize()), list.size()));
        }
        // The total is the number of filtered records, not the number on this page.
        page.setTotal(list.size());
        return page;
    }

    /**
     * Paged drill-down for the ranking table. Indicators 0 and 1 share the deal popup, 2 new
     * opportunities, 3 customers, 4 follow-up records with a business-type prefix, 5 products;
     * other values give an empty page.
     */
    @Override
    public Page rankingPopUp(SalespersonRankingDto salespersonRankingDto) {
        // Any non-empty range, including "3", is resolved through CrmDateUtils and must parse as
        // ISO dates.
        if (HussarUtils.isNotEmpty(salespersonRankingDto.getTimeRange())) {
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(salespersonRankingDto.getTimeRange());
            salespersonRankingDto.setStartTime(LocalDate.parse(currentTime.getStartDate()));
            salespersonRankingDto.setEndTime(LocalDate.parse(currentTime.getEndDate()));
        }
        //查询赢单的阶段
        List<Long> winStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getStageType, "20").eq(OpportunityStage::getDelFlag, "0")).stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        salespersonRankingDto.setSuccessStageList(winStageList);
        //需要再加上“提前开工”阶段！
        CrmBaseConfigVo tqkg = crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config");
        // Same winning stage setup as the table, so popup rows match the counts they drill into.
        List<Long> tqkgList = Arrays.stream(tqkg.getConfigValue().split(",")).map(Long::parseLong).collect(Collectors.toList());
        salespersonRankingDto.setOtherWinStageList(tqkgList);
        List<Long> stageIds = new ArrayList<>();
        stageIds.addAll(winStageList);
        stageIds.addAll(tqkgList);
        salespersonRankingDto.setStageIds(stageIds);
        // Unboxed to int, so the DTO must carry an indicator.
        int statisticalIndicators = salespersonRankingDto.getStatisticalIndicators();
        if (HussarUtils.isNotEmpty(statisticalIndicators)) {
            switch (statisticalIndicators) {
                case 0:
                case 1:
                    Page<SalespersonAnalysisPopUpOppVo> page0 = pageHandling(salespersonRankingDto);
                    page0.setRecords(salespersonAnalysisMapper.getRankingPopUpOppAmount(salespersonRankingDto, page0));
                    return page0;
                case 2:
                    Page<SalespersonAnalysisPopUpOppVo> page2 = pageHandling(salespersonRankingDto);
                    page2.setRecords(salespersonAnalysisMapper.getRankingPopUpOppNewNum(salespersonRankingDto, page2));
                    return page2;
                case 3:
                    Page<SalespersonAnalysisPopUpCusVo> page3 = pageHandling(salespersonRankingDto);
                    page3.setRecords(salespersonAnalysisMapper.getRankingPopUpCus(salespersonRankingDto, page3));
                    return page3;
                case 4:
                    Page<SalespersonAnalysisPopUpRecVo> page4 = pageHandling(salespersonRankingDto);
                    List<SalespersonAnalysisPopUpRecVo> rankingPopUprRec = salespersonAnalysisMapper.getRankingPopUprRec(salespersonRankingDto, page4);
                    if (!rankingPopUprRec.isEmpty()) {
                        rankingPopUprRec.forEach(f -> {
                            // Business names get a type prefix: "1" opportunity (【商机】), "2"
                            // customer (【客户】), "3" contact (【联系人】); a null name leaves just the
                            // prefix, and other types are unchanged.
                            if ("1".equals(f.getBusinessType())) {
                                f.setBusinessName(null != f.getBusinessName() ? "【商机】 " + f.getBusinessName() : "【商机】");
                            } else if ("2".equals(f.getBusinessType())) {
                                f.setBusinessName(null != f.getBusinessName() ? "【客户】 " + f.getBusinessName() : "【客户】");
                            } else if ("3".equals(f.getBusinessType())) {
                                f.setBusinessName(null != f.getBusinessName() ? "【联系人】 " + f.getBusinessName() : "【联系人】");
                            }
                        });
                    }
                    page4.setRecords(rankingPopUprRec);
                    return page4;
                case 5:
                    Page<SalespersonAnalysisPopUpProVo> page5 = pageHandling(salespersonRankingDto);
                    page5.setRecords(salespersonAnalysisMapper.getRankingPopUpPro(salespersonRankingDto, page5));
                    return page5;
                default:
                    return new Page<>();
            }
        } else {
            return new Page<>();
        }
    }

    /**
     * Page from the DTO's current and size fields, defaulting to page 1 and 10 rows.
     */
    private Page pageHandlingBehavior(SalespersonBehaviorDto dto) {
        Page page = new Page();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent());
        } else {
            page.setCurrent(1);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize());
        } else {
            page.setSize(10);
        }
        return page;
    }

    /**
     * Same defaults as pageHandlingBehavior, for ranking DTOs.
     */
    private Page pageHandling(SalespersonRankingDto dto) {
        Page page = new Page();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent());
        } else {
            page.setCurrent(1);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize());
        } else {
            page.setSize(10);
        }
        return page;
    }

    /**
     * Exports the behaviour table, totals row included, as .xlsx; it reruns
     * salespersonBehaviorAnalysis, which mutates the DTO, and errors are only printed.
     */
    @Override
    public void salespersonBehaviorExport(HttpServletResponse response, SalespersonBehaviorDto dto) {
        List<SalespersonBehaviorVo> returnList = salespersonBehaviorAnalysis(dto);
        // Twelve columns; the switch below must follow this order, with name and department as
        // text and the rest numeric.
        String[] titleStrings = {"销售人员", "所属部门", "跟进总次数", "跟进客户数", "跟进商机数", "打电话数", "拜访客户数", "线上会议数", "发信息数", "客户来访数", "其他数", "内部研讨数"};
        //导出
        SXSSFWorkbook workbook = null;
        OutputStream out = null;
        try {
            //内存中保留的行数
            int highRmNum = 100;
            // Streaming workbook keeping 100 rows in memory; dispose() in finally removes the
            // temporary files.
            workbook = new SXSSFWorkbook(highRmNum);
            //指定文件名称
            String lastFileName = "销售人员行为分析" + ".xlsx";
            out = response.getOutputStream();
            response.setContentType("application/msexcel;charset=UTF-8");
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(lastFileName, "UTF-8"));
            //指定sheet名称
            String sheetName = "Sheet1";
            Sheet sheet = workbook.createSheet(sheetName);
            //获取单元格样式对象
            CellStyle style = ExcelStyle.getStyle(workbook);
            //创建首行对象
            Row dataRowTitle = sheet.createRow(0);
            for (int i = 0; i < titleStrings.length; i++) {
                Cell titleCell = dataRowTitle.createCell(i);
                titleCell.setCellType(CellType.STRING);
                //给单元格赋样式
                titleCell.setCellStyle(style);
                titleCell.setCellValue(titleStrings[i]);
            }
            if (returnList != null && !returnList.isEmpty()) {
                for (int index = 0; index < returnList.size(); index++) {
                    Row dataRow = workbook.getSheet(sheetName).createRow(index + 1);
                    SalespersonBehaviorVo cav = returnList.get(index);
                    //for循环，有多少列
                    for (int i = 0; i < titleStrings.length; i++) {
                        Cell cell = dataRow.createCell(i);
                        if (i == 0 || i == 1 || i == 13) {
                            cell.setCellType(CellType.STRING);
                        } else {
                            cell.setCellType(CellType.NUMERIC);
                        }
                        //给单元格赋样式
                        cell.setCellStyle(style);
                        switch (i) {
                            case 0:
                                cell.setCellValue(cav.getUserName());
                                break;
                            case 1:
                                cell.setCellValue(cav.getDeptName());
                                break;
                            case 2:
                                cell.setCellValue(cav.getTotalNumber());
                                break;
                            case 3:
                                cell.setCellValue(cav.getCustomersNumber());
                                break;
                            case 4:
                                cell.setCellValue(cav.getOpportunityNumber());
                                break;
                            case 5:
                                cell.setCellValue(cav.getPhone());
                                break;
                            case 6:
                                cell.setCellValue(cav.getVisitCustomers());
                                break;
                            case 7:
                                cell.setCellValue(cav.getOnlineConference());
                                break;
                            case 8:
                                cell.setCellValue(cav.getMessage());
                                break;
                            case 9:
                                cell.setCellValue(cav.getCustomerVisit());
                                break;
                            case 10:
                                cell.setCellValue(cav.getOther());
                                break;
                            case 11:
                                cell.setCellValue(cav.getDiscussion());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            // Output is written and closed here and closed again in finally, where a second close
            // error is only printed.
            workbook.write(out);
            //刷新
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (workbook != null) {
                workbook.dispose();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Exports the ranking table as .xlsx with headers chosen by the indicator; rank numbers come
     * from salespersonRankingAnalysis, and the totals row shows rank 0.
     */
    @Override
    public void salespersonRankingExport(HttpServletResponse response, SalespersonRankingDto dto) {
        List<SalespersonRankingVo> returnList = salespersonRankingAnalysis(dto);
        int statisticalIndicators = dto.getStatisticalIndicators();
        String[] titleStrings = {};
        // Indicators 0 and 1 have six columns (two parts of a deal plus their sum, and rank); 2–5
        // have four; an unknown indicator leaves no headers and writes rows without cells.
        switch (statisticalIndicators) {
            case 0:
                titleStrings = new String[]{"销售人员", "所属部门", "赢单金额", "提前开工金额", "成交金额(赢单+提前开工)", "成交商机金额排名"};
                break;
            case 1:
                titleStrings = new String[]{"销售人员", "所属部门", "赢单商机数", "提前开工商机数", "成交商机数(赢单+提前开工)", "成交商机数排名"};
                break;
            case 2:
                titleStrings = new String[]{"销售人员", "所属部门", "新增商机数", "新增商机数排名"};
                break;
            case 3:
                titleStrings = new String[]{"销售人员", "所属部门", "新增客户数", "新增客户数排名"};
                break;
            case 4:
                titleStrings = new String[]{"销售人员", "所属部门", "新增跟进记录数", "新增跟进记录数排名"};
                break;
            case 5:
                titleStrings = new String[]{"销售人员", "所属部门", "产品销量", "产品销量排名"};
                break;
            default:
                break;
        }
        //导出
        SXSSFWorkbook workbook = null;
        OutputStream out = null;
        try {
            //内存中保留的行数
            int highRmNum = 100;
            workbook = new SXSSFWorkbook(highRmNum);
            //指定文件名称
            String lastFileName = "销售人员排行分析" + ".xlsx";
            out = response.getOutputStream();
            response.setContentType("application/msexcel;charset=UTF-8");
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(lastFileName, "UTF-8"));
            //指定sheet名称
            String sheetName = "Sheet1";
            Sheet sheet = workbook.createSheet(sheetName);
            //获取单元格样式对象
            CellStyle style = ExcelStyle.getStyle(workbook);
            //创建首行对象
            Row dataRowTitle = sheet.createRow(0);
            for (int i = 0; i < titleStrings.length; i++) {
                Cell titleCell = dataRowTitle.createCell(i);
                titleCell.setCellType(CellType.STRING);
                //给单元格赋样式
                titleCell.setCellStyle(style);
                titleCell.setCellValue(titleStrings[i]);
            }
            if (returnList != null && !returnList.isEmpty()) {
                for (int index = 0; index < returnList.size(); index++) {
                    Row dataRow = workbook.getSheet(sheetName).createRow(index + 1);
                    SalespersonRankingVo cav = returnList.get(index);
                    //for循环，有多少列
                    for (int i = 0; i < titleStrings.length; i++) {
                        Cell cell = dataRow.createCell(i);
                        if (i == 0 || i == 1 || i == 13) {
                            cell.setCellType(CellType.STRING);
                        } else {
                            cell.setCellType(CellType.NUMERIC);
                        }
                        //给单元格赋样式
                        cell.setCellStyle(style);
                        // The column mapping must follow the header array chosen above for the
                        // same indicator.
                        if (statisticalIndicators == 0) {
                            switch (i) {
                                case 0:
                                    cell.setCellValue(cav.getUserName());
                                    break;
                                case 1:
                                    cell.setCellValue(cav.getDeptName());
                                    break;
                                case 2:
                                    cell.setCellValue(cav.getWinningAmount());
                                    break;
                                case 3:
                                    cell.setCellValue(cav.getEarlyStartAmount());
                                    break;
                                case 4:
                                    cell.setCellValue(cav.getTransactionAmount());
                                    break;
                                case 5:
                                    cell.setCellValue(cav.getRankNumber());
                                    break;
                                default:
                                    break;

                            }
                        } else if (statisticalIndicators == 1) {
                            switch (i) {
                                case 0:
                                    cell.setCellValue(cav.getUserName());
                                    break;
                                case 1:
                                    cell.setCellValue(cav.getDeptName());
                                    break;
                                case 2:
                                    cell.setCellValue(cav.getWinningNumber());
                                    break;
                                case 3:
                                    cell.setCellValue(cav.getEarlyStartNumber());
                                    break;
                                case 4:
                                    cell.setCellValue(cav.getTransactionNumber());
                                    break;
                                case 5:
                                    cell.setCellValue(cav.getRankNumber());
                                    break;
                                default:
                                    break;

                            }
                        } else {
                            switch (i) {
                                case 0:
                                    cell.setCellValue(cav.getUserName());
                                    break;
                                case 1:
                                    cell.setCellValue(cav.getDeptName());
                                    break;
                                case 2:
                                    cell.setCellValue(cav.getStatisticalQuantity());
                                    break;
                                case 3:
                                    cell.setCellValue(cav.getRankNumber());
                                    break;
                                default:
                                    break;
                            }
                        }

                    }
                }
            }
            // Errors during writing are only printed; the method returns normally.
            workbook.write(out);
            //刷新
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (workbook != null) {
                workbook.dispose();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 查询有效/无效记录的数量
     */
    @Override
    public List<SalespersonBehaviorVo> selectSignificantRecordCount(SalespersonBehaviorDto dto) {
        // Counts significant and insignificant records per creator with the same keyword rule as
        // getSignificantRecord, then adds zero rows for requested users without records.
        List<TrackRecordAPIVo> recordList = salespersonAnalysisMapper.selectRecordBySalePersonAnalysisDto(dto);
        // Grouped by creator id; a null creator makes groupingBy throw.
        Map<Long, List<TrackRecordAPIVo>> idRecordListMap = recordList.stream().collect(Collectors.groupingBy(TrackRecordAPIVo::getCreatePerson));
        List<SalespersonBehaviorVo> result = new ArrayList<>();
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("insignificant_record");
        String keywords = crmBaseConfigVo.getConfigValue();
        for (Map.Entry<Long, List<TrackRecordAPIVo>> listEntry : idRecordListMap.entrySet()) {
            int countSignificant = 0;
            int countInsignificant = 0;
            for (TrackRecordAPIVo record : listEntry.getValue()) {
                // The keywords form a regular expression matched case-insensitively against the
                // whole content; multi-line content never matches.
                if (Pattern.matches("(?i).*" + keywords + ".*", record.getRecordContent())) {
                    countInsignificant++;
                } else {
                    countSignificant++;
                }
            }
            SalespersonBehaviorVo vo = new SalespersonBehaviorVo();
            vo.setUserId(listEntry.getKey());
            vo.setInsignificantRecordCount(countInsignificant);
            vo.setSignificantRecordCount(countSignificant);
            result.add(vo);
        }
        //若该用户创建跟进记录数为0，不在结果内，需要添加至结果内
        for (Long id : dto.getUserIds()) {
            // Every requested user gets a row, so getUserIds must not be null; creators outside
            // the requested list still keep their rows.
            if (!idRecordListMap.containsKey(id)) {
                SalespersonBehaviorVo vo = new SalespersonBehaviorVo();
                vo.setUserId(id);
                vo.setSignificantRecordCount(0);
                vo.setInsignificantRecordCount(0);
                result.add(vo);
            }
        }
        return result;
    }

    /**
     * 未填时间 clear
     */
    private void clearDateTime(SalesStatisticsDto salesStatisticsDto) {
        // Turns empty date strings into null on the statistics DTO so queries see no bound rather
        // than an empty string.
        if (StringUtil.isEmpty(salesStatisticsDto.getStartTime())) {
            salesStatisticsDto.setStartTime(null);
        }
        if (StringUtil.isEmpty(salesStatisticsDto.getEndTime())) {
            salesStatisticsDto.setEndTime(null);
        }
        if (StringUtil.isEmpty(salesStatisticsDto.getSuccessStartDate())) {
            salesStatisticsDto.setSuccessStartDate(null);
        }
        if (StringUtil.isEmpty(salesStatisticsDto.getSuccessEndDate())) {
            salesStatisticsDto.setSuccessEndDate(null);
        }
        if (StringUtil.isEmpty(salesStatisticsDto.getSuccessEndDate())) {
            salesStatisticsDto.setSuccessEndDate(null);
        }
        if (StringUtil.isEmpty(salesStatisticsDto.getBeginTime())) {
            salesStatisticsDto.setBeginTime(null);
        }
        if (StringUtil.isEmpty(salesStatisticsDto.getFinalTime())) {
            salesStatisticsDto.setFinalTime(null);
        }
    }

    /**
     * Turns empty start/final and start/end date strings into null before a time flag may override
     * them.
     */
    private void clearDateTime(SalePersonAnalysisDto salePersonAnalysisDto) {
        if (StringUtil.isEmpty(salePersonAnalysisDto.getStartTime())) {
            salePersonAnalysisDto.setStartTime(null);
        }
        if (StringUtil.isEmpty(salePersonAnalysisDto.getFinalTime())) {
            salePersonAnalysisDto.setFinalTime(null);
        }
        if (StringUtil.isEmpty(salePersonAnalysisDto.getStartDate())) {
            salePersonAnalysisDto.setStartDate(null);
        }
        if (StringUtil.isEmpty(salePersonAnalysisDto.getEndDate())) {
            salePersonAnalysisDto.setEndDate(null);
        }
    }

    /**
     * 跟进记录列表
     *
     * @return
     */
    @Override
    public Page getRecordList(SalespersonBehaviorDto salespersonBehaviorDto) {
        // Paged follow-up record list; "3" keeps the caller's dates, other ranges are resolved
        // through IndexUtil.
        if (HussarUtils.isNotEmpty(salespersonBehaviorDto.getTimeRange()) && !"3".equals(salespersonBehaviorDto.getTimeRange())) {
            com.garnedor.crm.core.utills.entity.DateConvertVo currentTime = IndexUtil.getCurrentTime(salespersonBehaviorDto.getTimeRange());
            if (currentTime != null) {
                salespersonBehaviorDto.setStartTime(LocalDate.parse(currentTime.getStartDate()));
                salespersonBehaviorDto.setEndTime(LocalDate.parse(currentTime.getEndDate()));
            }
        }
        Page<SalespersonAnalysisPopUpRecVo> pageClassify = pageHandlingBehavior(salespersonBehaviorDto);
        // The mapper receives the page with the DTO, and its records are attached to that same
        // page.
        pageClassify.setRecords(salespersonAnalysisMapper.getRecordList(salespersonBehaviorDto, pageClassify));
        return pageClassify;
    }

}
