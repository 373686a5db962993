/*
 * Rebuilds a knowledge graph from CRM records, and serves read queries that go through an external
 * graph service over HTTP, pruning what comes back. buildGraph loads whole tables through the
 * injected services, hands every non-empty list to NodeAndRelationService, and then asks it to
 * assemble the graph data. The query methods build a URL from the configured rebuild URL, parse
 * the JSON reply into an ApiResponse, and walk the returned tree. That tree is made of maps keyed
 * by "label", "nodeType", "children" and "properties"; the walk replaces each children list in
 * place with the entries the current user may see. customerFilter and customerRecommend apply
 * form-supplied criteria to a copied tree or pass them to the recommendation query.
 */
package com.garnedor.crm.knowledgegraph.graph.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.competitor.service.CompetitorService;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.competitoranalysis.service.CompetitorAnalysisService;
import com.garnedor.crm.core.config.CrmProperties;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.model.CrmCampaign1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.service.CrmCampaign1Service;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.label.model.LabelEntity;
import com.garnedor.crm.core.label.model.LabelGroupEntity;
import com.garnedor.crm.core.label.service.LabelGroupService;
import com.garnedor.crm.core.label.service.LabelService;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.trackrecord.model.TrackRecord;
import com.garnedor.crm.core.trackrecord.service.TrackRecordService;
import com.garnedor.crm.knowledgegraph.contract.service.ContractService;
import com.garnedor.crm.knowledgegraph.graph.common.AtlasConstant;
import com.garnedor.crm.knowledgegraph.graph.dto.CustomerRecommendVo;
import com.garnedor.crm.knowledgegraph.graph.dto.FilterForm;
import com.garnedor.crm.knowledgegraph.graph.service.GraphService;
import com.garnedor.crm.knowledgegraph.graph.service.NodeAndRelationService;
import com.garnedor.crm.knowledgegraph.productcustomermark.service.ProductCustomerMarkService;
import com.garnedor.crm.knowledgegraph.salesperson.model.SalesPerson;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysRoles;
import com.garnedor.hussar.authorization.permit.model.SysUserRole;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysRolesService;
import com.garnedor.hussar.authorization.permit.service.ISysUserRoleService;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicSingleService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 图谱接口
 */
@Service
public class GraphServiceImpl implements GraphService {

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private CustomerService customerService;

    @Resource
    private ContactService contactService;

    @Resource
    private CompetitorService competitorService;

    @Resource
    private ProductService productService;

    @Resource
    private LabelService labelService;

    @Resource
    private LabelGroupService labelGroupService;

    @Resource
    private OpportunityProductService opportunityProductService;

    @Resource
    private CompetitorAnalysisService competitorAnalysisService;

    @Resource
    private NodeAndRelationService nodeAndRelationService;

    @Resource
    private ProductCustomerMarkService productCustomerMarkService;

    @Resource
    private ISysDicSingleService iSysDicSingleService;
    @Resource
    private ISysUserRoleService iSysUserRoleService;
    @Resource
    private ISysUsersService iSysUsersService;
    @Resource
    private TrackRecordService trackRecordService;
    @Resource
    private CrmCampaign1Service crmCampaign1Service;
    @Resource
    private ISysStruService iSysStruService;
    @Resource
    private ISysRolesService iSysRolesService;
    @Resource
    private CrmProperties crmProperties;
    @Resource
    private ContractService contractService;
    @Resource
    private TeamMeberService teamMeberService;

    /**
     * 重建图谱
     */
    @Override
    public void buildGraph() throws Exception {
        // 获取所有商机
        List<OpportunityEntity> opportunityEntities = opportunityService.list();
        // 所有客户
        List<CustomerEntity> customerEntities = customerService.list();
        // 所有联系人
        List<ContactEntity> contactEntities = contactService.list();
        // 所有竞争对手
        List<Competitor> competitors = competitorService.list();
        // 所有产品
        List<Product> products = productService.list();
        // 所有标签
        List<LabelEntity> labelEntities = labelService.list();
        // 所有标签组
        List<LabelGroupEntity> labelGroupEntities = labelGroupService.list();
        // 获取所有商机产品记录
        List<OpportunityProduct> opportunityProducts = opportunityProductService.list();
        // 获取所有商机竞争对手记录
        List<CompetitorAnalysis> competitorAnalyses = competitorAnalysisService.list();
        // 获取所有用户角色关联
        List<SysUserRole> sysUserRoles = iSysUserRoleService.list();
        // 获取所有用户信息
        List<SysUsers> sysUsers = iSysUsersService.list();
        // 获取所有跟进记录
        List<TrackRecord> trackRecords = trackRecordService.list();
        // 获取所有市场活动
        List<CrmCampaign1> campaign1s = crmCampaign1Service.list();
        // 获取所有组织机构
        List<SysStru> sysStrus = iSysStruService.list();
        // 获取所有系统角色
        List<SysRoles> sysRoles = iSysRolesService.list();

        // Each save runs only when its list has entries, so an empty table is skipped rather than
        // passed on. The calls run one after another in this fixed order on the calling thread.
        // Since the method declares throws Exception, a failing save propagates and stops every
        // later step.
        if(!CollectionUtils.isEmpty(opportunityEntities)){
            // 批量保存商机节点与关联关系
            nodeAndRelationService.saveOpportunity(opportunityEntities);
        }
        if(!CollectionUtils.isEmpty(customerEntities)){
            // 批量保存客户节点与关联关系
            nodeAndRelationService.saveCustomer(customerEntities);
        }
        if(!CollectionUtils.isEmpty(contactEntities)){
            // 批量保存联系人节点与关联关系
            nodeAndRelationService.saveContact(contactEntities);
        }
        if(!CollectionUtils.isEmpty(competitors)){
            // 批量保存竞争对手节点与关联关系
            nodeAndRelationService.saveCompetitor(competitors);
        }
        if(!CollectionUtils.isEmpty(products)){
            // 批量保存产品节点与关联关系
            nodeAndRelationService.saveProduct(products);
        }
        if(!CollectionUtils.isEmpty(labelEntities)) {
            // 批量保存标签节点与关联关系
            nodeAndRelationService.saveLabel(labelEntities);
        }
        if(!CollectionUtils.isEmpty(labelGroupEntities)) {
            // 批量保存标签组节点与组下标签关联关系
            nodeAndRelationService.saveLabelGroup(labelGroupEntities);
        }
        // Opportunity-product and competitor-analysis rows are link records between opportunities
        // and products or competitors, and are saved after the node lists above.
        if(!CollectionUtils.isEmpty(opportunityProducts)){
            // 批量保存商机与相关产品的关联关系
            nodeAndRelationService.saveOpportunityProducts(opportunityProducts);
        }
        if(!CollectionUtils.isEmpty(competitorAnalyses)) {
            // 批量保存商机与竞争对手之间关联关系
            nodeAndRelationService.saveCompetitorAnalyses(competitorAnalyses);
        }
        if(!CollectionUtils.isEmpty(sysUserRoles)) {
            // 批量保存系统用户角色关联表
            nodeAndRelationService.saveSysUserRoles(sysUserRoles);
        }
        if(!CollectionUtils.isEmpty(sysUsers)) {
            // 批量保存系统用户表
            nodeAndRelationService.saveSysUsers(sysUsers);
        }
        if(!CollectionUtils.isEmpty(trackRecords)) {
            // 批量保存跟进记录
            nodeAndRelationService.saveRecords(trackRecords);
        }
        if(!CollectionUtils.isEmpty(campaign1s)) {
            // 批量保存市场活动
            nodeAndRelationService.saveCampaigns(campaign1s);
        }
        if(!CollectionUtils.isEmpty(sysStrus)) {
            // 批量保存组织机构表
            nodeAndRelationService.saveSysStrus(sysStrus);
        }
        if(!CollectionUtils.isEmpty(sysRoles)) {
            // 批量保存系统角色表
            nodeAndRelationService.saveSysRoles(sysRoles);
        }
        // Contracts are saved unconditionally and without a list loaded here. buildGraphData runs
        // last, after every save has returned.
        contractService.saveContracts();
        // 构建图谱数据
        nodeAndRelationService.buildGraphData();

    }

    /**
     * 图谱过滤
     * @param object 过滤条件及原始数据
     * @return 原始数据与过滤后数据
     */
    @Override
    public Map<String, Object> customerFilter(Object object) {
        // 原始数据拼装
        if (object == null) {
            // A null request yields null rather than an empty result map.
            return null;
        }
        // The request must be a map carrying "filterForm" and "rawData". The generic casts are
        // unchecked, so a wrongly shaped entry fails only later, where it is used.
        Map<String,Object> dataMap = (Map<String,Object>) object;
        Map<String,Object> filterForm = (Map<String,Object>) dataMap.get("filterForm");
        FilterForm filter = new FilterForm();
        // StringUtils.isEmpty on an Object is true only for null or "". A present list, even an
        // empty one, is therefore set; an empty label list is later treated as no label criterion
        // by CollectionUtils.isEmpty.
        if(!StringUtils.isEmpty(filterForm.get("label"))) {
            filter.setLabel((List<String>) filterForm.get("label"));
        }
        // "province" must be present, because toString on a missing value throws
        // NullPointerException. An empty string counts as "no province criterion" in the checks
        // below.
        filter.setProvince(filterForm.get("province").toString());
        // The form's "nature" field feeds the customer-attribute criterion that filterData
        // compares with the 客户性质 property.
        filter.setAttribute((String) filterForm.get("nature"));
        filter.setIndustry((String) filterForm.get("industry"));
        Map<String,Object> clientOwner = (Map<String,Object>)filterForm.get("clientOwner");
        // The owner type must be present, since switching on a null String throws. "all" leaves
        // both person and dept null. "department" reads the dept ids. Any other value reads the
        // person ids.
        filter.setType((String) clientOwner.get("type"));
        switch(filter.getType()){
            case "all":
                break;
            case "department":
                List<Object> deptList = (List<Object>) clientOwner.get("dept");
                List<Long> deptIdList = new ArrayList<>();
                for(Object obj:deptList){
                    // Ids may arrive as numbers or as numeric strings;
                    // Long.valueOf(obj.toString()) turns both 12 and "12" into 12L. A non-numeric
                    // string throws NumberFormatException.
                    deptIdList.add(Long.valueOf(obj.toString()));
                }
                filter.setDept(deptIdList);
                break;
            default:
                List<Object> objectList = (List<Object>) clientOwner.get("person");
                List<Long> data = new ArrayList<>();
                for(Object obj:objectList){
                    data.add(Long.valueOf(obj.toString()));
                }
                filter.setPerson(data);
        }
        // The copy is deep: nested maps and lists are copied too, so filtering replaces children
        // only in the copy and "data" keeps the original tree.
        Map<String,Object> objectMap = (Map<String,Object>) deepCopy(dataMap.get("rawData"));

        // 过滤
        if(!CollectionUtils.isEmpty(filter.getPerson()) || !CollectionUtils.isEmpty(filter.getLabel())
                || !StringUtils.isEmpty(filter.getAttribute()) || !StringUtils.isEmpty(filter.getProvince())
                || !StringUtils.isEmpty(filter.getIndustry()) || !CollectionUtils.isEmpty(filter.getDept())){
            // Filtering runs only when at least one criterion is active. For example, type "all"
            // with empty label, nature, industry and province leaves the copy unchanged, so
            // "filterData" equals "data".
            getCustomer(objectMap,filter);
        }

        System.out.println(object);
        // "data" is the very rawData object passed in and "filterData" is the pruned copy, which
        // lets the caller show both trees side by side.
        Map<String,Object> resultData = new HashMap<>();
        resultData.put("data",dataMap.get("rawData"));
        resultData.put("filterData",objectMap);

        return resultData;
    }

    /**
     * 图谱系统推荐
     * @param customerFilters 客户id及过滤条件
     * @return 推荐客户列表
     */
    @Override
    public List<CustomerRecommendVo> customerRecommend(Object customerFilters) {
        // The argument is read as a map holding an "ids" list and an optional "filterForm". The
        // filterForm entry is treated as a map through a raw cast, even though the declared value
        // type is a list.
        Map<String, List<String>> listMap = (Map<String, List<String>>)customerFilters;
        List<String> customerFilter = listMap.get("ids");
        FilterForm filter = new FilterForm();
        if(listMap.containsKey("filterForm")){
            Map<String,Object> filterForm = (Map) listMap.get("filterForm");
            if(!StringUtils.isEmpty(filterForm.get("label"))) {
                filter.setLabel((List<String>) filterForm.get("label"));
            }
            // The form is parsed exactly as in customerFilter: province is required, "nature"
            // becomes the attribute, and the owner type picks dept ids, person ids, or neither for
            // "all".
            filter.setProvince(filterForm.get("province").toString());
            filter.setAttribute((String) filterForm.get("nature"));
            filter.setIndustry((String) filterForm.get("industry"));
            Map<String,Object> clientOwner = (Map<String,Object>)filterForm.get("clientOwner");
            filter.setType((String) clientOwner.get("type"));
            switch(filter.getType()){
                case "all":
                    break;
                case "department":
                    List<Object> deptList = (List<Object>) clientOwner.get("dept");
                    List<Long> deptIdList = new ArrayList<>();
                    for(Object obj:deptList){
                        deptIdList.add(Long.valueOf(obj.toString()));
                    }
                    filter.setDept(deptIdList);
                    break;
                default:
                    List<Object> objectList = (List<Object>) clientOwner.get("person");
                    List<Long> data = new ArrayList<>();
                    for(Object obj:objectList){
                        data.add(Long.valueOf(obj.toString()));
                    }
                    filter.setPerson(data);
            }
        }
        // An empty argument map returns null before any dictionary or permission lookup runs.
        if(CollectionUtils.isEmpty(listMap)){
            return null;
        }
        // 行业
        List<DicSingle> dicSingles = iSysDicSingleService.list(new LambdaQueryWrapper<DicSingle>().eq(DicSingle::getTypeId,"548815204545470464"));
        // If the dictionary has no entries, each of these maps stays empty rather than null, and
        // the recommendation query still receives it.
        Map<String,String> industryMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(dicSingles)){
            for(DicSingle dicSingle:dicSingles){
                industryMap.put(dicSingle.getValue(),dicSingle.getLabel());
            }
        }
        // 客户性质
        List<DicSingle> dicSingleList = iSysDicSingleService.list(new LambdaQueryWrapper<DicSingle>().eq(DicSingle::getTypeId,AtlasConstant.GRAPH_DIC_ATTRIBUTE_ID));
        Map<String,String> attributeMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(dicSingleList)){
            for(DicSingle dicSingle:dicSingleList){
                attributeMap.put(dicSingle.getValue(),dicSingle.getLabel());
            }
        }
        // 员工规模
        List<DicSingle> dicSingleNumber = iSysDicSingleService.list(new LambdaQueryWrapper<DicSingle>().eq(DicSingle::getTypeId,AtlasConstant.GRAPH_DIC_SCALE_ID));
        Map<String,String> straffMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(dicSingleNumber)){
            for(DicSingle dicSingle:dicSingleNumber){
                straffMap.put(dicSingle.getValue(),dicSingle.getLabel());
            }
        }
        // 标签
        List<LabelEntity> labelEntities = labelService.list();
        // Label ids are keyed by their string form, to match the string ids carried elsewhere in
        // this class.
        Map<String,String> labelMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(labelEntities)){
            for(LabelEntity labelEntity:labelEntities){
                labelMap.put(labelEntity.getLabelId().toString(),labelEntity.getLabelName());
            }
        }
        // 获取权限
        SalesStatisticsDto dto = new SalesStatisticsDto();
        // Fills dto with the current user's permission scope: department ids, permission user id,
        // current user id and product ids, all read later in this class.
        IndexUtil.currentUserRolePermissions(dto, crmProperties);

        // 权限过滤
        Set<String> opportunityIds = new HashSet<>();
        Set<String> deptIds = new HashSet<>();
        Set<String> customerIds = new HashSet<>();
        Set<String> contactIds = new HashSet<>();
        // All four sets are filled, but only deptIds and customerIds, together with dto, go on to
        // the recommendation query.
        getPermissionFilter(dto, opportunityIds, deptIds, customerIds, contactIds);

        return nodeAndRelationService.customerRecommend(customerFilter,filter,industryMap,attributeMap,straffMap,labelMap,dto,deptIds,customerIds);
    }

    /**
     * 根据节点获取树图
     * @param id 节点id
     * @param tag 节点类型
     * @return ApiResponse
     */
    @Override
    public ApiResponse getTreePathByNode(String id, String tag) {
        // For sales-person nodes the incoming id is replaced with the SalesPerson record's own id
        // when one is found; otherwise the id is sent unchanged.
        if(tag.equals("sales_persion")){
            SalesPerson salesPerson = nodeAndRelationService.getSalesPerson(id);
            if(salesPerson != null){
                id = salesPerson.getId().toString();
            }
        }
        String url = crmProperties.getRequestGraphRebuildUrl();
        // The base is everything before the first "/graph" in the rebuild URL. For example,
        // "<base>/graph/rebuild" gives "<base>/nebulaQuery/getTreePathByNode?id=…&tag=…". If
        // "/graph" is absent, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        url = url.substring(0, url.indexOf("/graph")) + "/nebulaQuery/getTreePathByNode?id=" + encodeQueryParam(id) + "&tag=" + encodeQueryParam(tag);
        StringBuilder response = httpGet(url);
        // httpGet returns an empty buffer when the request fails, and fastjson parses empty text
        // to null. That case is reported as a failure response, not as an exception.
        ApiResponse atlasResponse = JSONObject.parseObject(String.valueOf(response),ApiResponse.class);
        if(atlasResponse == null){
            return ApiResponse.fail("图谱服务未返回数据");
        }

        // 获取权限
        SalesStatisticsDto dto = new SalesStatisticsDto();
        IndexUtil.currentUserRolePermissions(dto, crmProperties);

        // 根据节点类型，权限过滤
        Map<String,Object> datas = (Map<String, Object>) atlasResponse.getData();
        Map<String, Object> data = (Map<String, Object>) datas.get("datas");
        Set<String> opportunityIds = new HashSet<>();
        Set<String> deptIds = new HashSet<>();
        Set<String> customerIds = new HashSet<>();
        Set<String> contactIds = new HashSet<>();
        // The tag picks which walker prunes the tree. Tags not listed here return the graph
        // service's tree unfiltered. The "opportunityCharge" case continues into default, which
        // only breaks.
        switch (tag){
            case "Client":
                getPermissionFilter(dto, opportunityIds, deptIds, customerIds, contactIds);
                permissionCustomer(data,dto,customerIds,deptIds);
                break;
            case "Business":
                getPermissionFilter(dto, opportunityIds, deptIds, customerIds, contactIds);
                permissionOpportunity(data,dto,opportunityIds,deptIds,customerIds);
                break;
            case "Product":
                getPermissionFilter(dto, opportunityIds, deptIds, customerIds, contactIds);
                permissionProduct(data,dto,opportunityIds,deptIds,customerIds);
                break;
            case "sales_persion":
                getPermissionFilter(dto, opportunityIds, deptIds, customerIds, contactIds);
                permissionSalesPeople(data,dto,opportunityIds,deptIds,customerIds,contactIds);
                break;
            case "opportunityCharge":
                getPermissionFilter(dto, opportunityIds, deptIds, customerIds, contactIds);
                permissionOpportunityCharge(data,dto,opportunityIds,deptIds,customerIds);
            default:
                break;
        }

        return atlasResponse;
    }

    /**
     * Walks the tree depth-first. At a 客户 node it keeps only the direct children that
     * getCustomerByPermission accepts and records how many were hidden. At a 商机 node it hands the
     * children to permissionOpportunityDeal. It then recurses into the children list as it stands
     * after pruning, so removed nodes are never visited.
     */
    private void permissionOpportunityCharge(Map<String, Object> data, SalesStatisticsDto dto, Set<String> opportunityIds, Set<String> deptIds, Set<String> customerIds) {
        if(data.isEmpty()){
            return;
        }
        if(data.containsKey("label")){
            if(data.get("label").toString().equals("客户")){
                List<Map<String,Object>> mapList = (List<Map<String, Object>>) data.get("children");
                if(data.containsKey("children")){
                    // Accepted nodes are collected in a HashSet, which compares maps by content.
                    // The kept list is rebuilt from mapList, so the original child order is
                    // preserved.
                    Set<Map<String,Object>> customerFilterList = new HashSet<>();
                    for(Map<String,Object> map : mapList){
                        if(map.containsKey("properties")){
                            getCustomerByPermission(map,customerIds,deptIds,dto,customerFilterList);
                        }
                    }
                    List<Map<String,Object>> customers = new ArrayList<>();
                    if(!CollectionUtils.isEmpty(customerFilterList)){
                        for(Map<String,Object> objectMap:mapList){
                            if(customerFilterList.contains(objectMap)){
                                customers.add(objectMap);
                            }
                        }
                    }
                    data.put("children",customers);
                    // The hidden count is the child count minus the accepted count. For example, 5
                    // children with 3 accepted gives "无权限(2)". Children without "properties" are
                    // never accepted and so count as hidden.
                    if((mapList.size() - customerFilterList.size()) > 0){
                        data.put("permission","无权限(" + (mapList.size() - customerFilterList.size()) + ")");
                    }
                }
            }
            if(data.get("label").toString().equals("商机") && data.containsKey("children")){
                permissionOpportunityDeal(data, dto, opportunityIds, deptIds);
            }
        }
        if(data.containsKey("children")){
            List<Map<String,Object>> mapList = (List<Map<String, Object>>) data.get("children");
            for(Map<String,Object> map : mapList){
                permissionOpportunityCharge(map,dto,opportunityIds,deptIds,customerIds);
            }
        }
    }

    /**
     * 权限处理（销售人员）
     * @param data 分析结果
     * @param dto 登录用户信息
     * @param opportunityIds 商机权限
     * @param deptIds 部门组别权限
     * @param customerIds 客户权限
     */
    private void permissionSalesPeople(Map<String, Object> data, SalesStatisticsDto dto, Set<String> opportunityIds, Set<String> deptIds, Set<String> customerIds, Set<String> contactIds) {
        // Depth-first walk for a sales-person tree. Customer groups are pruned by customer rules,
        // the three opportunity-stage groups by opportunity rules, and contact groups reuse the
        // opportunity rule with contactIds as the id set. Contacts are therefore matched on ID,
        // department or owner in the same way as opportunities. After pruning, it recurses into
        // the children that remain.
        if(data.isEmpty()){
            return;
        }
        if(data.containsKey("label")) {
            if (data.get("label").toString().equals("客户") && data.containsKey("children")) {
                permissionCustomerDeal(data, dto, customerIds, deptIds);
            }
            if ((data.get("label").toString().equals("待跟进商机") || data.get("label").toString().equals("跟进中商机") || data.get("label").toString().equals("成交商机"))
                    && data.containsKey("children")) {
                permissionOpportunityDeal(data, dto, opportunityIds, deptIds);
            }
            if (data.get("label").toString().equals("联系人") && data.containsKey("children")){
                permissionOpportunityDeal(data, dto, contactIds, deptIds);
            }
        }
        if(data.containsKey("children")){
            List<Map<String,Object>> mapList = (List<Map<String, Object>>) data.get("children");
            for(Map<String,Object> map : mapList){
                permissionSalesPeople(map,dto,opportunityIds,deptIds,customerIds,contactIds);
            }
        }
    }

    /**
     * 权限处理（产品）
     * @param data 分析结果
     * @param dto 登录用户信息
     * @param opportunityIds 商机权限
     * @param deptIds 部门组别权限
     * @param customerIds 客户权限
     */
    private void permissionProduct(Map<String, Object> data, SalesStatisticsDto dto, Set<String> opportunityIds, Set<String> deptIds, Set<String> customerIds) {
        // Branching is gated on the presence of "nodeType" but compares "label", so any node
        // carrying nodeType must also carry label, or toString throws.
        if(data.isEmpty()){
            return;
        }
        if(data.containsKey("nodeType")){
            if(data.get("label").toString().equals("客户") && data.containsKey("children")){
                permissionCustomerDeal(data, dto, customerIds, deptIds);
            }
            if(data.get("label").toString().equals("商机") && data.containsKey("children")){
                permissionOpportunityDeal(data, dto, opportunityIds, deptIds);
            }
        }
        // Recursing after the prune means only nodes that survived are walked further down.
        if(data.containsKey("children")){
            List<Map<String,Object>> mapList = (List<Map<String, Object>>) data.get("children");
            for(Map<String,Object> map : mapList){
                permissionProduct(map,dto,opportunityIds,deptIds,customerIds);
            }
        }
    }

    /**
     * 权限包含的商机、客户、部门（可能会因为上下级数据访问权限，查询时不同，涉及的表较多，详细请见方法内部逻辑）
     * @param dto 登录用户信息
     * @param opportunityIds 商机权限
     * @param deptIds 部门组别权限
     * @param customerIds 客户权限
     * @param contactIds 联系人权限
     */
    private void getPermissionFilter(SalesStatisticsDto dto,Set<String> opportunityIds, Set<String> deptIds, Set<String> customerIds, Set<String> contactIds) {
        // 拿到所有权限（商机、客户、部门）
        List<TeamMeberEntity> teamMeberEntities = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getPersonId, dto.getCurrentUserId())
                .eq(TeamMeberEntity::getDelFlag, "0")
                .in(TeamMeberEntity::getBusinessType, new ArrayList<>(Arrays.asList("1", "2", "3"))));

        // 部门权限组别
        if (!CollectionUtils.isEmpty(dto.getPermissionDeptIds())) {
            // Department scope comes straight from dto. The team-member rows loaded above are the
            // current user's undeleted memberships with business type "1", "2" or "3".
            for (Long id : dto.getPermissionDeptIds()) {
                deptIds.add(id.toString());
            }
        }
        // 权限商机、客户和联系人组别
        if (!StringUtils.isEmpty(teamMeberEntities)) {
            for (TeamMeberEntity teamMeberEntity : teamMeberEntities) {
                // Business type "1" marks a customer, "2" an opportunity and "3" a contact; the
                // business id goes into the matching set as a string.
                if (teamMeberEntity.getBusinessType().equals("1")) {
                    // 客户id
                    customerIds.add(teamMeberEntity.getBusinessId().toString());
                } else if (teamMeberEntity.getBusinessType().equals("2")) {
                    // 商机
                    opportunityIds.add(teamMeberEntity.getBusinessId().toString());
                }else if(teamMeberEntity.getBusinessType().equals("3")){
                    contactIds.add(teamMeberEntity.getBusinessId().toString());
                }
            }
        }
        // 产品id对应权限商机、客户和联系人组别
        if (!CollectionUtils.isEmpty(dto.getPermissionProductIds())) {
            // Product scope widens the sets in a chain. First come the opportunities that contain
            // any permitted product. Next come the customers of every opportunity collected so
            // far, including the team ones. Last come the contacts of every customer collected so
            // far. Each step reads the set filled by the step before, so the order matters.
            // Without product ids, none of this expansion happens.
            List<OpportunityProduct> opportunityProducts = opportunityProductService.list(new LambdaQueryWrapper<OpportunityProduct>().in(OpportunityProduct::getProductId, dto.getPermissionProductIds()));
            if (!CollectionUtils.isEmpty(opportunityProducts)) {
                for (OpportunityProduct opportunityProduct : opportunityProducts) {
                    opportunityIds.add(opportunityProduct.getOpportunityId().toString());
                }
            }
            if (!CollectionUtils.isEmpty(opportunityIds)) {
                // listByIds receives the string ids collected above, and null customer ids are
                // skipped so they never enter the set.
                List<OpportunityEntity> opportunityEntities = opportunityService.listByIds(opportunityIds);
                if (!CollectionUtils.isEmpty(opportunityEntities)) {
                    for (OpportunityEntity opportunityEntity : opportunityEntities) {
                        if (opportunityEntity.getCustomerId() != null) {
                            customerIds.add(opportunityEntity.getCustomerId().toString());
                        }
                    }
                }
            }
            if (!CollectionUtils.isEmpty(customerIds)) {
                List<ContactEntity> contactEntities = contactService.list(new LambdaQueryWrapper<ContactEntity>().in(ContactEntity::getCustomerId, customerIds).isNotNull(ContactEntity::getCustomerId));
                if (!CollectionUtils.isEmpty(contactEntities)) {
                    for (ContactEntity contactEntity : contactEntities) {
                        contactIds.add(contactEntity.getContactId().toString());
                    }
                }
            }
        }
    }

    /**
     * 权限处理（商机）
     * @param data 分析结果
     * @param dto 登录用户信息
     * @param opportunityIds 商机权限
     * @param deptIds 部门组别权限
     * @param customerIds 客户权限
     */
    private void permissionOpportunity(Map<String, Object> data, SalesStatisticsDto dto, Set<String> opportunityIds, Set<String> deptIds, Set<String> customerIds) {
        // Depth-first walk for an opportunity tree. Product nodes and 负责客户 groups are pruned by
        // customer rules, 负责商机 groups by opportunity rules, and the walk then recurses into the
        // surviving children. Inside the nodeType branch, "label" is also read, so both keys must
        // be present together.
        if(data.isEmpty()){
            return;
        }
        if(data.containsKey("nodeType")){
            if(data.get("nodeType").toString().equals("产品") && data.containsKey("children")){
                permissionCustomerDeal(data, dto, customerIds, deptIds);
            }
            if(data.get("label").toString().equals("负责客户") && data.containsKey("children")){
                permissionCustomerDeal(data, dto, customerIds, deptIds);
            }
            if(data.get("label").toString().equals("负责商机") && data.containsKey("children")){
                permissionOpportunityDeal(data, dto, opportunityIds, deptIds);
            }
        }
        if(data.containsKey("children")){
            List<Map<String,Object>> mapList = (List<Map<String, Object>>) data.get("children");
            for(Map<String,Object> map : mapList){
                permissionOpportunity(map,dto,opportunityIds,deptIds,customerIds);
            }
        }
    }

    /**
     * 权限处理（商机模块）
     * @param data 分析结果
     * @param dto 登录用户信息
     * @param opportunityIds 商机权限
     * @param deptIds 部门组别权限
     */
    private void permissionOpportunityDeal(Map<String, Object> data, SalesStatisticsDto dto, Set<String> opportunityIds, Set<String> deptIds) {
        // Keeps the direct children of data that pass getOpportunityByPermission, in their
        // original order, and writes the hidden count onto data. If none pass, children becomes an
        // empty list. For example, 4 children with 1 accepted leaves one child and "无权限(3)".
        Set<Map<String,Object>> opportunityFilterList = new HashSet<>();
        List<Map<String,Object>> mapList = (List<Map<String, Object>>) data.get("children");
        for(Map<String,Object> map : mapList){
            if(map.containsKey("properties")){
                getOpportunityByPermission(map,opportunityIds,deptIds,dto,opportunityFilterList);
            }
        }
        List<Map<String,Object>> customers = new ArrayList<>();
        if(!CollectionUtils.isEmpty(opportunityFilterList)){
            for(Map<String,Object> objectMap:mapList){
                if(opportunityFilterList.contains(objectMap)){
                    customers.add(objectMap);
                }
            }
        }
        data.put("children",customers);
        if((mapList.size() - opportunityFilterList.size()) > 0){
            data.put("permission","无权限(" + (mapList.size() - opportunityFilterList.size()) + ")");
        }
    }

    /**
     * 商机权限过滤（数据拆解）
     * @param map 分析结果
     * @param opportunityIds 商机权限
     * @param deptIds 部门组别权限
     * @param dto 登录用户信息
     * @param opportunityFilterList 权限结果
     */
    private void getOpportunityByPermission(Map<String, Object> map, Set<String> opportunityIds, Set<String> deptIds, SalesStatisticsDto dto, Set<Map<String, Object>> opportunityFilterList) {
        // Each property entry is a map that may hold any of the three keys; a later entry
        // overwrites an earlier one for the same key.
        List<Map<String,Object>> properties = (List<Map<String, Object>>) map.get("properties");
        Map<String,String> filterProperties = new HashMap<>();
        for(Map<String,Object> property:properties){
            if(property.containsKey("负责人ID")){
                filterProperties.put("负责人ID",property.get("负责人ID").toString());
            }
            if(property.containsKey("所属部门")){
                filterProperties.put("所属部门",property.get("所属部门").toString());
            }
            if(property.containsKey("ID")){
                filterProperties.put("ID",property.get("ID").toString());
            }
        }
        // A user whose dto has neither department scope nor a permission user id is unrestricted,
        // so every node is kept.
        if(dto.getPermissionDeptIds() == null && dto.getPermissionUserId() == null){
            opportunityFilterList.add(map);
        }else{
            // Otherwise the first rule that matches keeps the node: the ID is in the permitted
            // set, the department is in scope, or the owner equals the permission user or the
            // current user. The owner comparisons call toString on the 负责人ID value, so a node
            // reaching them must carry that property. Set lookups with a missing ID or department
            // just return false.
            if(opportunityIds.contains(filterProperties.get("ID"))){
                opportunityFilterList.add(map);
            }else if(deptIds.contains(filterProperties.get("所属部门"))){
                opportunityFilterList.add(map);
            }else if(dto.getPermissionUserId() != null && dto.getPermissionUserId().toString().equals(filterProperties.get("负责人ID").toString())){
                opportunityFilterList.add(map);
            }else if(dto.getCurrentUserId() != null && dto.getCurrentUserId().toString().equals(filterProperties.get("负责人ID").toString())){
                opportunityFilterList.add(map);
            }
        }
    }

    /**
     * 权限处理（客户模块）
     * @param dto 登录用户信息
     * @param customerIds 客户权限
     * @param deptIds 部门组别权限
     */
    private void permissionCustomer(Map<String, Object> data, SalesStatisticsDto dto, Set<String> customerIds, Set<String> deptIds) {
        // Only product nodes trigger customer pruning here; every other node is just walked
        // through to its children.
        if(data.isEmpty()){
            return;
        }
        if(data.containsKey("nodeType") && data.get("nodeType").toString().equals("产品") && data.containsKey("children")){
            permissionCustomerDeal(data, dto, customerIds, deptIds);
        }
        if(data.containsKey("children")){
            List<Map<String,Object>> mapList = (List<Map<String, Object>>) data.get("children");
            for(Map<String,Object> map : mapList){
                permissionCustomer(map,dto,customerIds,deptIds);
            }
        }
    }

    /**
     * 权限处理（客户模块）
     * @param data 分析结果
     * @param dto 登录用户信息
     * @param customerIds 客户权限
     * @param deptIds 部门组别权限
     */
    private void permissionCustomerDeal(Map<String, Object> data, SalesStatisticsDto dto, Set<String> customerIds, Set<String> deptIds) {
        // Handles two tree shapes. Under a product node or a 客户 node, customers sit one level
        // down: each child's own children are filtered, and the hidden count is written on that
        // child. Under a 负责客户 node, the direct children are filtered and the count is written on
        // data. "nodeType" is read first, so it must be present on data.
        List<Map<String,Object>> mapList = (List<Map<String, Object>>) data.get("children");
        if(data.get("nodeType").toString().equals("产品") || data.get("label").toString().equals("客户")){
            for(Map<String,Object> map : mapList){
                if(map.containsKey("children")){
                    // A fresh set per child keeps each group's accepted count separate, so each
                    // "无权限(n)" reflects only that group.
                    Set<Map<String,Object>> customerFilterList = new HashSet<>();
                    List<Map<String,Object>> customerList = (List<Map<String, Object>>) map.get("children");
                    for(Map<String,Object> stringObjectMap:customerList){
                        if(stringObjectMap.containsKey("properties")){
                            getCustomerByPermission(stringObjectMap,customerIds,deptIds,dto,customerFilterList);
                        }
                    }
                    List<Map<String,Object>> customers = new ArrayList<>();
                    if(!CollectionUtils.isEmpty(customerFilterList)){
                        for(Map<String,Object> objectMap:customerList){
                            if(customerFilterList.contains(objectMap)){
                                customers.add(objectMap);
                            }
                        }
                    }
                    System.out.println(customerList.size() - customerFilterList.size());
                    // Children are replaced even when all pass; the permission note is added only
                    // when at least one was hidden.
                    map.put("children",customers);
                    if((customerList.size() - customerFilterList.size()) > 0){
                        map.put("permission","无权限(" + (customerList.size() - customerFilterList.size()) + ")");
                    }
                }
            }
        }
        else if(data.get("label").toString().equals("负责客户")){
            Set<Map<String,Object>> customerFilterList = new HashSet<>();
            for(Map<String,Object> map : mapList){
                if(map.containsKey("properties")){
                    getCustomerByPermission(map,customerIds,deptIds,dto,customerFilterList);
                }
            }
            List<Map<String,Object>> customers = new ArrayList<>();
            if(!CollectionUtils.isEmpty(customerFilterList)){
                for(Map<String,Object> objectMap:mapList){
                    if(customerFilterList.contains(objectMap)){
                        customers.add(objectMap);
                    }
                }
            }
            data.put("children",customers);
            if((mapList.size() - customerFilterList.size()) > 0){
                data.put("permission","无权限(" + (mapList.size() - customerFilterList.size()) + ")");
            }
        }
    }

    /**
     * 根据客户权限，部门权限去过滤
     * @param data 分析结果
     * @param customerIds 客户权限
     * @param departmentIds 部门组别权限
     * @param dto 登录用户信息
     * @param customerFilterList 权限结果
     */
    private void getCustomerByPermission(Map<String, Object> data, Set<String> customerIds, Set<String> departmentIds, SalesStatisticsDto dto, Set<Map<String, Object>> customerFilterList) {
        // Applies the same rules as getOpportunityByPermission, checking the ID against
        // customerIds and the department against departmentIds. An unrestricted dto keeps
        // everything, and the owner checks need 负责人ID to be present.
        List<Map<String,Object>> properties = (List<Map<String, Object>>) data.get("properties");
        Map<String,String> filterProperties = new HashMap<>();
        for(Map<String,Object> property:properties){
            if(property.containsKey("负责人ID")){
                filterProperties.put("负责人ID",property.get("负责人ID").toString());
            }
            if(property.containsKey("所属部门")){
                filterProperties.put("所属部门",property.get("所属部门").toString());
            }
            if(property.containsKey("ID")){
                filterProperties.put("ID",property.get("ID").toString());
            }
        }
        if(dto.getPermissionDeptIds() == null && dto.getPermissionUserId() == null){
            customerFilterList.add(data);
        }else{
            if(customerIds.contains(filterProperties.get("ID"))){
                customerFilterList.add(data);
            }else if(departmentIds.contains(filterProperties.get("所属部门"))){
                customerFilterList.add(data);
            }else if(dto.getPermissionUserId() != null && dto.getPermissionUserId().toString().equals(filterProperties.get("负责人ID").toString())){
                customerFilterList.add(data);
            }else if(dto.getCurrentUserId() != null && dto.getCurrentUserId().toString().equals(filterProperties.get("负责人ID").toString())){
                customerFilterList.add(data);
            }
        }
    }

    /**
     * HTTP GET请求
     * @param url 请求
     * @return 返回结果集
     */
    private StringBuilder httpGet(String url){
        // Returns the response body as one string with line breaks removed. It returns whatever
        // was read before an IOException, usually nothing, instead of throwing.
        HttpURLConnection connection = null;
        // 获取结果集
        StringBuilder response = new StringBuilder();

        // 访问图谱系统接口
        try {
            URL realUrl = new URL(url);
            connection = (HttpURLConnection) realUrl.openConnection();
            //设置请求方式
            connection.setRequestMethod("GET");

            //添加请求头
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            // Only the connect timeout is set, at 10 seconds; reads use the connection default. No
            // request body is written.
            connection.setConnectTimeout(10000);

            // The body is decoded as UTF-8, line by line. Lines are
            // trimmed and joined without separators.
            BufferedReader br =new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String resultJson;
            while((resultJson = br.readLine()) != null ){
                response.append(resultJson.trim());
            }
        } catch (IOException e){
            e.printStackTrace();
            return response;
        }finally {
            // Runs on both the success path and the failure path, so the connection is released
            // either way.
            if (connection != null){
                // 断开连接
                connection.disconnect();
            }
        }
        return response;
    }

    /**
     * 查询参数编码
     * @param value 参数值
     * @return 编码后的参数值
     */
    private static String encodeQueryParam(String value) {
        // String.valueOf turns null into the text "null" before encoding. Spaces become "+" and
        // reserved characters are percent-encoded.
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 深拷贝嵌套的Map与List
     * @param value 原始数据
     * @return 拷贝后的数据
     */
    private static Object deepCopy(Object value) {
        // Maps are rebuilt as HashMap and lists as ArrayList, recursively. Any other value, such
        // as a string or number, is shared with the original. Because Map and List equality
        // compare contents, a copied node still equals its original.
        if (value instanceof Map) {
            Map<Object, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(entry.getKey(), deepCopy(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(deepCopy(item));
            }
            return copy;
        }
        return value;
    }

    /**
     * 检查是否存在默认图谱
     * @param userId 用户ID
     * @return 检查结果
     */
    @Override
    public ApiResponse checkDefaultGraph(String userId) {
        String url = crmProperties.getRequestGraphRebuildUrl();
        // Uses the same base-URL derivation as getTreePathByNode. A failed request or empty body
        // parses to null, and that null is returned to the caller as is.
        url = url.substring(0, url.indexOf("/graph")) + "/graph/checkDefaultGraph?userId=" + encodeQueryParam(userId);
        StringBuilder response = httpGet(url);
        return JSONObject.parseObject(String.valueOf(response),ApiResponse.class);
    }

    /**
     * 获取当前配置
     */
    @Override
    public ApiResponse getCurrentConfig() {
        String url = crmProperties.getRequestGraphRebuildUrl();
        // No query parameters are sent; the reply is parsed straight into an ApiResponse, null
        // when the body is empty.
        url = url.substring(0, url.indexOf("/graph")) + "/globalConfig/getCurrentConfig";
        StringBuilder response = httpGet(url);
        return JSONObject.parseObject(String.valueOf(response),ApiResponse.class);
    }

    /**
     * 获取图谱列表
     */
    @Override
    public ApiResponse list(String version) {
        String url = crmProperties.getRequestGraphRebuildUrl();
        // The version is URL-encoded, so a null version is sent as the text "null".
        url = url.substring(0, url.indexOf("/graph")) + "/nebulaQuery/list?version=" + encodeQueryParam(version);
        StringBuilder response = httpGet(url);
        return JSONObject.parseObject(String.valueOf(response),ApiResponse.class);
    }

    /**
     * 根据过滤条件把符合条件的客户过滤出
     * @param objectMap 拿过来的原始数据
     * @param filter 过滤条件
     */
    private void getCustomer(Map<String, Object> objectMap, FilterForm filter) {
        // Depth-first walk over the copied tree that keeps only customers matching the filter. It
        // prunes product groups, including any "more" entry, and 负责客户 groups. It then recurses
        // into whatever children remain.
        if(objectMap.isEmpty()){
            return;
        }
        if(objectMap.containsKey("nodeType") && objectMap.get("nodeType").toString().equals("产品") && objectMap.containsKey("children")){
            List<Map<String,Object>> mapList = (List<Map<String, Object>>) objectMap.get("children");
            for(Map<String,Object> map : mapList){
                if(map.containsKey("children")){
                    // 更多按钮map
                    Map<String, Object> moreCustomerMap = new HashMap<>();
                    Set<Map<String,Object>> customerFilterList = new HashSet<>();
                    List<Map<String,Object>> customerList = (List<Map<String, Object>>) map.get("children");
                    for(Map<String,Object> stringObjectMap:customerList){
                        if(stringObjectMap.containsKey("properties")){
                            // A plain customer passes only if filterData accepts it. The more
                            // entry itself is added to the set only if it also has properties that
                            // pass.
                            filterData(stringObjectMap, filter, customerFilterList);
                        }
                        // 更多按钮map
                        if(stringObjectMap.containsKey("moreChildren")){
                            moreCustomerMap = stringObjectMap;
                            List<Map<String,Object>> moreChildrenList = (List<Map<String, Object>>) stringObjectMap.get("moreChildren");
                            if(!CollectionUtils.isEmpty(moreChildrenList)){
                                for(Map<String,Object> moreChildren:moreChildrenList){
                                    filterData(moreChildren, filter, customerFilterList);
                                }
                            }
                        }
                    }
                    // Matching customers keep their original order. For example, 3 visible
                    // customers with 1 match plus a more entry whose 10 hidden customers include 2
                    // matches give children [that match, the more entry holding those 2].
                    List<Map<String,Object>> customers = new ArrayList<>();
                    if(!CollectionUtils.isEmpty(customerFilterList)){
                        for(Map<String,Object> stringObjectMap:customerList){
                            if(customerFilterList.contains(stringObjectMap)){
                                customers.add(stringObjectMap);
                            }
                        }
                    }
                    // 更多按钮：保留其中符合条件的客户
                    List<Map<String,Object>> moreList = (List<Map<String, Object>>) moreCustomerMap.get("moreChildren");
                    if(!CollectionUtils.isEmpty(moreList)){
                        List<Map<String,Object>> moreCustomers = new ArrayList<>();
                        for(Map<String,Object> moreChildren:moreList){
                            if(customerFilterList.contains(moreChildren)){
                                moreCustomers.add(moreChildren);
                            }
                        }
                        // A more entry with no matching hidden customers is dropped entirely
                        // rather than kept empty.
                        if(!moreCustomers.isEmpty()){
                            moreCustomerMap.put("moreChildren",moreCustomers);
                            customers.add(moreCustomerMap);
                        }
                    }
                    map.put("children",customers);
                }
            }
        }
        if(objectMap.containsKey("label") && objectMap.get("label").toString().equals("负责客户") && objectMap.containsKey("children")){
            Set<Map<String,Object>> customerFilterList = new HashSet<>();
            List<Map<String,Object>> customerList = (List<Map<String, Object>>) objectMap.get("children");
            for(Map<String,Object> stringObjectMap:customerList){
                if(stringObjectMap.containsKey("properties")){
                    filterData(stringObjectMap, filter, customerFilterList);
                }
            }
            // Here the kept customers are copied out of the HashSet, so their order follows set
            // iteration rather than the original list, and children with equal contents collapse
            // into one.
            List<Map<String,Object>> customers = new ArrayList<>();
            if(!CollectionUtils.isEmpty(customerFilterList)){
                for(Map<String,Object> stringObjectMap:customerFilterList){
                    customers.add(stringObjectMap);
                }
            }
            objectMap.put("children", customers);
        }
        // The recursion reads children after replacement, so removed customers are never visited
        // and each kept node is filtered in turn.
        if(objectMap.containsKey("children")){
            List<Map<String,Object>> mapList = (List<Map<String, Object>>) objectMap.get("children");
            for(Map<String,Object> map : mapList){
                getCustomer(map,filter);
            }
        }
    }

    /**
     * 过滤客户
     * @param stringObjectMap 原始数据
     * @param filter 过滤器
     * @param customerFilterList 过滤后数据
     */
    private void filterData(Map<String, Object> stringObjectMap, FilterForm filter, Set<Map<String, Object>> customerFilterList) {
        // A customer passes only when it matches every active criterion. Within the person,
        // department and label criteria, matching any one listed value is enough.
        List<Map<String,Object>> properties = (List<Map<String, Object>>) stringObjectMap.get("properties");
        Map<String,String> filterProperties = new HashMap<>();
        for(Map<String,Object> property:properties){
            if(property.containsKey("负责人ID")){
                filterProperties.put("负责人ID",property.get("负责人ID").toString());
            }
            if(property.containsKey("所属部门")){
                filterProperties.put("所属部门",property.get("所属部门").toString());
            }
            if(property.containsKey("客户性质")){
                filterProperties.put("客户性质",property.get("客户性质").toString());
            }
            if(property.containsKey("省份")){
                filterProperties.put("省份",property.get("省份").toString());
            }
            if(property.containsKey("标签")){
                filterProperties.put("标签",property.get("标签").toString());
            }
            if(property.containsKey("智能标签")){
                filterProperties.put("智能标签",property.get("智能标签").toString());
            }
            if(property.containsKey("行业")){
                filterProperties.put("行业",property.get("行业").toString());
            }
        }
        // countNumber counts active criteria and containNumber counts the ones matched. For
        // example, with person and province active, a matching owner and a different province give
        // 2 versus 1, and the customer is dropped. With no active criteria, 0 equals 0 and every
        // customer is kept.
        int countNumber = 0;
        int containNumber = 0;
        if(!CollectionUtils.isEmpty(filter.getPerson())){
            countNumber += 1;
            for(Long person:filter.getPerson()){
                // The person and department checks call equals on the property value, so a
                // customer missing 负责人ID or 所属部门 makes them throw once that criterion is active.
                if(filterProperties.get("负责人ID").equals(person.toString())){
                    containNumber += 1;
                    break;
                }
            }
        }
        if(!CollectionUtils.isEmpty(filter.getDept())){
            countNumber += 1;
            for(Long s:filter.getDept()) {
                if(filterProperties.get("所属部门").equals(s.toString())) {
                    containNumber += 1;
                    break;
                }
            }
        }
        if(!CollectionUtils.isEmpty(filter.getLabel())){
            countNumber += 1;
            // Labels match by substring on the tag text, trying 标签 and then 智能标签 for each filter
            // label; the first hit counts once. For example, filter label "A" matches tag text
            // "AB,C". Both properties must be present when this criterion is active.
            for(String s:filter.getLabel()) {
                if (filterProperties.get("标签").contains(s)) {
                    containNumber += 1;
                    break;
                }
                if(filterProperties.get("智能标签").contains(s)){
                    containNumber += 1;
                    break;
                }
            }
        }
        // Attribute, industry and province compare by exact equality. A missing property compares
        // as unequal rather than throwing, so the customer fails that criterion.
        if(!StringUtils.isEmpty(filter.getAttribute())){
            countNumber += 1;
            if(filter.getAttribute().equals(filterProperties.get("客户性质"))){
                containNumber += 1;
            }
        }
        if(!StringUtils.isEmpty(filter.getIndustry())){
            countNumber += 1;
            if(filter.getIndustry().equals(filterProperties.get("行业"))){
                containNumber += 1;
            }
        }
        if(!StringUtils.isEmpty(filter.getProvince())){
            countNumber += 1;
            if(filter.getProvince().equals(filterProperties.get("省份"))){
                containNumber += 1;
            }
        }
        // Only a full match adds the customer; the set is shared across the whole group, so the
        // caller can test each child's membership afterwards.
        if(countNumber == containNumber){
            customerFilterList.add(stringObjectMap);
        }
    }
}
