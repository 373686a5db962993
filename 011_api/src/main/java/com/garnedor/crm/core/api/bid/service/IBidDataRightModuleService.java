package com.garnedor.crm.core.api.bid.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 * <p>
 * 标书管理服务类
 * </p>
 *
 */
public interface IBidDataRightModuleService extends IDataRightModuleService {

}
