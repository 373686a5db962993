/*
 * Groups agent endpoint URLs as constants; fields in an interface are implicitly public static
 * final.
 */
package com.garnedor.crm.common.agent.constant;

public interface AgentUrl {

    /**
     * 竞争对手分析的agent接口
     */
    String COMPETITOR_ANALYSIS_URL = "http://203.0.113.10:10008/ai/crm/competitor-analysis";

}
