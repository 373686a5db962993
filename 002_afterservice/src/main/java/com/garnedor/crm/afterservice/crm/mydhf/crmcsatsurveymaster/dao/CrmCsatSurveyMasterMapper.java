package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto.CrmCsatSurveyMasterCrmcsatsurveydataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyCust;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyMaster;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo.CrmCsatSurveyCustVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 满意度回访表主子表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.mydhf.crmcsatsurveymaster.CrmCsatSurveyMasterMapper")
public interface CrmCsatSurveyMasterMapper{

    /**
     * 按条件查询
     *
     * @param crmCsatSurveyMaster 查询条件
     * @return 表格数据
     */
    List<CrmCsatSurveyMaster> getByMap(@Param("crmCsatSurveyMaster") CrmCsatSurveyMaster crmCsatSurveyMaster);

    /**
     * 表格查询(分页)
     *
     * @param page 分页数据
     * @param queryWrapper 查询条件
     * @return 分页数据
     */
    List<CrmCsatSurveyMaster> hussarQueryPage(Page<CrmCsatSurveyMaster> page, @Param(Constants.WRAPPER) QueryWrapper<CrmCsatSurveyMaster> queryWrapper);

    /**
     * 表单查询
     *
     * @param id 主键id
     * @return 表单详情
     */
    CrmCsatSurveyMaster formQuery(@Param("id") String id);

    /**
     * 表格查询
     *
     * @return 表格数据
     */
    List<CrmCsatSurveyMaster> hussarQuery();

    /**
     * 子表分页查询
     *
     * @param page 分页数据
     * @param queryWrapper 查询条件
     * @return 分页对象
     */
    List<CrmCsatSurveyCustVO> crmCsatSurveyCustSlaveQuery(Page<CrmCsatSurveyCust> page, @Param(Constants.WRAPPER) QueryWrapper<CrmCsatSurveyCust> queryWrapper);

    /**
     * 子表查询
     *
     * @param queryWrapper 查询条件
     * @return 表格数据
     */
    List<CrmCsatSurveyCustVO> crmCsatSurveyCustSlaveQuery(@Param(Constants.WRAPPER) QueryWrapper<CrmCsatSurveyCust> queryWrapper);

    /**
     * 数据展示
     *
     * @param inValues 查询条件
     * @return 表格数据
     */
    List<CrmCsatSurveyMaster> ShowConfig(@Param(value = "inValues") List<String> inValues);

    /**
     * 表格查询
     *
     * @param page 分页数据
     * @param crmcsatsurveydataset1 条件
     * @param queryWrapper 查询条件
     * @return 表格数据
     */
    List<CrmCsatSurveyMaster> hussarQuerycrmCsatSurveyCondition_1Page(Page<CrmCsatSurveyMaster> page, @Param(value = "crmcsatsurveydataset1") CrmCsatSurveyMasterCrmcsatsurveydataset1 crmcsatsurveydataset1, @Param(Constants.WRAPPER) QueryWrapper<CrmCsatSurveyMaster> queryWrapper);
}
