package com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto.CrmServiceApplyServiceapplydataset1;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto.CrmServiceApplyTotalQuery;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.model.CrmServiceApply1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 服务请求1 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("serviceguarantee.crmserviceapply1.CrmServiceApply1Mapper")
public interface CrmServiceApply1Mapper extends HussarMapper<CrmServiceApply1> {
    /**
     * 总计数据
     * @return Map<String, Object>
     * */
    Map<String, Object> totalCalculateValue(@Param("serviceApplyTotalQuery") CrmServiceApplyTotalQuery serviceApplyTotalQuery, @Param("ew") QueryWrapper<CrmServiceApply1> ew);

    /**
     * 批量删除
     * @param ids
     * @param updateTime
     * @return Boolean
     * */
    Boolean flagDelete(@Param("ids")List<String> ids, @Param("updateTime") LocalDateTime updateTime);

    /**
     * 查询(模型)
     *
     * @param page               分页对象
     * @param serviceapplydataset1 查询条件
     * @param ew
     * @return java.util.List<CrmServiceApply1>
     */
    List<CrmServiceApply1> hussarQueryServiceApplyCondition_1Page(Page<CrmServiceApply1> page,@Param("serviceapplydataset1") CrmServiceApplyServiceapplydataset1 serviceapplydataset1 , @Param("ew") QueryWrapper<CrmServiceApply1> ew);
}
