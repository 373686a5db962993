/*
 * Serves operation-record queries and merges over the operate record table. queryLogList widens
 * the produce-type filter and pages through the mapper. It then enriches each row: won or lost
 * opportunity stage records get dictionary labels and details, and transformation records get the
 * names of the converted customer, contact or opportunity. list and getLastStageRecord pass
 * straight through to the mapper. mergeOperateRecord moves records from old type ids onto a new
 * one.
 */
package com.garnedor.crm.common.operaterecord.service.serviceimpl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.operaterecord.dao.OperateRecordMapper;
import com.garnedor.crm.common.operaterecord.dto.OperateRecordDto;
import com.garnedor.crm.common.operaterecord.model.OperateRecordDO;
import com.garnedor.crm.common.operaterecord.service.OperateRecordService;
import com.garnedor.crm.common.operaterecord.vo.OperateRecordVo;
import com.garnedor.crm.core.api.contact.service.IContactAPIService;
import com.garnedor.crm.core.api.contact.vo.ContactAPIVo;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.leads.service.ILeadsAPIService;
import com.garnedor.crm.core.api.leads.vo.LeadsAPIVo;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityAPIService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 调用日志记录保存表 服务实现类
 * </p>
 *
 */
@Service
public class OperateRecordServiceImpl extends ServiceImpl<OperateRecordMapper, OperateRecordDO> implements OperateRecordService {

    /**
     * Serves the paged and typed queries; the inherited base mapper behind this.update is what
     * mergeOperateRecord uses.
     */
    @Resource
    private OperateRecordMapper operateRecordMapper;
    /**
     * Only consulted when the page has rows, to turn stored win and loss codes into labels.
     */
    @Resource
    private ISysDicRefService sysDicRefService;
    /**
     * The customer, opportunity and contact services below are called once per matching row, so a
     * full page can issue several lookups per record.
     */
    @Resource
    private ICustomerAPIService customerAPIService;
    @Resource
    private IOpportunityAPIService opportunityAPIService;
    @Resource
    private IContactAPIService contactAPIService;
    @Resource
    private ILeadsAPIService leadsAPIService;
    @Resource
    private IMarketingActivityAPIService marketingActivityAPIService;

    /**
     * 列表分页查询
     *
     * @param recordDto 列表分页查询
     * @return page
     */
    @Override
    public Page<OperateRecordVo> queryLogList(OperateRecordDto recordDto) {
        // The same page object goes to the mapper and later receives the enriched rows as its
        // records.
        Page<OperateRecordVo> page = recordDto.getPage();

        // The dto is changed in place, so the caller sees the cleared business type and forced
        // produce type afterwards.
        if ("9".equals(recordDto.getRecordBusinessType())) {
            // 业务类型为9时，不限业务类型，只查产生类型为1的记录
            recordDto.setRecordBusinessType(null);
            recordDto.setProduceType("1");
        }
        // A null array skips widening entirely and leaves the produce-type filter as the caller
        // sent it.
        String[] produceTypeArray = recordDto.getProduceTypes();
        if (produceTypeArray != null) {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
            // add calls below would throw UnsupportedOperationException on it.
            List<String> produceTypes = new ArrayList<>(Arrays.asList(produceTypeArray));

            // Asking for distribute records also returns pool-allocate records.
            if (produceTypes.contains(RecordProductTypeEnum.PRODUCE_DISTRIBUTE.getId())) {
                produceTypes.add(RecordProductTypeEnum.PRODUCE_POOL_ALLOCATE.getId());
                recordDto.setProduceTypes(produceTypes.toArray(new String[0]));
            }
            // Asking for bid change result also returns bid change stage; when both triggers are
            // present, this second write carries both additions.
            if (produceTypes.contains(RecordProductTypeEnum.BID_CHANGE_RESULT.getId())) {
                produceTypes.add(RecordProductTypeEnum.BID_CHANGE_STAGE.getId());
                recordDto.setProduceTypes(produceTypes.toArray(new String[0]));
            }
        }


        //分页查询操作记录表
        List<OperateRecordVo> list = operateRecordMapper.getPageList(page, recordDto);

        // Both dictionaries start empty and are loaded only when the page has rows, which saves
        // two lookups for an empty page.
        List<DicVo> winningElementsList = new ArrayList<>();
        List<DicVo> lostTypeList = new ArrayList<>();
        if (!list.isEmpty()) {
            winningElementsList = sysDicRefService.getDicListByType("winning_elements");
            lostTypeList = sysDicRefService.getDicListByType("lost_type");
        }
        Map<String, String> rankMap = new HashMap<>();
        OpportunityAPIVo opportunity = new OpportunityAPIVo();

        // Business types "2" and "4" are handled by separate, independent checks; rows of any
        // other type pass through unchanged.
        for (OperateRecordVo listTemp : list) {
            if (listTemp.getBusinessType().equals("2")) {


                // Rows with source type "6" skip the opportunity lookup, but the transformation
                // branch further down still runs for them.
                if (!"6".equals(listTemp.getSourceType())) {
                    opportunity = opportunityAPIService.selectOneOverride(listTemp.getTypeId());
                    // Only stage-change records whose opportunity was found are enriched; the rest
                    // keep their mapped values.
                    if (opportunity != null && listTemp.getProduceType().equals(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId())) {
                        if ("赢单".equals(listTemp.getRecordContent())) {
                            if (HussarUtils.isNotEmpty(opportunity.getWinningElements())) {
                                // Each comma-separated code is matched against the dictionary
                                // values and its label is appended with a leading comma. For
                                // example, "a,b" with a→X and b→Y builds ",X,Y". Codes with no
                                // dictionary entry are dropped.
                                String[] winArr = opportunity.getWinningElements().split(",");
                                StringBuilder winElements = new StringBuilder();
                                if (winArr.length > 0) {
                                    for (String value : winArr) {
                                        for (DicVo dicVo : winningElementsList) {
                                            if (value.equals(dicVo.getValue())) {
                                                winElements.append(",").append(dicVo.getLabel());
                                            }
                                        }
                                    }
                                    // Drops the leading comma, so ",X,Y" becomes "X,Y". If nothing
                                    // matched, the builder stays empty and an empty string is
                                    // stored.
                                    winElements = new StringBuilder(winElements.length() > 0 ? winElements.substring(1) : winElements);
                                }
                                listTemp.setWinningElements(winElements.toString());
                            }
                            // The success date is copied as-is and only when it is non-empty.
                            if (HussarUtils.isNotEmpty(opportunity.getSuccessDate())) {
                                String successDate = opportunity.getSuccessDate();
                                listTemp.setSuccessDate(successDate);
                            }

                        } else if ("输单".equals(listTemp.getRecordContent())) {
                            if (HussarUtils.isNotEmpty(opportunity.getLoseReason())) {
                                // Uses the same label-joining scheme as the win case, but against
                                // the lost_type dictionary.
                                String[] loseArr = opportunity.getLoseReason().split(",");
                                StringBuilder loseReasonValue = new StringBuilder();
                                if (loseArr.length > 0) {
                                    for (String value : loseArr) {
                                        for (DicVo dicVo : lostTypeList) {
                                            if (value.equals(dicVo.getValue())) {
                                                loseReasonValue.append(",").append(dicVo.getLabel());
                                            }
                                        }
                                    }
                                    loseReasonValue = new StringBuilder(loseReasonValue.length() > 0 ? loseReasonValue.substring(1) : loseReasonValue);
                                    listTemp.setLoseType(loseReasonValue.toString());
                                }
                            }
                            // The loss detail is copied for every lost record, even when it is
                            // null or empty.
                            listTemp.setLoseDetail(opportunity.getLoseReasonDetail());
                        }
                        // The opportunity name is set for every matched stage record, whether won,
                        // lost or any other stage content.
                        listTemp.setOpportunityName(opportunity.getOpportunityName());
                    }
                }
                // A transformation record under business type "2" resolves the converted customer
                // and contact names; each name is set only when its entity is found.
                if (listTemp.getProduceType().equals(RecordProductTypeEnum.PRODUCE_TRANSFORMATION.getId())) {
                    CustomerAPIVo customerEntity = customerAPIService.selectById(listTemp.getConvertCustomerId());
                    if (ToolUtil.isNotEmpty(customerEntity)) {
                        listTemp.setConvertCustomerName(customerEntity.getCustomerName());
                    }
                    ContactAPIVo contactEntity = contactAPIService.getById(listTemp.getConvertContactId());
                    if (ToolUtil.isNotEmpty(contactEntity)) {
                        listTemp.setConvertContactName(contactEntity.getContactName());
                    }
                }
            }
            if (listTemp.getBusinessType().equals("4")) {
                LeadsAPIVo ledas = new LeadsAPIVo();

                // A transformation record under business type "4" also resolves the converted
                // opportunity name, alongside customer and contact.
                if (listTemp.getProduceType().equals(RecordProductTypeEnum.PRODUCE_TRANSFORMATION.getId())) {
                    CustomerAPIVo customerEntity = customerAPIService.selectById(listTemp.getConvertCustomerId());
                    if (ToolUtil.isNotEmpty(customerEntity)) {
                        listTemp.setConvertCustomerName(customerEntity.getCustomerName());
                    }
                    OpportunityAPIVo opportunityEntity = opportunityAPIService.getById(listTemp.getConvertOpporId());
                    if (ToolUtil.isNotEmpty(opportunityEntity)) {
                        listTemp.setConvertOpporName(opportunityEntity.getOpportunityName());
                    }
                    ContactAPIVo contactEntity = contactAPIService.getById(listTemp.getConvertContactId());
                    if (ToolUtil.isNotEmpty(contactEntity)) {
                        listTemp.setConvertContactName(contactEntity.getContactName());
                    }
                } else if (ToolUtil.isNotEmpty(ledas) && listTemp.getProduceType().equals(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId())) {
                    listTemp.setRemark(ledas.getRemark());
                }
            }
        }
        // Replaces the page's records with the enriched list; the same list is mutated in place by
        // the loop above.
        page.setRecords(list);
        return page;
    }

    /**
     * 获取交易、跟进、备注记录
     *
     * @param productTypeList
     * @return
     */
    @Override
    public List<OperateRecordVo> list(List<String> productTypeList) {
        // Returns the mapper's rows for the given produce types unchanged.
        return operateRecordMapper.listByType(productTypeList);
    }

    /**
     * Passes typeId straight to the mapper and returns its list without further processing.
     */
    @Override
    public List<OperateRecordVo> getLastStageRecord(Long typeId) {
        return operateRecordMapper.getLastStageRecord(typeId);
    }

    /**
     * 合并操作记录
     *
     * @param oldBusinessIdList
     * @param newBusinessId
     * @return
     */
    @Override
    public boolean mergeOperateRecord(List<Long> oldBusinessIdList, Long newBusinessId) {
        // A single UPDATE rewrites typeId to newBusinessId on every row whose typeId is in
        // oldBusinessIdList.
        this.update(new LambdaUpdateWrapper<OperateRecordDO>()
                .in(OperateRecordDO::getTypeId, oldBusinessIdList)
                .set(OperateRecordDO::getTypeId, newBusinessId));
        // Returns true regardless of how many rows the update changed.
        return true;
    }
}
