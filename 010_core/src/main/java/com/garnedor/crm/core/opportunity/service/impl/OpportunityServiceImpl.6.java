package com.garnedor.crm.core.opportunity.service.impl;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunityproduct.dao.OpportunityProductMapper;
import com.garnedor.crm.core.utills.CrmLabelUtil;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {

    @Resource
    private OpportunityProductMapper opportunityProductMapper;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private CommonService commonService;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private ILabelService labelService;

    @Resource
    private IStageProcessApiService stageProcessApiService;

    @Resource
    private ITradeApiService tradeApiService;

    /**
     * 字典转换
     */
    @Override
    public List<OpportunityEntity> dictionaryTranslate(List<OpportunityEntity> list) {
        // All lookup data is loaded once before the loop and reused for every opportunity. The
        // only per-row query is the product lookup.
        List<Map<String, Object>> getAllSecordStru = commonService.getAllSecondStru();
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        //商机来源
        List<DicVo> opportunityFroms = sysDicRefService.getDicListByType("opportunity_from");
        //潜在客户状态
        List<DicVo> states = sysDicRefService.getDicListByType("leads_state");
        //赢单要素
        List<DicVo> winningElementList = sysDicRefService.getDicListByType("winning_elements");
        //放弃原因
        List<DicVo> abandonedReasons = sysDicRefService.getDicListByType("abandon_reason");
        //输单原因
        List<DicVo> loseReasonList = sysDicRefService.getDicListByType("lost_type");
        //所有阶段
        List<OpportunityStage> opportunityStageList = opportunityStageService.list();
        List<TradeApiVo> trades = tradeApiService.childrenList();
        List<TradeApiVo> parentTrades = tradeApiService.parentList();
        List<DicVo> opportunityTypes = sysDicRefService.getDicListByType("oppport_type");
        List<DicVo> consultationMethods = sysDicRefService.getDicListByType("consultation_methods");
        //标签数据
        List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.OPPORTUNITY.getModuleId());
        List<DicVo> opportunityWinRates = sysDicRefService.getDicListByType("opportunity_win_rate");
        // This asks for the ids of all three closing stage types in one call.
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageLose(true);
        stageTypeDto.setStageAbandon(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        // Stage ids become strings because the entity holds its stage id as a string. contains()
        // compares with equals, so a list of numbers would never match it.
        List<String> stageWin = stageSelectDto.getStageWin().stream().map(String::valueOf).collect(Collectors.toList());
        List<String> stageLose = stageSelectDto.getStageLose().stream().map(String::valueOf).collect(Collectors.toList());
        List<String> stageAbandon = stageSelectDto.getStageAbandon().stream().map(String::valueOf).collect(Collectors.toList());
        for (OpportunityEntity opportunity : list) {
            //把String类型金额转换为Double
            opportunity.setOpportunityAmountDouble(Double.parseDouble(opportunity.getOpportunityAmount()));
            //创建日期
            opportunity.setCreateDate((opportunity.getCreateTime().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))));
            //发现时间
            if(ToolUtil.isNotEmpty(opportunity.getFindTime())){
                opportunity.setFindDate((opportunity.getFindTime().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))));
            }
            //产品名称,金额
            List<Map<String,Object>> productMap =
                    this.opportunityProductMapper.selectOpportunityProductNamePriceByOpportunityId(opportunity.getOpportunityId());
            if(CollectionUtil.isNotEmpty(productMap)){
                StringBuilder productName = new StringBuilder();
                StringBuilder sellPrice = new StringBuilder();
                for (Map<String, Object> map : productMap) {
                    if(map!=null) {
                        productName.append(map.get("PRODUCT_NAME")).append(",");
                        sellPrice.append(map.get("SELL_PRICE")).append(",");
                    }
                }
                // Both builders are appended together, so one length check covers both trailing
                // commas. A null row is skipped, and a null column value is appended as the text
                // "null".
                if(productName.length()>0)
                {
                    productName.deleteCharAt(productName.length()-1);
                    sellPrice.deleteCharAt(sellPrice.length()-1);
                }
                // Product fields are set only when the query returns rows. Otherwise they keep
                // whatever the entity already held.
                opportunity.setOpportunityProducName(productName.toString());
                opportunity.setProductAmount(sellPrice.toString());
            }
            //商机来源
            if(ToolUtil.isNotEmpty(opportunity.getOpopportunityFrom())) {
                // The dictionary translation replaces the stored code with its label in place. A
                // code with no dictionary entry is left unchanged. The same rule applies to the
                // other single-value dictionaries below.
                for (DicVo dicVo : opportunityFroms) {
                    if(opportunity.getOpopportunityFrom().equals(dicVo.getValue())) {
                        opportunity.setOpopportunityFrom(dicVo.getLabel());
                        break;
                    }
                }
            }
            //潜在客户状态
            if (ToolUtil.isNotEmpty(opportunity.getState())) {
                for (DicVo dicVo : states) {
                    if (opportunity.getState().equals(dicVo.getValue())) {
                        opportunity.setState(dicVo.getLabel());
                        break;
                    }
                }
            }
            //赢单阶段
            if(stageWin.contains(opportunity.getCustomerStageId())) {
                // The amount string is parsed again here. As with the earlier parse, a null or
                // non-numeric amount throws and stops the whole list.
                opportunity.setWinningAmount(Double.parseDouble(opportunity.getOpportunityAmount()));
                if(ToolUtil.isNotEmpty(opportunity.getEndTime())) {
                    opportunity.setSuccessDate(opportunity.getEndTime());
                }
                if(ToolUtil.isNotEmpty(opportunity.getWinningElements())){
                    // Each comma-separated code is mapped to its label, and codes with no label
                    // are dropped. For example "1,3" with only 1 in the dictionary gives just the
                    // label of 1. With no break, the last matching dictionary entry wins.
                    String[] winningArr = opportunity.getWinningElements().split(",");
                    StringBuilder winningElements = new StringBuilder();
                    if (winningArr.length>0) {
                        for (String value : winningArr) {
                            String label = "";
                            for (DicVo dicVo : winningElementList) {
                                if(value.equals(dicVo.getValue()))
                                    label = dicVo.getLabel();
                            }
                            if(ToolUtil.isNotEmpty(label)) {
                                winningElements.append(",").append(label);
                            }
                        }
                        // This strips the leading comma added before each label. If no code
                        // matched, the result is an empty string rather than null.
                        winningElements = new StringBuilder(winningElements.length() > 0 ? winningElements.substring(1) : winningElements);
                    }
                    opportunity.setWinningElements(winningElements.toString());
                    opportunity.setLoseReason(null);
                    opportunity.setLoseReasonDetail(null);
                    opportunity.setAbandonedReason(null);
                    opportunity.setAbandonedDescribe(null);
                }
            }else if(stageAbandon.contains(opportunity.getCustomerStageId())){//放弃阶段
                if (ToolUtil.isNotEmpty(opportunity.getAbandonedReason())) {
                    for (DicVo dicVo : abandonedReasons) {
                        if(opportunity.getAbandonedReason().equals(dicVo.getValue())) {
                            opportunity.setAbandonedReason(dicVo.getLabel());
                            break;
                        }
                    }
                }
                opportunity.setSuccessDate(null);
                opportunity.setWinningAmount(null);
                opportunity.setWinningElements(null);
                opportunity.setLoseReason(null);
                opportunity.setLoseReasonDetail(null);
            }else if(stageLose.contains(opportunity.getCustomerStageId())){
                if(ToolUtil.isNotEmpty(opportunity.getLoseReason())){
                    // Lose reasons follow the same rule as winning elements: unknown codes are
                    // dropped, and the joined labels may end up empty.
                    String[] loseArr = opportunity.getLoseReason().split(",");
                    StringBuilder loseReasonValue = new StringBuilder();
                    if (loseArr.length>0) {
                        for (String value : loseArr) {
                            String label = "";
                            for (DicVo dicVo : loseReasonList) {
                                if(value.equals(dicVo.getValue()))
                                    label = dicVo.getLabel();
                            }
                            if(ToolUtil.isNotEmpty(label)) {
                                loseReasonValue.append(",").append(label);
                            }
                        }
                        loseReasonValue = new StringBuilder(loseReasonValue.length() > 0 ? loseReasonValue.substring(1) : loseReasonValue);
                    }
                    opportunity.setLoseReason(loseReasonValue.toString());
                }
                opportunity.setSuccessDate(null);
                opportunity.setWinningAmount(null);
                opportunity.setWinningElements(null);
                opportunity.setAbandonedReason(null);
                opportunity.setAbandonedDescribe(null);
            } else {
                opportunity.setSuccessDate(null);
                opportunity.setWinningAmount(null);
                opportunity.setWinningElements(null);
                opportunity.setAbandonedReason(null);
                opportunity.setAbandonedDescribe(null);
                opportunity.setLoseReason(null);
                opportunity.setLoseReasonDetail(null);
            }
            //商机阶段
            if (ToolUtil.isNotEmpty(opportunity.getCustomerStageId())){
                // This runs only after the win, abandon and lose checks because it replaces the
                // stage id with the stage name. Any stage-id test placed below this point would no
                // longer match.
                for (OpportunityStage opportunityStage : opportunityStageList) {
                    if(opportunity.getCustomerStageId().equals(String.valueOf(opportunityStage.getCustomerStageId()))) {
                        opportunity.setCustomerStageId(opportunityStage.getCustomerStageName());
                        break;
                    }
                }
            }
            // Collectors.toMap throws IllegalStateException on a duplicate trade id and
            // NullPointerException on a null name, and either one stops the whole translation.
            // Both maps are built again for each opportunity from the same lists.
            Map<String, String> parentTradeIdNameMap = parentTrades.stream()
                    .collect(Collectors.toMap(TradeApiVo::getId, TradeApiVo::getName));
            Map<String, TradeApiVo> tradeMap = trades.stream()
                    .collect(Collectors.toMap(TradeApiVo::getId, tradeApiVo -> tradeApiVo));
            //行业
            if (StringUtil.isNotBlank(opportunity.getTrade())) {
                if (tradeMap.containsKey(opportunity.getTrade())) {
                    opportunity.setParentTrade(parentTradeIdNameMap.get(tradeMap.get(opportunity.getTrade()).getParentId()));
                }
                try {
                    // When the trade id is not in tradeMap, get returns null and the name lookup
                    // throws. The exception is caught and printed, so the raw trade id stays in
                    // place and parentTrade stays unset.
                    opportunity.setTrade(tradeMap.get(opportunity.getTrade()).getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            for (Map<String, Long> stru : struList) {
                // This loop has no break, so if several cached structures share the department id,
                // the last one decides. The parent is looked up among the second-level structures.
                // A missing parentId becomes the string "null" and only matches a second-level
                // entry whose struId is also null.
                if (ToolUtil.isNotEmpty(opportunity.getOwnDepartment()) && opportunity.getOwnDepartment().equals(stru.get("struId"))) {
                    String parentId = String.valueOf(stru.get("parentId"));
                    for (Map<String, Object> secordStru : getAllSecordStru) {
                        if (parentId.equals(String.valueOf(secordStru.get("struId")))) {
                            opportunity.setParentDepartmentName(String.valueOf(secordStru.get("struName")));
                            break;
                        }
                    }
                }
            }
            //跟进时间
            if(ToolUtil.isNotEmpty(opportunity.getTrackTime())) {
                opportunity.setTrackDate((opportunity.getTrackTime()).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
            }
            //商机类型字典转换
            if (ToolUtil.isNotEmpty(opportunity.getOpopportunityType())) {
                for(DicVo dicVo : opportunityTypes){
                    if(opportunity.getOpopportunityType().equals(dicVo.getValue())) {
                        opportunity.setOpopportunityType(dicVo.getLabel());
                        break;
                    }
                }
            }
            //商机标签数据查询转换
            opportunity.setLabelName(CrmLabelUtil.getLabelName(labelList, opportunity.getLabelId()));
            //商机咨询方式字典转换
            if (ToolUtil.isNotEmpty(opportunity.getConsultationMethods())) {
                for(DicVo dicVo : consultationMethods){
                    if(opportunity.getConsultationMethods().equals(dicVo.getValue())){
                        opportunity.setConsultationMethods(dicVo.getLabel());
                        break;
                    }
                }
            }
            //赢率
            if (ToolUtil.isNotEmpty(opportunity.getOpportunityWinRate())) {
                for (DicVo dicVo : opportunityWinRates) {
                    if (opportunity.getOpportunityWinRate().equals(dicVo.getValue())) {
                        opportunity.setOpportunityWinRate(dicVo.getLabel());
                        break;
                    }
                }
            }
        }
        // The same list is returned, with its entities changed in place.
        return list;
    }

}
