/*
 * Supplies the bid name as the process variable bidName for the bid approval process, reading the
 * bid record by business id. Unlike the node visitors beside it, it changes no fields and never
 * calls updateById.
 */
package com.garnedor.crm.transaction.bpmvisitor.bid.bpmtbsp.bpmtbsp1;

import com.garnedor.crm.transaction.bid.zcbid.model.Zcbid;
import com.garnedor.crm.transaction.bid.zcbid.service.ZcbidService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 投标审批流程变量处理器
 * </p>
 */
@Component("bpm_tbsp:1")
public class Bpmtbsp1Visitor implements HussarBpmVariablesVisitor {
    @Resource
    private ZcbidService zcbidService;
    @Override
    public Map<String, Object> visit(String businessId) {
        //查询投标信息
        Zcbid zcbid = zcbidService.formQuery(businessId).getData();
        if (zcbid == null) {
            zcbid = new Zcbid();
        }
        // A new HashMap is built on each call, so a caller can change the returned map without
        // affecting later calls.
        Map<String, Object> map = new HashMap<>();
        //回调参数赋值
        map.put("bidName", zcbid.getBidName());
        return map;
    }
}
