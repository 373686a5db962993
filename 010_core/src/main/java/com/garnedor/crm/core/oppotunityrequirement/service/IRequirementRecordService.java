package com.garnedor.crm.core.oppotunityrequirement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.oppotunityrequirement.model.RequirementRecordEntity;

/**
 * <p>
 * 需求变更记录 服务类
 * </p>
 *
 */
public interface IRequirementRecordService extends IService<RequirementRecordEntity> {

}
