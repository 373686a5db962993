package com.garnedor.crm.common.agent.constant;

/**
 * Interface fields are implicitly public static final, so this URL is a shared compile-time
 * constant: the placeholder of the setting that names the agent's address, resolved by the caller
 * (Environment#resolvePlaceholders).
 */
public interface AgentUrl {

    /**
     * 竞争对手分析的agent接口
     */
    String COMPETITOR_ANALYSIS_URL = "${crm.ai.request-ai-competition-analysis-url}";

}
