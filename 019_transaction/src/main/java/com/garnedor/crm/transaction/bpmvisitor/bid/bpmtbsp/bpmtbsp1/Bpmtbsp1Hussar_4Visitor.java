/*
 * Reads the bid record for a business id, returns two callback variables, ownUnit and bidName, and
 * then sets the record's flow status to BID_STATUS_CHECK_ING and its process node to
 * BID_STEP_SLD_CHECK. The updated record is saved through updateById after the map is built.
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
 *  投标审批变量业务处理器 流程节点变量事务事件
 *
 * </p>
 */
@Component("bpm_tbsp:1hussar_4")
public class Bpmtbsp1Hussar_4Visitor implements HussarBpmVariablesVisitor {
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
        Map<String, Object> map = new HashMap<>();
        //回调参数赋值
        map.put("ownUnit", zcbid.getOwnUnit());
        // Unlike the other bid visitors here, this one also passes the owning unit, so the map
        // carries two keys; either value is null when no record was found and an empty Zcbid is
        // used.
        map.put("bidName", zcbid.getBidName());
        //更新状态
        zcbid.setFlowStatus(BidStatusEnum.BID_STATUS_CHECK_ING.getBidtatus());
        zcbid.setProcessNode(BidStepEnum.BID_STEP_SLD_CHECK.getBidStep());
        //更新回显字段到数据库
        zcbidService.updateById(zcbid);
        return map;
    }
}
