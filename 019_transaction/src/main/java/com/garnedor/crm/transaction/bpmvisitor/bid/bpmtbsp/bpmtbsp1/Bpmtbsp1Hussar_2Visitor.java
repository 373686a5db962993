/*
 * Handles the path where a rejected bid is submitted again. It reads the bid record by business
 * id, returns its bid name as bidName, and sets the record back to the BID_STEP_APPLY process node
 * with the BID_STATUS_REJECT_SUBMIT flow status before calling updateById.
 */
package com.garnedor.crm.transaction.bpmvisitor.bid.bpmtbsp.bpmtbsp1;

import com.garnedor.crm.transaction.bid.zcbid.constants.BidStatusEnum;
import com.garnedor.crm.transaction.bid.zcbid.constants.BidStepEnum;
import com.garnedor.crm.transaction.bid.zcbid.model.Zcbid;
import com.garnedor.crm.transaction.bid.zcbid.service.ZcbidService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 投标审批变量业务处理器 驳回后重新提交 流程节点变量事务事件
 *
 * </p>
 */
@Component("bpm_tbsp:1hussar_2")
public class Bpmtbsp1Hussar_2Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private ZcbidService zcbidService;

    /**
     * 流程节点变量事务事件
     *
     * @param businessId 业务数据id
     * @return Map<String, Object> 回调的参数集合
     */
    @Override
    public Map<String, Object> visit(String businessId) {
        //查询投标信息
        Zcbid zcbid = zcbidService.formQuery(businessId).getData();
        if (zcbid == null) {
            zcbid = new Zcbid();
        }
        // The map is filled before the status fields are set, so it holds the bid name exactly as
        // loaded.
        Map<String, Object> map = new HashMap<>();
        //回调参数赋值
        map.put("bidName", zcbid.getBidName());
        //更新状态
        zcbid.setFlowStatus(BidStatusEnum.BID_STATUS_REJECT_SUBMIT.getBidtatus());
        // Only the flow status and process node are changed here; every other field keeps the
        // value that formQuery loaded when it is passed to updateById.
        zcbid.setProcessNode(BidStepEnum.BID_STEP_APPLY.getBidStep());
        //更新回显字段到数据库
        zcbidService.updateById(zcbid);
        return map;
    }
}
