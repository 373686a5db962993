package com.garnedor.crm.marketing.api.wallchart.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 * <p>
 * 挂图作战数据权限
 * </p>
 */
public interface IWallchartDataRightModuleService extends IDataRightModuleService {

}
