package com.garnedor.crm.core.api.competitor.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 * <p>
 * 竞争对手管理
 *
 */
public interface ICompetitorDataRightModuleService extends IDataRightModuleService {

}
