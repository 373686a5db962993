/*
 * Serves a downloadable customer import template and imports customers from an uploaded xlsx
 * workbook. customerImport reads the rows through ReadCustomerExcelUtil and gives each row a fresh
 * id. It then runs a chain of checks: duplicate names against the database and within the file,
 * required fields, and dictionary label matching. Each check adds failing ids to failCustomerIdSet
 * and keys its reasons by the assigned id. Rows that pass are enriched with business info and
 * audit fields, then saved in batch along with one team member row and one operate record each.
 * Failed rows go through exportExcelPaper into a two-column workbook that is uploaded next to the
 * source file, and a file import record links both files, while customerExportTemplate separately
 * streams the packaged template to the HTTP response.
 */
package com.garnedor.crm.core.customer.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.common.api.fileInfo.dto.FileImportAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileImportAPIService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.CompanyBusinessInfoVo;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerImportService;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.ReadCustomerExcelUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.core.io.ClassPathResource;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ResourceUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring-managed service whose only fields are injected collaborators; all per-import state lives
 * in local variables of customerImport, so concurrent imports do not share collections.
 */
@Service
public class CustomerImportServiceImpl implements ICustomerImportService {

    /**
     * Supplies the names of existing, not-deleted customers for the duplicate check, and the
     * candidate rows for superior-customer matching.
     */
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;
    /**
     * Stores both the uploaded source workbook and the generated failure workbook; the ids and
     * file names it returns end up on the file import record.
     */
    @Resource
    private AttachmentManagerService attachmentManagerService;
    /**
     * Source of the label-to-value dictionaries; each dictionary type used by customerImport is
     * loaded once per import, not once per row.
     */
    @Resource
    private ISysDicRefService dicRefService;
    @Resource
    private IFileImportAPIService fileImportAPIService;
    /**
     * Resolves imported campaign names to campaign ids during the matching step.
     */
    @Resource
    private MarketingActivityService marketingActivityService;
    @Resource
    private CustomerService customerService;
    /**
     * Resolves imported agent names to agent ids in one call for all distinct names.
     */
    @Resource
    private IAgentApiService agentApiService;
    /**
     * Looks up company business information by customer name, which fills in address and staff
     * size for saved customers.
     */
    @Resource
    private CommonService commonService;
    /**
     * Maps the city and district from the business information to the province, city and district
     * ids stored on the customer.
     */
    @Resource
    private CommonMapper commonMapper;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private TeamMeberService teamMeberService;
    /**
     * Provides the trade list that maps trade names to trade ids; unlike the other mappings, this
     * one is not read from the dictionary service.
     */
    @Resource
    private ITradeApiService tradeApiService;

    /**
     * 客户导出模板
     *
     * @param response 响应对象
     */
    @Override
    public void customerExportTemplate(HttpServletResponse response) {
        // rootFile is reassigned several times: first to the classpath root, then to the
        // filesystem root that the template path sits on.
        File rootFile = null;
        InputStream inputStream = null;
        try {
            // ResourceUtils resolves the classpath root; inside a packaged jar the resulting path
            // contains "!" between the jar file and the inner entry, which the branch below tests
            // for.
            rootFile = new File(ResourceUtils.getURL("classpath:").getPath());
            // 获取jar包路径
            File templateFile = new File(rootFile, "/templates/customerImportTemplate.xlsx");
            // 2.解析xlsx模板路径
            String templatePath = templateFile.getPath();
            System.out.println(templateFile);


            String fileName = "客户导出模板.xlsx";
            // URLEncoder turns spaces into "+", which browsers would show literally in the saved
            // name, so they become %20; the Chinese characters become percent-encoded UTF-8 bytes.
            String encodedFileName = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
            // 判断文件是否jar文件
            if (templatePath.contains("!")) {
                // The "file:" URL prefix is stripped so that Paths.get can parse the jar path; on
                // Windows the regex also consumes one backslash after the colon, and on OS names
                // containing neither word the path is left unchanged.
                String os = System.getProperty("os.name").toLowerCase();
                if (os.contains("windows")) {
                    templatePath = templatePath.replaceFirst("file:\\\\", "");
                } else if (os.contains("linux")) {
                    templatePath = templatePath.replaceFirst("file:", "");
                }
                // Only the part before the first "!" (the jar file) is kept, and then only its
                // filesystem root, for example "/" on Linux, so the templates folder is created at
                // the root rather than beside the jar.
                rootFile = Paths.get(templatePath.split("!")[0])
                        .getRoot().toFile();
            } else {
                // Outside a jar, the same root is taken directly from the template path.
                rootFile = Paths.get(templatePath)
                        .getRoot().toFile();
            }
            // 创建templates文件夹
            File saveFile = new File(rootFile, "/templates");
            // 获取文件路径字符串
            String saveDir = saveFile.getPath();
            // 如果文件夹不存在则创建
            if (!saveFile.exists()) {
                // The result of mkdirs is not checked; if the folder cannot be created, the copy
                // below fails with an IOException that is only printed.
                saveFile.mkdirs();
            }
            String newTemplatePath = saveDir + File.separator + "customerImportTemplate.xlsx";
            // 判断文件是否存在
            if (!new File(newTemplatePath).exists()) {
                String classpathResource = "templates/customerImportTemplate.xlsx";
                // 获取jar包内资源文件流
                ClassPathResource resource = new ClassPathResource(classpathResource);
                // try-with-resources closes the classpath stream even when the copy fails; a copy
                // failure does not stop the download that follows.
                try (InputStream templateInputStream = resource.getInputStream()) {
                    // 写出模板文件
                    java.nio.file.Files.copy(
                            templateInputStream, Paths.get(newTemplatePath));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            rootFile = new File(ResourceUtils.getURL("classpath:").getPath());
            // 获取jar包内资源文件流
            ClassPathResource resource = new ClassPathResource("templates/customerImportTemplate.xlsx");
            // The bytes sent to the client are read from the packaged classpath resource.
            inputStream = resource.getInputStream();
            // 设置文件响应编码格式
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // The encoded name contains only ASCII characters, so it can go into the header
            // unquoted.
            response.setHeader("Content-Disposition", "attachment; filename=" + encodedFileName);
            OutputStream outputStream = response.getOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; data is copied in 1024-byte
            // chunks.
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
            // 刷新
            outputStream.flush();
            // 关闭流
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // If nothing has been sent yet, headers and buffered data are discarded and a 500
            // status is set; once bytes are committed, the client just gets a truncated file.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // Releases the template stream when an exception skips the normal close; a second
            // close on the normal path is harmless.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 导入客户
     *
     * @param file 文件
     */

    @Override
    @Transactional
    public String customerImport(MultipartFile file) {
        // flag selects the result text written to the file import record near the end: values of
        // zero or more mark success, and -1, -2 and -3 map to fixed failure messages.
        int flag = 0;
        // Validation failures throw before any database work, so nothing is saved and no file
        // import record is written for them.
        if (file == null) {
            //文件不存在
            flag = -1;
            throw new HussarException("导入的文件不存在");
        }
        // The suffix test is case-sensitive and compares the name only, so "a.XLSX" is rejected
        // and the file content is not inspected here.
        if (!file.getOriginalFilename().endsWith("xlsx")) {
            //请上传指定格式文件
            flag = -2;
            throw new HussarException("请上传指定格式文件");
        }

        // 获取当前系统时间
        LocalDateTime date = LocalDateTime.now();
        // 获取当前用户信息
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        Long deptId = user.getDeptId();
        String deptName = user.getDeptName();
        // 文件存储对象
        AttachmentManagerModelVo attachment = null;
        // suspectedAttachment is assigned only when failed rows exist, and it is read only under
        // that same condition.
        AttachmentManagerModelVo suspectedAttachment = null;
        //生成唯一id
        Long fileImportId = Long.valueOf(CommonUtills.generateAssignId());
        // 3.处理后数据集合
        List<CustomerEntity> addCustomerList = new ArrayList<>();
        // The single record of which rows are excluded: every check below adds to it, and a row
        // whose id is in it is never saved.
        Set<Long> failCustomerIdSet = new HashSet<>();
        int importCount = 0;
        int failCount = 0;
        // Holds the final reason text per customer id, built through addErrorMsg; duplicate-name
        // reasons are added right away, while empty-field and match-failure reasons are added only
        // when the failure file is built.
        Map<Long, String> errorMsgMap = new HashMap<>();
        // 导入失败的客户
        List<CustomerEntity> failCustomerList = new ArrayList<>();
        // 未填写信息
        Map<Long, List<String>> emptyFieldMap = new HashMap<>();
        // 未匹配成功的 需要筛查的客户
        Map<Long, List<String>> matchFailMap = new HashMap<>();
        // The returned entities hold raw cell text, meaning labels rather than codes, until step 6
        // translates them.
        List<CustomerEntity> customerEntityList = ReadCustomerExcelUtil.getExcelInfoCustomer(file);
        // 判断文件内容是否为空
        if (CollectionUtil.isEmpty(customerEntityList)) {
            throw new HussarException("文件内容为空");
        }
        // 5. 判断字段
        // 5.1 进行判空
        // 5.1.1 判断是否有空客户名称 集合
        customerEntityList.removeIf(customerEntity -> HussarUtils.isEmpty(customerEntity.getCustomerName()));
        // Rows without a customer name were dropped just above and appear neither among the saved
        // rows nor in the failure file; ids are assigned only to the remaining rows, so each one
        // has a unique key for the maps and sets below.
        customerEntityList.forEach(customerEntity -> customerEntity.setCustomerId(
                Long.valueOf(CommonUtills.generateAssignId())));
        List<String> nameList = customerEntityList.stream()
                .map(CustomerEntity::getCustomerName)
                .collect(Collectors.toList());
        // Projects only the name column of existing customers with delFlag "0" whose name is among
        // the imported names; the mapper lambda casts each selected value to String.
        List<String> duplicateCustomerList =
                customerIncludePoolService.listObjs(
                        (Wrapper) new LambdaQueryWrapper<CustomerEntity>()
                                .select(CustomerEntity::getCustomerName)
                                .in(CustomerEntity::getCustomerName, nameList)
                                .eq(CustomerEntity::getDelFlag, "0"),
                        s -> (String) s);


        //5.1.2 判断是否有重名客户 集合
        Set<String> nameSet = new HashSet<>();
        // A database clash takes precedence, and the in-file check runs only for names not found
        // in the system; the first occurrence in the file is kept. Example: rows A, B, A with B
        // already stored → B fails as existing, the second A fails as an in-file duplicate, and
        // the first A continues.
        for (CustomerEntity customer : customerEntityList) {
            String customerName = customer.getCustomerName();
            Long customerId = customer.getCustomerId();
            if (duplicateCustomerList.contains(customerName)) {
                failCustomerIdSet.add(customerId);
                addErrorMsg(errorMsgMap, customerId, "系统内存在同名客户");
            } else {
                if (nameSet.contains(customerName)) {
                    failCustomerIdSet.add(customerId);
                    addErrorMsg(errorMsgMap, customerId, "导入文件中存在同名客户");
                } else {
                    nameSet.add(customerName);
                }
            }
        }


        //5.1.3 判断是否有未填写信息的客户
        for (CustomerEntity customer : customerEntityList) {
            Long customerId = customer.getCustomerId();
            boolean fail = false;
            List<String> errorList = new ArrayList<>();
            if (HussarUtils.isEmpty(customer.getCustomerReferredName())) {
                fail = true;
                errorList.add("客户简称");
            }
            if (HussarUtils.isEmpty(customer.getTrade())) {
                fail = true;
                errorList.add("客户行业");
            }
            if (HussarUtils.isEmpty(customer.getCustomerAttribute())) {
                fail = true;
                errorList.add("客户性质");
            }
            if (HussarUtils.isEmpty(customer.getCustomerStage())) {
                fail = true;
                errorList.add("客户阶段");
            }
            if (HussarUtils.isEmpty(customer.getCustomerOrigin())) {
                fail = true;
                errorList.add("客户来源");
            }
            if (HussarUtils.isEmpty(customer.getCorporateScale())) {
                fail = true;
                errorList.add("企业规模");
            }
            if (HussarUtils.isEmpty(customer.getCorporateImpact())) {
                fail = true;
                errorList.add("企业影响力");
            }
            if (HussarUtils.isEmpty(customer.getListingStatus())) {
                fail = true;
                errorList.add("上市状态");
            }
            if (HussarUtils.isEmpty(customer.getCustomerRelation())) {
                fail = true;
                errorList.add("客情关系");
            }
            // Failed rows still go through the matching steps below, which can add match-failure
            // reasons to the same id.
            if (fail) {
                emptyFieldMap.put(customerId, errorList);
                failCustomerIdSet.add(customerId);
            }
        }
        //5.1.4 判断归属关系是否匹配成功  集合
        List<String> customerNames =
                customerEntityList.stream().map(CustomerEntity::getSuperiorCustomerName)
                        .filter(Objects::nonNull).distinct()
                        .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(customerNames)) {
            List<CustomerIncludePool> customerIncludePoolList =
                    customerIncludePoolService.list(
                            (Wrapper) new LambdaQueryWrapper<CustomerEntity>()
                                    .in(CustomerEntity::getCustomerName, customerNames)
                                    .eq(CustomerEntity::getDelFlag, "0"));

            // Matching is by exact name, and the first matching pool row wins; an unmatched
            // superior name is cleared instead of failing the row, so that customer is saved
            // without a superior.
            for (CustomerEntity customer : customerEntityList) {
                String superiorCustomerName =
                        customer.getSuperiorCustomerName();
                if (HussarUtils.isNotEmpty(superiorCustomerName)) {
                    for (CustomerIncludePool customerIncludePool : customerIncludePoolList) {
                        if (customerIncludePool.getCustomerName().equals(superiorCustomerName)) {
                            customer.setSuperiorCustomerId(String.valueOf(customerIncludePool.getCustomerId()));
                            break;
                        }
                    }
                    if (customer.getSuperiorCustomerId() == null) {
                        customer.setSuperiorCustomerName(null);
                    }
                }
            }
        }
        // 5.1.5 判断市场活动是否匹配成功  集合
        Set<String> campaignNames =
                customerEntityList.stream().map(CustomerEntity::getCampaignName)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toSet());
        // Campaigns follow the same rule: only not-deleted campaigns are candidates, and an
        // unknown campaign name is cleared without failing the row.
        if (CollectionUtil.isNotEmpty(campaignNames)) {
            List<MarketingActivityEntity> campaignList =
                    marketingActivityService.list(new LambdaQueryWrapper<MarketingActivityEntity>()
                            .in(MarketingActivityEntity::getCampaignName, campaignNames).eq(MarketingActivityEntity::getDelFlag, "0"));
            for (CustomerEntity customer : customerEntityList) {
                String campaignName = customer.getCampaignName();
                if (HussarUtils.isNotEmpty(campaignName)) {
                    for (MarketingActivityEntity campaign : campaignList) {
                        if (campaign.getCampaignName().equals(campaignName)) {
                            customer.setCampaignId(campaign.getCampaignId());
                            break;
                        }
                    }
                    if (customer.getCampaignId() == null) {
                        customer.setCampaignName(null);
                    }
                }
            }
        }
        // 5.1.6 判断责任分配-经办是否匹配成功  集合
        List<String> agentNames =
                customerEntityList.stream().map(CustomerEntity::getAgentName)
                        .filter(Objects::nonNull).distinct()
                        .collect(Collectors.toList());
        // Agents are resolved in one API call for all distinct names; an unmatched agent name is
        // cleared, not reported as a failure.
        if (CollectionUtil.isNotEmpty(agentNames)) {
            List<AgentApiVo> agentApiVos = agentApiService.selectAgentListByNames(agentNames);
            for (CustomerEntity customer : customerEntityList) {
                String agentName = customer.getAgentName();
                if (HussarUtils.isNotEmpty(agentName)) {
                    for (AgentApiVo agentApiVo : agentApiVos) {
                        if (agentApiVo.getAgentName().equals(agentName)) {
                            customer.setAgentId(agentApiVo.getAgentId());
                            break;
                        }
                    }
                    if (customer.getAgentId() == null) {
                        customer.setAgentName(null);
                    }
                }
            }
        }

        // 6. 进行数据格式转换
        // 客户类型
        Map<String, String> customerTypeDicMap =
                dicRefService.getDicListByType("customerType")
                        .stream()
                        .collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));
        // 客户级别
        Map<String, String> customerLevelDicMap =
                dicRefService.getDicListByType("customer_level")
                        .stream()
                        .collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));
        // 客户行业
        List<TradeApiVo> tradeApiVos =
                tradeApiService.childrenList();
        // Trade names map to ids taken from the trade API's children list; like the dictionary
        // maps above, Collectors.toMap throws IllegalStateException on a repeated label, which
        // aborts the import.
        Map<String, String> customerTradeDicMap =
                tradeApiVos.stream()
                        .collect(Collectors.toMap(TradeApiVo::getName, TradeApiVo::getId));
        // 客户性质
        Map<String, String> customerAttributeDicMap =
                dicRefService.getDicListByType("customer_type")
                        .stream()
                        .collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));
        // 客户阶段
        Map<String, String> customerStageDicMap =
                dicRefService.getDicListByType("customer_stage")
                        .stream()
                        .collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));
        // 客户来源
        Map<String, String> customerOriginDicMap =
                dicRefService.getDicListByType("customer_source")
                        .stream()
                        .collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));
        // 规模
        Map<String, String> corporateScaleDicMap =
                dicRefService.getDicListByType("corporate_scale")
                        .stream()
                        .collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));
        // 影响力
        Map<String, String> corporateImpactDicMap =
                dicRefService.getDicListByType("corporate_impact")
                        .stream()
                        .collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));
        // 上市状态
        Map<String, String> listingStatusDicMap =
                dicRefService.getDicListByType("listing_status")
                        .stream()
                        .collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));
        // 客情关系
        Map<String, String> customerRelationDicMap =
                dicRefService.getDicListByType("customer_relation")
                        .stream()
                        .collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));

        // Translation pass: each label is replaced in place by its stored value, so saved entities
        // hold codes; match failures go to matchFailMap and failCustomerIdSet, and failed rows may
        // be left partly translated, which is harmless because only their names are reported.
        for (CustomerEntity customer : customerEntityList) {
            Long customerId = customer.getCustomerId();
            boolean fail = false;
            List<String> errorList = new ArrayList<>();
            // 客户类型 未填写时默认为1
            if (ToolUtil.isNotEmpty(customer.getCustomerType())) {
                String[] customerTypeNameList =
                        customer.getCustomerType().split(",");
                List<String> typeValueList = new ArrayList<>();
                for (String typeName : customerTypeNameList) {
                    if (!customerTypeDicMap.containsKey(typeName)) {
                        fail = true;
                        errorList.add("客户类型");
                        break;
                    }
                    typeValueList.add(customerTypeDicMap.get(typeName));
                }
                customer.setCustomerType(String.join(",", typeValueList));
            } else {
                // An empty customer type or level takes the code "1" instead of failing the row.
                customer.setCustomerType("1");
            }
            // 客户级别 未填写时默认为1
            if (ToolUtil.isNotEmpty(customer.getCustLevel())) {
                if (!customerLevelDicMap.containsKey(customer.getCustLevel())) {
                    fail = true;
                    errorList.add("客户级别");
                } else {
                    customer.setCustLevel(
                            customerLevelDicMap.get(customer.getCustLevel()));
                }
            } else {
                customer.setCustLevel("1");
            }
            // 客户行业 必填   特殊需按名字进行匹配 customerTradeDicMap
            if (ToolUtil.isNotEmpty(customer.getTrade())) {
                if (!customerTradeDicMap.containsKey(customer.getTrade())) {
                    customer.setOtherTrade(customer.getTrade());
                    customer.setTrade("19");
                } else {
                    customer.setTrade(customerTradeDicMap.get(customer.getTrade()));
                }
            }
            // 客户性质 必填
            if (ToolUtil.isNotEmpty(customer.getCustomerAttribute())) {
                if (!customerAttributeDicMap.containsKey(customer.getCustomerAttribute())) {
                    fail = true;
                    errorList.add("客户性质");
                } else {
                    customer.setCustomerAttribute(
                            customerAttributeDicMap.get(customer.getCustomerAttribute()));
                }
            }
            // 客户阶段 必填
            if (ToolUtil.isNotEmpty(customer.getCustomerStage())) {
                if (!customerStageDicMap.containsKey(customer.getCustomerStage())) {
                    fail = true;
                    errorList.add("客户阶段");
                } else {
                    customer.setCustomerStage(
                            customerStageDicMap.get(customer.getCustomerStage()));
                }
            }
            // 客户来源 必填
            if (ToolUtil.isNotEmpty(customer.getCustomerOrigin())) {
                if (!customerOriginDicMap.containsKey(customer.getCustomerOrigin())) {
                    fail = true;
                    errorList.add("客户来源");
                } else {
                    customer.setCustomerOrigin(
                            customerOriginDicMap.get(customer.getCustomerOrigin()));
                }
            }
            // 规模 必填
            if (ToolUtil.isNotEmpty(customer.getCorporateScale())) {
                if (!corporateScaleDicMap.containsKey(customer.getCorporateScale())) {
                    fail = true;
                    errorList.add("企业规模");
                } else {
                    customer.setCorporateScale(
                            corporateScaleDicMap.get(customer.getCorporateScale()));
                }
            }
            // 影响力 必填
            if (ToolUtil.isNotEmpty(customer.getCorporateImpact())) {
                if (!corporateImpactDicMap.containsKey(customer.getCorporateImpact())) {
                    fail = true;
                    errorList.add("企业影响力");
                } else {
                    customer.setCorporateImpact(
                            corporateImpactDicMap.get(customer.getCorporateImpact()));
                }
            }
            // 上市状态 必填
            if (ToolUtil.isNotEmpty(customer.getListingStatus())) {
                if (!listingStatusDicMap.containsKey(customer.getListingStatus())) {
                    fail = true;
                    errorList.add("上市状态");
                } else {
                    customer.setListingStatus(
                            listingStatusDicMap.get(customer.getListingStatus()));
                }
            }
            // 客情关系 必填
            if (ToolUtil.isNotEmpty(customer.getCustomerRelation())) {
                if (!customerRelationDicMap.containsKey(customer.getCustomerRelation())) {
                    fail = true;
                    errorList.add("客情关系");
                } else {
                    customer.setCustomerRelation(
                            customerRelationDicMap.get(customer.getCustomerRelation()));
                }
            }
            // A row can appear in both emptyFieldMap and matchFailMap; its final message then
            // carries both reasons.
            if (fail) {
                matchFailMap.put(customerId, errorList);
                failCustomerIdSet.add(customerId);
            }
        }

        // 7. 对 客户数据 进行以外信息补全
        addCustomerList = customerEntityList.stream().filter(customerEntity ->
                        !failCustomerIdSet.contains(customerEntity.getCustomerId()))
                .collect(Collectors.toList());

        failCustomerList = customerEntityList.stream().filter(customerEntity ->
                        failCustomerIdSet.contains(customerEntity.getCustomerId()))
                .collect(Collectors.toList());
        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
        List<OperateRecordAPIVo> trackRecordList = new ArrayList<>();
        // 员工数量
        List<DicVo> staffNumDic =
                dicRefService.getDicListByType("staff_nums");
        // Any exception during enrichment, such as a failed lookup or missing business info, is
        // swallowed and staffNumber defaults to "1". Fields set before the exception keep their
        // values, and the others keep what the file supplied.
        for (CustomerEntity customer : addCustomerList) {
            try {
                CompanyBusinessInfoVo companyBusinessInfoVo = commonService.getCompanyBusinessInfo(customer.getCustomerName());
                // Region ids come from the business info's city and district; an empty result
                // leaves the province, city and county from the file unchanged.
                Map<String, Object> RegionalInformation = commonMapper.getProvinceByCity(companyBusinessInfoVo.getCity(), companyBusinessInfoVo.getDistrict());
                if (HussarUtils.isNotEmpty(RegionalInformation)) {
                    customer.setProvince(String.valueOf(RegionalInformation.get("provinceId")));
                    customer.setCity(String.valueOf(RegionalInformation.get("cityId")));
                    customer.setCounty(String.valueOf(RegionalInformation.get("districtId")));
                }
                customer.setAddressDetail(companyBusinessInfoVo.getRegLocation());
                // An empty staff range sets "1" on the first iteration; a non-empty range that
                // matches no label leaves staffNumber as it was, and so does an empty staff_nums
                // dictionary.
                for (DicVo dicVo : staffNumDic) {
                    if (HussarUtils.isEmpty(companyBusinessInfoVo.getStaffNumRange())) {
                        customer.setStaffNumber("1");
                        break;
                    } else if (dicVo.getLabel().equals(companyBusinessInfoVo.getStaffNumRange())) {
                        customer.setStaffNumber(dicVo.getValue());
                        break;
                    }
                }
            } catch (Exception e) {
                customer.setStaffNumber("1");
            }
            // A fixed risk code "4" and the ownership and audit fields from the current user are
            // set; delFlag "0" marks the row as live, matching the delFlag filter used by the
            // duplicate lookup.
            customer.setCustomerRisk("4");
            customer.setCreateTime(date);
            customer.setCreatePersonName(userName);
            customer.setCreateDepartment(deptId);
            customer.setCreateDepartmentName(deptName);
            customer.setChangeTime(date);
            customer.setChangePerson(userId);
            customer.setChangePersonName(userName);
            customer.setOwnDepartment(deptId);
            customer.setOwnDepartmentName(deptName);
            customer.setChargePersonId(userId);
            customer.setChargePersonName(userName);
            customer.setDelFlag("0");

            // The helpers only build the objects; all rows are persisted in the three batch saves
            // after the loop.
            TeamMeberEntity teamMeber = saveTeamMember(user, date, customer.getCustomerId());
            teamMeberEntityList.add(teamMeber);
            OperateRecordAPIVo trackRecord = saveTrackRecord(user, date, customer.getCustomerId(), customer.getCustomerName());
            trackRecordList.add(trackRecord);
        }
        //保存客户数据
        customerService.saveBatch(addCustomerList);
        //保存团队成员数据
        teamMeberService.saveBatch(teamMeberEntityList);
        //保存操作记录
        operateRecordAPIService.saveOperateLogBatch(trackRecordList);
        FileInputStream inputStream = null;
        File file1 = null;
        try {
            // 8. 留痕
            // 将导入文件放入文件管理
            ApiResponse<AttachmentManagerModelVo> response =
                    attachmentManagerService.uploadFileWithDrag(file, fileImportId);
            attachment = response.getData();
            // 生成，上传报错导入信息文件
            if (CollectionUtil.isNotEmpty(failCustomerList)) {
                // 拼接 errorMsgMap
                for (CustomerEntity customer : failCustomerList) {
                    Long customerId = customer.getCustomerId();
                    if (emptyFieldMap.containsKey(customerId)) {
                        String text = "未填写" + String.join("、", emptyFieldMap.get(customerId)) + "信息";
                        addErrorMsg(errorMsgMap, customerId, text);
                    }
                    if (matchFailMap.containsKey(customerId)) {
                        String text = String.join("、", matchFailMap.get(customerId)) + "匹配失败";
                        addErrorMsg(errorMsgMap, customerId, text);
                    }
                }

                // The failure workbook is written to a local file and wrapped in a
                // MockMultipartFile so it can go through the same upload API, here without an
                // import id.
                file1 = exportExcelPaper(failCustomerList, errorMsgMap);
                inputStream = new FileInputStream(file1);
                MultipartFile multipartFile = new MockMultipartFile(file1.getName(),
                        file1.getName(),
                        "application/octet-stream",
                        inputStream);
                ApiResponse<AttachmentManagerModelVo> suspectedResponse = attachmentManagerService.uploadFileWithDrag(multipartFile, null);
                suspectedAttachment = suspectedResponse.getData();
                file1.delete();
            }
        } catch (Exception e) {
            // Rethrowing as an unchecked exception makes the transaction roll back the customer,
            // team member and record rows saved above.
            throw new RuntimeException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            // The finally block closes the stream and removes the local failure file on every
            // path, including when the upload throws.
            if (file1 != null) {
                file1.delete();
            }
        }
        FileImportAPIDto fileImport = new FileImportAPIDto();
        String sourceFileName = attachment.getFileName();
        String finishMessage = "";
        // On success, the result text reports saved and filtered counts; for example, 8 saved and
        // 2 failed gives "导入成功8条，自动过滤2条异常客户".
        if (flag >= 0) {
            fileImport.setSuccessFail("1");
            finishMessage = "导入成功" + addCustomerList.size() + "条，自动过滤" + failCustomerList.size() + "条异常客户";
        } else {
            fileImport.setSuccessFail("0");
            if (flag == -1) {
                finishMessage = "导入的文件不存在";
            } else if (flag == -2) {
                finishMessage = "请上传指定格式文件";
            } else if (flag == -3) {
                finishMessage = "上传失败";
            }
        }
        fileImport.setFileImportId(fileImportId);
        Long sourceFileId = attachment.getId();
        fileImport.setSourceFileId(sourceFileId);
        fileImport.setSourceFileName(sourceFileName);
        fileImport.setImportResult(finishMessage);
        fileImport.setModuleId(LabelModuleEnum.CUSTOMER.getModuleId());
        // The failure-file reference is set only when failed rows exist, which is the same
        // condition under which suspectedAttachment was assigned.
        if (CollectionUtil.isNotEmpty(failCustomerList)) {
            Long suspectedFileId = suspectedAttachment.getId();
            fileImport.setSuspectedFileId(suspectedFileId);
            fileImport.setSuspectedFileName(suspectedAttachment.getFileName());
        }
        fileImport.setCreateTime(date);
        fileImport.setCreator(userId);
        fileImport.setCreatorName(userName);
        fileImport.setLastTime(date);
        fileImport.setLastEditor(userId);
        fileImport.setLastEditorName(userName);
        fileImport.setDelFlag("0");
        fileImportAPIService.save(fileImport);
        // Only saved rows are counted. Example: 10 rows with 1 nameless and 2 failed returns
        // "共导入7条数据".
        return "共导入" + addCustomerList.size() + "条数据";
    }

    /**
     * Builds, but does not persist, a team member row that makes the user the charge person with
     * modify power on the given customer; the flag fields are fixed codes.
     */
    private TeamMeberEntity saveTeamMember(SecurityUser user, LocalDateTime date, long businessId) {
        // 构建团队成员（当前用户为负责人）
        TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
        teamMeberEntity.setTeamMeberName(user.getUserName());
        teamMeberEntity.setPersonId(user.getUserId());
        teamMeberEntity.setBusinessId(businessId);
        teamMeberEntity.setBusinessType("1");
        teamMeberEntity.setModifyPower("1");
        teamMeberEntity.setIsCharge("1");
        teamMeberEntity.setCreatePerson(user.getUserId());
        teamMeberEntity.setCreatePersonName(user.getUserName());
        teamMeberEntity.setCreateTime(date);
        teamMeberEntity.setOwnDepartment(user.getDeptId());
        teamMeberEntity.setOwnDepartmentName(user.getDeptName());
        teamMeberEntity.setUpdatePerson(user.getUserId());
        teamMeberEntity.setUpdateTime(date);
        teamMeberEntity.setUpdatePersonName(user.getUserName());
        teamMeberEntity.setDelFlag("0");
        return teamMeberEntity;
    }

    /**
     * Builds, but does not persist, an operate-log entry with the customer business type and the
     * import-customer produce type; the caller saves these in one batch.
     */
    private OperateRecordAPIVo saveTrackRecord(SecurityUser user, LocalDateTime date, long businessId, String businessName) {
        // 构建操作记录
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setBusinessType(CrmBusinessTypeEnum.CUSTOMER.getId());
        operateRecordDO.setTypeId(businessId);
        operateRecordDO.setBusinessName(businessName);
        operateRecordDO.setCreatePerson(user.getUserId());
        operateRecordDO.setCreatePersonName(user.getUserName());
        operateRecordDO.setCreateTime(date);
        operateRecordDO.setChangePerson(user.getUserId());
        operateRecordDO.setChangeTime(date);
        operateRecordDO.setChangePersonName(user.getUserName());
        operateRecordDO.setDelflag("0");
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_IMPORT_CUSTOMER.getId());
        return operateRecordDO;
    }


    // 生成导入失败信息文件
    private File exportExcelPaper(List<CustomerEntity> list, Map<Long, String> errorMsgMap) {
        // Produces a header row with these two titles, followed by one row per failed customer
        // holding its name and joined reasons.
        String[] title = {"导入客户名称", "异常原因"};
        XSSFWorkbook workbook = new XSSFWorkbook();

        XSSFSheet sheet = workbook.createSheet();
        // Column widths are in units of 1/256 of a character, so 5000 is about 19 characters.
        sheet.setColumnWidth(0, 5000);
        sheet.setColumnWidth(1, 5000);
        XSSFRow row = sheet.createRow(0);

        XSSFCell cell = null;
        for (int i = 0; i < title.length; i++) {
            cell = row.createCell(i);
            // Each of the two header cells gets its own new style and 13-point font; data cells
            // keep the default style.
            XSSFCellStyle cellStyle = workbook.createCellStyle();
            XSSFFont font = workbook.createFont();
            font.setFontName("宋体");
            font.setFontHeightInPoints((short) 13);
            cellStyle.setFont(font);
            cell.setCellStyle(cellStyle);
            cell.setCellValue(title[i]);
        }
        // Row i holds list element i-1 because row 0 is the header; three failed customers fill
        // rows 1 to 3.
        for (int i = 1; i < list.size() + 1; i++) {
            XSSFRow nextRow = sheet.createRow(i);

            for (int j = 0; j < title.length; j++) {
                CustomerEntity customer = list.get(i - 1);
                XSSFCell cell2 = nextRow.createCell(j);
                if (j == 0) {
                    cell2.setCellValue(customer.getCustomerName());
                }
                if (j == 1) {
                    cell2.setCellValue(errorMsgMap.get(customer.getCustomerId()));
                }
            }
        }
// 指定日期时间格式
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        // The relative name resolves against the JVM working directory and carries a timestamp
        // down to the second.
        File file = new File("导入失败客户" + LocalDateTime.now().format(formatter)+ ".xlsx");
        OutputStream os = null;
        try {
            // Files.newOutputStream creates the file, or truncates it if it already exists.
            os = Files.newOutputStream(file.toPath());
            workbook.write(os);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return file;
    }

    /**
     * The first reason for an id is stored as is, and later ones are appended after a full-width
     * "；". Example: "系统内存在同名客户" followed by "客户性质匹配失败" gives "系统内存在同名客户；客户性质匹配失败".
     */
    private void addErrorMsg(Map<Long, String> errorMsgMap, Long customerId, String error) {
        if (!errorMsgMap.containsKey(customerId)) {
            errorMsgMap.put(customerId, error);
        } else {
            errorMsgMap.put(customerId, errorMsgMap.get(customerId) + "；" + error);
        }
    }
}
