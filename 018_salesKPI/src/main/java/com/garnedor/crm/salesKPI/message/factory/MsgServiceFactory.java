/*
 * Spring-managed entry point that returns the handler registered for an operation type, or null if
 * none is registered.
 */
package com.garnedor.crm.salesKPI.message.factory;

import com.garnedor.crm.salesKPI.message.service.IMsgService;

import org.springframework.stereotype.Service;

@Service
public class MsgServiceFactory extends MsgConfig {

    public IMsgService getMsgService(Integer operationType){
        return msgServiceMap.get(operationType);
    }
}
