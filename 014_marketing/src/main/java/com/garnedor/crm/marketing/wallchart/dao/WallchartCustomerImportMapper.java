package com.garnedor.crm.marketing.wallchart.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerImportDto;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomerImport;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 导入挂图客户 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface WallchartCustomerImportMapper extends BaseMapper<WallchartCustomerImport> {

    /**
     * 根据查询条件查询挂图客户导入记录集合
     * @param wallchartCustomerImportDtoPage 分页信息
     * @param wallchartCustomerImportDto 查询条件
     * @return 挂图客户导入记录集合
     */
    List<WallchartCustomerImport> queryImportRecordList(@Param("page")Page<WallchartCustomerImport> wallchartCustomerImportDtoPage,
                                                        @Param("dto")WallchartCustomerImportDto wallchartCustomerImportDto);
}
