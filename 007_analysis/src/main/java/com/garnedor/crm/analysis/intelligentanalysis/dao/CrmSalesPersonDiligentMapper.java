package com.garnedor.crm.analysis.intelligentanalysis.dao;

import com.garnedor.crm.analysis.intelligentanalysis.model.CrmSalesPersonDiligent;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 销售人员勤奋度 Mapper 接口
 * </p>
 */
@Mapper
public interface CrmSalesPersonDiligentMapper extends HussarMapper<CrmSalesPersonDiligent> {
    /**
     * 获取本周本月勤奋度
     * @param monthFirstDay 每月第一天
     * @param monthLastDay  每月最后一天
     * @param userIds       负责人ID
     * @return List<CrmSalesPersonDiligent>      各个负责人每天活跃度
     */
    List<CrmSalesPersonDiligent> getCrmSalesPersonDiligentScore(@Param("startTime") String monthFirstDay,
                                                                @Param("endTime") String monthLastDay,
                                                                  @Param("userIds") List<Long> userIds);
    /**
     * 获取各个负责人上个工作日勤奋度
     *
     * @param userIds 负责人ID
     * @return List<CrmSalesPersonDiligent>      各个负责人每天活跃度
     */

    List<CrmSalesPersonDiligent> getLastDiligence(@Param("userIds") List<Long> userIds);
}
