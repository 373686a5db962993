/*
 * Computes customer-profile statistics (industry, region, nature, labels, conversion, source and
 * level) and paged customer lists for drill-down pop-ups. It does this by enriching a
 * CustomerProfileAnalysisDto and handing it to CustomerProfileAnalysisMapper. The analysis methods
 * and followUpCustomersPopUp first run permissionMethod, which mutates the incoming dto in place:
 * it attaches the current user's customer and campaign permission DTOs, swaps the department ids
 * for ids resolved through CommonUtills, turns a time range into start and end dates, and sets the
 * win-stage ids. Several methods then set a moduleClassification or stage-id lists on the same
 * dto, so those setters run after permissionMethod and before the mapper call. Mapper rows are
 * post-processed in Java (summed into totals, padded with zero rows for provinces without data, or
 * matched against a label group). Both pop-ups end in characterConversion, which turns customer
 * entities into maps carrying a per-customer dealState.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.common.CommonUtil;
import com.garnedor.crm.analysis.intelligentanalysis.dao.CustomerProfileAnalysisMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dto.CustomerProfileAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.service.CustomerProfileAnalysisService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerFromVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerLabelAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerLabelVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerNatureAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerProfileAnalysisColumnVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerProfileAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerRankAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerRegionAnalysisDetailsVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerRegionAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerSourcesAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerTransformAnalysisVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.service.IRegionBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.baseconfig.vo.SysRegionInformationVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelGroupService;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelGroupVo;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.customer.service.ICustomerDataRightModuleService;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 客户画像分析实现类
 */
@Service
public class CustomerProfileAnalysisServiceImpl implements CustomerProfileAnalysisService {
    /**
     * Runs the aggregate queries; each analysis call passes the prepared dto together with its two
     * permission DTOs as separate arguments.
     */
    @Resource
    private CustomerProfileAnalysisMapper profileAnalysisMapper;

    @Resource
    private CommonUtil commonUtil;

    @Resource
    private CustomerService customerService;

    @Resource
    private IRegionBoService regionBoService;

    @Resource
    private ILabelService labelService;

    @Resource
    private ILabelGroupService labelGroupService;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private CustomerProfileAnalysisMapper customerProfileAnalysisMapper;

    @Resource
    private IStageProcessApiService stageProcessApiService;

    /**
     * Supplies the customer-data permission DTO that permissionMethod stores on the dto for the
     * current user.
     */
    @Resource
    private ICustomerDataRightModuleService customerDataRightModuleService;

    /**
     * Supplies the campaign-data permission DTO that permissionMethod stores next to the customer
     * one.
     */
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    /**
     * 权限
     *
     * @param customerProfileAnalysisDto 总参数
     * @return
     */
    private CustomerProfileAnalysisDto permissionMethod(CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        // 根据用户ID查询用户权限
        SecurityUser user = BaseSecurityUtil.getUser();
        // Both permission lookups use the same SecurityUser, so the two DTOs always describe the
        // same logged-in user.
        PermissionDto customerPermissionDto = customerDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        customerProfileAnalysisDto.setCustomerPermissionDto(customerPermissionDto);
        customerProfileAnalysisDto.setCampaignPermissionDto(campaignPermissionDto);

        // 部门id转换
        if (HussarUtils.isNotEmpty(customerProfileAnalysisDto.getDeptIds())) {
            // 查询结果查询bo层
            List<Long> departments = customerProfileAnalysisDto.getDeptIds();
            // Collects the resolved ids from every requested department; duplicates across
            // departments are kept because this is a plain ArrayList.
            List<Long> odpIds = new ArrayList<>();
            if (ToolUtil.isNotEmpty(departments) && !departments.isEmpty()) {
                for (Long odpId : departments) {
                    // Each department id is converted to text, translated, and then resolved to a
                    // list of id strings through CommonUtills.
                    String odpIsTemp = CommonUtills.translateDepId(odpId.toString());
                    List<String> Ids = new ArrayList<>();
                    List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                    if (!idsTemp.isEmpty()) {
                        // The resolved strings are parsed with Long.parseLong, so a non-numeric
                        // entry throws NumberFormatException and aborts the whole request.
                        odpIds.addAll(idsTemp.stream().map(Long::parseLong).collect(Collectors.toList()));
                    }
                }
                // The original department ids are replaced, not merged; if no department resolves
                // to anything, deptIds becomes an empty list.
                customerProfileAnalysisDto.setDeptIds(odpIds);
            }
        }
        // 时间范围
        if (HussarUtils.isNotEmpty(customerProfileAnalysisDto.getTimeRange())) {
            //查出开始结束时间
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(customerProfileAnalysisDto.getTimeRange());
            // Start and end are overwritten only when CrmDateUtils returns a result; otherwise any
            // dates already on the dto stay as they were.
            if (currentTime != null) {
                // LocalDate.parse expects ISO yyyy-MM-dd text, so the strings from DateConvertVo
                // must use that form or a DateTimeParseException is thrown.
                customerProfileAnalysisDto.setStartTime(LocalDate.parse(currentTime.getStartDate()));
                customerProfileAnalysisDto.setEndTime(LocalDate.parse(currentTime.getEndDate()));
            }
        }

        //赢单阶段
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        // Win-stage ids are fetched on every call, whether or not the calling analysis uses them.
        List<Long> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        // Returns the same instance it was given, so callers' dto and the returned dto are one
        // object.
        customerProfileAnalysisDto.setWinStageIds(stageWin);
        return customerProfileAnalysisDto;
    }

    /**
     * 行业分析
     *
     * @param customerProfileAnalysisDto 总参数
     */
    @Override
    public CustomerProfileAnalysisVo industryAnalysis(CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        //权限
        CustomerProfileAnalysisDto dto = permissionMethod(customerProfileAnalysisDto);
        // 按行业统计已成交和未成交客户数
        List<CustomerProfileAnalysisColumnVo> customerProfileAnalysisVos;
        // One row per industry, each carrying a traded and an unsettled count.
        customerProfileAnalysisVos = profileAnalysisMapper.industryAnalysis(dto, dto.getCustomerPermissionDto(), dto.getCampaignPermissionDto());
        // Totals are summed across all industry rows; for example, rows (3 traded, 2 unsettled)
        // and (1, 4) give 4 traded, 6 unsettled and a customer number of 10.
        int tradedNumber = customerProfileAnalysisVos.stream().mapToInt(CustomerProfileAnalysisColumnVo::getTradedNumber).sum();
        int unsettledNumber = customerProfileAnalysisVos.stream().mapToInt(CustomerProfileAnalysisColumnVo::getUnsettledNumber).sum();
        CustomerProfileAnalysisVo customerProfileAnalysisVo = new CustomerProfileAnalysisVo();
        customerProfileAnalysisVo.setCustomerNumber(tradedNumber + unsettledNumber);
        customerProfileAnalysisVo.setTradedTotalNum(tradedNumber);
        customerProfileAnalysisVo.setUnsettledTotalNum(unsettledNumber);
        customerProfileAnalysisVo.setCustomerProfileAnalysisColumnVos(customerProfileAnalysisVos);
        return customerProfileAnalysisVo;
    }

    /**
     * 客户地域分析
     *
     * @param customerProfileAnalysisDto 总参数
     */
    @Override
    public CustomerRegionAnalysisVo customerRegionAnalysis(CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        //权限
        CustomerProfileAnalysisDto dto = permissionMethod(customerProfileAnalysisDto);

        // Rows from the mapper are at city level, each with a province id, a possibly null city
        // and a customer count.
        List<CustomerRegionAnalysisDetailsVo> regionAnalysisDetailsVos;

        regionAnalysisDetailsVos = profileAnalysisMapper.customerRegionAnalysis(dto, dto.getCustomerPermissionDto(), dto.getCampaignPermissionDto());

        //查询出结果为空
        if(HussarUtils.isEmpty(regionAnalysisDetailsVos)){
            // An empty result returns a blank vo at once, so the zero-padded list of all provinces
            // is built only when at least one row exists.
            return new CustomerRegionAnalysisVo();
        }
        CustomerRegionAnalysisVo customerRegionAnalysisVo;

        // The transaction-status filter picks which provinces get detailed rows. With rows
        // province 11 (count 3), province 12 (count 0) and province 13 (counts 0 and 2): ["1"]
        // selects {11, 13} through tradeProvinceIds; ["0"] also selects {11, 13} through
        // unsettledProvinceIds; an empty list or ["0","1"] selects {11, 12, 13}. Any other list,
        // such as ["2"] or ["1","1"], matches no branch, so nothing is processed and every
        // province appears as a zero row.
        List<String> transactionStatus = dto.getTransactionStatus();
        List<CustomerRegionAnalysisDetailsVo> provinceList = new ArrayList<>();
        // 需要统计的省份id
        Set<Integer> tradeProvinceIds = new HashSet<>();
        List<Integer> unsettledProvinceIds = new ArrayList<>();
        // 为空或者同时存在已成交和未成交
        Set<Integer> provinceIds = new HashSet<>();
        //获取省份
        if (HussarUtils.isNotEmpty(transactionStatus) && transactionStatus.size() == 1 && transactionStatus.contains("1")) {
            //只有已成交
            provinceIds = regionAnalysisDetailsVos.stream().map(CustomerRegionAnalysisDetailsVo::getProvince).collect(Collectors.toSet());
            // 获取已经成交的省份集合
            tradeProvinceIds = regionAnalysisDetailsVos.stream().filter(f -> f.getCustomerNum().intValue() > 0).map(CustomerRegionAnalysisDetailsVo::getProvince).collect(Collectors.toSet());
            // A separate final copy is needed because tradeProvinceIds is reassigned above and so
            // cannot be captured by the lambda directly.
            Set<Integer> finalTradeProvinceIds = tradeProvinceIds;
            // In the traded-only branch this holds the provinces where no row has a positive
            // count.
            unsettledProvinceIds = provinceIds.stream().filter(f -> !finalTradeProvinceIds.contains(f)).collect(Collectors.toList());
        } else if (HussarUtils.isNotEmpty(transactionStatus) && transactionStatus.size() == 1 && transactionStatus.contains("0")) {
            //只有未成交,先拿到全部省份
            provinceIds = regionAnalysisDetailsVos.stream().map(CustomerRegionAnalysisDetailsVo::getProvince).collect(Collectors.toSet());
            // 获取有客户的省份集合
            unsettledProvinceIds = regionAnalysisDetailsVos.stream().filter(f -> f.getCustomerNum().intValue() > 0).map(CustomerRegionAnalysisDetailsVo::getProvince).collect(Collectors.toSet()).stream().collect(Collectors.toList());
        } else if (HussarUtils.isEmpty(transactionStatus) || (HussarUtils.isNotEmpty(transactionStatus) && transactionStatus.size() == 2 && transactionStatus.contains("0") && transactionStatus.contains("1"))) {
            // Without a single-status filter, every province that appears in any row is kept,
            // including those whose counts are all zero.
            provinceIds = regionAnalysisDetailsVos.stream().map(CustomerRegionAnalysisDetailsVo::getProvince).collect(Collectors.toSet());
        }

        // Records which provinces received detailed rows, so the padding step below can skip them.
        List<Integer> statisticsProvince = new ArrayList<>();
        //成交和未成交客户省份数量
        int provinceNumber = 0;
        // 获取需要统计的省份
        if (HussarUtils.isNotEmpty(transactionStatus) && transactionStatus.size() == 1 && transactionStatus.contains("1")) {
            //只有已成交.
            for (Integer tradeProvinceId : tradeProvinceIds) {
                // Each province goes through the helper as a one-element list; rows are appended
                // in HashSet iteration order, which is unsorted.
                processRegionAnalysisDetails(Collections.singletonList(tradeProvinceId), regionAnalysisDetailsVos, provinceList, customerProfileAnalysisDto);
            }
            // provinceNumber counts only the provinces selected here, never the zero rows padded
            // in later.
            provinceNumber = tradeProvinceIds.size();
            statisticsProvince = new ArrayList<>(tradeProvinceIds);
        } else if (HussarUtils.isNotEmpty(transactionStatus) && transactionStatus.size() == 1 && transactionStatus.contains("0")) {
            //只有未成交
            for (Integer unsettledProvinceId : unsettledProvinceIds) {
                // Same per-province call as the traded branch; the difference in the resulting
                // rows comes from the city filter inside processRegionAnalysisDetails.
                processRegionAnalysisDetails(Collections.singletonList(unsettledProvinceId), regionAnalysisDetailsVos, provinceList, customerProfileAnalysisDto);
            }
            provinceNumber = unsettledProvinceIds.size();
            statisticsProvince = new ArrayList<>(unsettledProvinceIds);
        } else if (HussarUtils.isEmpty(transactionStatus) || (HussarUtils.isNotEmpty(transactionStatus) && transactionStatus.size() == 2 && transactionStatus.contains("0") && transactionStatus.contains("1"))) {
            // Here all provinces are passed in one list, which yields the same rows as passing
            // them one by one.
            processRegionAnalysisDetails(new ArrayList<>(provinceIds), regionAnalysisDetailsVos, provinceList, customerProfileAnalysisDto);
            provinceNumber = provinceIds.size();
            statisticsProvince = new ArrayList<>(provinceIds);
        }

        //查询未统计到数据的省份
        List<Integer> finalStatisticsProvince = statisticsProvince;
        // Fetches the full province list and drops those already detailed; region ids go through
        // Integer.parseInt, so they must fit in an int.
        List<SysRegionInformationVo> provinceVos = regionBoService.selectRegionListByLeve(0L, "1").stream().filter(f -> !finalStatisticsProvince.contains(Integer.parseInt(f.getRegionId().toString()))).collect(Collectors.toList());
        // 遍历省份
        for (SysRegionInformationVo provinceVo : provinceVos) {

            // Each remaining province gets a placeholder row with zero cities and zero customers,
            // appended after the detailed rows.
            CustomerRegionAnalysisDetailsVo customerRegionAnalysisDetailsVo = new CustomerRegionAnalysisDetailsVo();
            customerRegionAnalysisDetailsVo.setProvince(Integer.parseInt(provinceVo.getRegionId().toString()));
            customerRegionAnalysisDetailsVo.setProvinceName(provinceVo.getRegionName());
            customerRegionAnalysisDetailsVo.setCityNum(0);
            customerRegionAnalysisDetailsVo.setCustomerNum(0);
            provinceList.add(customerRegionAnalysisDetailsVo);
        }
        customerRegionAnalysisVo = new CustomerRegionAnalysisVo();
        customerRegionAnalysisVo.setProvinceNumber(provinceNumber);
        // The city total sums cityNum over every row; padded rows add zero, so it equals the sum
        // over the detailed provinces.
        customerRegionAnalysisVo.setCityNumber(provinceList.stream().mapToInt(CustomerRegionAnalysisDetailsVo::getCityNum).sum());
        customerRegionAnalysisVo.setRegionAnalysisDetailsVos(provinceList);

        return customerRegionAnalysisVo;
    }

    // 定义一个内部方法，用于处理省份数据
    private void processRegionAnalysisDetails(List<Integer> provinceIds, List<CustomerRegionAnalysisDetailsVo> regionAnalysisDetailsVos, List<CustomerRegionAnalysisDetailsVo> provinceList, CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        // For each province, builds one summary row. The city count depends on the status filter,
        // while the customer count always covers all of that province's rows.
        for (Integer provinceId : provinceIds) {
            // Only rows with a city are considered for the city count; rows with a null city are
            // excluded here but still counted in the customer sum below.
            List<CustomerRegionAnalysisDetailsVo> analysisDetailsVos = regionAnalysisDetailsVos.stream().filter(f -> Objects.equals(f.getProvince(), provinceId) && f.getCity() != null).collect(Collectors.toList());

            CustomerRegionAnalysisDetailsVo customerRegionAnalysisDetailsVo = new CustomerRegionAnalysisDetailsVo();
            customerRegionAnalysisDetailsVo.setProvince(provinceId);
            List<CustomerRegionAnalysisDetailsVo> regionLists = new ArrayList<>();
            List<String> transactionStatus = customerProfileAnalysisDto.getTransactionStatus();
            // The status decides which cities count. For province 11 with rows (city 1101, 3),
            // (city 1102, 0) and (null city, 2): ["0"] counts 1102 only, ["1"] counts 1101 only,
            // and empty or both counts both, giving a cityNum of 1, 1 or 2.
            if (HussarUtils.isNotEmpty(transactionStatus) && transactionStatus.size() == 1 && transactionStatus.contains("0")) {
                // 是未成交
                regionLists = analysisDetailsVos.stream().filter(f -> f.getCustomerNum().intValue() == 0).collect(Collectors.toList());
            } else if (HussarUtils.isNotEmpty(transactionStatus) && transactionStatus.size() == 1 && transactionStatus.contains("1")) {
                //只有已成交
                regionLists = analysisDetailsVos.stream().filter(f -> f.getCustomerNum().intValue() > 0).collect(Collectors.toList());
            } else if (HussarUtils.isEmpty(transactionStatus) || (HussarUtils.isNotEmpty(transactionStatus) && transactionStatus.size() == 2 && transactionStatus.contains("0") && transactionStatus.contains("1"))) {
                //都有
                regionLists = analysisDetailsVos;
            }
            // The province list is fetched again for every province id processed.
            List<SysRegionInformationVo> provinceDetails = regionBoService.selectRegionListByLeve(0L, "1");
            // get(0) requires the province id to exist in the region list; otherwise an
            // IndexOutOfBoundsException is thrown.
            SysRegionInformationVo provinceVo = provinceDetails.stream().filter(f -> f.getRegionId().longValue() == Long.parseLong(provinceId.toString())).collect(Collectors.toList()).get(0);
            customerRegionAnalysisDetailsVo.setProvinceName(provinceVo.getRegionName());
            customerRegionAnalysisDetailsVo.setCityNum(HussarUtils.isNotEmpty(regionLists) ? regionLists.size() : 0);
            // All rows of the province, including null-city rows, feed the customer total; in the
            // example above it is 3 + 0 + 2 = 5 for every status.
            List<CustomerRegionAnalysisDetailsVo> collect = regionAnalysisDetailsVos.stream().filter(f -> f.getProvince().equals(provinceId)).collect(Collectors.toList());
            Integer cusNum = collect.stream().mapToInt(CustomerRegionAnalysisDetailsVo::getCustomerNum).sum();
            customerRegionAnalysisDetailsVo.setCustomerNum(cusNum);

            // Appends to the caller's provinceList, which is how results return from this void
            // method.
            provinceList.add(customerRegionAnalysisDetailsVo);

        }
    }


    /**
     * 客户性质分析
     *
     * @param customerProfileAnalysisDto 总参数
     */
    @Override
    public List<CustomerNatureAnalysisVo> customerNatureAnalysis(CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        //权限
        CustomerProfileAnalysisDto dto = permissionMethod(customerProfileAnalysisDto);
        //构建客户属性字符串
        dto.setModuleClassification("customer_type");
        // moduleClassification is set after permissionMethod so the value travels to the mapper
        // inside dto; rows are returned without post-processing.
        return profileAnalysisMapper.customerNatureAnalysis(dto, dto.getCustomerPermissionDto(), dto.getCampaignPermissionDto());
    }

    /**
     * 客户标签分析
     *
     * @param customerProfileAnalysisDto 总参数
     */
    @Override
    public List<CustomerLabelAnalysisVo> customerLabelAnalysis(CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        // The label group comes from the request; only labels of the customer module in that group
        // are analysed.
        Long groupId = customerProfileAnalysisDto.getLabelGroupId();
        // 查询页面标签管理模块下标签组下的所有标签

        List<LabelVo> crmLabelVoList = labelService.listByGroupId(LabelModuleEnum.CUSTOMER.getModuleId(), groupId);
        // These ids limit the mapper's label query to the chosen group.
        List<Long> labelIdLists = crmLabelVoList.stream().map(LabelVo::getLabelId).collect(Collectors.toList());
        //权限
        CustomerProfileAnalysisDto dto = permissionMethod(customerProfileAnalysisDto);
        // 查询客户标签统计
        List<CustomerLabelVo> labelIdList = profileAnalysisMapper.customerLabel(dto, labelIdLists, dto.getCustomerPermissionDto(), dto.getCampaignPermissionDto());

        // Gets one entry per label in the group, in the group's order; a label with no matching
        // rows gets 0, and an empty group gives an empty list.
        List<CustomerLabelAnalysisVo> customerLabelAnalysisVoList = new ArrayList<>();
        // 循环查询出来的标签ID与查询页面标签管理模块下标签组下的所有标签进行匹配，如果包含则累计加一
        if (CollectionUtil.isNotEmpty(crmLabelVoList)) {
            // Output is driven by the group's label list rather than by the mapper rows, so rows
            // for labels outside the group are ignored.
            for (LabelVo crmLabelVo : crmLabelVoList) {
                CustomerLabelAnalysisVo customerLabelAnalysisVo = new CustomerLabelAnalysisVo();
                String labelId = crmLabelVo.getLabelId().toString();
                customerLabelAnalysisVo.setLabelId(labelId);
                customerLabelAnalysisVo.setLabelName(crmLabelVo.getLabelName());
                // Adds up the customer counts of every row whose label id value contains this
                // label's id text; a row can feed several labels.
                int sum = labelIdList.stream().filter(f -> f.getLabelId().contains(labelId)).mapToInt(CustomerLabelVo::getCustomerNumber).sum();
                customerLabelAnalysisVo.setCustomerNumber(sum);
                customerLabelAnalysisVoList.add(customerLabelAnalysisVo);
            }
        }
        // Unlike most methods here, the label list is fetched before permissionMethod runs; the
        // two steps do not depend on each other.
        return customerLabelAnalysisVoList;
    }

    /**
     * 客户转化分析
     *
     * @param customerProfileAnalysisDto 总参数
     */
    @Override
    public CustomerTransformAnalysisVo customerTransformAnalysis(CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        //权限
        CustomerProfileAnalysisDto dto = permissionMethod(customerProfileAnalysisDto);
        // The business type and the system-produced record type are passed to the mapper as
        // separate arguments, not through the dto.
        String businessType = CrmBusinessTypeEnum.CUSTOMER.getId();
        String produceType = RecordProductTypeEnum.PRODUCE_SYSTEM.getId();
        // 查询页面基础配置管理模块下数据为 stage_config的数据,有没有这个phase配置 以此关联查询


        // 这个阶段应该有多个ID
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config");
        // When the stage_config entry is missing, neither ongoingStageIds nor successStageIds is
        // set, and the mapper runs with whatever the dto already holds.
        if (ToolUtil.isNotEmpty(crmBaseConfigVo)) {
            String configValue = crmBaseConfigVo.getConfigValue();

            // The value is a comma-separated id list: "3,7" becomes [3, 7]. Blanks or spaces, as
            // in "3, 7", make Long.valueOf throw NumberFormatException.
            List<String> configValues = Arrays.asList(configValue.split(","));
            List<Long> ongoingStageIds = configValues.stream().map(Long::valueOf).collect(Collectors.toList());
            dto.setOngoingStageIds(ongoingStageIds);

            //查询成功阶段对应的客户阶段id
            List<Long> successStageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>().select(OpportunityStage::getCustomerStageId).eq(OpportunityStage::getStageType, "20").eq(OpportunityStage::getDelFlag, "0"), s -> Long.valueOf(s.toString()));
            dto.setSuccessStageIds(successStageIds);

        }
        // Returns the mapper result directly; no totals are computed in Java.
        return profileAnalysisMapper.customerTransformAnalysis(dto, businessType, produceType, dto.getCustomerPermissionDto(), dto.getCampaignPermissionDto());
    }

    /**
     * 客户来源分析
     *
     * @param customerProfileAnalysisDto 总参数
     */
    @Override
    public CustomerSourcesAnalysisVo customerSourceAnalysis(CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        //权限
        CustomerProfileAnalysisDto dto = permissionMethod(customerProfileAnalysisDto);
        // Set after permissionMethod so the classification is sent along in dto.
        dto.setModuleClassification("customer_source");
        List<CustomerFromVo> customerFromVos = profileAnalysisMapper.customerSourceAnalysis(dto, dto.getCustomerPermissionDto(), dto.getCampaignPermissionDto());
        // The total is summed over all source rows returned.
        int sum = customerFromVos.stream().mapToInt(CustomerFromVo::getCustomerFromNumbers).sum();
        String customerSourceOnline = "5";
        // Source id "5" is treated as network promotion; only the first matching row counts if
        // several share that id.
        Optional<Integer> networkSizeOptional = customerFromVos.stream().filter(f -> customerSourceOnline.equals(f.getCustomerFromId())).map(CustomerFromVo::getCustomerFromNumbers).findFirst();

        // With no "5" row the network count is 0, so every customer falls under non-network.
        int networkSize = networkSizeOptional.orElse(0);
        CustomerSourcesAnalysisVo customerSourcesAnalysisVo = new CustomerSourcesAnalysisVo();
        customerSourcesAnalysisVo.setCustomerNumbers(sum);
        customerSourcesAnalysisVo.setNetworkPromotionNumbers(networkSize);
        // Non-network is derived, not queried: rows {"1": 4, "5": 6} give a total of 10, network
        // 6, non-network 4.
        customerSourcesAnalysisVo.setNonNetworkNumbers(sum - networkSize);
        customerSourcesAnalysisVo.setCustomerFromVos(customerFromVos);
        return customerSourcesAnalysisVo;
    }

    /**
     * 客户等级分析
     *
     * @param customerProfileAnalysisDto 总参数
     */
    @Override
    public List<CustomerRankAnalysisVo> customerRankAnalysis(CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        //权限
        CustomerProfileAnalysisDto dto = permissionMethod(customerProfileAnalysisDto);
        // Same pattern as the nature and source analyses, with the level classification set after
        // permissionMethod.
        dto.setModuleClassification("customer_level");
        return profileAnalysisMapper.customerRankAnalysis(dto, dto.getCustomerPermissionDto(), dto.getCampaignPermissionDto());
    }

    /**
     * 总的客户画像分析弹窗
     *
     * @param dto
     * @return
     */
    @Override
    public Page<Map<String, Object>> profileAnalysisPopUp(CustomerDto dto) {
        // Takes a CustomerDto rather than the analysis dto and does not go through
        // permissionMethod; paging and filtering are left to CustomerService.
        Page<CustomerEntity> customerPages = customerService.selectCustomerListForCustomerProfileAnalysis(dto);
        return characterConversion(customerPages);
    }

    /**
     * 分析后的后续跟进客户增量无关弹框
     *
     * @return
     */
    @Override
    public Page<Map<String, Object>> followUpCustomersPopUp(CustomerProfileAnalysisDto customerProfileAnalysisDto) {

        // Permissions, dates and department ids are prepared first, because the mapper call below
        // reads them from dto.
        CustomerProfileAnalysisDto dto = permissionMethod(customerProfileAnalysisDto);
        // The page object supplied by the caller is passed to the mapper as its paging argument,
        // and it is also the page that is returned.
        Page<CustomerEntity> customerPages = dto.getPage();
        //查询成功阶段对应的客户阶段id
        List<Long> successStageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>().select(OpportunityStage::getCustomerStageId).eq(OpportunityStage::getStageType, "20").eq(OpportunityStage::getDelFlag, "0"), s -> Long.valueOf(s.toString()));
        dto.setSuccessStageIds(successStageIds);
        String businessType = CrmBusinessTypeEnum.CUSTOMER.getId();
        String produceSystemId = RecordProductTypeEnum.PRODUCE_SYSTEM.getId();
        List<CustomerEntity> customerEntityList = profileAnalysisMapper.followUpCustomersPopUp(customerPages, dto, businessType, produceSystemId, dto.getCustomerPermissionDto(), dto.getCampaignPermissionDto());

        // The mapper's list replaces the page's records before conversion, so characterConversion
        // sees this query's customers.
        customerPages.setRecords(customerEntityList);

        return characterConversion(customerPages);
    }

    //*****************************************下面是辅助方法***********************************************************

    /**
     * 获取标签组
     * @param customerProfileAnalysisDto
     * @return
     */
    @Override
    public List<LabelGroupVo> getLabelGroupList(CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        // The customer screening text is used as the keyword for the label-group search.
        String keyword = customerProfileAnalysisDto.getCustomerScreening();

        // Restricts the search to label groups of the customer module.
        return labelGroupService.getLabelGroupList(LabelModuleEnum.CUSTOMER.getModuleId(),keyword,"1");
    }

    /**
     * 字典数据转换方法, 将customer_Mapper查询出来的customerEntity,赋值到map里面
     *
     * @param customerPages
     */
    private Page<Map<String, Object>> characterConversion(Page<CustomerEntity> customerPages) {
        // Stays empty when the page has no records, so an empty page still returns with its paging
        // properties copied.
        List<Map<String, Object>> customerMap = new ArrayList<>();
        if (ToolUtil.isNotEmpty(customerPages.getRecords())) {
            // 获取到查询的数据，并將字典数据转换
            List<CustomerEntity> customerEntities = customerPages.getRecords();
            // dictionaryTranslate runs on the entities before they are turned into maps, so each
            // map carries whatever values the translation has set.
            customerService.dictionaryTranslate(customerEntities);//转换

            // Only customers on the current page are looked up, which keeps the state query
            // bounded by the page size.
            List<Long> customerIds = customerEntities.stream().map(CustomerEntity::getCustomerId).collect(Collectors.toList());

            SecurityUser user = BaseSecurityUtil.getUser();
            //赢单阶段
            StageTypeDto stageTypeDto = new StageTypeDto();
            stageTypeDto.setStageWin(true);
            // Win stages are looked up again here because profileAnalysisPopUp does not pass
            // through permissionMethod.
            List<Long> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
            //查询用户对应的客户状态
            String produceSystemId = RecordProductTypeEnum.PRODUCE_SYSTEM.getId();
            // Deal state is resolved for the current user, these customer ids, the win stages and
            // system-produced records.
            List<Map<String, Object>> customerState = profileAnalysisMapper.getCustomerDealState(user.getUserId(), customerIds, stageWin, produceSystemId);
            // Collectors.toMap rejects null values, so a missing dealState is turned into an empty
            // string. A customerId that is not returned as a Long causes a ClassCastException, and
            // a repeated customerId causes an IllegalStateException.
            Map<Long, String> customerStateMap = customerState.stream()
                    .collect(Collectors.toMap(
                            map -> (Long) map.get("customerId"),
                            map -> map.get("dealState") != null ? map.get("dealState").toString() : ""));             // 如果dealState为null，则返回空字符串

            for (CustomerEntity customerEntity : customerEntities) {
                // Each entity is turned into a map so that dealState can be added as an extra key.
                Map<String, Object> stringObjectMap = BeanUtil.beanToMap(customerEntity);
                //获取人员待转状态以及客户状态
                String state = customerStateMap.get(customerEntity.getCustomerId());
                stringObjectMap.put("dealState", state);
                customerMap.add(stringObjectMap);
            }
        }
        Page<Map<String, Object>> resultPage = new Page<>();
        // Paging properties such as current, size and total come from the source page; the records
        // are then replaced with the maps.
        BeanUtil.copyProperties(customerPages, resultPage);
        resultPage.setRecords(customerMap);
        return resultPage;
    }
}
