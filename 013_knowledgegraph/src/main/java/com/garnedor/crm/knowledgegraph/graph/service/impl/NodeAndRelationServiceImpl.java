/*
 * Copies CRM data into the graph tables, derives lookup tables from them, and ranks customers to
 * recommend for opportunities. Each save method replaces a whole source table with the list the
 * caller passes in. buildGraphData then runs a fixed sequence: it saves contracts, runs a SQL
 * script from the classpath, runs the weight and mark services, and rebuilds labels, departments,
 * cities, sales people and product lookups from the source tables. Several of these steps read
 * tables written by earlier ones, so their order matters. The sequence ends with an HTTP request
 * asking an external service to rebuild the graph. customerRecommend reads the opportunity,
 * product link, mark and customer tables to build a score-ordered list.
 */
package com.garnedor.crm.knowledgegraph.graph.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.competitor.service.CompetitorService;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.competitoranalysis.service.CompetitorAnalysisService;
import com.garnedor.crm.core.config.CrmProperties;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.model.CrmCampaign1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.service.CrmCampaign1Service;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.model.BaseArea1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.service.BaseArea1Service;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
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
import com.garnedor.crm.core.trackrecord.model.TrackRecord;
import com.garnedor.crm.core.trackrecord.service.TrackRecordService;
import com.garnedor.crm.knowledgegraph.city.model.City;
import com.garnedor.crm.knowledgegraph.city.service.CityService;
import com.garnedor.crm.knowledgegraph.contactcharger.model.ContactCharger;
import com.garnedor.crm.knowledgegraph.contactcharger.service.ContactChargerService;
import com.garnedor.crm.knowledgegraph.contactdepartment.dto.ContactDepartmentVo;
import com.garnedor.crm.knowledgegraph.contactdepartment.model.ContactDepartment;
import com.garnedor.crm.knowledgegraph.contactdepartment.service.ContactDepartmentService;
import com.garnedor.crm.knowledgegraph.contract.service.ContractService;
import com.garnedor.crm.knowledgegraph.customerType.model.CustomerType;
import com.garnedor.crm.knowledgegraph.customerType.service.CustomerTypeService;
import com.garnedor.crm.knowledgegraph.customerlabel.model.CustomerLabel;
import com.garnedor.crm.knowledgegraph.customerlabel.service.CustomerLabelService;
import com.garnedor.crm.knowledgegraph.graph.common.AtlasConstant;
import com.garnedor.crm.knowledgegraph.graph.dao.AtlasMapper;
import com.garnedor.crm.knowledgegraph.graph.dto.AtlasResponse;
import com.garnedor.crm.knowledgegraph.graph.dto.CustomerRecommendVo;
import com.garnedor.crm.knowledgegraph.graph.dto.FilterForm;
import com.garnedor.crm.knowledgegraph.graph.job.service.CalculateWeightAddService;
import com.garnedor.crm.knowledgegraph.graph.job.service.CalculateWeightService;
import com.garnedor.crm.knowledgegraph.graph.service.NodeAndRelationService;
import com.garnedor.crm.knowledgegraph.productcustomerlabel.service.ProductCustomerLabelService;
import com.garnedor.crm.knowledgegraph.productcustomermark.model.ProductCustomerMark;
import com.garnedor.crm.knowledgegraph.productcustomermark.service.ProductCustomerMarkService;
import com.garnedor.crm.knowledgegraph.productdept.model.ProductDepartment;
import com.garnedor.crm.knowledgegraph.productdept.service.ProductDepartmentService;
import com.garnedor.crm.knowledgegraph.productmanager.model.ProductManagerGraph;
import com.garnedor.crm.knowledgegraph.productmanager.service.ProductManagerGraphService;
import com.garnedor.crm.knowledgegraph.producttype.model.ProductType;
import com.garnedor.crm.knowledgegraph.producttype.service.ProductTypeService;
import com.garnedor.crm.knowledgegraph.province.model.Province;
import com.garnedor.crm.knowledgegraph.province.service.ProvinceService;
import com.garnedor.crm.knowledgegraph.salesdepartment.model.SalesDepartment;
import com.garnedor.crm.knowledgegraph.salesdepartment.service.SalesDepartmentService;
import com.garnedor.crm.knowledgegraph.salesperson.model.SalesPerson;
import com.garnedor.crm.knowledgegraph.salesperson.service.SalesPersonService;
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
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
@HussarDs(value = "graph")
public class NodeAndRelationServiceImpl implements NodeAndRelationService {

    private static final Logger logger = LoggerFactory.getLogger(NodeAndRelationServiceImpl.class);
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

    /**
     * Used for the column existence check, for running raw SQL statements, and as the source of
     * the rows that concatDept copies.
     */
    @Resource
    private AtlasMapper atlasMapper;

    @Resource
    private CustomerLabelService customerLabelService;

    @Resource
    private ContactDepartmentService contactDepartmentService;

    @Resource
    private CustomerTypeService customerTypeService;

    @Resource
    private ProvinceService provinceService;

    @Resource
    private CityService cityService;

    @Resource
    private BaseArea1Service area1Service;

    @Autowired
    private CalculateWeightService calculateWeightService;

    @Autowired
    private CalculateWeightAddService calculateWeightAddService;

    @Autowired
    private ProductCustomerLabelService productCustomerLabelService;

    @Autowired
    private ProductCustomerMarkService productCustomerMarkService;

    /**
     * Supplies the URL that rebuild requests.
     */
    @Resource
    private CrmProperties crmProperties;

    @Resource
    private ISysDicSingleService iSysDicSingleService;

    @Resource
    private SalesPersonService salesPersonService;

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
    private SalesDepartmentService salesDepartmentService;

    @Resource
    private ISysRolesService iSysRolesService;

    @Resource
    private ContactChargerService contactChargerService;

    @Resource
    private ProductDepartmentService productDepartmentService;

    @Resource
    private ProductTypeService productTypeService;

    @Resource
    private ProductManagerGraphService productManagerGraphService;

    /**
     * Its saveContracts call is the first step of buildGraphData.
     */
    @Resource
    private ContractService contractService;


    /**
     * Sends a GET to the configured rebuild URL and parses the JSON body into an AtlasResponse.
     * The outcome is only logged; nothing is returned or thrown to the caller. An IOException is
     * printed and not rethrown, so parsing still runs on whatever part of the body was read before
     * the failure, which may be none of it.
     */
    private void rebuild(){
        logger.info("开始构建图谱");
        String url = crmProperties.getRequestGraphRebuildUrl();
        HttpURLConnection connection = null;
        // 响应内容
        StringBuilder response = new StringBuilder();
        try {
            URL pushUrl = new URL(url);
            connection = (HttpURLConnection) pushUrl.openConnection();
            // GET请求
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/json");
            // 启用输出流
            connection.setDoOutput(true);
            // Only the connect phase is bounded, at 10000 ms.
            connection.setConnectTimeout(10000);
            BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String resultJson;
            // 解析输出结果
            while ((resultJson = br.readLine()) != null) {
                // Each line is trimmed and appended with no separator, so a multi-line JSON body
                // becomes one compact string before parsing.
                response.append(resultJson.trim());

            }


        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the connection is released after both a normal read and an
            // IOException.
            if (connection != null) {
                connection.disconnect();
            }
        }
        AtlasResponse atlasResponse = JSONObject.parseObject(String.valueOf(response), AtlasResponse.class);
        // A null result means no usable JSON object came back, so the raw body is logged for
        // diagnosis.
        if(atlasResponse == null){
            logger.error("图谱构建失败: {}",String.valueOf(response));
            return;
        }
        // The service's own success flag decides whether its message is logged as info or as
        // error.
        if(atlasResponse.isSuccess()){
            logger.info("构建图谱结束: {}",atlasResponse.getMsg());
        }else {
            logger.error("图谱构建失败: {}",atlasResponse.getMsg());
        }
    }

    /**
     * Runs the whole graph build in sequence. Any exception from a step before rebuild propagates
     * out and skips every later step. Steps that read a table must run after the step that fills
     * it, and the order below keeps that.
     */
    @Override
    public void buildGraphData() throws Exception {
        contractService.saveContracts();
        logger.info("开始执行图谱SQL脚本");
        // The mapper reports 0 when crm_customer has no TRADE_TYPE column, and only then is the
        // column added. A repeat run therefore does not alter an existing column, and the column
        // is in place before the script runs.
        int tradeTypeExists = atlasMapper.getTableColumnExists("CRM_CUSTOMER", "TRADE_TYPE");
        if (tradeTypeExists == 0) {
            atlasMapper.executeSql("ALTER TABLE crm_customer ADD TRADE_TYPE varchar(100) NULL;");
        }
        String sql;
        // Loads graph.sql from the classpath as one string, joining its lines with the platform
        // separator, and hands the whole text to executeSql in a single call. The
        // try-with-resources closes both the stream and the reader. The reader decodes with the
        // platform default charset.
        try (InputStream inputStream = NodeAndRelationServiceImpl.class.getClassLoader().getResourceAsStream("graph.sql");
             BufferedReader sqlReader = new BufferedReader(new InputStreamReader(inputStream))) {
            sql = sqlReader.lines().collect(Collectors.joining(System.lineSeparator()));
        }
        atlasMapper.executeSql(sql);
        logger.info("执行图谱SQL脚本结束");
        // These four calculation services run after the SQL script and before the lookup tables
        // below are rebuilt.
        calculateWeightService.calculateWeight();
        calculateWeightAddService.calculateWeight();
        productCustomerLabelService.countLabelNumber();
        productCustomerMarkService.calculateMark();
        customerLabel();
        concatDept();
        customerType();
        // Runs before addCustomerCity, because each city row stores the internal id of a province
        // row as it stands after this step reinserts the provinces.
        changeProvinceId();
        addCustomerCity();

        addSalesPerson();
        addSalesDepartment();
        // Must run after addSalesPerson and addSalesDepartment. addSalesPerson clears the sales
        // person table and writes the type "0" rows, and addSalesDepartment derives departments
        // from those rows. This step then replaces the type "1" rows.
        addSalesPersonLeader();
        addContactCharger();
        addProductDepartment();
        addProductType();
        addProductManager();
        // Called last so the external rebuild sees every table written above. A failure there is
        // only logged, and buildGraphData still returns normally.
        rebuild();
    }

    /**
     * Collects the distinct product managers named on products into the product manager table.
     * Products with no manager id are skipped. The TreeSet compares only manager ids, so for a
     * repeated id the first product's name is kept, and the result comes out sorted by id. For
     * example, products with managers 5, 3 and 5 give two rows, 3 and 5. When there are no
     * products, the method returns without touching the table.
     */
    private void addProductManager() {
        List<Product> products = productService.list();
        if (!CollectionUtils.isEmpty(products)) {
            List<ProductManagerGraph> productManagerGraphs = new ArrayList<>();
            for (Product product : products) {
                if (product.getProductManager() != null) {
                    ProductManagerGraph productManagerGraph = new ProductManagerGraph();
                    productManagerGraph.setManagerId(product.getProductManager());
                    productManagerGraph.setManagerName(product.getProductManagerName());
                    productManagerGraphs.add(productManagerGraph);
                }
            }
            // 使用流API和TreeSet按ID去重
            productManagerGraphs = productManagerGraphs.stream()
                .collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ProductManagerGraph::getManagerId))),
                        ArrayList::new
                ));
            // An empty QueryWrapper carries no condition, so this deletes every row before the
            // batch insert.
            productManagerGraphService.remove(new QueryWrapper<>());
            productManagerGraphService.saveBatch(productManagerGraphs);
        }
    }

    /**
     * Copies the value and label of each dictionary entry whose type id is
     * GRAPH_DIC_PRODUCT_TYPE_ID into the product type table, replacing its contents. When the
     * dictionary has no such entries, the old rows stay.
     */
    private void addProductType() {
        List<DicSingle> dicSingles = iSysDicSingleService.list(new LambdaQueryWrapper<DicSingle>().eq(DicSingle::getTypeId,AtlasConstant.GRAPH_DIC_PRODUCT_TYPE_ID));
        if (!CollectionUtils.isEmpty(dicSingles)) {
            List<ProductType> productTypes = new ArrayList<>();
            for (DicSingle dicSingle : dicSingles) {
                ProductType productType = new ProductType();
                productType.setProductTypeValue(dicSingle.getValue());
                productType.setProductTypeLabel(dicSingle.getLabel());
                productTypes.add(productType);
            }
            productTypeService.remove(new QueryWrapper<>());
            productTypeService.saveBatch(productTypes);
        }
    }

    /**
     * Collects the distinct owning departments of products, using the same TreeSet de-duplication
     * as addProductManager. For a repeated department id the first product's department name is
     * kept, and rows come out in id order. Products with no department are skipped. When the
     * product list is empty, the table is left as it was.
     */
    private void addProductDepartment() {
        List<Product> products = productService.list();
        if (!CollectionUtils.isEmpty(products)) {
            List<ProductDepartment> productDepartments = new ArrayList<>();
            for (Product product : products) {
                if (product.getOwnDepartment() != null) {
                    ProductDepartment productDepartment = new ProductDepartment();
                    productDepartment.setDepartmentId(product.getOwnDepartment());
                    productDepartment.setDepartmentName(product.getOwnDepartmentName());
                    productDepartments.add(productDepartment);
                }
            }
            // 使用流API和TreeSet按ID去重
            productDepartments = productDepartments.stream()
                .collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ProductDepartment::getDepartmentId))),
                        ArrayList::new
                ));
            productDepartmentService.remove(new QueryWrapper<>());
            productDepartmentService.saveBatch(productDepartments);
        }
    }

    /**
     * Collects the distinct contact charge persons into the contact charger table, keeping the
     * first name seen for each id. Unlike the product methods, this one always clears and rewrites
     * the table. With no contacts, or none with a charge person, the table ends up empty.
     */
    private void addContactCharger() {
        List<ContactEntity> contactEntities = contactService.list();
        List<ContactCharger> contactChargers = new ArrayList<>();
        if (!CollectionUtils.isEmpty(contactEntities)) {
            for (ContactEntity contactEntity : contactEntities) {
                if (contactEntity.getChargePersonId() != null) {
                    ContactCharger contactCharger = new ContactCharger();
                    contactCharger.setChargePersonId(contactEntity.getChargePersonId());
                    contactCharger.setChargePersonName(contactEntity.getChargePersonName());
                    contactChargers.add(contactCharger);
                }
            }
        }
        // 使用流API和TreeSet按ID去重
        contactChargers = contactChargers.stream()
                .collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ContactCharger::getChargePersonId))),
                        ArrayList::new
                ));
        contactChargerService.remove(new QueryWrapper<>());
        contactChargerService.saveBatch(contactChargers);
    }

    /**
     * Every save method follows this replace-all pattern: remove with an empty wrapper deletes all
     * rows, and saveBatch inserts the given list, so afterwards the table holds exactly these
     * entities. customerRecommend looks opportunities up here by id.
     */
    @Override
    public void saveOpportunity(List<OpportunityEntity> opportunityEntities) {
        opportunityService.remove(new QueryWrapper<>());
        opportunityService.saveBatch(opportunityEntities);
    }

    /**
     * Customer rows are later read by customerLabel, addCustomerCity and the candidate query in
     * customerRecommend.
     */
    @Override
    public void saveCustomer(List<CustomerEntity> customerEntities) {
        customerService.remove(new QueryWrapper<>());
        customerService.saveBatch(customerEntities);
    }

    /**
     * Contacts are the source that addContactCharger reads.
     */
    @Override
    public void saveContact(List<ContactEntity> contactEntities) {
        contactService.remove(new QueryWrapper<>());
        contactService.saveBatch(contactEntities);
    }

    @Override
    public void saveCompetitor(List<Competitor> competitors) {
        competitorService.remove(new QueryWrapper<>());
        competitorService.saveBatch(competitors);
    }

    /**
     * Products are the source for addProductManager and addProductDepartment.
     */
    @Override
    public void saveProduct(List<Product> products) {
        productService.remove(new QueryWrapper<>());
        productService.saveBatch(products);
    }

    @Override
    public void saveLabel(List<LabelEntity> labelEntities) {
        labelService.remove(new QueryWrapper<>());
        labelService.saveBatch(labelEntities);
    }

    @Override
    public void saveLabelGroup(List<LabelGroupEntity> labelGroupEntities) {
        labelGroupService.remove(new QueryWrapper<>());
        labelGroupService.saveBatch(labelGroupEntities);
    }

    /**
     * These opportunity-to-product links are how customerRecommend finds the products of each
     * opportunity id.
     */
    @Override
    public void saveOpportunityProducts(List<OpportunityProduct> opportunityProducts) {
        opportunityProductService.remove(new QueryWrapper<>());
        opportunityProductService.saveBatch(opportunityProducts);
    }

    @Override
    public void saveCompetitorAnalyses(List<CompetitorAnalysis> competitorAnalyses) {
        competitorAnalysisService.remove(new QueryWrapper<>());
        competitorAnalysisService.saveBatch(competitorAnalyses);
    }

    /**
     * User-role rows are searched by addSalesPerson and addSalesPersonLeader to find the holders
     * of a role.
     */
    @Override
    public void saveSysUserRoles(List<SysUserRole> sysUserRoles) {
        iSysUserRoleService.remove(new QueryWrapper<>());
        iSysUserRoleService.saveBatch(sysUserRoles);
    }

    /**
     * Users supply the name and department written on sales person rows and the department ids
     * used by addSalesDepartment.
     */
    @Override
    public void saveSysUsers(List<SysUsers> sysUsers) {
        iSysUsersService.remove(new QueryWrapper<>());
        iSysUsersService.saveBatch(sysUsers);
    }

    @Override
    public void saveRecords(List<TrackRecord> trackRecords) {
        trackRecordService.remove(new QueryWrapper<>());
        trackRecordService.saveBatch(trackRecords);
    }

    @Override
    public void saveCampaigns(List<CrmCampaign1> campaign1s) {
        crmCampaign1Service.remove(new QueryWrapper<>());
        crmCampaign1Service.saveBatch(campaign1s);
    }

    /**
     * Organisation rows supply the department names, taken from the organ alias, in
     * addSalesDepartment.
     */
    @Override
    public void saveSysStrus(List<SysStru> sysStrus) {
        iSysStruService.remove(new QueryWrapper<>());
        iSysStruService.saveBatch(sysStrus);
    }

    /**
     * Roles are matched by name in addSalesPersonLeader.
     */
    @Override
    public void saveSysRoles(List<SysRoles> sysRoles) {
        iSysRolesService.remove(new QueryWrapper<>());
        iSysRolesService.saveBatch(sysRoles);
    }

    /**
     * Returns null when no sales person row has this user id.
     */
    @Override
    public SalesPerson getSalesPerson(String id) {
        // A user written by both addSalesPerson and addSalesPersonLeader has two rows with the
        // same userId, so getOne takes the first match instead of failing.
        return salesPersonService.getOne(new LambdaQueryWrapper<SalesPerson>().eq(SalesPerson::getUserId,id), false);
    }

    /**
     * For each opportunity id in customerFilter, finds the products linked to that opportunity,
     * then the customers marked for each product with customer flag "0". Those customers are
     * narrowed by the filter form and the permission rules, and one recommendation is built per
     * matching opportunity, product and customer. The same customer can therefore appear several
     * times. The four maps turn stored codes into display text and are only passed on to
     * addCustomerRecommend. The combined list is sorted by score from high to low.
     */
    @Override
    public List<CustomerRecommendVo> customerRecommend(List<String> customerFilter, FilterForm filter, Map<String, String> industryMap, Map<String, String> attributeMap, Map<String, String> straffMap, Map<String, String> labelMap, SalesStatisticsDto dto, Set<String> deptIds, Set<String> permissionCustomerIds) {
        List<CustomerRecommendVo> customerRecommendVos = new ArrayList<>();
        for(String opportunityId:customerFilter){
            List<OpportunityProduct> opportunityProducts = opportunityProductService.list(new LambdaQueryWrapper<OpportunityProduct>().eq(OpportunityProduct::getOpportunityId, opportunityId));
            // Loaded before the product check, and it may be null; addCustomerRecommend then fills
            // the opportunity fields with empty strings.
            OpportunityEntity opportunityEntity = opportunityService.getById(opportunityId);
            if (CollectionUtils.isEmpty(opportunityProducts)) {
                continue;
            }
            // The set merges a product that is linked twice to the same opportunity. For a
            // repeated product id, productName keeps the name from the last link.
            Set<Long> productIds = new HashSet<>();
            Map<Long,String> productName=new HashMap<>();
            for(OpportunityProduct opportunityProduct:opportunityProducts){
                productIds.add(opportunityProduct.getProductId());
                productName.put(opportunityProduct.getProductId(),opportunityProduct.getProductName());
            }


            for (Long productId:productIds){
                List<ProductCustomerMark> productCustomerMarks = productCustomerMarkService.list(new LambdaQueryWrapper<ProductCustomerMark>().eq(ProductCustomerMark::getProductId, productId).eq(ProductCustomerMark::getCustomerFlag, "0"));
                if (CollectionUtils.isEmpty(productCustomerMarks)) {
                    continue;
                }
                // Holds the last mark per customer id. Every customer returned by the query below
                // was selected by an id from this map, so the mark lookups in addCustomerRecommend
                // always find an entry.
                Map<Long,ProductCustomerMark> customerMarkMap = new HashMap<>();
                Set<Long> customerIds = new HashSet<>();
                for(ProductCustomerMark productCustomerMark:productCustomerMarks){
                    customerMarkMap.put(productCustomerMark.getCustomerId(),productCustomerMark);
                    customerIds.add(productCustomerMark.getCustomerId());
                }

                // Each filter clause is added only when its form value is non-empty, so an empty
                // form limits the result only to the marked customers. The label clause sits
                // inside and(...) so its OR stays grouped: a customer matches when either its
                // labelId or its aiTags value is in the label list.
                List<CustomerEntity> customerEntities = customerService.list(new LambdaQueryWrapper<CustomerEntity>()
                        .in(CustomerEntity::getCustomerId,customerIds)
                        .eq(!StringUtils.isEmpty(filter.getIndustry()),CustomerEntity::getTrade,filter.getIndustry())
                        .eq(!StringUtils.isEmpty(filter.getProvince()),CustomerEntity::getProvince,filter.getProvince())
                        .eq(!StringUtils.isEmpty(filter.getAttribute()),CustomerEntity::getCustomerAttribute,filter.getAttribute())
                        .in(!CollectionUtils.isEmpty(filter.getPerson()),CustomerEntity::getChargePersonId,filter.getPerson())
                        .in(!CollectionUtils.isEmpty(filter.getDept()), CustomerEntity::getOwnDepartment, filter.getDept())
                        .and(!CollectionUtils.isEmpty(filter.getLabel()), query -> query.in(CustomerEntity::getLabelId, filter.getLabel()).or().in(CustomerEntity::getAiTags, filter.getLabel()))
                );
                if (CollectionUtils.isEmpty(customerEntities)) {
                    continue;
                }
                for (CustomerEntity customerEntity:customerEntities){
                    // When the dto carries neither permission departments nor a permission user,
                    // every matched customer is kept. Otherwise a customer is kept if any of these
                    // checks passes, tried in order: its id is in permissionCustomerIds, its
                    // department is in deptIds, its charge person is the permission user, or its
                    // charge person is the current user. Ids are compared as strings. For example,
                    // charge person 42 and current user 42 keep the customer even when the other
                    // three checks fail.
                    if(dto.getPermissionDeptIds() == null&&dto.getPermissionUserId()==null){
                        addCustomerRecommend(opportunityEntity, productName, productId, customerEntity, customerMarkMap, industryMap, attributeMap, straffMap, labelMap, customerRecommendVos);
                    }else {
                        if(permissionCustomerIds.contains(customerEntity.getCustomerId().toString())){
                            addCustomerRecommend(opportunityEntity, productName, productId, customerEntity, customerMarkMap, industryMap, attributeMap, straffMap, labelMap, customerRecommendVos);
                        }else if(customerEntity.getOwnDepartment()!=null&&deptIds.contains(customerEntity.getOwnDepartment().toString())){
                            addCustomerRecommend(opportunityEntity, productName, productId, customerEntity, customerMarkMap, industryMap, attributeMap, straffMap, labelMap, customerRecommendVos);
                        }else if(dto.getPermissionUserId()!=null&&customerEntity.getChargePersonId()!=null
                                &&dto.getPermissionUserId().toString().equals(customerEntity.getChargePersonId().toString())){
                            addCustomerRecommend(opportunityEntity, productName, productId, customerEntity, customerMarkMap, industryMap, attributeMap, straffMap, labelMap, customerRecommendVos);
                        }else if(dto.getCurrentUserId()!=null&&customerEntity.getChargePersonId()!=null
                                &&dto.getCurrentUserId().toString().equals(customerEntity.getChargePersonId().toString())){
                            addCustomerRecommend(opportunityEntity, productName, productId, customerEntity, customerMarkMap, industryMap, attributeMap, straffMap, labelMap, customerRecommendVos);
                        }
                    }

                }
            }
        }

        // 按分数从高到低排序
        customerRecommendVos.sort(Comparator.comparing(CustomerRecommendVo::getScore).reversed());
        return customerRecommendVos;
    }

    /**
     * Builds one recommendation row from the opportunity, the product name, the customer and that
     * customer's mark, which supplies the score and the calculation rule. An empty trade,
     * attribute or staff code gives "", but a non-empty code that is absent from its map gives
     * null.
     */
    private void addCustomerRecommend(OpportunityEntity opportunityEntity, Map<Long, String> productName, Long productId, CustomerEntity customerEntity, Map<Long, ProductCustomerMark> customerMarkMap, Map<String, String> industryMap, Map<String, String> attributeMap, Map<String, String> straffMap, Map<String, String> labelMap, List<CustomerRecommendVo> customerRecommendVos) {
        CustomerRecommendVo customerRecommendVo=new CustomerRecommendVo();
        customerRecommendVo.setOpportunityName(opportunityEntity != null ? opportunityEntity.getOpportunityName():"");
        customerRecommendVo.setChargePersonName(opportunityEntity != null ? opportunityEntity.getChargePersonName():"");
        customerRecommendVo.setChargeCustomer(opportunityEntity != null ? opportunityEntity.getCustomerName():"");
        customerRecommendVo.setProductName(productName.get(productId));
        customerRecommendVo.setCustomerName(customerEntity.getCustomerName());
        customerRecommendVo.setScore(customerMarkMap.get(customerEntity.getCustomerId()).getMark());
        customerRecommendVo.setCalculateRule(customerMarkMap.get(customerEntity.getCustomerId()).getCustomerMark());
        customerRecommendVo.setCharger(customerEntity.getChargePersonName());
        customerRecommendVo.setDepartment(customerEntity.getOwnDepartmentName());
        customerRecommendVo.setTrackTime(customerEntity.getTrackTime());
        customerRecommendVo.setIndustry(!StringUtils.isEmpty(customerEntity.getTrade())?industryMap.get(customerEntity.getTrade()):"");
        customerRecommendVo.setAttribute(!StringUtils.isEmpty(customerEntity.getCustomerAttribute())?attributeMap.get(customerEntity.getCustomerAttribute()):"");
        customerRecommendVo.setStaffNumber(!StringUtils.isEmpty(customerEntity.getStaffNumber())?straffMap.get(customerEntity.getStaffNumber()):"");
        customerRecommendVo.setLabel("");
        // Label text takes the ids from labelId first and then those from aiTags, looks each up in
        // labelMap, skips unknown ids, and joins the names with commas. For example, labelId
        // "1,2", aiTags "5" and labelMap {1→A, 5→C} give "A,C".
        if(!StringUtils.isEmpty(customerEntity.getLabelId())){
            String[] labelIds = customerEntity.getLabelId().split(",");
            for(String labelId:labelIds){
                if(labelMap.get(labelId)!=null){
                    customerRecommendVo.setLabel(customerRecommendVo.getLabel()+ (customerRecommendVo.getLabel().isEmpty()?"":",") +labelMap.get(labelId));
                }
            }
        }
        if(!StringUtils.isEmpty(customerEntity.getAiTags())){
            String[] labelIds = customerEntity.getAiTags().split(",");
            for(String labelId:labelIds){
                if(labelMap.get(labelId)!=null){
                    customerRecommendVo.setLabel(customerRecommendVo.getLabel()+ (customerRecommendVo.getLabel().isEmpty()?"":",") +labelMap.get(labelId));
                }
            }
        }
        customerRecommendVo.setAddress(customerEntity.getRegionLabel());
        customerRecommendVos.add(customerRecommendVo);
    }

    /**
     * Splits each customer's comma-separated labelId and aiTags values into one row per customer
     * and id. Nothing merges repeats, so labels "1,2" with AI tags "2" give three rows, two of
     * them for id 2. The table is replaced only when at least one pair was produced; otherwise the
     * old rows stay.
     */
    public void customerLabel(){
        // Both queries exclude null and empty values, so split below always gets a non-empty
        // string.
        List<CustomerEntity> list = customerService.list(new LambdaQueryWrapper<CustomerEntity>().isNotNull(CustomerEntity::getLabelId).ne(CustomerEntity::getLabelId, ""));
        List<CustomerEntity> list1 = customerService.list(new LambdaQueryWrapper<CustomerEntity>().isNotNull(CustomerEntity::getAiTags).ne(CustomerEntity::getAiTags, ""));
        List<CustomerLabel> customerLabels = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(list)){
            for(CustomerEntity customerEntity : list){
                String[] split = customerEntity.getLabelId().split(",");
                for(String s : split){
                    CustomerLabel customerLabel = new CustomerLabel();
                    customerLabel.setCustomerId(customerEntity.getCustomerId().toString());
                    customerLabel.setLabelId(s);
                    customerLabels.add(customerLabel);
                }
            }
        }
        if(CollectionUtil.isNotEmpty(list1)){
            for(CustomerEntity customerEntity : list1){
                String[] split = customerEntity.getAiTags().split(",");
                for(String s : split){
                    CustomerLabel customerLabel = new CustomerLabel();
                    customerLabel.setCustomerId(customerEntity.getCustomerId().toString());
                    customerLabel.setLabelId(s);
                    customerLabels.add(customerLabel);
                }
            }
        }
        if(CollectionUtil.isNotEmpty(customerLabels)){
            customerLabelService.remove(new QueryWrapper<>());
            customerLabelService.saveBatch(customerLabels);
        }
    }

    /**
     * Copies each customer id and department name returned by the mapper into the contact
     * department table. The table is replaced only when the mapper returned rows.
     */
    public void concatDept(){
        List<ContactDepartmentVo> contactDepartments = atlasMapper.getContactDepartments();
        List<ContactDepartment> contactDepartments1 = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(contactDepartments)){
            for(ContactDepartmentVo contactDepartment : contactDepartments){
                contactDepartments1.add(new ContactDepartment(contactDepartment.getCustomerId(),contactDepartment.getDepartmentName()));
            }
        }
        if(CollectionUtil.isNotEmpty(contactDepartments1)){
            contactDepartmentService.remove(new QueryWrapper<>());
            contactDepartmentService.saveBatch(contactDepartments1);
        }
    }

    /**
     * Copies the label and value of each dictionary entry with the fixed type id into the customer
     * type table. Unlike concatDept, it clears and rewrites the table even when the dictionary has
     * no such entries.
     */
    public void customerType() {
        List<CustomerType> customerTypes = new ArrayList<>();
        List<DicSingle> dicSingles = iSysDicSingleService.list(new LambdaQueryWrapper<DicSingle>().eq(DicSingle::getTypeId,"548815204545470464"));
        if (!CollectionUtils.isEmpty(dicSingles)) {
            for (DicSingle entity : dicSingles) {
                customerTypes.add(new CustomerType(entity.getLabel(), entity.getValue()));
            }
        }
        customerTypeService.remove(new QueryWrapper<>());
        customerTypeService.saveBatch(customerTypes);
    }

    /**
     * Deletes each province by its id and reinserts a copy that holds only provinceId and
     * provinceName, so the old id is not carried onto the new rows. It does nothing when there are
     * no provinces. addCustomerCity reads the rows as they stand after this step.
     */
    public void changeProvinceId(){
        List<Province> list = provinceService.list();
        List<Long> longList = new ArrayList<>();
        List<Province> provinces = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(list)) {
            for(Province province : list){
                longList.add(province.getId());
                Province province1 = new Province();
                province1.setProvinceId(province.getProvinceId());
                province1.setProvinceName(province.getProvinceName());
                provinces.add(province1);
            }
            provinceService.removeByIds(longList);
            provinceService.saveBatch(provinces);
        }
    }

    /**
     * Gathers the distinct non-empty city codes of customers, loads the BaseArea1 rows with those
     * ids, and writes one City per area. The area's parent id is matched against provinceId to
     * find the province row id. For example, area 3301 with parent 33, and a province row with
     * provinceId 33 and id 7, give city "3301" with provinceId "7". A parent with no province
     * gives a null provinceId. The table is always replaced.
     */
    public void addCustomerCity(){
        List<CustomerEntity> customerEntities = customerService.list(new LambdaQueryWrapper<CustomerEntity>().isNotNull(CustomerEntity::getCity).ne(CustomerEntity::getCity, ""));
        Set<String> citys = new HashSet<>();
        for(CustomerEntity customerEntity:customerEntities){
            citys.add(customerEntity.getCity());
        }
        List<Province> provinces = provinceService.list();
        Map<String,String> provinceIds=new HashMap<>();
        for(Province province:provinces){
            provinceIds.put(province.getProvinceId().toString(),province.getId().toString());
        }
        // The empty check avoids building an IN clause with no values; the same guard is used in
        // the sales methods below.
        List<BaseArea1> cityLists = citys.isEmpty() ? new ArrayList<>() : area1Service.list(new LambdaQueryWrapper<BaseArea1>().in(BaseArea1::getBaseAreaid, citys));
        List<City> cities=new ArrayList<>();
        for(BaseArea1 cityList:cityLists){
            City city = new City();
            city.setCityId(cityList.getBaseAreaid().toString());
            city.setCityName(cityList.getName());
            city.setProvinceId(provinceIds.get(cityList.getParentid().toString()));
            cities.add(city);
        }
        cityService.remove(new QueryWrapper<>());
        cityService.saveBatch(cities);
    }

    /**
     * Turns each holder of the role with the fixed granted-role id into a type "0" sales person
     * carrying the user id, name and department. When the role has no holders, or none of them is
     * found among the users, it returns without clearing the table, so the earlier rows stay.
     * Otherwise it clears the whole table, type "1" rows included, before inserting.
     */
    public void addSalesPerson(){
        List<SysUserRole> sysUserRoles = iSysUserRoleService.list(new LambdaQueryWrapper<SysUserRole>().eq(SysUserRole::getGrantedRole, "558961467144282112"));
        if(CollectionUtils.isEmpty(sysUserRoles)){
            return;
        }
        List<SalesPerson> salesPeople = new ArrayList<>();
        Set<Long> userIds = new HashSet<>();
        for (SysUserRole sysUserRole : sysUserRoles) {
            userIds.add(sysUserRole.getUserId());
        }
        List<SysUsers> sysUsers = iSysUsersService.list(new LambdaQueryWrapper<SysUsers>().in(SysUsers::getId, userIds));
        if(CollectionUtils.isEmpty(sysUsers)){
            return;
        }
        for (SysUsers sysUser : sysUsers) {
            SalesPerson salesPerson = new SalesPerson();
            salesPerson.setUserId(sysUser.getId());
            salesPerson.setUserName(sysUser.getUserName());
            salesPerson.setDepartmentId(sysUser.getDepartmentId());
            salesPerson.setSalesPersonType("0");
            salesPeople.add(salesPerson);
        }
        salesPersonService.remove(new QueryWrapper<>());
        salesPersonService.saveBatch(salesPeople);
    }

    /**
     * Reads every sales person row, looks those users up again to get their department ids, and
     * writes one SalesDepartment per organisation row found, named by its organ alias. The
     * department ids come from the user table, not from the departmentId stored on the sales
     * person. The table is always replaced, so an empty result at any stage leaves it empty.
     */
    private void addSalesDepartment() {
        List<SalesPerson> salesPeople = salesPersonService.list();
        Set<Long> salesPeopleIds = new HashSet<>();
        if(!CollectionUtils.isEmpty(salesPeople)){
            for(SalesPerson salesPerson : salesPeople){
                salesPeopleIds.add(salesPerson.getUserId());
            }
        }
        List<SysUsers> sysUsers = salesPeopleIds.isEmpty() ? new ArrayList<>() : iSysUsersService.list(new LambdaQueryWrapper<SysUsers>().in(SysUsers::getId, salesPeopleIds));
        Set<Long> departmentIds = new HashSet<>();
        if(!CollectionUtils.isEmpty(sysUsers)){
            for(SysUsers sysUser : sysUsers){
                departmentIds.add(sysUser.getDepartmentId());
            }
        }
        List<SysStru> sysStrus = departmentIds.isEmpty() ? new ArrayList<>() : iSysStruService.list(new LambdaQueryWrapper<SysStru>().in(SysStru::getId, departmentIds));
        List<SalesDepartment> salesDepartments = new ArrayList<>();
        if(!CollectionUtils.isEmpty(sysStrus)){
            for(SysStru strus : sysStrus){
                SalesDepartment salesDepartment = new SalesDepartment();
                salesDepartment.setDepartmentId(strus.getId());
                salesDepartment.setDepartmentName(strus.getOrganAlias());
                salesDepartments.add(salesDepartment);
            }
        }
        salesDepartmentService.remove(new QueryWrapper<>());
        salesDepartmentService.saveBatch(salesDepartments);
    }

    /**
     * Finds the roles whose name contains "领导", takes their holders, and keeps those who belong to
     * a sales department, writing them as type "1" sales people. A user who also holds the sales
     * role then has both a type "0" row and a type "1" row, which getSalesPerson tolerates.
     */
    private void addSalesPersonLeader() {
        List<SysRoles> sysRoles = iSysRolesService.list(new LambdaQueryWrapper<SysRoles>().like(SysRoles::getRoleName, "领导"));
        Set<Long> roleIds = new HashSet<>();
        if(!sysRoles.isEmpty()){
            for(SysRoles sysRole : sysRoles){
                roleIds.add(sysRole.getId());
            }
        }
        // With no matching role there are no holders, and with no holders the user query is
        // skipped, so no leader rows are written.
        List<SysUserRole> sysUserRoles = roleIds.isEmpty() ? new ArrayList<>() : iSysUserRoleService.list(new LambdaQueryWrapper<SysUserRole>().in(SysUserRole::getGrantedRole, roleIds));
        Set<Long> userIds = new HashSet<>();
        if(!sysUserRoles.isEmpty()){
            for(SysUserRole sysUserRole : sysUserRoles){
                userIds.add(sysUserRole.getUserId());
            }
        }
        List<SalesDepartment> salesDepartments = salesDepartmentService.list();
        Set<Long> departmentIds = new HashSet<>();
        if(!salesDepartments.isEmpty()){
            for(SalesDepartment salesDepartment : salesDepartments){
                departmentIds.add(salesDepartment.getDepartmentId());
            }
        }
        // Candidates must hold one of those roles and belong to a sales department. With no such
        // role or holder there is no leader; the department filter applies only when sales
        // departments exist.
        List<SysUsers> sysUsers = userIds.isEmpty() ? new ArrayList<>() : iSysUsersService.list(new LambdaQueryWrapper<SysUsers>().in(!sysRoles.isEmpty(), SysUsers::getId, userIds)
        .in(!salesDepartments.isEmpty(), SysUsers::getDepartmentId, departmentIds));
        List<SalesPerson> salesPeople = new ArrayList<>();
        if(!sysUsers.isEmpty()){
            for(SysUsers sysUser : sysUsers){
                SalesPerson salesPerson = new SalesPerson();
                salesPerson.setUserId(sysUser.getId());
                salesPerson.setUserName(sysUser.getUserName());
                salesPerson.setDepartmentId(sysUser.getDepartmentId());
                salesPerson.setSalesPersonType("1");
                salesPeople.add(salesPerson);
            }
        }
        // Earlier type "1" rows are removed first, so they do not accumulate even when
        // addSalesPerson returned without clearing the table.
        salesPersonService.remove(new LambdaQueryWrapper<SalesPerson>().eq(SalesPerson::getSalesPersonType, "1"));
        salesPersonService.saveBatch(salesPeople);
    }
}
