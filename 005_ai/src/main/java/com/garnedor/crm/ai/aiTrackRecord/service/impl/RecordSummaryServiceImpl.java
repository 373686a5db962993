/*
 * Builds and serves AI summaries of an opportunity's follow-up records, stored as RecordSummary
 * rows with businessType "2". insertOrUpdateAISummary loads the follow-up records through the
 * mapper and checks a size threshold. If the threshold is met, it posts the records and a fixed
 * extraction config to the configured AI endpoint, then copies the parsed result into a new or
 * existing row and saves it through saveRecordSummary. If the threshold is not met, any old rows
 * are removed. getAISummary first generates a summary when no row exists, then reads a view
 * through the mapper and adjusts two fields for display.
 */
package com.garnedor.crm.ai.aiTrackRecord.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.ai.aiTrackRecord.dao.RecordSummaryMapper;
import com.garnedor.crm.ai.aiTrackRecord.dto.AiSummaryDto;
import com.garnedor.crm.ai.aiTrackRecord.model.RecordSummary;
import com.garnedor.crm.ai.aiTrackRecord.service.IRecordSummaryService;
import com.garnedor.crm.ai.aiTrackRecord.vo.AiSummaryResult;
import com.garnedor.crm.ai.aiTrackRecord.vo.RecordSummaryVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 跟进总结-AI 服务实现类
 * </p>
 *
 */
@Service
public class RecordSummaryServiceImpl extends ServiceImpl<RecordSummaryMapper, RecordSummary> implements IRecordSummaryService {
    private static final Logger log = LoggerFactory.getLogger(RecordSummaryServiceImpl.class);

    @Resource
    private RecordSummaryMapper recordSummaryMapper;

    @Resource
    private CrmCommonProperties crmCommonProperties;

    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * JSON config sent as "config" in the request body; it defines three text fields and one radio
     * field, "intention", whose option keys "0" to "3" become the stored customerInterest value.
     */
    private static final String aiSummaryConfig = "{\"information\": {\"id\": \"crm-gjzy\",\"name\": \"跟进摘要\",\"description\": \"针对某一个项目商机的跟进记录。跟进记录中标注了时间、类型和内容，并按照时间从早到晚的顺序排序。如果某个信息在跟进记录中出现了多次，应该以跟进时间最新的一次为准。\"}," +
            "\"fields\": {\"project_duration\": {\"full_text\": false,\"name\": \"客户工期\",\"type\": \"text\",\"hint_ner\": \"客户预计完成当前项目所需要的时间周期，是一个时间长度，不是时间点\"}," +
            "\"quotation\": {\"full_text\": false,\"name\": \"我方报价\",\"type\": \"text\",\"hint_ner\": \"我方基于客户需求、成本结构、市场定位及竞争策略，向客户提出的价格\"}," +
            "\"budget\": {\"full_text\": false,\"name\": \"客户预算\",\"type\": \"text\",\"hint_ner\": \"客户在规划或执行某项项目或采购时，预先设定的可支配资金总额，用于控制成本、明确需求优先级，并确保资源合理分配。\"}," +
            "\"intention\": {\"type\": \"radio\",\"name\": \"客户意向\",\"options\": {\"0\": \"无意向\",\"1\": \"意向一般\",\"2\": \"意向较高\",\"3\": \"意向极高\"},\"dependency\": \"\",\"hint_classify\": []}}}";

    @Override
    public RecordSummaryVo getAISummary(Long opportunityId) {
        // Passing false to getOne means duplicate rows for the same opportunity do not raise an
        // error; it only checks whether any row exists.
        RecordSummary recordSummary = this.getOne(new LambdaQueryWrapper<RecordSummary>().eq(RecordSummary::getBusinessType,"2").  eq(RecordSummary::getBusinessId,opportunityId), false);
        if(recordSummary == null){
            // Generation can end without saving a row (threshold not met, AI failure or a caught
            // exception), so the mapper read below may still return null.
            insertOrUpdateAISummary(opportunityId);
        }
        RecordSummaryVo vo = recordSummaryMapper.getAISummary(opportunityId);
        if(vo!=null){
            // Turns the stored option key into its dictionary label for display.
            vo.setCustomerInterest(sysDicRefService.getDictLabel("gj_Interest",vo.getCustomerInterest()));
            vo.setCompetitorInfo(null);//竞对情况屏蔽不显示
        }
        return vo;
    }

    @Override
    public void insertOrUpdateAISummary(Long opportunityId) {
        try {
            // Existing summaries are loaded before the threshold check so they can either be
            // deleted or reused as the row to update.
            List<RecordSummary> recordSummaryList = this.list(new LambdaQueryWrapper<RecordSummary>().eq(RecordSummary::getBusinessType,"2").eq(RecordSummary::getBusinessId,String.valueOf(opportunityId)));

            List<AiSummaryDto> records = recordSummaryMapper.selectRecords(opportunityId);
            // Total characters over all record contents, skipping null records and null contents;
            // an empty list gives 0.
            long countChar = records.stream()
                    .filter(entity -> entity != null && entity.getContent() != null)
                    .mapToLong(entity -> entity.getContent().length())
                    .sum();

            // Old rows are deleted here only when the threshold below is not met, so an opportunity
            // that no longer qualifies is left with no summary; otherwise saveRecordSummary replaces them.
            if(!recordSummaryList.isEmpty() && !(!CollectionUtil.isEmpty(records) && records.size() > 5 || countChar >= 500)){//先删除旧的数据
                this.removeBatchByIds(recordSummaryList.stream().map(RecordSummary::getSummaryId).collect(Collectors.toList()));
            }

            // With Java precedence this reads (records non-empty and more than 5) or countChar >=
            // 500. For example, 6 records of 100 characters in total qualify, 3 records of 600
            // characters qualify, and 5 records of 400 characters do not.
            if(!CollectionUtil.isEmpty(records) && records.size() > 5 || countChar >= 500){//跟进数量大于5或者字符总量达到500才请求ai总结

                RecordSummary recordSummary;
                // A new row gets a generated id and the opportunity keys; otherwise the first
                // existing row is updated, keeping its summaryId.
                if(recordSummaryList.isEmpty()){
                    recordSummary = new RecordSummary();
                    recordSummary.setSummaryId(CommonUtills.generateAssignId());
                    recordSummary.setBusinessId(String.valueOf(opportunityId));
                    recordSummary.setBusinessType("2");
                }else {
                    recordSummary = recordSummaryList.get(0);
                }

                //调接口
                Map<String,Object> body = new HashMap<>();
                // A fresh id per request, logged with the response so each call can be matched to
                // its result.
                String sessionId = CommonUtills.generateAssignId();
                body.put("session_id",sessionId);
                body.put("records",records);
                body.put("config",JSONObject.parseObject(aiSummaryConfig));

                log.info("################开始调用AI跟进摘要接口######################：{}",JSONObject.toJSONString(body));
                // Synchronous POST to the URL from CrmCommonProperties with a 60-second timeout; a
                // timeout or connection error falls through to the outer catch.
                String result = HttpRequest.post(crmCommonProperties.getAi().getRequestAiFollowUpSummary()).body(JSONObject.toJSONString(body))
                        .contentType("application/json").timeout(60000).execute().body();
                log.info("################AI获取跟进摘要返回结果######################:session_id:{},结果：{}",sessionId,result);
                JSONObject jsonObject = JSONObject.parseObject(result);
                // The Integer from getInteger is unboxed for the comparison, so a response without
                // "code" throws and is caught below, leaving existing rows untouched.
                if(jsonObject.getInteger("code") == 200) {
                    // Returning here skips saving, so any previous summary stays as it was.
                    if(HussarUtils.isEmpty(jsonObject.get("data"))){
                        log.error("AI获取跟进摘要接口失败");
                        return;
                    }
                    // Maps the AI field names onto the entity: intention becomes customerInterest,
                    // clientNeeds becomes customerReq, projectUpdate becomes trackProgress, and
                    // keyTransactionFactors becomes keySuccessFactors.
                    AiSummaryResult aiSummaryResult = JSONObject.parseObject(jsonObject.get("data").toString(), AiSummaryResult.class);

                    recordSummary.setCustomerBudget(aiSummaryResult.getBudget());
                    recordSummary.setCustomerDuration(aiSummaryResult.getProjectDuration());
                    recordSummary.setOurQuotation(aiSummaryResult.getQuotation());
                    recordSummary.setCustomerInterest(aiSummaryResult.getIntention());
                    recordSummary.setCustomerReq(aiSummaryResult.getClientNeeds());
                    recordSummary.setTrackProgress(aiSummaryResult.getProjectUpdate());
                    recordSummary.setCompetitorInfo(aiSummaryResult.getCompetitorAnalysis());
                    recordSummary.setKeySuccessFactors(aiSummaryResult.getKeyTransactionFactors());
                }else{
                    log.error("AI获取客户情报接口失败");
                    return;
                }

                saveRecordSummary(opportunityId, recordSummary);
            }
        }catch (Exception e){//ai接口出错不影响其他操作
            e.printStackTrace();
        }
    }

    @Transactional(rollbackFor = Exception.class)
    public void saveRecordSummary(Long opportunityId, RecordSummary recordSummary) {
        // Deletes every row for the opportunity before inserting, so at most one summary remains;
        // a reused row is deleted and then re-inserted under the same summaryId.
        this.remove(new LambdaQueryWrapper<RecordSummary>().eq(RecordSummary::getBusinessType,"2").eq(RecordSummary::getBusinessId,String.valueOf(opportunityId)));
        this.save(recordSummary);
    }
}
