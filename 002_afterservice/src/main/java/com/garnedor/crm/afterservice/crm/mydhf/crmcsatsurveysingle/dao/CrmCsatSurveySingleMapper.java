package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.dto.CrmCsatSurveySingleCrmcsatsurvey1dataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.model.CrmCsatSurveySingle;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 满意度回访表单表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository(value = "crm.mydhf.crmcsatsurveysingle.CrmCsatSurveySingleMapper")
public interface CrmCsatSurveySingleMapper extends HussarMapper<CrmCsatSurveySingle> {
	/**
	 * 功能描述：满意度回访表单表crmcsatsurvey1dataset_1数据列表
	 * @param page 分页参数
	 * @param crmcsatsurvey1dataset1 查询参数
	 * @param queryWrapper 查询过滤对象
	 * @return List<CrmCsatSurveySingle>
	 */
	List<CrmCsatSurveySingle> hussarQuerycrmCsatSurvey1Condition_1Page(Page<CrmCsatSurveySingle> page, @Param("crmcsatsurvey1dataset1") CrmCsatSurveySingleCrmcsatsurvey1dataset1 crmcsatsurvey1dataset1, @Param("ew") QueryWrapper<CrmCsatSurveySingle> queryWrapper);

	/**
	 * 功能描述：满意度回访表单表crmcsatsurvey1dataset_1crmCsatSurvey1Sort_1数据列表
	 * @param page 分页参数
	 * @param crmcsatsurvey1dataset1 查询参数
	 * @param queryWrapper 查询过滤对象
	 * @return List<CrmCsatSurveySingle>
	 */
	List<CrmCsatSurveySingle> hussarQuerycrmCsatSurvey1Condition_1crmCsatSurvey1Sort_1Page(Page<CrmCsatSurveySingle> page, @Param("crmcsatsurvey1dataset1") CrmCsatSurveySingleCrmcsatsurvey1dataset1 crmcsatsurvey1dataset1, @Param("ew") QueryWrapper<CrmCsatSurveySingle> queryWrapper);

}
