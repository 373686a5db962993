/*
 * Serves the Yyzc endpoints. It lists opportunities and customers for a user found through
 * selectUserByChar1, filtered by role permissions, and rewrites their stored codes into readable
 * labels from dictionaries, sales stages and industries. It also expands an opportunity into its
 * related opportunities and asks the remote OS API for their linked bidding and contract records.
 * Those records are copied field by field into view objects. The paged opportunity, customer and
 * product lists either query the mapper directly or pass the request to the customer and product
 * services. The class keeps no state between calls apart from its injected collaborators.
 */
package com.garnedor.crm.core.yyzc.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.customer.service.ICustomerDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.customer.dto.YyzcCustomerDto;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.vo.YyzcCustomerVo;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.IOpportunityMergeInfoService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.product.dto.YyzcProductDto;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.product.vo.YyzcProductVo;
import com.garnedor.crm.core.vehicleapplication.dao.VehicleApplicationMapper;
import com.garnedor.crm.core.vehicleapplication.model.User;
import com.garnedor.crm.core.yyzc.client.OsApiClient;
import com.garnedor.crm.core.yyzc.client.conf.OsApiConf;
import com.garnedor.crm.core.yyzc.client.request.OsApiRequest;
import com.garnedor.crm.core.yyzc.constant.YyzcConstant;
import com.garnedor.crm.core.yyzc.dao.YyzcMapper;
import com.garnedor.crm.core.yyzc.dto.YyzcDto;
import com.garnedor.crm.core.yyzc.dto.YyzcOpportunityDto;
import com.garnedor.crm.core.yyzc.service.YyzcService;
import com.garnedor.crm.core.yyzc.vo.AssociatedBiddingVo;
import com.garnedor.crm.core.yyzc.vo.AssociatedContractVo;
import com.garnedor.crm.core.yyzc.vo.YyzcOpportunityVo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.os.sdk.response.oauth2.OsResourceResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * yyzc 接口服务实现类
 * </p>
 */
@Service
public class YyzcServiceImpl implements YyzcService {

    /**
     * Runs the Yyzc list and single-record queries; it receives the permission and filter values
     * this class builds.
     */
    @Resource
    private YyzcMapper yyzcMapper;

    /**
     * Supplies the marketing manager role id that decides whether contract rows get their extended
     * fields.
     */
    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Used here only to resolve the request's userId into a local User through selectUserByChar1.
     */
    @Resource
    private VehicleApplicationMapper vehicleApplicationMapper;

    /**
     * Supplies sales stages both for turning stage ids into names and for picking stage ids in
     * allOpportunityList.
     */
    @Resource
    private OpportunityStageService opportunityStageService;

    /**
     * Sends OsApiRequest calls for the bidding and contract lookups; it is only invoked when
     * osApiConf reports the OS integration as enabled.
     */
    @Resource
    private OsApiClient osApiClient;

    /**
     * Its isOsEnable flag gates every remote call; when it is off, both associated lists come back
     * empty without error.
     */
    @Resource
    private OsApiConf osApiConf;

    @Resource
    private CustomerService customerService;

    @Resource
    private ProductService productService;

    /**
     * Holds the comma-separated stage id lists read for business types "1" and "2" of
     * getOpportunityList.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * Expands one opportunity id into the set of related opportunity ids sent to the remote API.
     */
    @Resource
    private IOpportunityMergeInfoService opportunityMergeInfoService;

    /**
     * Builds customer data permissions from a SecurityUser for users without the select-all
     * customer role.
     */
    @Resource
    private ICustomerDataRightModuleService customerDataRightModuleService;

    /**
     * Builds opportunity data permissions from a local user id.
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    /**
     * Loads the SecurityUser, including its role ids, for the customer list permission check.
     */
    @Resource
    private IUserBoService userBoService;

    /**
     * Supplies the industry entries whose names replace customer trade ids.
     */
    @Resource
    private ITradeApiService tradeApiService;

    /**
     * 获取商机列表
     *
     * @param yyzcDto 对象
     * @return List
     */
    @Override
    public List<YyzcOpportunityVo> getOpportunityList(YyzcDto yyzcDto) {

        // 校验
        if (ToolUtil.isEmpty(yyzcDto.getUserId())) {
            // The user id is checked first because every later step depends on the resolved User.
            throw new BaseException("用户ID为空");
        }

        User user = vehicleApplicationMapper.selectUserByChar1(yyzcDto.getUserId());
        if (ToolUtil.isEmpty(user)) {
            // An id that matches no local user is rejected before any permission or list query
            // runs.
            throw new BaseException("当前用户不存在");
        }
        // Permissions are fetched before the business type is validated, so a request with an
        // unknown user fails on the user check and one with a missing type fails only after this
        // lookup.
        PermissionDto permissionDto = opportunityDataRightModuleService.getUserRolePermissionsByUserId(user.getUserId());
        // Stays empty unless business type "1" or "2" loads a configured stage list.
        List<String> customerStageIds = new ArrayList<>();
        String baseConfigKey = null;
        if (ToolUtil.isEmpty(yyzcDto.getBusinessType())) {
            // The business type is required; a value other than "1", "2" or "3" is accepted but
            // adds no stage list and no charge filter.
            throw new BaseException("请选择查询类型");
        }

        // Non-null only for business type "3", where it carries the current user's id into the
        // mapper query.
        Long chargeId = null;
        // "1" selects the contract stage config key, "2" selects the bidding stage config key and
        // "3" sets the charge filter instead of a stage list.
        switch (yyzcDto.getBusinessType()) {

            // 合同
            case "1":
                baseConfigKey = "stage_id_contract";
                break;

            // 标讯信息
            case "2":
                baseConfigKey = "stage_id_bidding_info";
                break;

            // 商机
            case "3":
                chargeId = user.getUserId();
                break;

            default:
                break;
        }

        // The config value is split on commas without trimming; for example "3,5" becomes ["3",
        // "5"], but "3, 5" becomes ["3", " 5"].
        if (StringUtil.isNotBlank(baseConfigKey)) {
            CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey(baseConfigKey);
            String stageIds = crmBaseConfigVo.getConfigValue();
            customerStageIds.addAll(Arrays.asList(stageIds.split(",")));
        }

        // 查询列表
        List<YyzcOpportunityVo> list = yyzcMapper.selectYyzcOpportunityVoList(yyzcDto, permissionDto, customerStageIds, chargeId);

        // 数据处理
        translateOpportunity(list);

        // The list is returned after translateOpportunity has replaced state codes and filled
        // stage names in place.
        return list;
    }


    /**
     * 修改合同金额（暂未实现，返回 null）
     *
     * @param yyzcDto 对象
     * @return Boolean
     */
    @Override
    public Boolean updateOpportunityContractAmount(YyzcDto yyzcDto) {
        // Callers receive null rather than true or false, so the Boolean result must be
        // null-checked before it is unboxed.
        return null;
    }


    /**
     * 根据商机id获取商机
     *
     * @param yyzcDto 对象
     * @return YyzcOpportunityVo
     */
    @Override
    public YyzcOpportunityVo getOpportunityStageById(YyzcDto yyzcDto) {
        // Only opportunityId is validated; the whole dto is still passed on to the mapper.
        if (ToolUtil.isEmpty(yyzcDto.getOpportunityId())) {
            throw new BaseException("商机id不能为空");
        }

        return yyzcMapper.selectOpportunityStageById(yyzcDto);

    }


    /**
     * 获取客户列表
     *
     * @param yyzcDto 对象
     * @return List
     */
    @Override
    public List<YyzcCustomerVo> getCustomerList(YyzcDto yyzcDto) {

        // 校验
        if (ToolUtil.isEmpty(yyzcDto.getUserId())) {
            // Same user validation as getOpportunityList: the id must be present and must resolve
            // to a local user.
            throw new BaseException("用户ID为空");
        }

        User user = vehicleApplicationMapper.selectUserByChar1(yyzcDto.getUserId());
        if (ToolUtil.isEmpty(user)) {
            throw new BaseException("当前用户不存在");
        }

        // 获取权限
        SecurityUser securityUser = userBoService.selectSecurityByUserId(user.getUserId());
        PermissionDto permissionDto;
        // A user who holds the select-all customer role gets a newly constructed PermissionDto
        // with nothing set instead of role-derived permissions; a null or empty role list falls
        // through to the permission service.
        if (CollectionUtil.isNotEmpty(securityUser.getRolesList()) && securityUser.getRolesList().contains(YyzcConstant.YYZC_SELECT_ALL_CUSTOMER_ROLE)) {
            //判断是否有查询全量客户，有则为空
            permissionDto = new PermissionDto();
        } else {
            permissionDto = customerDataRightModuleService.getUserRolePermission(securityUser);
        }

        // Unlike getOpportunityList, the charge filter here is always the current user's id,
        // whatever their role.
        Long chargeId = user.getUserId();

        // 查询列表
        List<YyzcCustomerVo> getCustomerList = yyzcMapper.selectYyzcCustomerList(yyzcDto, permissionDto, chargeId);

        // 数据处理
        translateCustomer(getCustomerList);

        // Returned after translateCustomer has replaced type, source, level and trade codes with
        // labels.
        return getCustomerList;
    }

    /**
     * 商机数据处理
     *
     * @param yyzcOpportunityVoList 列表
     */
    private void translateOpportunity(List<YyzcOpportunityVo> yyzcOpportunityVoList) {
        // 商机状态
        List<DicVo> states = sysDicRefService.getDicListByType("leads_state");
        // 销售阶段
        List<OpportunityStage> opportunityStageList = opportunityStageService.list();
        // 循环转换
        for (YyzcOpportunityVo yyzcOpportunityVo : yyzcOpportunityVoList) {
            // 商机状态转化
            if (ToolUtil.isNotEmpty(yyzcOpportunityVo.getState())) {
                // Each dictionary is loaded once per call and scanned linearly for every row.
                // There is no break, so when several entries match, the last one wins. Because the
                // state is overwritten in place, later entries are compared against the new label
                // rather than the original code.
                for (DicVo dicVo : states) {
                    if (yyzcOpportunityVo.getState().equals(dicVo.getValue())) {
                        yyzcOpportunityVo.setState(dicVo.getLabel());
                    }
                }
            }

            // 销售阶段
            if (ToolUtil.isNotEmpty(yyzcOpportunityVo.getCustomerStageId())) {
                for (OpportunityStage opportunityStage : opportunityStageList) {
                    // The row's stage id is a String and is compared with the text form of the
                    // stage's id, so "12" matches a stage with id 12. When no stage matches,
                    // customerStageName is left as it came from the query.
                    if (yyzcOpportunityVo.getCustomerStageId().equals(String.valueOf(opportunityStage.getCustomerStageId()))) {
                        yyzcOpportunityVo.setCustomerStageName(opportunityStage.getCustomerStageName());
                    }
                }
            }
        }
    }


    /**
     * 客户数据处理
     *
     * @param yyzcCustomerVoList 列表
     */
    private void translateCustomer(List<YyzcCustomerVo> yyzcCustomerVoList) {
        // 客户类型
        List<DicVo> customerTypes = sysDicRefService.getDicListByType("customerType");
        // 客户来源
        List<DicVo> customerOrigins = sysDicRefService.getDicListByType("customer_source");
        // 客户级别
        List<DicVo> customerLevels = sysDicRefService.getDicListByType("customer_level");
        // 客户行业
        List<TradeApiVo> trades = tradeApiService.childrenList();

        // 循环转换
        for (YyzcCustomerVo yyzcCustomerVo : yyzcCustomerVoList) {
            // 客户类型转化（多选）
            if (ToolUtil.isNotEmpty(yyzcCustomerVo.getCustomerType())) {
                // 类型转为逗号分割
                String[] typeArray = yyzcCustomerVo.getCustomerType().split(",");
                // Customer type holds several codes separated by commas; matching requires exact
                // text, so the parts are not trimmed.
                List<String> typeList = Arrays.asList(typeArray);
                // 临时表存放转化的客户类型
                List<String> translateTypes = new LinkedList<>();
                // Labels are collected in dictionary order, not in the row's order. If the row has
                // "1,3" and the dictionary lists code 3 before code 1, the result is label3
                // followed by label1. Codes that are not in the dictionary are dropped.
                for (DicVo dicVo : customerTypes) {
                    if (typeList.contains(dicVo.getValue())) {
                        translateTypes.add(dicVo.getLabel());
                    }
                }
                String customerType = StringUtil.join(translateTypes, ",");
                // 转化的值赋值给返回数据
                yyzcCustomerVo.setCustomerType(customerType);
            }

            // 客户来源
            if (ToolUtil.isNotEmpty(yyzcCustomerVo.getCustomerOrigin())) {
                // Same single-value lookup as the state translation: the last matching dictionary
                // entry wins and unmatched codes stay unchanged.
                for (DicVo dicVo : customerOrigins) {
                    if (yyzcCustomerVo.getCustomerOrigin().equals(dicVo.getValue())) {
                        yyzcCustomerVo.setCustomerOrigin(dicVo.getLabel());
                    }
                }
            }

            // 客户级别
            if (ToolUtil.isNotEmpty(yyzcCustomerVo.getCustLevel())) {
                // Level codes are translated with the same scan; the value is replaced in place,
                // so later entries compare against the label.
                for (DicVo dicVo : customerLevels) {
                    if (yyzcCustomerVo.getCustLevel().equals(dicVo.getValue())) {
                        yyzcCustomerVo.setCustLevel(dicVo.getLabel());
                    }
                }
            }

            // 客户行业
            if (ToolUtil.isNotEmpty(yyzcCustomerVo.getTrade())) {
                // The trade value is replaced by the name of the industry entry whose id equals
                // it; values with no match are kept.
                for (TradeApiVo tradeApiVo : trades) {
                    if (yyzcCustomerVo.getTrade().equals(tradeApiVo.getId())) {
                        yyzcCustomerVo.setTrade(tradeApiVo.getName());
                    }
                }
            }
        }
    }

    /**
     * <p>
     * 根据商机获取关联标讯信息
     * 通过外部接口获取标讯信息
     * </p>
     */

    @Override
    public List<AssociatedBiddingVo> getAssociatedBiddingList(Long opportunityId) {

        //校验
        if (ToolUtil.isEmpty(opportunityId)) {
            // A missing id is rejected before any related-opportunity lookup or remote call.
            throw new BaseException("商机id为空");
        }

        // The single id seeds the lookup and the second list is passed in empty; only the list
        // returned by the service is used afterwards.
        List<Long> selectOpportunityIds = new ArrayList<>();
        List<Long> resultOpportunityIds = new ArrayList<>();
        selectOpportunityIds.add(opportunityId);
        //获取关联商机
        resultOpportunityIds = opportunityMergeInfoService.selectRelationOpportunityId(selectOpportunityIds, resultOpportunityIds);
        // Related ids are sent as one comma-joined string; for example [101, 205] becomes
        // "101,205".
        String opportunityIdToString = StringUtils.join(resultOpportunityIds, ",");

        List<AssociatedBiddingVo> associatedBiddingVoList = new LinkedList<>();
        // The remote mapping name and the CRMSJ_ID parameter select the bidding records for all
        // the joined opportunity ids.
        OsApiRequest request = new OsApiRequest();
        // 根据商机id查询标讯信息
        request.setOsApiRequestMapping("crmServiceImpl.getTbxxBySj");
        request.setParams("CRMSJ_ID", opportunityIdToString);
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            // When the integration is disabled, list stays empty and the method returns an empty
            // list without calling out.
            if (osApiConf.isOsEnable()) {
                OsResourceResponse rep = osApiClient.execute(request);
                // A null response or empty data ends the call early with the empty list.
                if (ToolUtil.isEmpty(rep) || ToolUtil.isEmpty(rep.getData())) {
                    return associatedBiddingVoList;
                }

                // The data is serialised to JSON and parsed back to get a plain list of maps,
                // whatever type the client returned.
                list = (List<Map<String, Object>>) JSON.parseObject(JSON.toJSONString(rep.getData()), ArrayList.class);
            }
        } catch (Exception e) {
            // Any failure, including a parse error, is printed and replaced by a BaseException;
            // the original exception is not attached as its cause.
            e.printStackTrace();
            throw new BaseException("获取标讯信息失败");
        }
        // Today's time is formatted as zero-padded text so it can be compared with KBRQ as plain
        // strings. The comparison orders times correctly only when KBRQ uses the same layout.
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        // A key that is absent or null in a map becomes the four-character text "null" through
        // String.valueOf, not an empty string.
        if (CollectionUtil.isNotEmpty(list)) {
            // 接口返回数据取出即可
            for (Map<String, Object> queryMap : list) {
                // 标讯编号
                String biddingNo = String.valueOf(queryMap.get("ZBBH"));
                // 申请人
                String applicant = String.valueOf(queryMap.get("CREATEUSER"));
                // 单位名称
                String companyName = String.valueOf(queryMap.get("DWMC"));
                // 招标公司
                String biddingCompany = String.valueOf(queryMap.get("ZBGS"));
                // 项目名称
                String projectName = String.valueOf(queryMap.get("XMMC"));
                // 创建时间
                String createTime = String.valueOf(queryMap.get("CREATEDATE"));
                // 标讯开标时间(评标时间)
                String bidOpenTime = String.valueOf(queryMap.get("KBRQ"));
                // 开标情况(开标时间非空时，晚于当前时间为未开标，否则为已开标；为空则为空字符)
                String bidStatus = "";
                // With no opening date the status stays empty while bidOpenTime is the text
                // "null". A KBRQ string that sorts after today's text counts as not yet opened,
                // and any other value counts as opened.
                if (ToolUtil.isNotEmpty(queryMap.get("KBRQ"))){
                    bidStatus = bidOpenTime.compareTo(today)>0?"未开标":"已开标";
                }
                // 审核状态
                String auditStatus = String.valueOf(queryMap.get("FLOWNODENAME"));
                // 负责部门(业务部门)
                String responseDepartment = String.valueOf(queryMap.get("YWBM"));
                // 创建部门
                String createDepartment = String.valueOf(queryMap.get("CREATEDEPT"));
                // 描述
                String description = String.valueOf(queryMap.get("XMMS"));

                // Every map becomes one view object in the order the API returned them; no rows
                // are filtered or sorted.
                AssociatedBiddingVo associatedBiddingVo = new AssociatedBiddingVo();
                associatedBiddingVo.setBiddingNo(biddingNo);
                associatedBiddingVo.setApplicant(applicant);
                associatedBiddingVo.setCompanyName(companyName);
                associatedBiddingVo.setBiddingCompany(biddingCompany);
                associatedBiddingVo.setProjectName(projectName);
                associatedBiddingVo.setCreateTime(createTime);
                associatedBiddingVo.setBidOpenTime(bidOpenTime);
                associatedBiddingVo.setBidStatus(bidStatus);
                associatedBiddingVo.setAuditStatus(auditStatus);
                associatedBiddingVo.setResponseDepartment(responseDepartment);
                associatedBiddingVo.setCreateDepartment(createDepartment);
                associatedBiddingVo.setDescription(description);
                associatedBiddingVoList.add(associatedBiddingVo);
            }
        }
        return associatedBiddingVoList;
    }


    @Override
    public List<AssociatedContractVo> getAssociatedContractList(Long opportunityId) {
        // Created before validation so that the early returns below share the same empty result.
        List<AssociatedContractVo> associatedContractVoList =new ArrayList<>();

        //校验
        if (ToolUtil.isEmpty(opportunityId)) {
            // A missing id is rejected before any remote work.
            throw new BaseException("商机id为空");
        }

        // Related opportunities are expanded and joined with commas exactly as in
        // getAssociatedBiddingList.
        List<Long> selectOpportunityIds = new ArrayList<>();
        List<Long> resultOpportunityIds = new ArrayList<>();
        selectOpportunityIds.add(opportunityId);
        //获取关联商机
        resultOpportunityIds = opportunityMergeInfoService.selectRelationOpportunityId(selectOpportunityIds, resultOpportunityIds);
        String opportunityIdToString = StringUtils.join(resultOpportunityIds, ",");

        OsApiRequest request = new OsApiRequest();
        // This mapping asks the remote API for the contracts of the joined opportunity ids.
        request.setOsApiRequestMapping("crmServiceImpl.getAssociationContractList");
        request.setParams("CRMSJ_ID", opportunityIdToString);
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            // When the integration is disabled or the response is empty, the result is an empty
            // list and the role check below is skipped or has no effect.
            if (osApiConf.isOsEnable()) {
                OsResourceResponse rep = osApiClient.execute(request);
                if (ToolUtil.isEmpty(rep) || ToolUtil.isEmpty(rep.getData())) {
                    return associatedContractVoList;
                }

                list = (List<Map<String, Object>>) JSON.parseObject(JSON.toJSONString(rep.getData()), ArrayList.class);
            }
        } catch (Exception e) {
            // Failures are printed and replaced by a BaseException without the original cause.
            e.printStackTrace();
            throw new BaseException("获取关联合同失败");
        }

        // 判断当前用户是否为营销管理角色，若是，返回扩展字段
        SecurityUser user = BaseSecurityUtil.getUser();
        // Roles come from the current security context rather than from a request parameter.
        List<Long> roleIds = user.getRolesList();
        boolean marketManager = false;
        // The configured role id is parsed with Long.valueOf, so a value that is not numeric makes
        // this throw a NumberFormatException.
        if (roleIds.contains(Long.valueOf(crmProperties.getRoles().getMarketingManager()))) {
            marketManager = true;
        }

        // Absent keys become the text "null", as in the bidding list.
        if (CollectionUtil.isNotEmpty(list)) {
            for (Map<String, Object> map : list) {
                // 合同编号
                String contractNo = String.valueOf(map.get("HTBH"));
                // 合同名称
                String contractName = String.valueOf(map.get("HTMC"));
                // 合同分类
                String contractType = String.valueOf(map.get("HTFL"));
                // 纸制合同
                String paper = String.valueOf(map.get("ZZHT"));
                // 所属公司
                String ownCompany = String.valueOf(map.get("GSGS"));
                // 合同金额
                String contractAmount = String.valueOf(map.get("HTJE"));
                // 外购金额
                String outsourcedAmount = String.valueOf(map.get("WGJE"));
                // 净合同额
                String netContractAmount = String.valueOf(map.get("JHTE"));
                // 回款比例
                String paymentRatio = String.valueOf(map.get("HKBL"));
                // 审核状态
                String approvalStatus = String.valueOf(map.get("FLOWNODENAME"));

                // The basic contract fields are copied for every caller, whatever their role.
                AssociatedContractVo associatedContractVo = new AssociatedContractVo();
                associatedContractVo.setContractNo(contractNo);
                associatedContractVo.setContractName(contractName);
                associatedContractVo.setContractType(contractType);
                associatedContractVo.setPaper(paper);
                associatedContractVo.setOwnCompany(ownCompany);
                associatedContractVo.setContractAmount(contractAmount);
                associatedContractVo.setOutsourcedAmount(outsourcedAmount);
                associatedContractVo.setNetContractAmount(netContractAmount);
                associatedContractVo.setPaymentRatio(paymentRatio);
                associatedContractVo.setApprovalStatus(approvalStatus);
                // Extended amounts and signing details are filled only for the marketing manager
                // role; for other users these fields stay unset. The effective amount is read from
                // the same HTJE key as contractAmount.
                if (marketManager){
                    // 项目对折合同金额
                    String customizedAmount = String.valueOf(map.get("XMDZHHTJE"));
                    // 注册产品金额
                    String registeredProductAmount = String.valueOf(map.get("CPJE"));
                    // 人力合同金额
                    String manpowerContractAmount = String.valueOf(map.get("RLHTJE"));
                    // 签约客户名称
                    String customerName = String.valueOf(map.get("QYKHMC"));
                    // 签约项目名称
                    String projectContractName = String.valueOf(map.get("QHXMMC"));
                    // 有效合同金额
                    String effectiveContractAmount = String.valueOf(map.get("HTJE"));
                    // 签订日期
                    String signTime = String.valueOf(map.get("QDRQ"));
                    // 签订部门
                    String signDepartment = String.valueOf(map.get("QDBM"));
                    // 合同负责人名称
                    String contractChargePersonName = String.valueOf(map.get("HTFZR"));

                    associatedContractVo.setCustomizedAmount(customizedAmount);
                    associatedContractVo.setRegisteredProductAmount(registeredProductAmount);
                    associatedContractVo.setManpowerContractAmount(manpowerContractAmount);
                    associatedContractVo.setCustomerName(customerName);
                    associatedContractVo.setProjectContractName(projectContractName);
                    associatedContractVo.setEffectiveContractAmount(effectiveContractAmount);
                    associatedContractVo.setSignTime(signTime);
                    associatedContractVo.setSignDepartment(signDepartment);
                    associatedContractVo.setContractChargePersonName(contractChargePersonName);
                }

                // Rows keep the order the remote API returned them in.
                associatedContractVoList.add(associatedContractVo);
            }
        }

        return associatedContractVoList;
    }


    @Override
    public Page<YyzcOpportunityVo> allOpportunityList(YyzcOpportunityDto dto) {
        // The page is built from the request's current page and size and is handed to the mapper,
        // which uses it for paging.
        Page<YyzcOpportunityVo> page = new Page<>(dto.getCurrent(), dto.getSize());
        // Only stages whose stageNameValue is "6" or "7" supply ids to the query.
        List<String> stageNames = Arrays.asList("6", "7");
        // Only the customerStageId column is selected, and each returned value is cast to Long.
        List<Long> stageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                .select(OpportunityStage::getCustomerStageId)
                .in(OpportunityStage::getStageNameValue, stageNames),
            s -> (Long) s);

        // The keyword and the chosen stage ids filter the query, and the returned rows become the
        // page's records.
        List<YyzcOpportunityVo> list = yyzcMapper.allOpportunityList(page, dto.getKeyword(), stageIds);
        page.setRecords(list);
        return page;
    }

    /**
     * Passes the request to the customer service, with no extra checks or translation.
     */
    @Override
    public Page<YyzcCustomerVo> getCustomers(YyzcCustomerDto yyzcCustomerDto) {

        return customerService.selectCustomerListYyzc(yyzcCustomerDto);
    }

    /**
     * Passes the request to the product service unchanged and returns its page as is.
     */
    @Override
    public Page<YyzcProductVo> getProducts(YyzcProductDto yyzcProductDto) {
        return productService.selectProductListYyzc(yyzcProductDto);
    }
}
