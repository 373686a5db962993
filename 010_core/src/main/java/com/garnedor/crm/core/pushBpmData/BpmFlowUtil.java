/*
 * Resolves workflow task assignees to user accounts and pushes to-do, done and delete records for
 * a process to an external OA system over HTTP. Assignee user ids come either from the workflow
 * engine or from a comma-separated string, and each id is looked up through the user service to
 * get its account. workflowToDoList builds one shared parameter map. When pushing is enabled in
 * the config, it sends the deletions first, then one done record, then one to-do record per
 * receiver, each through SendMessageUtil, and only logs each reply.
 */
package com.garnedor.crm.core.pushBpmData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.core.config.OaSendDataConfig;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class BpmFlowUtil {

    private static final Logger logger = LoggerFactory.getLogger(BpmFlowUtil.class);

    @Resource
    private ISysUsersService userService;
    @Resource
    private OaSendDataConfig config;

    /**
     * 根据任务实例id获取当前所有节点处理人account
     * @param taskId
     * @return
     */
    public List<String> getCurrentNodeAssigneeList(String taskId){
        // A blank task id, a reply whose code is not "1", or an empty result all give null rather
        // than an empty list, so callers must check for null.
        if (StringUtils.isBlank(taskId)) {
            return null;
        }
        BpmResponseResult bpmResponseResult = TaskEngineService.queryAssigneeByTaskId(taskId);
        if (!"1".equals(bpmResponseResult.getCode())) {
            return null;
        }
        JSONArray assigneeArray = bpmResponseResult.getResult();
        if (assigneeArray == null || assigneeArray.isEmpty()) {
            return null;
        }
        // Only the first element of the result is read, and it is treated as the array of assignee
        // user ids; any later elements are ignored.
        JSONArray ids = assigneeArray.getJSONArray(0);
        List<String> accountList = new ArrayList<>();
        for (Object id : ids) {
            // Non-string ids, ids with no matching user and users with a blank account are
            // skipped, so the list can be empty even when the engine returned ids.
            if (id instanceof String) {
                String assigneeUserId = (String) id;
                SysUsers user = userService.getById(assigneeUserId);
                if (user == null) {
                    continue;
                }
                String account = user.getUserAccount();
                if (StringUtils.isNotBlank(account)) {
                    accountList.add(account);
                }
            }
        }
        return accountList;
    }
    /**
     * 根据下一节点处理人userId获取account
     * @param userIds
     * @return
     */
    public List getNextNodeAssigneeListByUserId(String userIds){
        // Null or empty input gives null instead of an empty list.
        if(HussarUtils.isNotEmpty(userIds)) {
            // The ids are split on commas with no trimming, so "a, b" looks up " b"; ids with no
            // matching user do not appear in the result.
            List<String> userList = Arrays.asList(userIds.split(","));
            List<SysUsers> users = userService.listByIds(userList);
            List<String> listAccount = users.stream().map(SysUsers::getUserAccount).collect(Collectors.toList());
            return listAccount;
        }
        return null;
    }


    /**
     * 推送待办/已办数据到oa
     * @param flowid
     * @param requestname
     * @param workflowname
     * @param nodename
     * @param doneUrl
     * @param todoUrl
     * @param deleteUserList
     * @param todoUserList
     * @param currentUserAccount
     * @param taskDefinitionNameDo
     * @param taskDefinitionNameToDo
     */
    public void workflowToDoList(String flowid, String requestname, String workflowname, String nodename
            , String doneUrl, String todoUrl, List<String> deleteUserList, List<String> todoUserList
            , String currentUserAccount, String taskDefinitionNameDo, String taskDefinitionNameToDo){

        // Both target URLs are the configured host name followed by the configured path.
        String receiveDataUrl = config.getHostName()+config.getReceiveDataUrl();
        String deleteDataUrl = config.getHostName()+config.getDeleteDataUrl();
        //当前登录人account
        String userAccount = BaseSecurityUtil.getUser().getAccount();
        Boolean enabled = config.getEnabled();
        // When pushing is disabled nothing is sent and the method has no effect.
        if (enabled) {
            Map<String,Object> params = new HashMap<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            // createdatetime and receivedatetime get the same time in yyyy-MM-dd HH:mm:ss form,
            // while receivets is epoch milliseconds as a string.
            String date = sdf.format(now);
            params.put("syscode",config.getAppCode());
            params.put("flowid",flowid);
            params.put("requestname",requestname);
            params.put("workflowname",workflowname);
            params.put("appurl","");
            params.put("createdatetime",date);
            params.put("receivedatetime",date);
            params.put("receivets",System.currentTimeMillis()+"");
            //删除
            if(HussarUtils.isNotEmpty(deleteUserList)) {
                // The delete body holds only syscode, flowid and userid; userid is overwritten for
                // each user, so one request is sent per entry in deleteUserList.
                Map<String, Object> deleteJson = new HashMap<>();
                deleteJson.put("syscode",config.getAppCode());
                deleteJson.put("flowid",flowid);
                deleteUserList.stream().forEach(oneDelete -> {
                    deleteJson.put("userid",oneDelete);
                    String responseBody = SendMessageUtil.BpmSendUtil(deleteJson, deleteDataUrl);
                    JSONObject jsonResponse = JSONObject.parseObject(responseBody);
                    // operResult is read with getIntValue, so a missing field reads as 0; the
                    // result is only logged, and a failed send does not stop the sends after it.
                    int statusCode = jsonResponse.getIntValue("operResult");
                    String message = jsonResponse.getString("message");
                    logger.info("Message sent with status code: {} and message: {}",statusCode,message);
                });

            }
            //已办
            if(HussarUtils.isNotEmpty(currentUserAccount)) {
                // The done record links to the configured CRM to-do URL plus doneUrl and carries
                // isremark "2" and viewtype "1". It must be sent before the to-do loop, because
                // that loop overwrites the same keys in the shared params map.
                params.put("pcurl",config.getCrmTodoUrl() + doneUrl);
                params.put("isremark", "2");
                params.put("viewtype", "1");
                params.put("creator", userAccount);
                params.put("receiver", userAccount);
                params.put("nodename",taskDefinitionNameDo);
                String responseBody = SendMessageUtil.BpmSendUtil(params, receiveDataUrl);
                JSONObject jsonResponse = JSONObject.parseObject(responseBody);
                int statusCode = jsonResponse.getIntValue("operResult");
                String message = jsonResponse.getString("message");
                logger.info("Message sent with status code: {} and message: {}",statusCode,message);
            }

            //待办
            if(HussarUtils.isNotEmpty(todoUserList)) {
                // Each receiver gets its own request built from the same params map, with only
                // receiver differing between them; isremark "0" and viewtype "0" mark the record
                // as a to-do, and nodename comes from taskDefinitionNameToDo.
                todoUserList.stream().forEach(oneDo -> {
                    params.put("pcurl",config.getCrmTodoUrl() + todoUrl);
                    params.put("isremark", "0");
                    params.put("viewtype", "0");
                    params.put("creator", userAccount);
                    params.put("receiver", oneDo);
                    params.put("nodename",taskDefinitionNameToDo);
                    String responseBody = SendMessageUtil.BpmSendUtil(params, receiveDataUrl);
                    JSONObject jsonResponse = JSONObject.parseObject(responseBody);
                    int statusCode = jsonResponse.getIntValue("operResult");
                    String message = jsonResponse.getString("message");
                    logger.info("Message sent with status code: {} and message: {}",statusCode,message);
                });
            }
        }
    }
}
