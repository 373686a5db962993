/*
 * Works out the presales-support leader for an approval node from the task history of the same
 * business instance. It loads the quotation BPM form record for the quote name, asks the workflow
 * engine for the instance's main activity tasks, keeps only the tasks of node "hussar_30", and
 * picks the one with the latest start time. That task's assignee id is then passed to the common
 * mapper, and the first returned row's DEPARTMENT_ID becomes "preSaleSupportLeader". Every path
 * that finds no task, no assignee or no user row stores null under that key. "quoteName" is put
 * before any of these checks, so every early return still carries it.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319366;

import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 节点审批人：售前支持组长岗{6hussar_32}
 *
 *  动态参数：businessId：[String],业务key
 */
@Component("bpm_lc1709189531936:6hussar_32")
public class Bpmlc17091895319366Hussar_32Visitor implements HussarBpmVariablesVisitor {

             @Resource
            private QuotationDetailBpmService quotationDetailBpmService;
            @Resource
            private CommonMapper commonMapper;

     @Override
     public Map<String, Object> visit(String businessId) {
         QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
         quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
         // The map is filled step by step, and the early returns further down hand it back partly
         // filled. The order of the puts therefore decides which keys a caller sees.
         Map<String,Object> map = new HashMap<>();
                                               // 报价名称
                                                                                                      map.put("quoteName", quotationDetailBpm.getQuoteName());
                                            // 售前支持岗反选
                                            // 要查询的节点 ID
                                                                                                  Map<String, Object> firstValidTask;
                                                                                                  // Only tasks whose taskDefinitionKey equals this
                                                                                                  // node id are considered, so the leader is derived
                                                                                                  // from whoever handled that earlier node.
                                                                                                  String targetNodeId = "hussar_30";
                                                                                                  // The engine is queried by business key, and the
                                                                                                  // second argument is passed as null. Each result
                                                                                                  // element is treated as a map of task fields.
                                                                                                  BpmResponseResult queryMainActivityTask = InstanceEngineService.queryMainActivityTask(businessId, null);
                                                                                                    // The list stays empty if the engine returns nothing
                                                                                                    // or a null result, and the stream below then yields
                                                                                                    // no task.
                                                                                                    List<Map<String, Object>> processMap = new ArrayList<>();
                                                                                                  if (queryMainActivityTask != null && queryMainActivityTask.getResult() != null) {
                                                                                                        queryMainActivityTask.getResult().forEach(pb -> {
                                                                                                        // The unchecked cast requires that each result
                                                                                                        // element is a Map with String keys. Any other
                                                                                                        // element type throws a ClassCastException here.
                                                                                                        Map<String, Object> rightMap = (Map<String, Object>) pb;
                                                                                                        processMap.add(rightMap);
                                                                                                        });
                                                                                                    }
                                                                                                  // The comparator inverts date order, so min returns
                                                                                                  // the newest task. For example, with starts t1
                                                                                                  // before t2, compare(task1, task2) is
                                                                                                  // t2.compareTo(t1) > 0, so task1 counts as larger
                                                                                                  // and task2 is chosen.
                                                                                                  firstValidTask = processMap.stream()
                                                                                                .filter(newMap -> {
                                                                                                  Object taskDefKey = newMap.get("taskDefinitionKey");
                                                                                                  // Comparing through toString lets the key match
                                                                                                  // whether the engine stores it as a String or as
                                                                                                  // another object type.
                                                                                                  return taskDefKey != null && targetNodeId.equals(taskDefKey.toString());
                                                                                                })
                                                                                                .min((map1, map2) -> {
                                                                                                  Object start1 = map1.get("start");
                                                                                                  Object start2 = map2.get("start");
                                                                                                  // 按开始时间倒序取最新的任务，null 值排在最后
                                                                                                  if (start1 == null && start2 == null) {
                                                                                                  // Two tasks without a start time count as equal, and
                                                                                                  // the stream keeps whichever it meets first.
                                                                                                  return 0;
                                                                                                  } else if (start1 == null) {
                                                                                                  // A task with no start time counts as larger than
                                                                                                  // one that has a start time, so min picks it only
                                                                                                  // when no task of that node has a start time.
                                                                                                  return 1;
                                                                                                  } else if (start2 == null) {
                                                                                                  return -1;
                                                                                                  }
                                                                                                  // The "start" values must be java.util.Date objects.
                                                                                                  // Any other type fails this cast.
                                                                                                  return ((Date) start2).compareTo((Date) start1);
                                                                                                })
                                                                                                .orElse(null);
                                                                                                  // The else branch covers the case where the stream
                                                                                                  // found no hussar_30 task and firstValidTask is
                                                                                                  // null.
                                                                                                  if (HussarUtils.isNotEmpty(firstValidTask)){
                                                                                                    List<Long> assigneeList = new ArrayList<>();
                                                                                                      Object assigneeValue = firstValidTask.get("assignee");
                                                                                                      // A null assignee stays null instead of becoming the
                                                                                                      // text "null", so the emptiness check below can
                                                                                                      // catch it.
                                                                                                      String assignee = assigneeValue == null ? null : String.valueOf(assigneeValue);
                                                                                                        if (HussarUtils.isEmpty(assignee)){
                                                                                                          // With no assignee the leader is null. The method
                                                                                                          // returns early, and "quoteName" is already in the
                                                                                                          // map.
                                                                                                          map.put("preSaleSupportLeader", null);
                                                                                                      return map;
                                                                                                        }
                                                                                                      // The assignee must be a numeric string. A value
                                                                                                      // such as "u12" makes Long.valueOf throw a
                                                                                                      // NumberFormatException.
                                                                                                      assigneeList.add(Long.valueOf(assignee));
                                                                                                    // The mapper receives a single-element list here.
                                                                                                    // Only the first row it returns is used.
                                                                                                    List<Map<String, Object>> userInfoList = commonMapper.getDeptInfosByUserIdList(assigneeList);
                                                                                                    if (HussarUtils.isEmpty(userInfoList)){
                                                                                                      // If the mapper returns no rows, the leader is
                                                                                                      // stored as null and the method returns with the map
                                                                                                      // filled so far.
                                                                                                      map.put("preSaleSupportLeader", null);
                                                                                                    return map;
                                                                                                    }
                                                                                                  // String.valueOf turns a missing DEPARTMENT_ID into
                                                                                                  // the text "null", not into a null value.
                                                                                                  map.put("preSaleSupportLeader", String.valueOf(userInfoList.get(0).get("DEPARTMENT_ID")));
                                                                                                  }else {
                                                                                                  // No matching task means no leader, and the key is
                                                                                                  // still written with null.
                                                                                                  map.put("preSaleSupportLeader", null);
                                                                                                  }
          // At this point both "quoteName" and "preSaleSupportLeader" are in the map.
          return map;
     }

}
