/*
 * MyBatis mapper for CrmModelManage that adds two custom statements to the CRUD methods inherited
 * from HussarMapper. Their SQL reaches the arguments through the parameter names declared here.
 */
package com.garnedor.crm.transaction.modelmanage.crmmodelmanage.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.dto.CrmModelManageCrmmodelmanagedataset1;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.model.CrmModelManage;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository("modelmanage.crmmodelmanage.CrmModelManageMapper")
public interface CrmModelManageMapper extends HussarMapper <CrmModelManage> {
    List<CrmModelManage> hussarQuerycrmModelManageCondition_1Page(Page<CrmModelManage> page, @Param("crmmodelmanagedataset1") CrmModelManageCrmmodelmanagedataset1 crmmodelmanagedataset1, @Param(Constants.WRAPPER) QueryWrapper<CrmModelManage> queryWrapper);

    /**
     * The ids and the supplied timestamp are bound as ids and updateTime for the mapped statement.
     */
    Boolean flagDelete(@Param("ids") List<String> ids, @Param("updateTime") LocalDateTime now);
}
