/*
 * Serves the business-process configuration table through MyBatis-Plus and builds process-instance
 * lists for a business record. It merges workflow-engine results with records fetched over HTTP
 * from a no-code platform when the CRM properties enable that platform. getProcessInstVos turns
 * engine instance JSON into view objects and attaches the current task from a mapper lookup,
 * preferring rows of the logged-in user. The opportunity variant then appends three no-code form
 * queries through the static selectProcessInfo and sorts the result newest first. The remaining
 * methods take no-code callback payloads, map user IDs between the two systems through a
 * token-authenticated unified-portal call, and write opportunity-product match data.
 */
package com.garnedor.crm.core.businessprocess.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.core.businessprocess.dao.BusinessProcessMapper;
import com.garnedor.crm.core.businessprocess.dto.BusinessProcessDto;
import com.garnedor.crm.core.businessprocess.model.BusinessProcess;
import com.garnedor.crm.core.businessprocess.service.IBusinessProcessService;
import com.garnedor.crm.core.businessprocess.vo.BusinessProcessInstVo;
import com.garnedor.crm.core.businessprocess.vo.BusinessProcessVo;
import com.garnedor.crm.core.jxdIM.util.HttpClientUtil;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.HttpUnifyStatisticUtil;
import com.garnedor.crm.product.api.producttargetprofile.dto.OpptyTargetProfileApiDto;
import com.garnedor.crm.product.api.producttargetprofile.service.IProductTargetProfileApiService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.workflow.engine.bpm.processinst.dto.ProcessDto;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.service.InstanceEngineApiService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Service;

/**
 * 流程节点配置表服务实现类
 */
@Service
public class BusinessProcessServiceImpl extends ServiceImpl<BusinessProcessMapper, BusinessProcess> implements IBusinessProcessService {

    @Resource
    private BusinessProcessMapper businessProcessMapper;

    @Resource
    private InstanceEngineApiService instanceEngineApiService;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private OpportunityProductService opportunityProductService;

    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private IProductTargetProfileApiService productTargetProfileApiService;

    /**
     * 流程节点配置表查询列表
     */
    @Override
    public Page<BusinessProcessVo> selectBusinessProcessList(BusinessProcessDto dto) {
        // The page object from the DTO is passed to the mapper query and then receives the
        // returned rows, so the caller gets paging parameters and records in one object.
        Page<BusinessProcessVo> page = dto.getPage();
        List<BusinessProcessVo> result = businessProcessMapper.selectBusinessProcessList(dto, page);
        page.setRecords(result);
        return page;
    }

    @Override
    public BusinessProcessVo selectBusinessProcess(BusinessProcessDto dto) {
        return businessProcessMapper.selectBusinessProcess(dto);
    }

    @Override
    public Boolean updateBusinessProcess(BusinessProcess businessProcess) {
        if("0".equals(businessProcess.getState())){//流程关闭
            // The count covers every non-deleted opportunity (delFlag "0") whose processState is
            // "0", with no filter on this process key; a count of even 1 makes the method return
            // false without updating anything.
            Long count = opportunityService.count(new LambdaQueryWrapper<OpportunityEntity>()
                    .eq(OpportunityEntity::getDelFlag, "0")
                    .eq(OpportunityEntity::getProcessState, "0")
            );
            if(count > 0){
                return false;
            }
        }
        // Rows are matched by processKey rather than by id, so the change applies to every row
        // sharing the key; true is returned whatever the affected row count.
        this.update(businessProcess,new LambdaQueryWrapper<BusinessProcess>()
                .eq(BusinessProcess::getProcessKey,businessProcess.getProcessKey()));
        return true;
    }

    @Override
    public List<BusinessProcessInstVo> selectProcessInfo(ProcessDto dto) {
        List<BusinessProcessInstVo> resultList = getProcessInstVos(dto);

        // reversed() wraps the nullsLast comparator, so dates run newest first but instances with
        // a null create time move to the front.
        resultList.sort(Comparator.comparing(BusinessProcessInstVo::getCreateTime, Comparator.nullsLast(Comparator.naturalOrder())).reversed());
        return resultList;
    }


    @Override
    public List<BusinessProcessInstVo> selectOpportunityProcessInfo(ProcessDto dto) {
        // Engine instances come first; no-code records are appended to the same list before the
        // final sort.
        List<BusinessProcessInstVo> resultList = getProcessInstVos(dto);

        //如果无码系统启用，从无码系统中拿预售立项申请及报价流程信息
        if(crmProperties.getNocode().isEnable()){
            // Each no-code form query has its own try block, so a failure in one source (for
            // example a missing config value or a bad response) only drops that source and keeps
            // records already appended.
            try {
                String prefixUrl = crmProperties.getNocode().getUrl();
                String preSalesFormQueryUrl = crmProperties.getNocode().getPreSalesFormQueryUrl();
                String formId = crmProperties.getNocode().getPreSalesFormId();
                String appId = crmProperties.getNocode().getPreSalesAppId();
                selectProcessInfo(dto, prefixUrl, preSalesFormQueryUrl, appId, formId, resultList, "1");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String prefixUrl = crmProperties.getNocode().getUrl();
                String preSalesFormQueryUrl = crmProperties.getNocode().getPreSalesFormQueryUrl();
                // The old and new quotation forms are both tagged type "2", so they filter on the
                // same OPPORTUNITY_ID field and look the same to callers.
                String formId = crmProperties.getNocode().getLimsQuotationFormId();
                String appId = crmProperties.getNocode().getLimsQuotationAppId();
                selectProcessInfo(dto, prefixUrl, preSalesFormQueryUrl, appId, formId, resultList, "2");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String prefixUrl = crmProperties.getNocode().getUrl();
                String preSalesFormQueryUrl = crmProperties.getNocode().getPreSalesFormQueryUrl();
                String formId = crmProperties.getNocode().getNewLimsQuotationFormId();
                String appId = crmProperties.getNocode().getNewLimsQuotationAppId();
                selectProcessInfo(dto, prefixUrl, preSalesFormQueryUrl, appId, formId, resultList, "2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Unlike selectProcessInfo, nullsLast wraps reverseOrder here, so the newest come first
        // and null dates stay at the end, for example no-code rows whose START_TIME failed to
        // parse.
        resultList.sort(Comparator.comparing(BusinessProcessInstVo::getCreateTime, Comparator.nullsLast(Comparator.reverseOrder())));
        return resultList;
    }
    /**
     * Never returns null: any exception in the engine call, the casts or the mapper lookup
     * discards partial results and yields an empty list.
     */
    @NotNull
    private List<BusinessProcessInstVo> getProcessInstVos(ProcessDto dto) {
        List<BusinessProcessInstVo> resultList = new ArrayList<>();
        try{
             // The engine result is read as a JSON array of instance objects, each copied into a
             // plain HashMap before mapping.
             BpmResponseResult bpmResponseResult = instanceEngineApiService.queryProcessInstance(dto);

             List<Map<String,Object>> list = new ArrayList<>();
            for(int i=0;i<bpmResponseResult.getResult().size();i++){
                JSONObject jsonObject = bpmResponseResult.getResult().getJSONObject(i);
                Map<String, Object> map = new HashMap<>();
                for (String key : jsonObject.keySet()) {
                    map.put(key, jsonObject.get(key));
                }
                list.add(map);
            }
                for( Map<String,Object> map : list){
                        BusinessProcessInstVo  result = new BusinessProcessInstVo();
                        // The DTO businessId is parsed as a Long for every row, so a non-numeric
                        // id throws and empties the whole list.
                        result.setBusinessId(Long.valueOf(dto.getBusinessId()));
                        result.setProcessKey((String) map.get("processKey"));
                        result.setProcessName((String) map.get("processDefinitionName"));
                        // processInsId and startUser must arrive as strings of digits; another
                        // type or a null fails the cast or the parse.
                        result.setProcessInstId(Long.valueOf((String) map.get("processInsId")));
                        result.setCreatePerson(Long.valueOf((String) map.get("startUser")));
                        result.setCreatePersonName((String) map.get("startUserName"));
                        // startTime is cast directly, so the engine must supply it as a Date
                        // object.
                        result.setCreateTime((Date) map.get("startTime"));

                        if(ToolUtil.isEmpty((List<Map<String, Object>>) map.get("todo"))){
                            result.setProcessInstState("1");
                        }else {
                            result.setProcessInstState("0");
                        }
                        resultList.add(result);
                }
                // All instance IDs are looked up in one mapper query, which returns task rows
                // keyed by INST_ID.
                List<Long> processInsIdList = resultList.stream().map(BusinessProcessInstVo::getProcessInstId).collect(Collectors.toList());
                List<Map<String,Object>> mapList = businessProcessMapper.selectProcessInfoByInsIds(processInsIdList);
                // 获取当前用户
                SecurityUser user = BaseSecurityUtil.getUser();
                // The user is read inside the try, so a missing security context also ends in the
                // empty-list fallback.
                Long userId = user.getUserId();
                // 对结果进行排序，优先显示与当前用户相关的数据
                mapList = mapList.stream()
                        .sorted(Comparator.comparing(map -> !userId.equals(map.get("USER_ID_"))))
                        .collect(Collectors.toList());
                // For each instance the first matching row wins. The rows were sorted so the
                // current user's rows (key false) come before others, and stream sorting keeps the
                // mapper order within each group. For instance 42 with rows for users 7 and 9,
                // current user 9 gets the task of row 9.
                for(BusinessProcessInstVo vo : resultList){
                    for(Map<String,Object> map : mapList){
                        // INST_ID and TASK_ID are cast to Long, so the mapper must return them as
                        // Long values.
                        Long instId = (Long) map.get("INST_ID");
                        String taskDefKey = (String) map.get("TASK_DEF_KEY");
                        Long taskId = (Long) map.get("TASK_ID");
                        String nodeName = (String) map.get("NODE_NAME");
                        if(instId.equals(vo.getProcessInstId())){
                            vo.setTaskId(taskId);
                            vo.setTaskDefKey(taskDefKey);
                            vo.setProcessNodeName(nodeName);
                            break;
                        }
                    }
                }
        }catch (Exception e){
            e.printStackTrace();
            resultList = new ArrayList<>();
        }
        return resultList;
    }

    /**
     * Appends no-code form records for one business id. It posts an equality query for page 1 with
     * size 500, so at most 500 records per form are read.
     */
    private static void selectProcessInfo(ProcessDto dto, String prefixUrl, String preSalesFormQueryUrl, String appId, String formId, List<BusinessProcessInstVo> resultList, String type) {
        StringBuffer url = new StringBuffer(prefixUrl).append(preSalesFormQueryUrl)
                .append("?appId=").append(appId)
                .append("&formId=").append(formId);
        Map<String, Object> nodeCodeQueryMap = new HashMap<>();
        nodeCodeQueryMap.put("current", 1);
        nodeCodeQueryMap.put("size", 500);
        Map<String, Object> childMap = new HashMap<>();
        List<Map> list = new ArrayList<>();
        // The type picks the filter field; a type other than "1" or "2" sends the condition
        // without a field key.
        if("1".equals(type)){
            childMap.put("field","inputd9bm5vync92");
        }else if("2".equals(type)){
            childMap.put("field","OPPORTUNITY_ID");
        }
        childMap.put("rule","_eq");
        childMap.put("match","AND");
        childMap.put("val",dto.getBusinessId());
        list.add(childMap);
        nodeCodeQueryMap.put("superQueryConditionDto",list);
        String jsonBody = JSONObject.toJSONString(nodeCodeQueryMap);
        // The response is expected to carry a data map whose own data entry holds the record list;
        // an absent outer data map throws to the caller's try block.
        Map<String, Object> noCodeProcessResultMap = HttpClientUtil.post(url.toString(), jsonBody,null);
        Map<String,Object> dataMap = (Map<String, Object>) noCodeProcessResultMap.get("data");
        if(ToolUtil.isNotEmpty(dataMap.get("data"))){
            List<Map<String,Object>> mapList = (List<Map<String, Object>>) dataMap.get("data");
            for(Map<String,Object> tempMap : mapList){
                BusinessProcessInstVo businessProcessInstVo= new BusinessProcessInstVo();
                // businessId here comes from the form's RECORD_ID, not from the DTO business id
                // used in the query.
                businessProcessInstVo.setBusinessId(Long.valueOf((String) tempMap.get("RECORD_ID")));
                businessProcessInstVo.setProcessKey((String) tempMap.get("PROCESS_KEY"));
                businessProcessInstVo.setProcessInstId(Long.valueOf((String) tempMap.get("PROCESS_INST_ID")));
                // The creator may arrive as an Integer or a String; any other type leaves
                // createPerson unset.
                if(ToolUtil.isNotEmpty(tempMap.get("createUser_user"))){
                    if(tempMap.get("createUser_user") instanceof Integer){
                        businessProcessInstVo.setCreatePerson(Long.valueOf((Integer)tempMap.get("createUser_user")));
                    }else if(tempMap.get("createUser_user") instanceof String){
                        businessProcessInstVo.setCreatePerson(Long.valueOf((String) tempMap.get("createUser_user")));
                    }
                }
                businessProcessInstVo.setCreatePersonName((String) tempMap.get("createUserName"));
                businessProcessInstVo.setProcessNodeName((String) tempMap.get("PROCESS_NODE"));
                // The no-code PROCESS_STATE is copied as-is, not derived from pending tasks as for
                // engine instances.
                String state = (String) tempMap.get("PROCESS_STATE");
                businessProcessInstVo.setProcessInstState(state);
                businessProcessInstVo.setProcessName((String) tempMap.get("title"));
                // A new SimpleDateFormat per record parses START_TIME; a missing or malformed
                // value leaves createTime null instead of failing the record.
                try{
                    DateFormat fmt =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date =fmt.parse((String) tempMap.get("START_TIME"));
                    businessProcessInstVo.setCreateTime(date);
                }catch (Exception ignored){
                    businessProcessInstVo.setCreateTime(null);
                }
                // Only no-code records set type ("1" or "2"), so engine records can be told apart
                // by a missing type.
                businessProcessInstVo.setType(type);
                resultList.add(businessProcessInstVo);

            }
        }
    }

    /**
     * 修改商机产品关系画像匹配程度
     */
    @Override
    public Boolean updateOpportunityProduct(Map<String, Object> map) {
        // The callback payload keeps form values under data, keyed by fixed form field codes; a
        // missing data map or linked-form map throws, since nothing here catches.
        Map<String,Object> childMap = (Map<String, Object>) map.get("data");
        String portraitDegree = (String) childMap.get("textareauhmu1575");
        // The opportunity id is the id of a linked-form entry nested inside the payload.
        String opportunityId = (String)((Map<String, Object>) childMap.get("linkforms7emb728")).get("id");
        String productId = (String) childMap.get("input6tydzgtd5vl");
        OpportunityProduct opportunityProduct = opportunityProductService.getOne(new LambdaQueryWrapper<OpportunityProduct>()
                .eq(OpportunityProduct::getOpportunityId, opportunityId)
                .eq(OpportunityProduct::getProductId, productId)
                .eq(OpportunityProduct::getDelFlag, "0")
        );
        // Only a non-deleted link matching both the opportunity and the product is updated; when
        // none exists the method still returns true.
        if(ToolUtil.isNotEmpty(opportunityProduct)){
            opportunityProduct.setPortraitMatchingDegree(portraitDegree);
            opportunityProductService.updateById(opportunityProduct);
        }
        return true;
    }

    /**
     * 查询流程中当前节点NoCode任务id
     */
    @Override
    public Long getNoCodeTaskId(Map<String, Object> map) {
        // taskId stays null when the no-code platform is disabled or any lookup step fails.
        Long userId = null;
        Long taskId = null;
        SecurityUser user = BaseSecurityUtil.getUser();
        //如果无码系统启用，从无码系统中拿任务id
        if (crmProperties.getNocode().isEnable()) {
            try {
                Map<String, Object> param = new HashMap<>();
                // The CRM user id is sent so the portal can return the matching no-code user id.
                param.put("crmId", user.getUserId());
                // An empty token is turned into an exception so it reaches the catch, which logs
                // and returns null.
                String clientToken = HttpUnifyStatisticUtil.getUnifyToken(false);
                if (ToolUtil.isEmpty(clientToken)) {
                    log.error(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "，用户id：" + user.getUserId() + "，获取统一门户请求token失败");
                    throw new HussarException();
                }
                ApiResponse taskIdResultMap = HttpUnifyStatisticUtil.request(crmProperties.getNocode().getGetNoCodeUserIdUrl(), param, clientToken, true);
                if(ToolUtil.isNotEmpty(taskIdResultMap.getData())){
                    // The portal data must be a string of digits; empty data leaves userId null,
                    // and the task query below is still sent with a null userId.
                    userId = Long.parseLong((String)taskIdResultMap.getData());
                }
            }catch (Exception e){
                e.printStackTrace();
                log.error(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "，用户id：" + user.getUserId() + "，获取统一门户请求token失败");
                return taskId;
            }
            String prefixUrl = crmProperties.getNocode().getUrl();
            // The task endpoint is the base URL plus the configured path, with all parameters
            // carried in the JSON body.
            String url = new StringBuffer(prefixUrl).append(crmProperties.getNocode().getGetTaskIdUrl())
                    .toString();
            Map<String, Object> nodeCodeQueryMap = new HashMap<>();
            nodeCodeQueryMap.put("businessId",map.get("businessId"));
            nodeCodeQueryMap.put("processInstId",map.get("processInstId"));
            nodeCodeQueryMap.put("userId",userId);
            String jsonBody = JSONObject.toJSONString(nodeCodeQueryMap);
            // This call sits outside the try, so a failed post or a response without a data map
            // propagates to the caller.
            Map<String, Object> noCodeProcessResultMap = HttpClientUtil.post(url.toString(), jsonBody,null);
            Map<String,Object> tempMap = (Map<String, Object>) noCodeProcessResultMap.get("data");
            if(ToolUtil.isNotEmpty(tempMap.get("taskId"))){
                taskId = Long.valueOf((String) tempMap.get("taskId"));
            }
        }
        return taskId;
    }

    /**
     * 修改商机产品关系画像
     */
    @Override
    public Boolean updateOpportunityProductProfile(Map<String, Object> map) {
        // When the no-code platform is disabled nothing is written and true is returned.
        if (crmProperties.getNocode().isEnable()) {
            try {
                Map<String,Object> childMap = (Map<String, Object>) map.get("data");
                Map<String,Object> userMap = (Map<String, Object>) map.get("op_user");
                // The operator id must already be a Long in the payload map; another numeric type
                // fails the cast and the method returns false.
                Long userId = (Long)userMap.get("id");
                String userName = (String)userMap.get("name");

                String opportunityId = (String) childMap.get("inputd9bm5vync92");
                String productId = (String) childMap.get("input6tydzgtd5vl");
                List<Map<String,Object>>  profileList = (List<Map<String, Object>>) childMap.get("tablerl8mky16sb7");
                List<OpptyTargetProfileApiDto> dtoList = new ArrayList<>();
                LocalDateTime date = LocalDateTime.now();
                for(Map<String,Object> stringObjectMap : profileList){
                    OpptyTargetProfileApiDto dto = new OpptyTargetProfileApiDto();
                    // A row that carries a relation id keeps it and so updates the existing link;
                    // a row without one gets a freshly generated id parsed as a long, giving a new
                    // link.
                    if(stringObjectMap.containsKey("input5bc7kbgsp4h")){
                        dto.setProfileOpptyRelationId(Long.parseLong((String) stringObjectMap.get("input5bc7kbgsp4h")));
                    }else {
                        dto.setProfileOpptyRelationId(Long.parseLong(CommonUtills.generateAssignId()));
                    }
                    dto.setTargetProfileId(Long.parseLong((String)stringObjectMap.get("inputbql9vif1rmf")));
                    dto.setOpportunityId(Long.parseLong(opportunityId));
                    dto.setProductId(Long.parseLong(productId));
                    // The match flag is the value entry of a nested select-field map.
                    dto.setIsMatched((String)((Map<String, Object>) stringObjectMap.get("selet1iwoexbssp0")).get("value"));
                    // Every row in one call shares the same timestamp taken before the loop.
                    dto.setLastTime(date);
                    dtoList.add(dto);
                }
                Map<String, Object> param = new HashMap<>();
                // This is the reverse mapping of getNoCodeTaskId: a no-code user id goes in and
                // the CRM user id comes back, expected as an Integer.
                param.put("nocodeId", userId);
                String clientToken = HttpUnifyStatisticUtil.getUnifyToken(false);
                if (ToolUtil.isEmpty(clientToken)) {
                    log.error(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "，用户id：" + userId + "，获取统一门户请求token失败");
                    throw new HussarException();
                }
                ApiResponse taskIdResultMap = HttpUnifyStatisticUtil.request(crmProperties.getNocode().getGetIamCodeUserIdUrl(), param, clientToken, true);

                // Editor fields are filled only when the portal returns a user; otherwise the rows
                // are still saved without them.
                if(ToolUtil.isNotEmpty(taskIdResultMap.getData())){
                    String crmUserId = ((Integer)taskIdResultMap.getData()).toString();
                    for(OpptyTargetProfileApiDto dto : dtoList){
                        dto.setLastEditor(Long.parseLong(crmUserId));
                        dto.setLastEditorName(userName);
                    }
                }
                productTargetProfileApiService.updateOpptyTargetProfile(dtoList);
            } catch (Exception e) {
                // Any parse, cast, token or remote failure yields false with nothing logged, and
                // no profile row is written because the save call comes last.
                return false;
            }
        }
        return true;
    }
}
