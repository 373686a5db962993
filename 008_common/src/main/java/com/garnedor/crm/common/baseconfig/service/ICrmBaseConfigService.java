package com.garnedor.crm.common.baseconfig.service;

import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.baseconfig.model.CrmBaseConfig;
import com.garnedor.crm.common.baseconfig.vo.SecurityConfigVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 *  CRM基础配置服务类
 * </p>
 *
 */
public interface ICrmBaseConfigService extends HussarService<CrmBaseConfig> {

    /**
     * 通过键名获取配置信息
     * 
     * @param key 配置键名
     * @return CrmBaseConfigVo 配置信息对象
     */
    CrmBaseConfigVo getCrmBaseConfigByKey(String key);

    /**
     * 通过父键名获取配置信息
     *
     * @param key 配置键名
     * @return CrmBaseConfigVo 配置信息对象集合
     */
    List<CrmBaseConfigVo> getCrmBaseConfigByParentKey(String key);


    /**
     * Updates the first row with this key, or inserts a new row when none exists. Returns false
     * only for an empty key.
     */
    boolean updateConfigValue(String configValue, String configKey);

    /**
     * 修改配置项的值，当配置项不存在时新增该配置项
     * @param configValue
     * @param configKey
     * @param configName
     * @return
     */
    boolean updateConfigValue(String configValue, String configKey, String configName);

    
    /**
     * 根据key值查询所有安全配置信息
     *
     * @param configKey 安全配置项key值
     * @return List<SecurityConfigVo>  数据列表
     */
    List<SecurityConfigVo> getSecurityConfigListByKey(String configKey);

    /**
     * 批量修改配置设置
     *
     * @param crmConfigList 配置信息
     * @return Boolean 是否修改配置成功信息状态
     */
    Boolean updateConfigBatch(List<CrmBaseConfig> crmConfigList);

    /**
     * 安全管控配置设置
     *
     * @param crmConfigList
     * @Return java.lang.Boolean
     */
    Boolean updateBatchSecurity(List<CrmBaseConfig> crmConfigList);

    /**
     * 跟进量化标准配置设置
     *
     * @param crmConfigVo
     * @Return java.lang.Boolean
     */
    Boolean updateTrackRecord(CrmBaseConfigVo crmConfigVo);
    
    /**
     * 获取商机评分等级
     *
     * @return 评分等级选项列表
     */
    ApiResponse<List<Map<String, String>>> getOpptyScoreLevel();
    
    /**
     * 商机画像配置设置
     *
     * @param crmConfigVo 商机画像配置设置
     * @return Boolean 是否修改商机画像配置成功信息状态
     */
    Boolean  updateOppoTyPortraitConfig(CrmBaseConfigVo crmConfigVo);

    /**
     * AI创建竞争对手分析开关
     *
     * @return Boolean 开关状态
     */
    Boolean  aiCreateCompetitorAnalysis();

    /**
     * Upserts each entry separately by key, setting both value and name. Returns false for an
     * empty list.
     */
    Boolean updateConfigValue(List<CrmBaseConfig> crmConfigList);
}
