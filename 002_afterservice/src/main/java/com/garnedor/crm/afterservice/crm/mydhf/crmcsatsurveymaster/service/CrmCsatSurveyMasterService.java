/*
 * Declares the operations for satisfaction survey records, and each one returns its result wrapped
 * in ApiResponse. The operations are paged and unpaged list queries, a filtered page query driven
 * by CrmCsatSurveyMasterCrmcsatsurveydataset1, form lookups, a child-row query and a combined
 * insert-or-update.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto.CrmCsatSurveyCustIncrementDTO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto.CrmCsatSurveyMasterCrmcsatsurveydataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto.CrmCsatSurveyMasterIncrementDTO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto.CrmCsatSurveyMasterPageDTO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyMaster;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo.CrmCsatSurveyCustVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo.CrmCsatSurveyMasterFormVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo.CrmCsatSurveyMasterPageVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo.CrmCsatSurveyMasterSlavePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

/**
 * 满意度投放
 *
 */
public interface CrmCsatSurveyMasterService {
    ApiResponse<CrmCsatSurveyMasterPageVO> hussarQueryPage(Page<CrmCsatSurveyMaster> page);
    /**
     * formQuery is overloaded. The String overload returns a CrmCsatSurveyMaster record, while the
     * CrmCsatSurveyMasterPageDTO overload takes an id paired with child-row input and returns a
     * CrmCsatSurveyMasterFormVO.
     */
    ApiResponse<CrmCsatSurveyMaster> formQuery(String id);
    ApiResponse<CrmCsatSurveyMasterFormVO> formQuery(CrmCsatSurveyMasterPageDTO crmCsatSurveyMasterPageDTO);
    ApiResponse<CrmCsatSurveyMasterPageVO> hussarQuery();
    ApiResponse<CrmCsatSurveyMasterSlavePageVO<CrmCsatSurveyCustVO>> crmCsatSurveyCustSlaveQuery(CrmCsatSurveyCustIncrementDTO crmCsatSurveyCustIncrementDTO);
    /**
     * Takes one CrmCsatSurveyMasterIncrementDTO for both inserting and updating, and reports the
     * outcome as a String inside ApiResponse.
     */
    ApiResponse<String> insertOrUpdatePlus(CrmCsatSurveyMasterIncrementDTO crmCsatSurveyMasterIncrementDTO);
    ApiResponse<CrmCsatSurveyMasterPageVO> ShowConfig(List<String> inValues);
    ApiResponse<CrmCsatSurveyMasterPageVO> hussarQuerycrmCsatSurveyCondition_1Page(CrmCsatSurveyMasterCrmcsatsurveydataset1 crmCsatSurveyMasterCrmcsatsurveydataset1);
}
