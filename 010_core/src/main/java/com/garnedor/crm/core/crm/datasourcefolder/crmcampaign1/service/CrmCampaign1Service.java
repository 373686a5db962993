package com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset5;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset6;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset7;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset8;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.model.CrmCampaign1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.vo.CrmCampaign1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 营销活动1 服务类
 * </p>
 *
 */
public interface CrmCampaign1Service extends HussarService<CrmCampaign1> {

    /**
     * 表单查询
     * @param id
     * @return
     */
    ApiResponse<CrmCampaign1> formQuery(String id);

    /**
     * 删除
     * @param ids
     * @return
     */
    ApiResponse<Boolean> del(List<String> ids);

    /**
    * 表格查询分页查询
    * @param crmCampaign1
    * @return ApiResponse<CrmCampaign1PageVO>
    */
    ApiResponse<CrmCampaign1PageVO> hussarQueryPage(Page<CrmCampaign1> crmCampaign1);

    /**
    * 表格查询单表查询
    * @return ApiResponse<CrmCampaign1PageVO>
    */
    ApiResponse<CrmCampaign1PageVO> hussarQuery();

    /**
    * 新增或修改
    * @param crmCampaign1
    * @return ApiResponse<String>
    */
    ApiResponse<String> insertOrUpdate(CrmCampaign1 crmCampaign1);

    /**
   * 表格查询分页查询
   * @param crmCampaign1dataset1Dto 
   * @return ApiResponse<CrmCampaign1PageVO>
   */
    ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_1Page(CrmCampaign1Crmcampaign1dataset1 crmCampaign1dataset1Dto
        );


    /**
   * 表格查询分页查询
   * @param crmCampaign1dataset3Dto 
   * @return ApiResponse<CrmCampaign1PageVO>
   */
    ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_2Page(CrmCampaign1Crmcampaign1dataset3 crmCampaign1dataset3Dto
        );


    /**
   * 表格查询单表查询
   * @param crmCampaign1dataset5Dto 
   * @return ApiResponse<CrmCampaign1PageVO>
   */
    ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_4(CrmCampaign1Crmcampaign1dataset5 crmCampaign1dataset5Dto
        );


    /**
   * 表格查询分页查询
   * @param crmCampaign1dataset6Dto 
   * @return ApiResponse<CrmCampaign1PageVO>
   */
    ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_5Page(CrmCampaign1Crmcampaign1dataset6 crmCampaign1dataset6Dto
        );


    /**
   * 表格查询分页查询
   * @param crmCampaign1dataset7Dto 
   * @return ApiResponse<CrmCampaign1PageVO>
   */
    ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_6Page(CrmCampaign1Crmcampaign1dataset7 crmCampaign1dataset7Dto
        );


    /**
   * 表格查询分页查询
   * @param crmCampaign1dataset8Dto 
   * @return ApiResponse<CrmCampaign1PageVO>
   */
    ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_7Page(CrmCampaign1Crmcampaign1dataset8 crmCampaign1dataset8Dto
        );


    /**
   * 表格查询分页查询
   * @param crmCampaign1dataset8Dto 
   * @return ApiResponse<CrmCampaign1PageVO>
   */
    ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_7crmCampaign1Sort_2Page(CrmCampaign1Crmcampaign1dataset8 crmCampaign1dataset8Dto
        );


    /**
   * 表格查询分页查询
   * @param crmCampaign1dataset6Dto 
   * @return ApiResponse<CrmCampaign1PageVO>
   */
    ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_5crmCampaign1Sort_3Page(CrmCampaign1Crmcampaign1dataset6 crmCampaign1dataset6Dto
        );


    /**
   * 表格查询分页查询
   * @param crmCampaign1dataset6Dto 
   * @return ApiResponse<CrmCampaign1PageVO>
   */
    ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_5crmCampaign1Sort_4Page(CrmCampaign1Crmcampaign1dataset6 crmCampaign1dataset6Dto
        );


    /**
   * 通用表单，下拉单表查询
   * @param crmCampaign1SelectConditionDto 
   * @return ApiResponse<CrmCampaign1PageVO>
   */
    ApiResponse<CrmCampaign1PageVO> ConditionFilterPage(CrmCampaign1SelectCondition crmCampaign1SelectConditionDto
        );

    /**
     * 通用表单，下拉单表查询
     * @param crmCampaign1SelectConditionDto
     * @return ApiResponse<CrmCampaign1PageVO>
     */
    ApiResponse<CrmCampaign1PageVO> ConditionFilterPage_order_custom(CrmCampaign1SelectCondition crmCampaign1SelectConditionDto
    );

    /**
     * 初始化操作记录
     * @param produceType  --记录产生类型
     * @param changeBefore  --变更前值
     * @param changeAfter  --变更后值
     * @param changeField  --变更字段
     * @return
     */
    OperateRecordAPIVo initializeOperateLog(String produceType, String changeBefore, String changeAfter, String changeField);
}
