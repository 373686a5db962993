/*
 * Reads and writes CRM_BASE_CONFIG entries and keeps a cache of them keyed by "crm_config_prefix:"
 * plus the config key. Each cached value is a tree: the entry for the key with its direct children
 * attached, built from the mapper's selectByConfigKey rows. Reads go to the cache first and fall
 * back to the database, caching what they find. Writes save through the inherited saveOrUpdate
 * methods, then rebuild the cache for the written key and, walking parentId upward, for every
 * ancestor whose cached tree embeds it. The security, tracking and portrait setters flatten their
 * input and share updateConfigBatch.
 */
package com.garnedor.crm.common.baseconfig.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.baseconfig.dao.CrmBaseConfigMapper;
import com.garnedor.crm.common.baseconfig.model.CrmBaseConfig;
import com.garnedor.crm.common.baseconfig.service.ICrmBaseConfigService;
import com.garnedor.crm.common.baseconfig.vo.OpptyScoreLevelVo;
import com.garnedor.crm.common.baseconfig.vo.SecurityConfigVo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.cache.util.DefaultCacheUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * <p>
 *  CRM基础配置服务实现类
 * </p>
 *
 */
@Service
public class CrmBaseConfigServiceImpl extends HussarServiceImpl<CrmBaseConfigMapper, CrmBaseConfig>
        implements ICrmBaseConfigService {

    /**
     * Used for the custom selectByConfigKey query and for parent lookups by id during cache
     * refresh.
     */
    @Resource
    private CrmBaseConfigMapper crmBaseConfigMapper;

    /**
     * 通过key获取值
     * @param configKey
     * @return
     */
    @Override
    public CrmBaseConfigVo getCrmBaseConfigByKey(String configKey) {
        // Empty or null keys return null without touching the cache or database.
        if (StringUtil.isEmpty(configKey)) {
            return null;
        }
        CrmBaseConfigVo crmBaseConfigVo = DefaultCacheUtil.get("crm_config_prefix:" + configKey, CrmBaseConfigVo.class);
        if (crmBaseConfigVo != null) {
            return crmBaseConfigVo;
        }
        // Misses load from the database; a key with no rows returns null and nothing is cached, so
        // it is looked up again next time.
        return getInfoAndPutToRedis(configKey);
    }

    /**
     * 获取列表并放入缓存
     * @param configKey
     * @return
     */
    private CrmBaseConfigVo getInfoAndPutToRedis(String configKey) {
        List<CrmBaseConfig> configList = crmBaseConfigMapper.selectByConfigKey(configKey);
        if (CollectionUtil.isEmpty(configList)) {
            return null;
        }
        // Builds the tree only when at least one row came back, since makeCrmBaseConfigTree reads
        // the first matching row.
        CrmBaseConfigVo crmBaseConfigVo = makeCrmBaseConfigTree(configList, configKey);
        DefaultCacheUtil.put("crm_config_prefix:" + configKey, crmBaseConfigVo);
        return crmBaseConfigVo;
    }

    /**
     * 获取列表并放入缓存，同时刷新父级缓存
     * @param configKey
     */
    private void getInfoAndPutToRedisAndParent(String configKey) {
        List<CrmBaseConfig> configList = crmBaseConfigMapper.selectByConfigKey(configKey);
        if (CollectionUtil.isEmpty(configList)) {
            return;
        }
        CrmBaseConfigVo crmBaseConfigVo = makeCrmBaseConfigTree(configList, configKey);
        DefaultCacheUtil.put("crm_config_prefix:" + configKey, crmBaseConfigVo);
        // Each ancestor's cached tree embeds this entry in its childList, so it is rebuilt too.
        // Example: with C under B and B under A, updating C recaches C, then B, then A, and stops
        // at A because its parentId is null.
        Long parentId = crmBaseConfigVo.getParentId();
        if (parentId != null) {
            //放入到父级缓存
            CrmBaseConfig parentConfig = crmBaseConfigMapper.selectById(parentId);
            getInfoAndPutToRedisAndParent(parentConfig.getConfigKey());
        }
    }

    /**
     * 刷新缓存，存在事务时在事务结束（提交或回滚）后按已提交的数据再刷新一次
     * @param configKey
     */
    private void refreshCache(String configKey) {
        // Refreshes now so readers in the same transaction see the new value, then again after
        // completion so the cache matches what was committed, or what was restored after a
        // rollback.
        getInfoAndPutToRedisAndParent(configKey);
        if (TransactionSynchronizationManager.isSynchronizationActive()) {
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
                @Override
                public void afterCompletion(int status) {
                    // afterCompletion runs on commit and rollback alike, re-reading whatever the
                    // database then holds.
                    getInfoAndPutToRedisAndParent(configKey);
                }
            });
        }
    }

    /**
     * 生成树接口的实体
     * @param configList
     * @param configKey
     * @return
     */
    private CrmBaseConfigVo makeCrmBaseConfigTree(List<CrmBaseConfig> configList, String configKey ){
        List<CrmBaseConfigVo> crmBaseConfigVoList = BeanUtil.copyProperties(configList, CrmBaseConfigVo.class);
        // Requires at least one row whose key equals configKey; the first such row becomes the
        // root.
        List<CrmBaseConfigVo> configVoList = crmBaseConfigVoList.stream().filter(item ->
                configKey.equals(item.getConfigKey())).collect(Collectors.toList());
        //最终的数据
        CrmBaseConfigVo crmBaseConfigVo = configVoList.get(0);
        Long configVoId = crmBaseConfigVo.getId();
        //子数据
        List<CrmBaseConfigVo> childList = crmBaseConfigVoList.stream().filter(item ->
                item.getParentId() != null && configVoId.equals(item.getParentId())).collect(Collectors.toList());
        // Only direct children, rows whose parentId is the root's id, are attached; deeper rows in
        // the list are not nested here, and childList stays unset when none match.
        if (CollectionUtil.isNotEmpty(childList)) {
            crmBaseConfigVo.setChildList(childList);
        }
        return crmBaseConfigVo;
    }

    @Override
    public List<CrmBaseConfigVo> getCrmBaseConfigByParentKey(String parentKey) {
        // Reuses the cached tree of the parent key, so the children come from the same cache
        // entry.
        CrmBaseConfigVo crmBaseConfigVo = getCrmBaseConfigByKey(parentKey);

        // Null when the key is unknown; otherwise whatever childList the tree holds, unset if
        // there were no children.
        return crmBaseConfigVo == null ? null : crmBaseConfigVo.getChildList();
    }

    /**
     * 修改配置项的值，当配置项不存在时新增该配置项
     * @param configValue
     * @param configKey
     */
    @Override
    public boolean updateConfigValue(String configValue, String configKey) {
        // An empty key is rejected with false before any query.
        if (HussarUtils.isEmpty(configKey)) {
            return false;
        }
        //用configKey决定修改值 一个key只能修改一个值
        List<CrmBaseConfig> configList = crmBaseConfigMapper.selectList(new LambdaQueryWrapper<CrmBaseConfig>().
                eq(CrmBaseConfig::getConfigKey, configKey));
        CrmBaseConfig config = null;
        // When several rows share the key only the first is changed; with none, a new row is built
        // whose null id makes saveOrUpdate insert it.
        if (CollectionUtil.isNotEmpty(configList)) {
            config = configList.get(0);
        } else {
            config = new CrmBaseConfig();
            config.setConfigKey(configKey);
        }
        config.setConfigValue(configValue);
        saveOrUpdate(config);
        // Refreshes the cache right away only, without the after-transaction pass that the
        // three-argument overload registers.
        getInfoAndPutToRedisAndParent(configKey);
        return true;
    }

    /**
     * 修改配置项的值，当配置项不存在时新增该配置项
     * @param configValue
     * @param configKey
     * @param configName
     * @return
     */
    @Override
    public boolean updateConfigValue(String configValue, String configKey, String configName) {
        if (HussarUtils.isEmpty(configKey)) {
            return false;
        }
        //用configKey决定修改值 一个key只能修改一个值
        List<CrmBaseConfig> configList = crmBaseConfigMapper.selectList(new LambdaQueryWrapper<CrmBaseConfig>().
                eq(CrmBaseConfig::getConfigKey, configKey));
        CrmBaseConfig config = null;
        if (CollectionUtil.isNotEmpty(configList)) {
            config = configList.get(0);
        } else {
            config = new CrmBaseConfig();
            config.setConfigKey(configKey);
        }
        config.setConfigValue(configValue);
        // The name is overwritten every time, also with null, unlike the two-argument overload,
        // which leaves it alone.
        config.setName(configName);
        saveOrUpdate(config);
        refreshCache(configKey);
        return true;
    }

    /**
     * 根据key值查询所有安全配置信息
     *
     * @param configKey 安全配置项key值
     * @return List<SecurityConfigVo>  数据列表
     */
    @Override
    public List<SecurityConfigVo> getSecurityConfigListByKey(String configKey) {
        // An empty key is an error here, whereas the lookups above return null for it.
        if (ToolUtil.isEmpty(configKey)) {
            throw new BaseException("配置项key不能为空");
        }
        // 获取当前时间
        LocalDateTime date = LocalDateTime.now();
        // 获取当前用户
        SecurityUser user = BaseSecurityUtil.getUser();
        // 获取公司名称
        CrmBaseConfigVo company = getCrmBaseConfigByKey("company_name");
        CrmBaseConfigVo crmBaseConfigVo = getCrmBaseConfigByKey(configKey);
        if (crmBaseConfigVo == null) {
            return null;
        }
        // Order of the result: the entry's children, then the entry itself, then the company_name
        // entry when it exists.
        List<CrmBaseConfigVo> crmBaseConfigVoList = new ArrayList<>();
        // 添加子配置项
        List<CrmBaseConfigVo> childList = crmBaseConfigVo.getChildList();
        if (CollectionUtil.isNotEmpty(childList)) {
            crmBaseConfigVoList.addAll(crmBaseConfigVo.getChildList());
        }
        // 添加安全管控配置项
        crmBaseConfigVoList.add(crmBaseConfigVo);
        // 添加公司名称
        if (company != null) {
            crmBaseConfigVoList.add(company);
        }
        if (ToolUtil.isNotEmpty(crmBaseConfigVoList)) {
            List<SecurityConfigVo> configVoList = BeanUtil.copy(crmBaseConfigVoList, SecurityConfigVo.class);
            for (SecurityConfigVo configVo : configVoList) {
                // Only the watermark_content entry gets watermarkContent; its configValue stays as
                // stored. Example: "{realname}/{companyName}" for user name u1 and company value
                // ABC becomes "u1/ABC", and {date} is replaced by today in yyyy-MM-dd form.
                if ("watermark_content".equals(configVo.getConfigKey())) {
                    String configValue = configVo.getConfigValue();
                    if (configValue.contains("{date}")) {
                        configValue = configValue.replace("{date}", date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")).toString());
                    }
                    if (configValue.contains("{realname}")) {
                        configValue = configValue.replace("{realname}", user.getUserName());
                    }
                    // Without a company_name entry the {companyName} placeholder is left in the
                    // text.
                    if (company != null && configValue.contains("{companyName}")) {
                        configValue = configValue.replace("{companyName}", company.getConfigValue());
                    }
                    configVo.setWatermarkContent(configValue);
                }
            }
            return configVoList;
        }
        return null;
    }

    /**
     * 批量修改配置设置
     *
     * @param crmConfigList 配置信息
     * @return Boolean 是否修改配置成功信息状态
     */
    @Override
    @Transactional
    public Boolean updateConfigBatch(List<CrmBaseConfig> crmConfigList){
        // 获取当前时间
        LocalDateTime date = LocalDateTime.now();
        // 获取当前用户
        SecurityUser user = BaseSecurityUtil.getUser();

        // Every entry is stamped with the current user and one shared timestamp before saving.
        for(CrmBaseConfig crmBaseConfig:crmConfigList){
            crmBaseConfig.setLastEditor(user.getId());
            crmBaseConfig.setLastTime(date);
        }

        //批量执行语句，存在则更新原有信息，不存在则新增一条信息；
        boolean saved = saveOrUpdateBatch(crmConfigList);

        // Runs inside the transaction, so the cache is rebuilt from rows this transaction has
        // written, including each ancestor chain.
        crmConfigList.forEach(config -> getInfoAndPutToRedisAndParent(config.getConfigKey()));

        // The result reflects only saveOrUpdateBatch; the cache refresh does not affect it.
        if (saved) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 安全管控配置设置
     *
     * @param crmConfigList 安全管控配置信息
     * @return Boolean 是否修改安全管控配置成功信息状态
     */
    @Override
    @Transactional
    public Boolean updateBatchSecurity(List<CrmBaseConfig> crmConfigList){
        // Rejects an empty list up front, then shares updateConfigBatch, joining this method's
        // transaction.
        if (ToolUtil.isEmpty(crmConfigList)) {
            throw new BaseException("未传入安全配置信息");
        }

        return updateConfigBatch(crmConfigList);
    }


    /**
     * 跟进量化标准配置设置
     *
     * @param crmConfigVo 跟进记录量化标准配置信息
     * @return Boolean 是否修改跟进量化标准成功信息状态
     */
    @Override
    @Transactional
    public Boolean updateTrackRecord(CrmBaseConfigVo crmConfigVo){
        if (ToolUtil.isEmpty(crmConfigVo)) {
            throw new BaseException("未传入跟进记录配置信息");
        }

        List<CrmBaseConfig> crmConfigList = new ArrayList<>();
        // Flattens the submitted tree so parents and children are saved in one batch.
        collectConfigs(crmConfigVo,crmConfigList);

        return updateConfigBatch(crmConfigList);
    }

    /**
     * 商机画像配置设置
     *
     * @param crmConfigVo 商机画像配置设置
     * @return Boolean 是否修改商机画像配置成功信息状态
     */
    @Override
    @Transactional
    public Boolean updateOppoTyPortraitConfig(CrmBaseConfigVo crmConfigVo) {
        if (ToolUtil.isEmpty(crmConfigVo)) {
            throw new BaseException("未传入商机画像配置信息");
        }

        List<CrmBaseConfig> crmConfigList = new ArrayList<>();
        // Same flattening as updateTrackRecord; the whole tree is saved and recached together.
        collectConfigs(crmConfigVo,crmConfigList);
        return  updateConfigBatch(crmConfigList);

    }

    /**
     * AI创建竞争对手分析开关
     *
     * @return Boolean 开关状态
     */
    @Override
    public Boolean aiCreateCompetitorAnalysis() {
        CrmBaseConfigVo configVo = getCrmBaseConfigByKey("ai_create_competitor_analysis");
        if (configVo != null) {
            String configValue = configVo.getConfigValue();
            // "1" gives true; "0", any other value or a missing entry gives false.
            if (configValue.equals("1")) {
                return true;
            } else if (configValue.equals("0")) {
                return false;
            }
        }
        return false;
    }

    @Override
    public ApiResponse<List<Map<String, String>>> getOpptyScoreLevel() {
        CrmBaseConfigVo configVo = getCrmBaseConfigByKey("oppty_score_level");
        // The value is JSON whose scoreLevelRangeVoList holds the levels. Example:
        // {"scoreLevelRangeVoList":[{"name":"A"},{"name":"B"}]} yields options A and B.
        Map<String, List<OpptyScoreLevelVo>> map = (Map) JSON.parse(configVo.getConfigValue());
        List<OpptyScoreLevelVo> list = BeanUtil.copy(map.get("scoreLevelRangeVoList"), OpptyScoreLevelVo.class);

        List<Map<String, String>> result = new ArrayList<>();
        for (OpptyScoreLevelVo vo : list) {
            Map<String, String> option = new HashMap<>();
            // value and label both carry the level name, so the option text is also what gets
            // submitted.
            option.put("value", vo.getName());
            option.put("label", vo.getName());
            result.add(option);
        }
        return ApiResponse.success(result);

    }


    /**
     * Walks the tree depth first, adding each parent before its children: a root with children c1
     * (holding g) and c2 gives root, c1, g, c2.
     */
    private void collectConfigs(CrmBaseConfigVo configVo,List<CrmBaseConfig> allConfigs) {
        CrmBaseConfig crmBaseConfig=BeanUtil.copyProperties(configVo, CrmBaseConfig.class);
        allConfigs.add(crmBaseConfig);
        if(ToolUtil.isNotEmpty(configVo.getChildList())){
            for (CrmBaseConfigVo child : configVo.getChildList()) {
                collectConfigs(child,allConfigs);
            }
        }

    }

    @Override
    @Transactional
    public Boolean updateConfigValue(List<CrmBaseConfig> crmConfigList) {
        // An empty or null list returns false.
        if(CollectionUtil.isEmpty(crmConfigList)){
            return false;
        }
        for (CrmBaseConfig crmBaseConfig : crmConfigList) {
            // Each item goes through the three-argument update; its return is ignored, so items
            // with empty keys are skipped while the method still returns true. Inside this
            // @Transactional method every item also registers an after-completion cache refresh.
            updateConfigValue(crmBaseConfig.getConfigValue(), crmBaseConfig.getConfigKey(), crmBaseConfig.getName());
        }
        return true;
    }
}
