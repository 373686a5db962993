package com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.dao;

import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.dto.CrmWorkOrdersViewCrmworkordersviewdataset1;
import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.model.CrmWorkOrdersView;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 工单详情视图 Mapper 接口
 * </p>
 *
 * @Package com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.dao
 * @className CrmWorkOrdersViewMapper
 */
@Mapper
@Repository("crm.fwgd.crmworkordersview.CrmWorkOrdersViewMapper")
public interface CrmWorkOrdersViewMapper extends HussarMapper<CrmWorkOrdersView> {

    /**
     * 展示工作单列表(工单详情视图)
     * @param crmworkordersviewdataset1 查询条件
     * @param conditional 按某一列筛选的取值
     * @return 查询结果
     */
    List<CrmWorkOrdersView> crmWorkOrdersViewCondition_1(@Param("crmworkordersviewdataset1") CrmWorkOrdersViewCrmworkordersviewdataset1 crmworkordersviewdataset1,
            @Param("inValues") List<String> conditional);

}
