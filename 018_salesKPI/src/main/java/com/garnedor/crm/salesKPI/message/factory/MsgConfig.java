/*
 * Builds the table that routes a numeric operation type to the notification handler for it. Each
 * handler bean is injected by name. Once injection is done, the post-construct init registers each
 * of them under its OperationType code. The table is a static map shared by all instances and by
 * the factory subclass that reads it, and it stays empty until init has run.
 */
package com.garnedor.crm.salesKPI.message.factory;

import com.garnedor.crm.salesKPI.constants.MsgConstants;
import com.garnedor.crm.salesKPI.message.service.IMsgService;
import com.garnedor.crm.salesKPI.message.service.impl.CreateGoal;
import com.garnedor.crm.salesKPI.message.service.impl.CurrentAccomplish;
import com.garnedor.crm.salesKPI.message.service.impl.DeleteGoal;
import com.garnedor.crm.salesKPI.message.service.impl.FinishAccomplish;
import com.garnedor.crm.salesKPI.message.service.impl.ProgressAccomplish;
import com.garnedor.crm.salesKPI.message.service.impl.ShareGoal;
import com.garnedor.crm.salesKPI.message.service.impl.UpdateGoal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

public class MsgConfig {

    /**
     * A ConcurrentHashMap lets lookups run safely alongside the registration in init. A code with
     * no entry yields null rather than an error.
     */
    protected static Map<Integer, IMsgService> msgServiceMap = new ConcurrentHashMap<>();

    @Resource
    private CreateGoal createGoal;

    @Resource
    private UpdateGoal updateGoal;

    @Resource
    private ShareGoal shareGoal;

    @Resource
    private DeleteGoal deleteGoal;

    @Resource
    private CurrentAccomplish currentAccomplish;

    @Resource
    private ProgressAccomplish progressAccomplish;

    @Resource
    private FinishAccomplish finishAccomplish;

    @PostConstruct
    public void init(){
        msgServiceMap.put(MsgConstants.OperationType.NEW.getCode(), createGoal);
        msgServiceMap.put(MsgConstants.OperationType.UPDATE.getCode(), updateGoal);
        msgServiceMap.put(MsgConstants.OperationType.SHARE.getCode(), shareGoal);
        msgServiceMap.put(MsgConstants.OperationType.DELETE.getCode(), deleteGoal);
        msgServiceMap.put(MsgConstants.OperationType.CURRENT.getCode(), currentAccomplish);
        msgServiceMap.put(MsgConstants.OperationType.PROGRESS.getCode(), progressAccomplish);
        msgServiceMap.put(MsgConstants.OperationType.FINISH.getCode(), finishAccomplish);
    }
}
