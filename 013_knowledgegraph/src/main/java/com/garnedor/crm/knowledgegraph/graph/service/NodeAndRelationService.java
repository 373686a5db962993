/*
 * Contract for filling the knowledge graph from CRM and authorization data and for reading from
 * it. Each save method takes a list of one record type, and buildGraphData is the whole build,
 * which may fail with any checked exception. getSalesPerson returns a single sales person for a
 * String id. customerRecommend returns recommendation views and depends on its caller for every
 * lookup it uses: four string-to-string maps, a sales statistics object, a filter form and the
 * department and customer id sets.
 */
package com.garnedor.crm.knowledgegraph.graph.service;

import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.model.CrmCampaign1;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.label.model.LabelEntity;
import com.garnedor.crm.core.label.model.LabelGroupEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.trackrecord.model.TrackRecord;
import com.garnedor.crm.knowledgegraph.graph.dto.CustomerRecommendVo;
import com.garnedor.crm.knowledgegraph.graph.dto.FilterForm;
import com.garnedor.crm.knowledgegraph.salesperson.model.SalesPerson;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.model.SysRoles;
import com.garnedor.hussar.authorization.permit.model.SysUserRole;
import com.garnedor.hussar.authorization.permit.model.SysUsers;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface NodeAndRelationService {

    /**
     * Declared with throws Exception, so implementations may let any checked failure out and every
     * caller has to catch or rethrow it.
     */
    void buildGraphData() throws Exception;
    //构建商机节点
    void saveOpportunity(List<OpportunityEntity> opportunityEntities);

    //构建客户节点
    void saveCustomer(List<CustomerEntity> customerEntities);

    //构建联系人节点
    void saveContact(List<ContactEntity> contactEntities);

    //构建竞争对手节点
    void saveCompetitor(List<Competitor> competitors);

    //构建产品节点
    void saveProduct(List<Product> products);

    //构建标签节点
    void saveLabel(List<LabelEntity> labelEntities);

    //构建标签分组节点
    void saveLabelGroup(List<LabelGroupEntity> labelGroupEntities);

    //构建商机-产品关系
    void saveOpportunityProducts(List<OpportunityProduct> opportunityProducts);

    //构建产品-竞争对手关系
    void saveCompetitorAnalyses(List<CompetitorAnalysis> competitorAnalyses);

    //构建销售人员-角色关系
    void saveSysUserRoles(List<SysUserRole> sysUserRoles);

    //构建销售人员节点
    void saveSysUsers(List<SysUsers> sysUsers);

    //构建跟进记录节点
    void saveRecords(List<TrackRecord> trackRecords);

    //构建营销活动节点
    void saveCampaigns(List<CrmCampaign1> crmCampaigns);

    //构建领域节点
    void saveSysStrus(List<SysStru> sysStrus);

    //构建角色节点
    void saveSysRoles(List<SysRoles> sysRoles);



    /**
     * Looks up one sales person by a String id; this signature does not fix whether an unknown id
     * gives null or an exception.
     */
    SalesPerson getSalesPerson(String salesPersonId);

    /**
     * Recommends from the given opportunity ids. The caller passes in the lookup maps, the
     * permission settings and the department and customer-id sets ready-built, so this method does
     * not load them itself.
     */
    List<CustomerRecommendVo> customerRecommend(List<String> customerFilter, FilterForm filter, Map<String, String> industryMap, Map<String, String> attributeMap, Map<String, String> straffMap, Map<String, String> labelMap, SalesStatisticsDto dto, Set<String> deptIds,Set<String> permissionCustomerIds);

}
