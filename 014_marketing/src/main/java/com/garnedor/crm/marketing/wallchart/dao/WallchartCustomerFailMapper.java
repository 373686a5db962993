package com.garnedor.crm.marketing.wallchart.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomerFail;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
@Mapper
public interface WallchartCustomerFailMapper extends BaseMapper<WallchartCustomerFail> {

    /**
     * 批量保存
     * @param wallchartCustomerFailList 挂图客户导入失败实体集合
     */
    void saveBatch(List<WallchartCustomerFail> wallchartCustomerFailList);
}
