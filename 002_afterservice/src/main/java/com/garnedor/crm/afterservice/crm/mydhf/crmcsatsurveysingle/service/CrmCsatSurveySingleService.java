package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.dto.CrmCsatSurveySingleCrmcsatsurvey1dataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.model.CrmCsatSurveySingle;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.vo.CrmCsatSurveySinglePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 满意度回访表单表 服务类
 * </p>
 *
 */
public interface CrmCsatSurveySingleService extends HussarService<CrmCsatSurveySingle> {
	/**
	* WebApi模块：满意度回访表单表<br/>
	* 功能描述：满意度回访表单表表chain查询<br/>
	*/
	ApiResponse<CrmCsatSurveySinglePageVO> hussarQueryPage(Page<CrmCsatSurveySingle> page);

	/**
	* WebApi模块：满意度回访表单表<br/>
	* 功能描述：满意度回访表单表crmcsatsurvey1dataset_1查询<br/>
	*/
	ApiResponse<CrmCsatSurveySinglePageVO> hussarQuerycrmCsatSurvey1Condition_1Page(CrmCsatSurveySingleCrmcsatsurvey1dataset1 crmcsatsurvey1dataset1);

	/**
	* WebApi模块：满意度回访表单表<br/>
	* 功能描述：满意度回访表单表crmcsatsurvey1dataset_1crmCsatSurvey1Sort_1查询<br/>
	*/
	ApiResponse<CrmCsatSurveySinglePageVO> hussarQuerycrmCsatSurvey1Condition_1crmCsatSurvey1Sort_1Page(CrmCsatSurveySingleCrmcsatsurvey1dataset1 crmcsatsurvey1dataset1);

}
