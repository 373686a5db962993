package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.dto.CrmLabel1Crmlabel1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.dto.CrmLabel1Crmlabel1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.model.CrmLabel1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 标签1(CrmLabel1) Mapper 接口
 * </p>
 */
@Mapper
@Repository("crm.datasourcefolder.bq.crmlabel1.CrmLabel1Mapper")
public interface CrmLabel1Mapper extends HussarMapper<CrmLabel1> {

    /**
     * 按id批量删除
     *
     * @param ids 唯一id
     * @return
     */
    Boolean flagDelete(@Param("ids") List<String> ids);

    /**
     * 分页条件查询
     *
     * @param page
     * @param data 查询条件dto
     * @return
     */
    List<CrmLabel1> hussarQuerycrmLabel1Condition_1Page(Page<CrmLabel1> page, @Param("crmlabel1dataset1") CrmLabel1Crmlabel1dataset1 data);

    /**
     * 分页条件查询
     *
     * @param page
     * @param data 查询条件dto
     * @param queryWrapper 附加查询条件
     * @return
     */
    List<CrmLabel1> hussarQuerycrmLabel1Condition_2Page(Page<CrmLabel1> page, @Param("crmlabel1dataset2") CrmLabel1Crmlabel1dataset2 data, @Param("ew") QueryWrapper<CrmLabel1> queryWrapper);

    /**
     * 分页条件查询(自定义字段排序)
     *
     * @param page
     * @param data 查询条件dto
     * @param queryWrapper 附加查询条件
     * @return
     */
    List<CrmLabel1> hussarQuerycrmLabel1Condition_2Page_order_custom(Page<CrmLabel1> page, @Param("crmlabel1dataset2") CrmLabel1Crmlabel1dataset2 data, @Param("ew") QueryWrapper<CrmLabel1> queryWrapper);

    /**
     * 分页条件查询
     *
     * @param page
     * @param data 查询条件dto
     * @param queryWrapper 附加查询条件
     * @return
     */
    List<CrmLabel1> hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page(Page<CrmLabel1> page, @Param("crmlabel1dataset2") CrmLabel1Crmlabel1dataset2 data, @Param("ew") QueryWrapper<CrmLabel1> queryWrapper);

    /**
     * 分页条件查询(自定义字段排序)
     *
     * @param page
     * @param data 查询条件dto
     * @param queryWrapper 附加查询条件
     * @return
     */
    List<CrmLabel1> hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page_order_custom(Page<CrmLabel1> page, @Param("crmlabel1dataset2") CrmLabel1Crmlabel1dataset2 data, @Param("ew") QueryWrapper<CrmLabel1> queryWrapper);

}
