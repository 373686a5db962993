package com.garnedor.crm.core.leads.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.common.vo.UserInfoVo;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.leads.vo.CrmProductAssignRuleVo;
import com.garnedor.crm.core.marketingactivity.model.SourceMarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.service.SourceMarketingActivityService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.code.plus.dto.CodePlusDto;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleRefService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.workflow.task.datasync.config.SnowflakeIDGenerator;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private SourceMarketingActivityService sourceMarketingActivityService;
    @Resource
    private ProductService productService;
    @Resource
    private OpportunityProductService opportunityProductService;
    @Autowired
    private SnowflakeIDGenerator idGenerator;
    @Resource
    private ISysCodeRuleRefService sysCodeRuleRefService;


    /**
     * Returns the first rule whose comma-separated province list contains provinceId exactly, with
     * no trimming, so " 2" does not match "2". Otherwise it returns the last rule with an empty
     * province, or null. A null provinceId is compared as the text "null".
     */
    private CrmProductAssignRuleVo getMatchedRuleVo(List<CrmProductAssignRuleVo> productAssignRuleVoList,
        Long provinceId) {
        String province = String.valueOf(provinceId);
        boolean matchedFlag = false;
        CrmProductAssignRuleVo defaultAssignRuleVo = null;
        CrmProductAssignRuleVo matchedAssignRuleVo = null;
        for (CrmProductAssignRuleVo productAssignRuleVo : productAssignRuleVoList) {
            String ruleProvince = productAssignRuleVo.getProvinceId();
            // 未配置省份的规则作为默认规则
            if (ToolUtil.isEmpty(ruleProvince)) {
                defaultAssignRuleVo = productAssignRuleVo;
                continue;
            }

            String[] provinces = ruleProvince.split(",");
            for (String s : provinces) {
                if (s.equals(province)) {
                    matchedAssignRuleVo = productAssignRuleVo;
                    matchedFlag = true;
                    break;
                }
            }
            // 跳出循环
            if (matchedFlag) {
                break;
            }
        }
        // 返回数据
        if (matchedFlag) {
            return matchedAssignRuleVo;
        }
        return defaultAssignRuleVo;
    }

    /**
     * 设置产品、来源活动
     *
     * @param opportunityEntity
     * @param opportunityProductList
     */
    private void setCampaignAndProduct(OpportunityEntity opportunityEntity,
        List<OpportunityProduct> opportunityProductList) {
        //来源活动
        String campaignName = "自然搜索";
        if (StringUtil.isNotBlank(opportunityEntity.getCampaignName())) {
            campaignName = opportunityEntity.getCampaignName();
        }
        // 根据名称查询 来源活动id
        List<SourceMarketingActivityEntity> sourceCampaignList = sourceMarketingActivityService.list(
            new LambdaQueryWrapper<SourceMarketingActivityEntity>()
                .eq(SourceMarketingActivityEntity::getSourceName, campaignName));
        // When several activities share the name, the first one returned is used. With no match,
        // the entity's campaign id is left unchanged.
        if (sourceCampaignList != null && sourceCampaignList.size() > 0) {
            opportunityEntity.setCampaignId(sourceCampaignList.get(0).getCampaignId());
            opportunityEntity.setCampaignName(sourceCampaignList.get(0).getCampaignName());
        }

        String productNameStr = opportunityEntity.getProductName();
        String productIdStr = opportunityEntity.getProductId();
        //产品名称/产品编号
        if (StringUtil.isNotBlank(productNameStr) || StringUtil.isNotBlank(productIdStr)) {
            LambdaQueryWrapper<Product> lambdaQueryWrapper = new LambdaQueryWrapper<Product>()
                .eq(Product::getDelFlag, "0");
            // Product ids take precedence; names are used only when no id string is given. Each
            // name is matched against both the product name and the product id.
            if (ToolUtil.isNotEmpty(productIdStr)) {
                String[] productIds = productIdStr.split(",");
                lambdaQueryWrapper.in(Product::getProductId, Arrays.stream(productIds).toArray());
            } else {
                if (ToolUtil.isNotEmpty(productNameStr)) {
                    String[] productNames = productNameStr.split(",");
                    lambdaQueryWrapper.and(queryWrapper -> {
                        queryWrapper
                            .in(Product::getProductName, Arrays.stream(productNames).toArray())
                            .or()
                            .in(Product::getProductId, Arrays.stream(productNames).toArray());
                    });
                }
            }
            // Ordering by creation time fixes the order of the joined id and name strings and of
            // the rows added to opportunityProductList.
            lambdaQueryWrapper.orderByAsc(Product::getCreateTime);
            List<Product> productList = productService.list(lambdaQueryWrapper);
            if (productList != null && productList.size() > 0) {
                // 产品id、产品名称以逗号分隔
                String productId = "";
                String productName = "";
                for (Product product : productList) {
                    // Each value is prefixed with a comma, so the strings start with a separator
                    // that is stripped below. For products P1 and P2 this builds ",P1,P2", which
                    // becomes "P1,P2".
                    productId = productId + "," + product.getProductId();
                    productName = productName + "," + product.getProductName();
                    //构建数据
                    OpportunityProduct opportunityProduct = new OpportunityProduct();
                    opportunityProduct.setProductId(product.getProductId());
                    opportunityProduct.setProductName(product.getProductName());
                    opportunityProduct.setOpportunityId(opportunityEntity.getOpportunityId());
                    opportunityProduct.setOpportunityName(opportunityEntity.getOpportunityName());
                    opportunityProduct.setStandardPrice(product.getProductPrice());
                    opportunityProduct.setSellPrice("0.00");
                    opportunityProduct.setProductNumber("1");
                    opportunityProduct.setProductSubtotal("0.00");
                    opportunityProduct.setTotalPrice("0.00");
                    opportunityProduct.setProductType(product.getProductType());
                    opportunityProduct.setCreatePerson(opportunityEntity.getCreatePerson());
                    opportunityProduct.setCreatePersonName(opportunityEntity.getCreatePersonName());
                    opportunityProduct.setCreateTime(opportunityEntity.getCreateTime());
                    opportunityProduct.setChangePerson(opportunityEntity.getCreatePerson());
                    opportunityProduct.setChangePersonName(opportunityEntity.getCreatePersonName());
                    opportunityProduct.setChangeTime(opportunityEntity.getCreateTime());
                    opportunityProduct.setDelFlag("0");
                    opportunityProductList.add(opportunityProduct);
                }
                // When products are found, the entity's product id and name are replaced by only
                // those that exist and are not deleted. Ids that match nothing are dropped.
                if (productId.length() > 0) {
                    productId = productId.substring(1);
                    opportunityEntity.setProductId(productId);
                }
                if (productName.length() > 0) {
                    productName = productName.substring(1);
                    opportunityEntity.setProductName(productName);
                }
            }
        }
    }


    /**
     * 设置团队成员
     *
     * @param user       用户信息
     * @param date       时间
     * @param businessId 业务id
     * @param isCharge   是否为负责人
     * @param isPower    是否有修改权限
     * @param memberRole 成员角色
     * @return
     */
    private TeamMeberEntity getTeamMeberEntity(UserInfoVo user, LocalDateTime date, Long businessId, String isCharge,
                                               String isPower, String memberRole) {
        TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
        teamMeberEntity.setTeamMeberName(user.getUserName());
        teamMeberEntity.setPersonId(user.getUserId());
        teamMeberEntity.setBusinessId(businessId);
        // The business type is fixed at "2" for every member built here. Update fields copy the
        // creation user and time.
        teamMeberEntity.setBusinessType("2");
        teamMeberEntity.setModifyPower(isPower);
        teamMeberEntity.setIsCharge(isCharge);
        teamMeberEntity.setCreatePerson(user.getUserId());
        teamMeberEntity.setCreatePersonName(user.getUserName());
        teamMeberEntity.setCreateTime(date);
        teamMeberEntity.setMemberRole(memberRole);
        teamMeberEntity.setOwnDepartment(user.getStruId());
        teamMeberEntity.setOwnDepartmentName(user.getStruName());
        teamMeberEntity.setUpdatePerson(user.getUserId());
        teamMeberEntity.setUpdateTime(date);
        teamMeberEntity.setUpdatePersonName(user.getUserName());
        teamMeberEntity.setDelFlag("0");
        return teamMeberEntity;
    }

    /**
     * 设置操作记录data
     *
     * @param user              用户信息
     * @param date              时间
     * @param businessId        操作商机的id
     * @param businessName      操作商机的name
     * @param produceType       操作记录的类型
     * @param teamMemberId      操作对象（人）
     * @param teamMemberName    操作对象（人）
     */
    private OperateRecordAPIVo getOperateLog(UserInfoVo user, LocalDateTime date, Long businessId, String businessName,
                                             String produceType, Long teamMemberId, String teamMemberName) {
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setRecordId(Long.valueOf(idGenerator.getNextId()));
        operateRecordDO.setBusinessType(CrmBusinessTypeEnum.OPPORTUNITY.getId());
        operateRecordDO.setTypeId(businessId);
        operateRecordDO.setBusinessName(businessName);
        operateRecordDO.setCreatePerson(user.getUserId());
        operateRecordDO.setCreatePersonName("系统");
        operateRecordDO.setCreateTime(date);
        operateRecordDO.setChangePerson(user.getUserId());
        operateRecordDO.setChangeTime(date);
        operateRecordDO.setChangePersonName("系统");
        CodePlusDto codePlusDto = new CodePlusDto();
        codePlusDto.setRuleCode("OPERATE_RECORD_ORDER_NUMBER");
        // The current code from the rule cache must be numeric, or Integer.valueOf throws and no
        // record is built.
        Integer currentCode = Integer.valueOf(sysCodeRuleRefService.getCurrentCodeByCache(codePlusDto));
        operateRecordDO.setOrderNumber(currentCode);
        operateRecordDO.setDelflag("0");
        operateRecordDO.setProduceType(produceType);
        //操作行为的操作人
        if (RecordProductTypeEnum.PRODUCE_TEAM_MEMBER.getId().equals(produceType)) {
            operateRecordDO.setTeamMemberId(String.valueOf(teamMemberId));
            operateRecordDO.setTeamMemberName(teamMemberName);
        } else if (RecordProductTypeEnum.PRODUCE_DISTRIBUTE.getId().equals(produceType)){
            operateRecordDO.setContactId(teamMemberId);
            operateRecordDO.setContactName(teamMemberName);
        }
        return operateRecordDO;
    }

    /**
     * 填充团队成员首条数据
     *
     * @param teamMeber
     * @param businessId
     * @param businessType
     * @param date
     */
    @Override
    public void addTeamMember(TeamMeberEntity teamMeber, Long businessId, String businessType, LocalDateTime date) {
        SecurityUser user = BaseSecurityUtil.getUser();
        //填充团队成员数据
        teamMeber.setTeamMeberId(null);
        teamMeber.setBusinessId(businessId);
        teamMeber.setBusinessType(businessType);
        teamMeber.setCreatePerson(user.getId());
        teamMeber.setCreatePersonName(user.getName());
        teamMeber.setCreateTime(date);
        teamMeber.setUpdatePerson(user.getUserId());
        teamMeber.setUpdatePersonName(user.getUserName());
        teamMeber.setTrackTime(date);
        teamMeber.setUpdateTime(date);
    }

    /**
     * 在团队成员表内设置操作人是否为负责人（一个商机只可以有一个负责人）
     *
     * @param chargePersonId            负责人id
     * @param teamMeberEntityList       团队成员List<TeamMeberEntity>
     * @param isNewTeamMember           是否新增的团队成员
     * @return                          返回 是否新增的团队成员 供更新团队成员使用
     */
    public boolean updateTeamMeberInfo(Long chargePersonId, List<TeamMeberEntity> teamMeberEntityList, boolean isNewTeamMember) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // Nothing changes when the current user is already the charge person. Otherwise the
        // existing charge row is demoted to role "6", and the current user is promoted if present.
        // If the user is absent, true is returned so the caller adds them as a new member.
        if (!chargePersonId.equals(userId)) {
            List<Long> personIds = teamMeberEntityList.stream().map(TeamMeberEntity::getPersonId).collect(Collectors.toList());
            if (personIds.contains(userId)) {
                for (TeamMeberEntity list : teamMeberEntityList) {
                    // The demote check runs before the promote check on the same row, so a current
                    // user who already holds the charge flag is demoted and then promoted again in
                    // the same pass, keeping exactly one charge row.
                    if (list.getIsCharge().equals("1")) {
                        list.setMemberRole("6");
                        list.setIsCharge("0");
                    }
                    if (list.getPersonId().equals(userId)) {
                        list.setIsCharge("1");
                        list.setMemberRole(null);
                    }
                }
            } else {
                // The incoming flag is only ever raised here, never cleared.
                isNewTeamMember = true;
                for (TeamMeberEntity list : teamMeberEntityList) {
                    if (list.getIsCharge().equals("1")) {
                        list.setMemberRole("6");
                        list.setIsCharge("0");
                    }
                }
            }
        }
        return isNewTeamMember;
    }

    /**
     * 商机表新增  添加商机中 新增商机- 产品
     * @param opportunityEntityDto          新增商机时的数据实体dto
     * @param date                          时间
     * @param user                          用户
     * @param opportunityEntity             商机实体对象
     */
    public void saveOpprtunityProduct(OpportunityEntityDto opportunityEntityDto, LocalDateTime date, SecurityUser user, OpportunityEntity opportunityEntity) {
        List<OpportunityProduct> opportunityProductList = opportunityEntityDto.getProductList();
        for (int i = 0; i < opportunityProductList.size(); i++) {
            // Only rows without an id get creation fields and the opportunity link. Rows that
            // already have an id are still passed to saveBatch as they are.
            if (opportunityProductList.get(i).getId() == null) {
                opportunityProductList.get(i).setDelFlag("0");
                opportunityProductList.get(i).setCreateTime(date);
                opportunityProductList.get(i).setCreatePerson(user.getUserId());
                opportunityProductList.get(i).setCreatePersonName(user.getUserName());
                opportunityProductList.get(i).setChangeTime(date);
                opportunityProductList.get(i).setChangePerson(user.getUserId());
                opportunityProductList.get(i).setChangePersonName(user.getUserName());
                opportunityProductList.get(i).setOrderNumber(null);
                opportunityProductList.get(i).setOpportunityId(opportunityEntity.getOpportunityId());
                opportunityProductList.get(i).setOpportunityName(opportunityEntity.getOpportunityName());
            }
        }
        //保存进数据库
        opportunityProductService.saveBatch(opportunityProductList);
        //查询 新增商机 保存的产品负责人
        List<Long> saveProductIds = opportunityProductList.stream().map(OpportunityProduct::getProductId).collect(Collectors.toList());
        // Managers are looked up by the dto's opportunity id, while the operate records below use
        // the entity's id.
        List<Map<String, Object>> productManagers = opportunityMapper.opportunityProductAndManagerList(opportunityEntityDto.getOpportunityId(), "0", saveProductIds);
        List<String> list = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(productManagers)) {
            // The try wraps the whole loop, so the first failure stops messages to the remaining
            // managers. The exception is caught, so the operate records below are still written.
            try {
                // The list of manager ids ensures each manager receives one push and one system
                // message, even when several saved products share that manager.
                for (int i = 0; i < productManagers.size(); i++) {
                    if (!list.contains(String.valueOf(productManagers.get(i).get("managerId")))) {
                        list.add(String.valueOf(productManagers.get(i).get("managerId")));
                        String title = "【" + productManagers.get(i).get("productName") + "】商机提醒";
                        String content = user.getDeptName() + "-" + user.getUserName() + "将产品【" + productManagers.get(i).get("productName") + "】关联到商机【" + opportunityEntityDto.getOpportunityName() + "】";
                        //推送消息
                        EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", String.valueOf(opportunityProductList.get(0).getOpportunityId()), Arrays.asList(String.valueOf(productManagers.get(i).get("managerId"))));
                        //发送系统消息
                        AddSysMessageType addSysMessageType = new AddSysMessageType();
                        String contentUnify = "【产品动态】" + user.getDeptName() + "-" + user.getUserName() + " 在商机【" + opportunityEntityDto.getOpportunityName() + "】中，关联了您管理的产品【" + productManagers.get(i).get("shortName") + "】";
                        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, String.valueOf(productManagers.get(i).get("managerId")), "", "", "");
                        UnifyUtil.sendMessage(addSysMessageType);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //记录操作动态
        for (int i = 0; i < opportunityProductList.size(); i++) {
            OperateRecordAPIVo trackRecord = new OperateRecordAPIVo();
            trackRecord.setContactId(opportunityProductList.get(i).getProductId());
            trackRecord.setContactName(opportunityProductList.get(i).getProductName());
            trackRecord.setDelflag("0");
            trackRecord.setProduceType(RecordProductTypeEnum.PRODUCE_PRODUCT_ADD.getId());
            operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.OPPORTUNITY, opportunityEntity.getOpportunityId(),
                    opportunityEntity.getOpportunityName(), date, false, Arrays.asList(opportunityEntity.getOpportunityId(), opportunityEntity.getCustomerId()));
        }
    }

    /**
     * 查询商机判重列表
     *
     * @param dto
     * @return
     */
    @Override
    public List<OpportunityEntity> selectLeadsRepeatList(OpportunityDto dto) {
        // Returns null, not an empty list, when there are no product ids or when both phone and
        // company name are empty.
        if (ToolUtil.isEmpty(dto.getProductIds())) {
            //产品id为空不进行判重
            return null;
        }
        if (ToolUtil.isEmpty(dto.getMobilePhone()) && ToolUtil.isEmpty(dto.getCompanyName())) {
            //不使用条件 - 返回空
            return null;
        }
        dto.setDelFlag("0");
        dto.getMobilePhone();
        String companyName = dto.getCompanyName();
        List<OpportunityEntity> repeatList = new ArrayList<>();
        // 使用条件：电话 + 产品
        if (ToolUtil.isNotEmpty(dto.getMobilePhone()) && ToolUtil.isNotEmpty(dto.getProductIds())) {
            dto.setCompanyName(null);
            List<OpportunityEntity> list1 = opportunityMapper.selectOpportunityCheckRepeat(dto);
            if (CollectionUtil.isNotEmpty(list1)) {
                repeatList.addAll(list1);
            }
        }
        // 使用条件：公司名称 + 产品
        dto.setCompanyName(companyName);
        if (ToolUtil.isNotEmpty(dto.getCompanyName()) && ToolUtil.isNotEmpty(dto.getProductIds())) {
            // The dto's mobile phone is left null after this query, so a caller that reuses the
            // dto sees it cleared.
            dto.setMobilePhone(null);
            List<OpportunityEntity> list2 = opportunityMapper.selectOpportunityCheckRepeat(dto);
            if (CollectionUtil.isNotEmpty(list2)) {
                if (CollectionUtil.isEmpty(repeatList)) {
                    repeatList.addAll(list2);
                } else {
                    //判断list2中产品编号 + 客户名称是否在repeatList中
                    List<String> productIds = repeatList.stream().map(OpportunityEntity::getProductId).collect(Collectors.toList());
                    List<String> companyNames = repeatList.stream().map(OpportunityEntity::getCompanyName).collect(Collectors.toList());
                    for (OpportunityEntity opportunity : list2) {
                        // The product id and the company name are checked against repeatList
                        // separately, not as a pair, so a row is dropped if both values occur
                        // anywhere in it. For example, rows (P1, A) and (P2, B) already present
                        // cause (P1, B) to be dropped too.
                        if (!(productIds.contains(opportunity.getProductId()) && companyNames.contains(opportunity.getCompanyName()))) {
                            repeatList.add(opportunity);
                        }
                    }
                }
            }
        }
        return repeatList;
    }

    /**
     * 商机判重逻辑
     * 根据条件判重 - 产品+(电话/客户名称） -》先查同部门，再查跨部门
     * @param dto
     * @return 0 - 不重复  1-跨部门重复  2-本部门重复
     */
    @Override
    public String leadsCheckRepeat(OpportunityDto dto) {
        // Returns "0" when there are no product ids or when both phone and company name are empty.
        if (ToolUtil.isEmpty(dto.getProductIds())) {
            //产品id为空不进行判重
            return "0";
        }
        if (ToolUtil.isEmpty(dto.getMobilePhone()) && ToolUtil.isEmpty(dto.getCompanyName())) {
            //不使用条件 - 返回空
            return "0";
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // The department scope is every department under the parent of the user's department, so
        // sibling departments count as the same department.
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        Long parentId = DataPermission.getParentIdByDeptId(struList, user.getDeptId());
        List<String> deptIds = DataPermission.getAllDeptIdByParentId(struList, parentId);
        dto.setDeptIds(deptIds);
        dto.setDelFlag("0");
        List<OpportunityEntity> departmentList = new ArrayList<>();
        String mobilePhone = dto.getMobilePhone();
        String companyName = dto.getCompanyName();
        // 使用条件：电话 + 产品
        if (ToolUtil.isNotEmpty(dto.getProductIds()) && ToolUtil.isNotEmpty(dto.getMobilePhone())) {
            dto.setCompanyName(null);
            List<OpportunityEntity> list1 = opportunityMapper.selectOpportunityCheckRepeat(dto);
            if (CollectionUtil.isNotEmpty(list1)) {
                departmentList.addAll(list1);
            }
        }
        // 使用条件：公司名称 + 产品
        dto.setCompanyName(companyName);
        if (ToolUtil.isNotEmpty(dto.getProductIds()) && ToolUtil.isNotEmpty(dto.getCompanyName())) {
            dto.setMobilePhone(null);
            List<OpportunityEntity> list2 = opportunityMapper.selectOpportunityCheckRepeat(dto);
            if (CollectionUtil.isNotEmpty(list2)) {
                departmentList.addAll(list2);
            }
        }
        // The phone is restored before any return, so the dto keeps its caller's phone and company
        // name.
        dto.setMobilePhone(mobilePhone);
        if (CollectionUtil.isNotEmpty(departmentList)) {
            // 本部门重复
            return "2";
        }
        // Clearing the department ids widens the second round to all departments. It is reached
        // only when the first round found nothing, so "2" always wins over "1".
        dto.setDeptIds(null);
        List<OpportunityEntity> companyList = new ArrayList<>();
        // 使用条件：公司名称 + 产品
        if (ToolUtil.isNotEmpty(dto.getProductIds()) && ToolUtil.isNotEmpty(dto.getCompanyName())) {
            dto.setMobilePhone(null);
            List<OpportunityEntity> list3 = opportunityMapper.selectOpportunityCheckRepeat(dto);
            if (CollectionUtil.isNotEmpty(list3)) {
                companyList.addAll(list3);
            }
        }
        // 使用条件：电话 + 产品
        dto.setMobilePhone(mobilePhone);
        if (ToolUtil.isNotEmpty(dto.getProductIds()) && ToolUtil.isNotEmpty(dto.getMobilePhone())) {
            dto.setCompanyName(null);
            List<OpportunityEntity> list4 = opportunityMapper.selectOpportunityCheckRepeat(dto);
            if (CollectionUtil.isNotEmpty(list4)) {
                companyList.addAll(list4);
            }
        }
        dto.setCompanyName(companyName);
        if (CollectionUtil.isNotEmpty(companyList)) {
            // 跨部门重复
            return "1";
        }
        return "0";
    }

}
