/*
 * Contract that each notification handler implements: push messages built from raw row maps.
 */
package com.garnedor.crm.salesKPI.message.service;

import java.util.List;
import java.util.Map;

public interface IMsgService {

    /**
     * 推送消息
     *
     * @param list 传入的参数
     */
    void sendMsg(List<Map<String, Object>> list);

}
