/*
 * Assigns a stage code from 1 to 7 to each customer returned by selectCustomerUnchangedStage. The
 * customers' opportunities are fetched in one batch, grouped by customer, and counted against the
 * stage ids of five stage categories. Customers with no won opportunity get stage 1, 2 or 3 from
 * those counts. Customers with wins get 4 to 7 from the months since their latest opportunity
 * date, measured against two configured thresholds. All results go to a single updateCustomerStage
 * call at the end.
 */
package com.garnedor.crm.core.job.service.impl;

import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.vo.CustomerLastWinAndCreateTime;
import com.garnedor.crm.core.job.service.CustomerStageAutoUpdateService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class CustomerStageAutoUpdateServiceImpl implements CustomerStageAutoUpdateService {
    @Resource
    private CustomerMapper customerMapper;
    @Resource
    private IOpportunityAPIService opportunityAPIService;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    @Resource
    private IStageProcessApiService stageProcessApiService;


    /**
     * Nothing is written until the final batch update, so an exception part-way through leaves
     * every customer unchanged.
     */
    @Override
    public ProcessResult updateCustomerStage() {
        // 查询客户阶段未变化的客户ID
        List<Long> customerIdList = customerMapper.selectCustomerUnchangedStage();
        // With no candidate customers the job ends here, before any opportunity, config or stage
        // lookup.
        if (customerIdList.isEmpty()) {
            return new ProcessResult(true);
        }

        // 使用客户ID列表查询商机
        List<OpportunityAPIVo> opportunityAPIVoList = opportunityAPIService.selectOpportunityByCustomerIdList(customerIdList);

        // 根据客户ID分组商机
        Map<Long, List<OpportunityAPIVo>> opportunityListMap = opportunityAPIVoList.stream().collect(Collectors.groupingBy(OpportunityAPIVo::getCustomerId));

        // 获取沉默阈值和丢失阈值
        int silentValue = Integer.parseInt(crmBaseConfigBoService.getCrmBaseConfigByKey("silent_threshold").getConfigValue());
        // Both thresholds count months, because they are compared with the month gap below. A
        // config value that is not an integer throws NumberFormatException and stops the job.
        int lostValue = Integer.parseInt(crmBaseConfigBoService.getCrmBaseConfigByKey("lost_threshold").getConfigValue());

        // 存储赢的客户ID的列表
        List<Long> winCustomerIdList = new ArrayList<>();

        // 存储更新的客户阶段信息的映射
        List<Map<String, String>> updateMap = new ArrayList<>();

        // 存储赢的商机计数的映射
        Map<Long, Integer> countWinMap = new HashMap<>();

        // 查询商机阶段
        StageTypeDto stageTypeDto = new StageTypeDto();
        // All five flags are set so that one call returns the stage ids for every category the
        // counting loop uses.
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageLose(true);
        stageTypeDto.setStageConvert(true);
        stageTypeDto.setStageStart(true);
        stageTypeDto.setStageAbandon(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        // The ids are turned into strings because contains compares them with getCustomerStageId,
        // which is a String. Only string lists can match.
        List<String> stageWin = stageSelectDto.getStageWin().stream().map(String::valueOf).collect(Collectors.toList());
        List<String> stageLose = stageSelectDto.getStageLose().stream().map(String::valueOf).collect(Collectors.toList());
        List<String> stageConvert = stageSelectDto.getStageConvert().stream().map(String::valueOf).collect(Collectors.toList());
        List<String> stageStart = stageSelectDto.getStageStart().stream().map(String::valueOf).collect(Collectors.toList());
        List<String> stageAbandon = stageSelectDto.getStageAbandon().stream().map(String::valueOf).collect(Collectors.toList());




        // 遍历客户ID列表
        for (Long customerId : customerIdList) {
            // 每次循环开始时，创建一个新的map对象
            Map<String, String> map = new HashMap<>();
            map.put("id",customerId.toString());

            // 检查当前客户是否存在商机
            if (opportunityListMap.get(customerId) == null) {
                // 如果没有相关商机，更新为阶段 1
                map.put("stage", "1");
                // A customer with no opportunities is queued as stage 1 and skips the counting
                // below.
                updateMap.add(map);
                continue;
            }

            // 获取客户相关的商机列表
            List<OpportunityAPIVo> opportunityList = opportunityListMap.get(customerId);
            // 初始化计数变量
            int countWin = 0;
            int countStart = 0;
            int countInProgress = 0;

            // 遍历商机列表，记录赢，开始和进行中的商机数量
            for (OpportunityAPIVo vo : opportunityList) {
                String opportunityStageId = vo.getCustomerStageId();

                // The branch order settles overlaps. An id in both the win and start lists counts
                // as won. Lost, abandoned and converted ids count nowhere, and any id in no list
                // counts as in progress.
                if (stageWin.contains(opportunityStageId)) {  // 检查是否赢了
                    countWin++;
                } else if (stageStart.contains(opportunityStageId)) {  // 检查是否开始
                    countStart++;
                } else if (stageLose.contains(opportunityStageId) || stageAbandon.contains(opportunityStageId) || stageConvert.contains(opportunityStageId)) {  // 检查是否结束
                    // 已输、放弃或转化的商机不计数
                } else {  // 其他进行中的商机
                    countInProgress++;
                }
            }

            // 根据商机的状态更新客户的阶段
            if (countWin == 0) {  // 如果没有赢的商机
                // Example: one started and one lost opportunity give countStart 1 and
                // countInProgress 0, so stage 2. Adding one in-progress opportunity makes it stage
                // 3.
                if (countStart == 0 && countInProgress == 0) {  // 如果没有开始或进行中的商机
                    map.put("stage", "1");
                    updateMap.add(map);
                } else if (countStart > 0 && countInProgress == 0) {  // 如果有开始的商机但没有进行中的
                    map.put("stage", "2");
                    updateMap.add(map);
                } else {  // 其他情况
                    map.put("stage", "3");
                    updateMap.add(map);
                }
            } else {  // 如果有赢的商机
                // Won customers are not queued here; their stage comes from dates below. If no
                // date row with a success date comes back for one, its stage is left as it is.
                winCustomerIdList.add(customerId);  // 添加到赢的客户列表
                countWinMap.put(customerId,countWin);  // 更新赢的商机计数
            }
        }

        LocalDate dateNow = LocalDate.now();  // 获取当前日期

        // 如果有赢的客户，获取他们的商机时间信息
        if (!CollectionUtils.isEmpty(winCustomerIdList)) {
            List<CustomerLastWinAndCreateTime> customerTimeList = customerMapper.selectCustomerOpportunityTime(winCustomerIdList);

            boolean successDateNotExistFlag = false;

            // 遍历客户的时间信息
            for (CustomerLastWinAndCreateTime customerTime : customerTimeList) {
                // A row without a last success date is skipped, and that customer keeps its
                // current stage.
                if (customerTime.getLastSuccessDate() == null) {  // 如果没有成功日期
                    continue;
                }
                Long customerId = customerTime.getCustomerId();
                // 每次循环开始时，创建一个新的map对象
                Map<String, String> map = new HashMap<>();
                map.put("id",customerId.toString());

                // Takes the later of the last create date and the last success date. When they are
                // equal it takes the create date, which is the same day.
                LocalDate lastDate = customerTime.getLastCreateDate().isBefore(customerTime.getLastSuccessDate()) ? customerTime.getLastSuccessDate() : customerTime.getLastCreateDate();  // 获取最后的日期

                // Only whole months count, so a gap of two months and 29 days gives 2.
                long monthBetween = ChronoUnit.MONTHS.between(lastDate, dateNow);  // 计算日期之间的差值

                // 根据时间差和customerId，更新客户的状态
                if (monthBetween <= silentValue) {
                    // With silent 6 and lost 12, a gap of up to 6 months gives stage 4 for exactly
                    // one won opportunity and 5 for more. A gap of 7 to 12 gives 6, and 13 or more
                    // gives 7.
                    if (countWinMap.get(customerId) == 1) {
                        // 在沉默的时间范围内，开出了第一单
                        map.put("stage", "4");
                    } else {
                        // 在沉默的时间范围内，不是开出第一单
                        map.put("stage", "5");
                    }
                } else if (monthBetween > silentValue && monthBetween <= lostValue) {
                    // 在沉默与流失的中间阶段
                    map.put("stage", "6");
                } else {
                    // 超过了流失的最终时间
                    map.put("stage", "7");
                }
                updateMap.add(map);
            }
        }

        // 更新客户阶段
        customerMapper.updateCustomerStage(updateMap);

        return new ProcessResult(true);
    }
}
