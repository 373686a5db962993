/*
 * Builds the opportunity-to-contract statistics report. It first fills the request DTO with the
 * user's id, permitted departments and date bounds, then loads opportunities with their contracts
 * under the current user's opportunity and marketing-activity permissions. Product names and
 * summed sell prices are attached to each opportunity, the list is optionally sorted by that
 * price, amounts are totalled and mismatches flagged, and the list is paged in memory. Each page
 * is then flattened into one row per contract, followed by a totals row. The export reuses that
 * result and merges the opportunity columns across rows that belong to the same opportunity.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.common.CommonUtil;
import com.garnedor.crm.analysis.common.vo.RolePermissionsVo;
import com.garnedor.crm.analysis.intelligentanalysis.dao.OpportunityContractMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dto.OpportunityContractDto;
import com.garnedor.crm.analysis.intelligentanalysis.service.IOpportunityContractService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.ContractVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityContractVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityProductVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.contract.service.CrmContractService;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.crm.core.utills.entity.ExcelRegionDto;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 商机合同统计 服务实现类
 * </p>
 *
 */
@Service
public class OpportunityContractServiceImpl implements IOpportunityContractService {

    /**
     * Runs both report queries: opportunities with their nested contract lists, and product rows
     * keyed by opportunity id.
     */
    @Resource
    private OpportunityContractMapper opportunityContractMapper;

    /**
     * Supplies role-based permission department ids, used only when the request names no
     * departments.
     */
    @Resource
    private CommonUtil commonUtil;

    @Resource
    private IOrganUserBoService organUserBoService;

    /**
     * Reads the "opportunity_from" dictionary, which turns opportunity source codes into display
     * labels.
     */
    @Resource
    private ISysDicRefService dicRefService;

    /**
     * Used only by the update variant, before the report is re-queried.
     */
    @Resource
    private CrmContractService crmContractService;

    /**
     * Its PermissionDto, together with the marketing-activity one, is passed to both mapper
     * queries, so product rows are filtered the same way as the opportunities.
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    /**
     * 商机合同统计
     */
    @Override
    public Page<OpportunityContractVo> getOpportunityContract(OpportunityContractDto dto) {
        // 当前用户的角色数据权限
        SecurityUser user = BaseSecurityUtil.getUser();
        // Both permission objects are read once per call from the logged-in user and reused for
        // both queries.
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);

        // 转换时间区间和权限部门
        permissionMethod(dto);
        // Must run after permissionMethod, which checks whether deptIds is empty before this line
        // replaces it with the organisation service's result.
        dto.setDeptIds(organUserBoService.getOrganByParentIdContainsParent(dto.getDeptIds()));

        // 查询商机和对应合同
        List<OpportunityVo> opportunityVoList = opportunityContractMapper.getOpportunityContract(dto,
                opportunityPermissionDto, campaignPermissionDto);

        // 商机对应的产品
        Map<Long, OpportunityVo> opportunityContractListMap = opportunityVoList.stream().collect(Collectors.toMap(OpportunityVo::getOpportunityId, opportunityContractVo -> opportunityContractVo));
        // The map above holds the same OpportunityVo objects as the list, so fields set through it
        // appear in the list. It needs distinct opportunity ids, because Collectors.toMap throws
        // IllegalStateException on a duplicate key.
        if (CollectionUtil.isNotEmpty(opportunityVoList)) {
            // Uses the same DTO and permissions as the opportunity query, and the rows are then
            // grouped per opportunity id.
            List<OpportunityProductVo> opportunityProductVoList = opportunityContractMapper.getOpportunityProduct(dto, opportunityPermissionDto, campaignPermissionDto);
            if (CollectionUtil.isNotEmpty(opportunityProductVoList)) {
                Map<Long, List<OpportunityProductVo>> opportunityProductListMap = opportunityProductVoList.stream().collect(Collectors.groupingBy(OpportunityProductVo::getOpportunityId));
                // Every opportunity is written here, including those with no products, which get a
                // null name list and a price of 0. If the product query returns nothing at all,
                // this loop is skipped and prices stay as loaded.
                for (Long setKey : opportunityContractListMap.keySet()) {
                    // 获取Value
                    List<OpportunityProductVo> list = opportunityProductListMap.get(setKey);
                    String productShortName = null;
                    double sumSellPrice = 0;
                    if (CollectionUtil.isNotEmpty(list)) {
                        for (OpportunityProductVo opportunityProductVo : list) {
                            // Names are joined with commas and prices summed, with null prices
                            // counted as 0. For products A (100) and B (null) this gives "A,B" and
                            // 100.0. An empty first name makes the next name start afresh, so no
                            // leading comma appears.
                            if (StringUtil.isEmpty(productShortName)) {
                                productShortName = opportunityProductVo.getProductShortNames();
                            } else {
                                productShortName += "," + opportunityProductVo.getProductShortNames();
                            }
                            double sellPrice = opportunityProductVo.getSellPrice() == null ? 0.0 : opportunityProductVo.getSellPrice().doubleValue();
                            sumSellPrice += sellPrice;
                        }
                    }
                    // 赋值
                    OpportunityVo vo = opportunityContractListMap.get(setKey);
                    vo.setProductShortNames(productShortName);
                    vo.setProductSellPrice(sumSellPrice);
                }
            }
        }
        // Order code "30" sorts ascending by summed product price and "31" sorts descending, with
        // null counted as 0. Any other value keeps the mapper's order.
        if (dto.getOrderBy() != null && "30".equals(dto.getOrderBy())) {
            opportunityVoList.sort(Comparator.comparingDouble((OpportunityVo vo) -> vo.getProductSellPrice() == null ? 0.0 : vo.getProductSellPrice()));
        } else if (dto.getOrderBy() != null && "31".equals(dto.getOrderBy())) {
            opportunityVoList.sort(Comparator.comparingDouble((OpportunityVo vo) -> vo.getProductSellPrice() == null ? 0.0 : vo.getProductSellPrice()).reversed());
        }

        // 总出售价，商机金额到合同金额
        double sumOpportunityAmount = 0.0;
        double sumSellPrices = 0.0;
        double sumContractAmount = 0.0;
        double sumNetContractAmount = 0.0;
        // 1.汇总金额并标记金额是否匹配
        for (OpportunityVo opportunityContractVo : opportunityVoList) {
            double opportunityAmount = opportunityContractVo.getOpportunityAmount() == null ? 0.0 : opportunityContractVo.getOpportunityAmount().doubleValue();
            sumOpportunityAmount += opportunityAmount;
            double productSellPrice = opportunityContractVo.getProductSellPrice() == null ? 0.0 : opportunityContractVo.getProductSellPrice().doubleValue();
            sumSellPrices += productSellPrice;

            List<ContractVo> contractVoList = opportunityContractVo.getContractVoList();
            // Each opportunity's contract total is kept in a BigDecimal built from the same double
            // values that feed the grand totals.
            BigDecimal opportunityContractAmount = BigDecimal.ZERO;
            for (ContractVo contractVo : contractVoList) {
                double contractAmount = contractVo.getContractAmount() == null ? 0.0 : contractVo.getContractAmount().doubleValue();
                sumContractAmount += contractAmount;
                opportunityContractAmount = opportunityContractAmount.add(BigDecimal.valueOf(contractAmount));
                double netContractAmount = contractVo.getNetContractAmount() == null ? 0.0 : contractVo.getNetContractAmount().doubleValue();
                sumNetContractAmount += netContractAmount;
            }
            // 合同金额和商机是否匹配
            opportunityContractVo.setAmountMatched(1);
            // 当前商机和合同金额是否一致，否的话前端标记红色
            if (opportunityContractAmount.compareTo(BigDecimal.valueOf(opportunityAmount)) != 0 && CollectionUtil.isNotEmpty(contractVoList)) {
                // Only opportunities with at least one contract can be flagged 0. For example, an
                // opportunity of 500 with contracts of 200 and 250 sums to 450, which is not 500,
                // so it is flagged. compareTo ignores scale, so 100.0 and 100.00 still match.
                opportunityContractVo.setAmountMatched(0);
            }
        }

        // 2.分页
        Page<OpportunityContractVo> page = new Page<>();
        List<OpportunityVo> opportunityVos;
        // Paging applies only when both size and current are given; otherwise every opportunity is
        // returned. Total and pages count opportunities, not flattened rows, so one page can hold
        // more than size rows once contracts are expanded.
        if (dto.getSize() != null && dto.getCurrent() != null) {
            // 总条数
            page.setTotal(opportunityVoList.size());
            // 每页几条
            Integer pageSize = dto.getSize();
            page.setSize(pageSize);
            // 第几页
            Integer pageNo = dto.getCurrent();
            page.setCurrent(pageNo);
            // 是否优化
            page.setOptimizeCountSql(true);
            // 查询到总记录数，进行分页
            page.setSearchCount(true);
            // 总页数
            int pages = opportunityVoList.size() / pageSize + (opportunityVoList.size() % pageSize > 0 ? 1 : 0);
            // Ceiling division: 25 opportunities with size 10 give 2 plus 1, which is 3 pages.
            page.setPages(pages);
            // Slices the already sorted in-memory list. With 25 rows, size 10 and current 3, this
            // gives rows 20 to 24. A current past the last page, or 0, gives an empty page.
            opportunityVos = opportunityVoList.subList(Math.min(Math.max(pageNo - 1, 0) * pageSize, opportunityVoList.size()), Math.min(pageNo * pageSize, opportunityVoList.size()));
        } else {
            opportunityVos = opportunityVoList;
        }
        // Only the selected page is flattened, and the flattened list then receives the totals
        // row.
        List<OpportunityContractVo> opportunityContractVoList = relationToList(opportunityVos);
        OpportunityContractVo opportunityContractVo = new OpportunityContractVo();
        // The totals row is appended last, even to an empty page, and is marked as matched so it
        // is never flagged.
        opportunityContractVo.setOpportunityName("合计（万元）");
        opportunityContractVo.setAmountMatched(1);
        // Dividing by 100, rounding, then dividing by 100.0 scales by ten thousand to two
        // decimals. For example, 1,234,567 becomes 12345.67, rounds to 12346, and ends as 123.46.
        opportunityContractVo.setOpportunityAmount(Math.round(sumOpportunityAmount/100)/100.0);
        opportunityContractVo.setProductSellPrice(Math.round(sumSellPrices/100)/100.0);
        opportunityContractVo.setContractAmount(Math.round(sumContractAmount/100)/100.0);
        opportunityContractVo.setNetContractAmount(Math.round(sumNetContractAmount/100)/100.0);
        opportunityContractVoList.add(opportunityContractVo);
        page.setRecords(opportunityContractVoList);
        return page;
    }

    /**
     * 将关联结构重构为独立数组
     */
    private List<OpportunityContractVo> relationToList(List<OpportunityVo> opportunityVoList) {
        // An empty input gives an empty list, and the caller then adds only the totals row.
        if (CollectionUtil.isEmpty(opportunityVoList)) {
            return new ArrayList<>();
        }
        List<OpportunityContractVo> opportunityContractVoList = new ArrayList<>();
        // 商机来源码值
        List<DicSingle> dicSingleList = dicRefService.getDictByType("opportunity_from");
        // 商机来源值到名称的映射
        Map<String, String> valueLabelMap = dicSingleList.stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
        for (OpportunityVo opportunityVo : opportunityVoList) {
            List<ContractVo> contractVoList = opportunityVo.getContractVoList();
            // An opportunity without contracts gives one row with the contract fields unset.
            // Otherwise it gives one row per contract, each repeating the opportunity fields, so
            // rows of one opportunity always sit next to each other, which the export's cell
            // merging depends on.
            if (CollectionUtil.isEmpty(contractVoList)) {
                OpportunityContractVo opportunityContractVo = new OpportunityContractVo();
                BeanUtil.copyProperties(opportunityVo, opportunityContractVo);
                opportunityContractVo.setOpportunityFromName(valueLabelMap.get(opportunityVo.getOpportunityFrom()));
                opportunityContractVoList.add(opportunityContractVo);
            } else {
                for (ContractVo contractVo : contractVoList) {
                    OpportunityContractVo opportunityContractVo = new OpportunityContractVo();
                    BeanUtil.copyProperties(opportunityVo, opportunityContractVo);
                    opportunityContractVo.setContractId(contractVo.getContractId());
                    opportunityContractVo.setContractNumber(contractVo.getContractNumber());
                    opportunityContractVo.setContractAmount(contractVo.getContractAmount());
                    opportunityContractVo.setNetContractAmount(contractVo.getNetContractAmount());
                    opportunityContractVo.setSignTime(contractVo.getSignTime());
                    opportunityContractVo.setContractOwnDepartment(contractVo.getOwnDepartment());
                    opportunityContractVo.setContractOwnDepartmentName(contractVo.getOwnDepartmentName());
                    opportunityContractVo.setContractChargePerson(contractVo.getChargePersonId());
                    opportunityContractVo.setContractChargePersonName(contractVo.getChargePersonName());
                    // A null finish time stays null; otherwise it is reduced to its date.
                    opportunityContractVo.setFinishTime(contractVo.getFinishTime() == null ? null : contractVo.getFinishTime().toLocalDate());
                    opportunityContractVo.setState(contractVo.getState());
                    opportunityContractVo.setContractName(contractVo.getContractName());
                    opportunityContractVo.setOpportunityFromName(valueLabelMap.get(opportunityVo.getOpportunityFrom()));
                    opportunityContractVo.setEndTime(opportunityVo.getEndTime());
                    opportunityContractVoList.add(opportunityContractVo);
                }
            }
        }
        return opportunityContractVoList;
    }

    /**
     * 导出
     */
    @Override
    public void exportOpportunityContract(HttpServletResponse response, OpportunityContractDto dto) {
        // Goes through the full report path, so a DTO carrying size and current exports only that
        // page, with the totals row as its last record.
        Page<OpportunityContractVo> opportunityContract = getOpportunityContract(dto);
        List<OpportunityContractVo> exportList = opportunityContract.getRecords();
        // Because the totals row is always present, a single record means there are no opportunity
        // rows, so nothing needs merging.
        if (CollectionUtil.isEmpty(exportList) || exportList.size() == 1) {
            WriteExcel writeExcel = new WriteExcel();
            writeExcel.writeBigExcel(response, exportList, "商机合同统计", OpportunityContractVo.class, new ArrayList<>());
            return;
        }
        // 需要合并的id
        Long beforeOpportunityId = null;
        // The list collects only regions that span at least two rows. The map keeps each
        // opportunity's seven regions under the key "id#column" so later rows can extend them.
        List<ExcelRegionDto> excelRegionDtoList = new ArrayList<>();
        Map<String, ExcelRegionDto> excelRegionDtoMap = new HashMap<>();
        Set<String> opportunityIdSet = new HashSet<>();
        for (int i = 0; i < exportList.size(); i++) {
            Long thisOpportunityId = exportList.get(i).getOpportunityId();
            // The first row of an opportunity opens a single-cell region in each of columns 0 to
            // 6. Each following row with the same id moves lastRow down. For example, rows 3, 4
            // and 5 of one opportunity end as regions covering rows 3 to 5.
            if (!Objects.equals(thisOpportunityId, beforeOpportunityId)) {
                for (int j = 0; j < 7; j++) {
                    ExcelRegionDto excelRegionDto = new ExcelRegionDto();
                    excelRegionDto.setFirstRow(i);
                    excelRegionDto.setLastRow(i);
                    excelRegionDto.setFirstCol(j);
                    excelRegionDto.setLastCol(j);
                    excelRegionDtoMap.put(thisOpportunityId + "#" + j, excelRegionDto);
                }
                beforeOpportunityId = thisOpportunityId;
            } else {
                for (int j = 0; j < 7; j++) {
                    ExcelRegionDto excelRegionDto = excelRegionDtoMap.get(thisOpportunityId + "#" + j);
                    int lastRow = excelRegionDto.getLastRow() + 1;
                    excelRegionDto.setLastRow(lastRow);
                    // The region object is changed in place, so it is added to the list only once,
                    // on the second row. The set blocks a repeat when an opportunity spans three
                    // or more rows.
                    if (opportunityIdSet.add(thisOpportunityId + "#" + j)) excelRegionDtoList.add(excelRegionDto);
                }
            }
        }
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, exportList, "商机合同统计", OpportunityContractVo.class, excelRegionDtoList);
    }

    /**
     * 更新合同
     */
    @Override
    public Page<OpportunityContractVo> getUpdateOpportunityContract(OpportunityContractDto dto) {
        // Called before the query, so any contract data it stores is visible to the report that
        // follows.
        crmContractService.saveYyzcContracts();
        return getOpportunityContract(dto);
    }

    /**
     * 转换时间区间，解析当前登录的人现有的权限
     *
     * @param opportunityAnalysisDto 信息
     * @return 返回DTO
     */
    private OpportunityContractDto permissionMethod(OpportunityContractDto opportunityAnalysisDto) {
        // Role-based permission departments are set only when the caller picked no departments. An
        // explicit choice is used instead of the role restriction.
        if (HussarUtils.isEmpty(opportunityAnalysisDto.getDeptIds())) {
            RolePermissionsVo rolePermissions = commonUtil.getRolePermissions();
            if (HussarUtils.isNotEmpty(rolePermissions)) {
                opportunityAnalysisDto.setPermissionDeptIds(rolePermissions.getPermissionDeptIds());
            }
        }
        // Any range code other than "6" is turned into start and end dates. With "6", the DTO's
        // own start and end times stay as given. The returned strings must be ISO dates such as
        // 2020-01-31, or LocalDate.parse throws DateTimeParseException.
        if (HussarUtils.isNotEmpty(opportunityAnalysisDto.getTimeRange()) && !"6".equals(opportunityAnalysisDto.getTimeRange())) {
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(opportunityAnalysisDto.getTimeRange());
            opportunityAnalysisDto.setStartTime(LocalDate.parse(currentTime.getStartDate()));
            opportunityAnalysisDto.setEndTime(LocalDate.parse(currentTime.getEndDate()));
        }
        // 创建时间查找属性
        if (HussarUtils.isNotEmpty(opportunityAnalysisDto.getCreateTimeRange()) && !"6".equals(opportunityAnalysisDto.getCreateTimeRange())) {
            // Creation-time bounds follow the same rule as the range above, with "6" keeping the
            // caller's dates.
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(opportunityAnalysisDto.getCreateTimeRange());
            opportunityAnalysisDto.setCreateTimeStart(LocalDate.parse(currentTime.getStartDate()));
            opportunityAnalysisDto.setCreateTimeEnd(LocalDate.parse(currentTime.getEndDate()));
        }
        // 完成时间查找属性
        if (HussarUtils.isNotEmpty(opportunityAnalysisDto.getFinishTimeRange()) && !"6".equals(opportunityAnalysisDto.getFinishTimeRange())) {
            // Finish-time bounds follow the same rule as well.
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(opportunityAnalysisDto.getFinishTimeRange());
            opportunityAnalysisDto.setFinishTimeStart(LocalDate.parse(currentTime.getStartDate()));
            opportunityAnalysisDto.setFinishTimeEnd(LocalDate.parse(currentTime.getEndDate()));
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // The current user id is always overwritten, and winningOrder is cleared, so any value a
        // caller sends for it has no effect on the queries.
        opportunityAnalysisDto.setCurrentUserId(user.getId());
        opportunityAnalysisDto.setWinningOrder(null);
        // Returns the same object it changed, and getOpportunityContract relies on that change
        // rather than on the return value.
        return opportunityAnalysisDto;
    }
}
