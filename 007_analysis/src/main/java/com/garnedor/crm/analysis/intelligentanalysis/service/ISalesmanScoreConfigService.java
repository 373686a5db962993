package com.garnedor.crm.analysis.intelligentanalysis.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.analysis.intelligentanalysis.model.SalesmanScoreConfigEntity;

import java.util.List;

/**
 * <p>
 * 智能ABC-销售指标配置表 服务类
 * </p>
 *
 */
public interface ISalesmanScoreConfigService extends IService<SalesmanScoreConfigEntity> {

    /**
     * 根据类型获取配置等级列表
     *
     * @param scoreType 类型
     * @return
     */
    List<SalesmanScoreConfigEntity> getScoreConfigList(String scoreType);

    /**
     * 根据取值获取分值
     *
     * @param saleScoreConfigEntityList 销售配置集合
     * @param valueType                 取值
     * @return
     */
    Integer getScoreByConfigList(List<SalesmanScoreConfigEntity> saleScoreConfigEntityList, String valueType);

}
