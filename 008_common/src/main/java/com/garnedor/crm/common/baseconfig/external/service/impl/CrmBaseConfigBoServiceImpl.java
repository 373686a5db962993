/*
 * Exposes the base-configuration operations of the external API interface by forwarding each call
 * unchanged to ICrmBaseConfigService, so caching, defaults and validation all live in that
 * service. Results, including null for an unknown or empty key, pass straight through.
 */
package com.garnedor.crm.common.baseconfig.external.service.impl;

import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.baseconfig.dao.CrmBaseConfigMapper;
import com.garnedor.crm.common.baseconfig.service.ICrmBaseConfigService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CrmBaseConfigBoServiceImpl implements ICrmBaseConfigBoService {

    @Resource
    private ICrmBaseConfigService crmBaseConfigService;

    @Resource
    private CrmBaseConfigMapper crmBaseConfigMapper;

    /**
     * 获取基本配置信息
     *
     * @param configKey
     * @return
     */
    @Override
    public CrmBaseConfigVo getCrmBaseConfigByKey(String configKey) {
        return crmBaseConfigService.getCrmBaseConfigByKey(configKey);
    }

    /**
     * 修改配置信息值
     *
     * @param configValue
     * @param configKey
     */
    public boolean updateConfigValue(String configValue, String configKey) {
        // Creates the entry when no row has this key; an empty key yields false without touching
        // storage.
        return crmBaseConfigService.updateConfigValue(configValue, configKey);
    }

    /**
     * 修改配置项的值，当配置项不存在时新增该配置项
     * @param configValue
     * @param configKey
     * @param configName
     * @return
     */
    public boolean updateConfigValue(String configValue, String configKey, String configName) {
        // Also overwrites the entry's name, and its cache refresh is repeated after any
        // surrounding transaction ends.
        return crmBaseConfigService.updateConfigValue(configValue, configKey, configName);
    }

    public List<CrmBaseConfigVo> getCrmBaseConfigByParentKey(String parentKey) {
        return crmBaseConfigService.getCrmBaseConfigByParentKey(parentKey);
    }

    public List<Map<String, String>> getOpptyScoreLevel() {
        // Unwraps the data list from the service's ApiResponse so callers get plain value/label
        // option maps.
        return crmBaseConfigService.getOpptyScoreLevel().getData();
    }
}
