package com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service;

import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.dto.CrmOpportunity2Crmopportunity2dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.dto.CrmOpportunity2Crmopportunity2dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.model.CrmOpportunity2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.vo.CrmOpportunity2PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 商机2 服务类
 * </p>
 *
 */
public interface CrmOpportunity2Service extends HussarService<CrmOpportunity2> {

    /**
     * <p>
     *  提交
     * </p>
     *
     * @param modelInfo 
     * @return
     */
    ApiResponse<String> insertOrUpdate(CrmOpportunity2 modelInfo);

    /**
     * 记录商机编辑操作
     *
     * @param oldOpportunity 旧记录
     * @param newOpportunity 新记录
     */
    void opportunitySaveTrackRecord(CrmOpportunity2 oldOpportunity, CrmOpportunity2 newOpportunity);

    /**
     * <p>
     *  带回
     * </p>
     *
     * @param  id 带回值
     * @return
     */
    ApiResponse<CrmOpportunity2> formQuery(String id);

    /**
     * 表格查询
     *
     * @param crmOpportunity2Condition_1 根据配置条件生成的查询实体
     * @return
     */
    ApiResponse<CrmOpportunity2PageVO> hussarQuerycrmOpportunity2Condition_1(CrmOpportunity2Crmopportunity2dataset1 crmOpportunity2Condition_1);

    /**
     * 表格查询
     *
     * @return
     */
    ApiResponse<CrmOpportunity2PageVO> hussarQuery();

    /**
     * 表格查询
     *
     * @param crmOpportunity2Condition_2 根据配置条件生成的查询实体
     * @return
     */
    ApiResponse<CrmOpportunity2PageVO> hussarQuerycrmOpportunity2Condition_2(CrmOpportunity2Crmopportunity2dataset2 crmOpportunity2Condition_2);



    /**
     * 商机编辑信息封装
     * @param produceType - 记录产生类型
     * @param changeBefore - 变更前值
     * @param changeAfter - 变更后值
     * @param changeField - 变更字段
     * @return
     */
    OperateRecordAPIVo initializeOperateLog(String produceType, String changeBefore, String changeAfter, String changeField);

}
