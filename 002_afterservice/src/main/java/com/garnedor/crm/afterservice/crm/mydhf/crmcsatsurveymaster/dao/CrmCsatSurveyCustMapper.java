package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dao;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyCust;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 满意度回访子表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.mydhf.crmcsatsurveymaster.CrmCsatSurveyCustMapper")
public interface CrmCsatSurveyCustMapper extends HussarMapper<CrmCsatSurveyCust> {

}
