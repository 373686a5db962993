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
     * @param keyPath 需要查询的配置键路径
     * @return 查询的基础配置的vo类对象
     */
    CrmBaseConfigVo getCrmBaseConfigByKey(String keyPath);

    /**
     * 更新基础配置的属性值
     *
     * @param configKey 需要更改基础数据的键
     * @param value     需要更改基础数据的值
     * @return 是否修改成功
     */
    boolean updateConfigValue(String configKey, String value);

    /**
     * 更新基础配置的所有属性值
     *
     * @param parentKey 父级键名称
     * @param configKey 需要更改基础数据的键
     * @param value     需要更改基础数据的值
     * @return 是否修改成功
     */
    boolean updateConfigValue(String parentKey, String configKey, String value);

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
