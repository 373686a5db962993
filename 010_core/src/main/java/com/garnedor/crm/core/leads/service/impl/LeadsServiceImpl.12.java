package com.garnedor.crm.core.leads.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dto.AddLeadsSendMsgDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {
    private static final Logger logger = LoggerFactory.getLogger(LeadsServiceImpl.class);

    @Resource
    private TeamMeberMapper teamMeberMapper;
    @Resource
    private ProductService productService;
    @Resource
    private IFileInfoAPIService fileInfoAPIService;


    @Resource
    private ITaskAPIService taskAPIService;
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;

    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private ISysUsersService sysUsersService;

    /**
     * Sends one EIM push and one unified message per entry. The texts depend on type and
     * disputeFlag. keyWord and poolName only appear in the flag "5", "7", "6", "10" and "11"
     * texts.
     */
    private void addLeadSendMessage(List<AddLeadsSendMsgDto> dtoList) {

        for (AddLeadsSendMsgDto addLeadsSendMsgDto : dtoList) {
            //取商机名称
            String opportunityName = addLeadsSendMsgDto.getOpportunityName();
            //客户名称
            String customerName = addLeadsSendMsgDto.getCustomerName();
            //商机id
            Long opportunityId = addLeadsSendMsgDto.getOpportunityId();
            //时间
            LocalDateTime date = addLeadsSendMsgDto.getDate();
            //消息接收者的id;
            String receiverId = addLeadsSendMsgDto.getReceiverId();
            //消息类型；6表示商机团队
            String type = addLeadsSendMsgDto.getType();
            //异常类型
            String disputeFlag = addLeadsSendMsgDto.getDisputeFlag();
            //关键词
            String keyWord = addLeadsSendMsgDto.getKeyWord();
            //公海池名称
            String poolName = addLeadsSendMsgDto.getPoolName();
            String title = "系统将商机分配给你";
            String content = opportunityName + "【" + customerName + "】，请及时跟进";
            //统一消息所需
            String contentUnify = "【分配提醒】系统将商机分配给你，商机名称【"+opportunityName+"】，请及时跟进。";
            // Only type "6" switches to the team-member texts, and disputeFlag is read only on
            // that path. Any other type keeps the assignment texts above. A flag not listed below
            // keeps the plain team-member texts.
            if ("6".equals(type)) {
                title = "系统将您加入到商机团队成员中";
                content = "【" + opportunityName + "】，可点击查看详情";
                contentUnify = "【团队动态】系统将你加入商机团队成员中，商机名称【"+opportunityName+"】，请知悉。";
                if (disputeFlag.equals("1")) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：未关联产品，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：未关联产品，请人工处理。";
                } else if (disputeFlag.equals("4")) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：手机号重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：手机号重复，请人工处理。";
                } else if (disputeFlag.equals("3")) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：客户名称重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：客户名称重复，请人工处理。";
                } else if (disputeFlag.equals("8")) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：商机名称重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：商机名称重复，请人工处理。";
                }else if (disputeFlag.equals("9")) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：代理商名称重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：代理商名称重复，请人工处理。";
                }  else if (disputeFlag.equals("5")) {
                    //包含的关键字
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：包含关键词：" + keyWord;
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：包含关键词：" + keyWord;
                } else if (disputeFlag.equals("7")) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：手机号在【" + poolName + "】公海池中重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：手机号在商机公海池【" + poolName + "】中重复，请人工处理。";
                } else if (disputeFlag.equals("6")) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：客户/商机名称在【" + poolName + "】公海池中重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：客户/商机名称在商机公海池【" + poolName + "】中重复，请人工处理。";
                } else if (disputeFlag.equals("10")) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：客户/商机名称在【" + poolName + "】公海池中重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：客户名称在客户公海池【" + poolName + "】中重复，请人工处理。";
                } else if (disputeFlag.equals("11")) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：手机号在【" + poolName + "】公海池中重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：手机号在客户公海池【" + poolName + "】中重复，请人工处理。";
                }
            }
            // For each entry the EIM push goes out before the unified message, and both go to the
            // same single receiver.
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl",
                    opportunityId.toString(),
                    Arrays.asList(receiverId));
            //统一消息推送
            AddSysMessageType addSysMessageType=new AddSysMessageType();
            // The id is wrapped in double quotes. For example, id 123 gives crmUrl +
            // "/crm/businessDetails?row=\"123\"".
            String unifyWebUrl =unifyProperties.getCrmUrl()+"/crm/businessDetails?row="+"\""+opportunityId+"\"";
            // Unified messages are sent as the "superadmin" account. That account is looked up
            // again for every entry, and its id and department become the sender.
            SysUsers sysUsers = sysUsersService.getOne(new LambdaQueryWrapper<SysUsers>().
                    eq(SysUsers::getUserAccount, "superadmin"));
            SecurityUser user = new SecurityUser();
            user.setUserId(sysUsers.getId());
            user.setDeptId(sysUsers.getDepartmentId());
            UnifyUtil.defaultMessage(addSysMessageType,contentUnify,date,user,receiverId,"系统",unifyWebUrl,"");
            UnifyUtil.sendMessage(addSysMessageType);
        }
    }




    @Override
    public Leads formQuery(String leadsId) {
        try {
            Leads leads = getById(leadsId);
            // productId holds comma-separated ids. Product names are resolved only when it is
            // non-blank, and otherwise the lead is returned as stored, including null when not
            // found.
            if(leads != null && StringUtil.isNotBlank(leads.getProductId())){
                String[] products = leads.getProductId().split(",");
                // Names follow product creation time, not the order of ids in productId.
                List<Product> productList = productService.list(new LambdaQueryWrapper<Product>()
                        .select(Product::getProductId,Product::getProductName)
                        .in(Product::getProductId, Arrays.stream(products).toArray())
                        .orderByAsc(Product::getCreateTime));
                // The names are built with a leading comma, which is then dropped. For example,
                // products A and B give ",A,B" and then "A,B". No matching products leave an empty
                // name.
                String productName = "";
                for (Product product : productList) {
                    productName = productName + "," +product.getProductName();
                }
                if(productName.length() > 0){
                    productName = productName.substring(1);
                }
                leads.setProductName(productName);
                leads.setProductList(productList);
            }
            return leads;
        }catch (Exception e){
            // Errors are logged with the stack trace and replaced by a generic form-query failure.
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }

    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(Leads leads) {
        // The product-manager notices are pushed before the lead is saved, so they are already
        // sent if a later step throws.
        try {
            SecurityUser user = BaseSecurityUtil.getUser();
            // Read before saveOrUpdate, so the comparison is against the ids that were stored
            // before this call.
            Leads oldLeads = this.getById(leads.getLeadsId());
            if (ToolUtil.isNotEmpty(leads.getProductId())) {
                List<String> newProdcutIds = Arrays.asList(leads.getProductId().split(","));
                List<String> oldProductIds = new ArrayList<>();
                if(oldLeads != null && ToolUtil.isNotEmpty(oldLeads.getProductId())){
                    oldProductIds = Arrays.asList(oldLeads.getProductId().split(","));
                }
                List<String> productIds = new ArrayList<>();
                // Only product ids that were not already on the stored lead trigger notices. For
                // example, stored "1,2" and new "2,3" notifies for 3 only. With no stored ids,
                // every new id counts.
                if (CollectionUtil.isNotEmpty(oldProductIds)) {
                    for (int i = 0; i < newProdcutIds.size(); i++) {
                        if (!oldProductIds.contains(newProdcutIds.get(i))) {
                            productIds.add(newProdcutIds.get(i));
                        }
                    }
                } else {
                    productIds = newProdcutIds;
                }
                if (ToolUtil.isNotEmpty(productIds)) {
                    // Each product id must parse as a Long. A non-numeric id throws here and ends
                    // up as the "新增或修改失败" exception.
                    List<Long> businessIds = productIds.stream().map(Long::valueOf).collect(Collectors.toList());
                    List<Map<String, Object>> productManagers = teamMeberMapper.selectProductTeamMemberByBusinessId(businessIds, "0");
                    if (CollectionUtil.isNotEmpty(productManagers)) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < productManagers.size(); i++) {
                            // A manager is notified once, for the first row returned with their
                            // personId, even if they manage several of the new products.
                            if (!list.contains(String.valueOf(productManagers.get(i).get("personId")))) {
                                list.add(String.valueOf(productManagers.get(i).get("personId")));
                                String title = "【" + productManagers.get(i).get("productName") + "】线索提醒";
                                String content = user.getDeptName() + "-" + user.getUserName() + "将产品【" + productManagers.get(i).get("productName") + "】关联到线索【" + leads.getLeadsName() + "】";
                                EimPushUtil.pushJqxArticleMessage(title, content, "/crm/schd/xsxq", String.valueOf(leads.getLeadsId()), Arrays.asList(String.valueOf(productManagers.get(i).get("personId"))));
                            }
                        }
                    }
                }
            }
            // Spaces are stripped from both numbers before saving, for example "123 456" becomes
            // "123456".
            leads.setMobilePhone(leads.getMobilePhone().replace(" ", ""));
            leads.setTelephone(leads.getTelephone().replace(" ", ""));
            leads.setTrackTime(null);
            StringBuilder sb = new StringBuilder();
            // An empty province, city or county is stored as null. Each non-empty one is looked up
            // by numeric id, and its name goes into the region label.
            if (ToolUtil.isEmpty(leads.getProvince())) {
                // 如果省份字段为空，则将省份字段置为null
                leads.setProvince(null);
            } else {
                SysRegion province = iHussarBaseRegionService.getById(Long.valueOf(leads.getProvince()));
                if (ToolUtil.isNotEmpty(province)) {
                    sb.append(province.getName());
                }
            }

            if (ToolUtil.isEmpty(leads.getCity())) {
                // 如果城市字段为空，则将城市字段置为null
                leads.setCity(null);
            } else {
                SysRegion city = iHussarBaseRegionService.getById(Long.valueOf(leads.getCity()));
                if (ToolUtil.isNotEmpty(city)) {
                    // Levels are joined with "/", and a level whose region is not found is left
                    // out. For example, province and county only give "Province/County". A city
                    // without a province gives a label starting with "/".
                    sb.append("/").append(city.getName());
                }
            }

            if (ToolUtil.isEmpty(leads.getCounty())) {
                // 如果区县字段为空，则将区县字段置为null
                leads.setCounty(null);
            } else {
                SysRegion county = iHussarBaseRegionService.getById(Long.valueOf(leads.getCounty()));
                if (ToolUtil.isNotEmpty(county)) {
                    sb.append("/").append(county.getName());
                }
            }
            leads.setRegionLabel(sb.toString());
            this.saveOrUpdate(leads);
            // These calls run after saveOrUpdate, so a newly inserted lead already has its id.
            // They pass the lead's security level on to its files, tasks and track files.
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(leads.getLeadsId(), leads.getSecurityLevel());
            taskAPIService.updateTaskSecurityLevel(leads.getLeadsId(), leads.getSecurityLevel());
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(leads.getLeadsId(), leads.getSecurityLevel());
            return ApiResponse.success(String.valueOf(leads.getLeadsId()), "");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("新增或修改失败");
        }

    }

}
