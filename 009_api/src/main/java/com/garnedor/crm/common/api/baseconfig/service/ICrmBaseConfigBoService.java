package com.garnedor.crm.common.api.baseconfig.service;

import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 基础数据配置Service外部接口类
 * </p>
 *
 */
public interface ICrmBaseConfigBoService {

    /**
     * 查询基础配置数据
     *
     * @param configKey 需要查询的配置键
     * @return 查询的基础配置的vo类对象
     */
    CrmBaseConfigVo getCrmBaseConfigByKey(String configKey);

    /**
     * 更新基础配置的属性值
     *
     * @param configValue 需要更改基础数据的值
     * @param configKey   需要更改基础数据的键
     * @return 是否修改成功
     */
    boolean updateConfigValue(String configValue, String configKey);

    /**
     * 更新基础配置的所有属性值
     *
     * @param configValue 需要更改基础数据的值
     * @param configKey   需要更改基础数据的键
     * @param configName  配置项名称
     * @return 是否修改成功
     */
    boolean updateConfigValue(String configValue, String configKey, String configName);

    /**
     * 查询基础配置的所有属性值
     *
     * @param parentKey 父级键名称
     * @return 查询的基础配置的vo类对象
     */
    List<CrmBaseConfigVo> getCrmBaseConfigByParentKey(String parentKey);

    /**
     * 查询商机评分等级
     *
     * @return 商机评分等级
     */
    List<Map<String, String>> getOpptyScoreLevel();
}
