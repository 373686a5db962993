package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dao;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyMasterMaster;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 满意度回访表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.mydhf.crmcsatsurveymaster.CrmCsatSurveyMasterMasterMapper")
public interface CrmCsatSurveyMasterMasterMapper extends HussarMapper<CrmCsatSurveyMasterMaster> {

}
