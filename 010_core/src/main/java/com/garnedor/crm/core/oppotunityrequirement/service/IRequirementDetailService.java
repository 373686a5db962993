package com.garnedor.crm.core.oppotunityrequirement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.oppotunityrequirement.model.RequirementDetailEntity;

import java.util.List;

/**
 * <p>
 * 需求内容明细 服务类
 * </p>
 *
 */
public interface IRequirementDetailService extends IService<RequirementDetailEntity> {

    /**
     * 查询json字符串
     * @param fieldIdList
     * @param opportunityId
     * @param productIdList
     * @return
     */
    String getFileValue(List<Long> fieldIdList,Long opportunityId,List<Long> productIdList);
}
