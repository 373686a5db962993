/*
 * Reads non-deleted opportunity stage guides, those whose delete flag is "0", through the
 * MyBatis-Plus base service. One method returns a single stage's guides sorted by type and order
 * number. The other loads every guide and groups it by stage id: the type "1" guide becomes the
 * stage's main content, and type "2" guides are collected in ascending order number. A recursive
 * helper does this grouping, sharing the two maps and a set of seen guide ids with its caller
 * across passes.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.opportunity.dao.OpportunityStageGuideMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityStageGuide;
import com.garnedor.crm.core.opportunity.service.OpportunityStageGuideService;
import com.garnedor.crm.core.opportunity.vo.OpportunityGuideVo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 商机阶段指南 服务实现类
 * </p>
 *
 */
@Service
public class OpportunityStageGuideServiceImpl extends ServiceImpl<OpportunityStageGuideMapper, OpportunityStageGuide> implements OpportunityStageGuideService {

    @Resource
    private OpportunityStageGuideMapper opportunityStageGuideMapper;

    /**
     * @Title: getGuideListByStageId
     * @Description: 根据阶段id获取阶段所有指南
     * @Return: List<OpportunityStageGuide>
     * @Params:  [stageId]
     */
    @Override
    public List<OpportunityStageGuide> getGuideListByStageId(Long stageId) {
        // A null stage id is rejected with a BaseException before any query runs.
        if (stageId == null) {
            throw new BaseException("参数缺失");
        }
        // The orderBy call sorts ascending, by guide type first and then by order number.
        return list(new LambdaQueryWrapper<OpportunityStageGuide>().eq(OpportunityStageGuide::getStageId, stageId).eq(OpportunityStageGuide::getDelFlag,"0").orderBy(true,true,Arrays.asList(OpportunityStageGuide::getGuideType,OpportunityStageGuide::getOrderNumber)));
    }

    @Override
    public List<OpportunityGuideVo> getGuideList() {
        //获取所有指南
        List<OpportunityStageGuide> guideList = list(new LambdaQueryWrapper<OpportunityStageGuide>().eq(OpportunityStageGuide::getDelFlag,"0"));
        //辅助变量初始化
        Map<String,List<OpportunityStageGuide>> guideListMap = new HashMap<>();
        Map<String,String> contentMap = new HashMap<>();
        Set<Long> guideIdList = new HashSet<>();
        List<OpportunityGuideVo> voList = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(guideList)){
            //分阶段获取指南
            getGuideByStage(guideListMap, contentMap, guideList, guideIdList, 1);
            if (CollectionUtil.isNotEmpty(guideListMap)) {
                //按阶段遍历封装结果
                Set<String> keyset = guideListMap.keySet();
                for (String key : keyset) {
                    OpportunityGuideVo opportunityGuideVo = new OpportunityGuideVo();
                    opportunityGuideVo.setStageId(key);
                    opportunityGuideVo.setContent(contentMap.get(key));
                    opportunityGuideVo.setOpportunityStageGuideList(guideListMap.get(key));
                    voList.add(opportunityGuideVo);
                }
                return voList;
            }
        }
        // Null, not an empty list, is returned when no guides exist or when no stage has a type
        // "2" guide.
        return null;
    }


    /**
     * Runs one pass per order number i, from 1 up to the largest order number. For example, a
     * stage with type "2" guides of order 2 and 1 gets the order-1 guide in pass 1 and the order-2
     * guide in pass 2, so each list comes out ascending whatever order the query returned.
     */
    private void getGuideByStage(Map<String,List<OpportunityStageGuide>> guideListMap,Map<String,String> contentMap,List<OpportunityStageGuide> guideList , Set<Long> guideIdList , int i){
        //辅助变量初始化
        int maxOrder = 0;

        //解析数据库查询到的所有指南信息：分阶段标记主要内容、分阶段标记次要内容(按顺序排列)
        for (OpportunityStageGuide guide : guideList) {
            int order = guide.getOrderNumber();
            //防止查询结果乱序，取所有指南顺序号的最大值，作为递归结束的判断标准
            if (order > maxOrder) {
                maxOrder = order;
            }
            String guideType = guide.getGuideType();
            String stageId = String.valueOf(guide.getStageId());
            //主要指南直接获取
            if (i == 1 && "1".equals(guideType) && guideIdList.add(guide.getGuideId())) {
                contentMap.put(stageId,guide.getContent());
            }
            //次要指南按顺序号逐级获取
            if (i > 0 && order == i && "2".equals(guideType) && guideIdList.add(guide.getGuideId())) {
                List<OpportunityStageGuide> opportunityStageGuideList = guideListMap.get(stageId);
                if (CollectionUtil.isEmpty(opportunityStageGuideList)) {
                    opportunityStageGuideList = new ArrayList<>();
                }
                opportunityStageGuideList.add(guide);
                guideListMap.put(stageId,opportunityStageGuideList);
            }
        }

        if (i < maxOrder){
            //所有阶段都添加下一级指南
            getGuideByStage(guideListMap,contentMap,guideList,guideIdList,i+1);
        }
    }
}
