/*
 * Declares MyBatis-Plus data access for wallchart customer rows. BaseMapper supplies the
 * single-entity CRUD, and these methods add batch updates, paged listing and duplicate-name
 * checks. Each @Param name is the key the bound statement reads, so renaming one breaks that
 * statement.
 */
package com.garnedor.crm.marketing.wallchart.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerDto;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomer;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 挂图客户 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface WallchartCustomerMapper extends BaseMapper<WallchartCustomer> {

    /**
     * 批量修改挂图客户负责人
     * @param dtoList 待修改的挂图客户dto
     */
    void updateChargePersonBatch(@Param("dtoList") List<WallchartCustomerDto> dtoList);

    /**
     * Takes the ids as strings plus the flag value to store. It returns nothing, so callers get no
     * count of affected rows.
     */
    void updateDelFlagByIds(@Param("ids") List<String> ids, @Param("delFlag") String delFlag);

    /**
     * Returns one page of wallchart customers filtered by the dto. The Page object and the filters
     * are bound under the names page and dto.
     */
    List<WallchartCustomer> queryList(@Param("page") Page<WallchartCustomer> page, @Param("dto") WallchartCustomerDto wallchartCustomerDto);

    /**
     * 验证同一挂图中客户名称是否已存在
     * @param wallchartId 所属挂图
     * @param wallCustomerNameList 客户名称集合
     * @return 结果
     */
    List<String> queryExistWallchartCustomer(@Param("wallchartId") Long wallchartId, @Param("wallCustomerNameList") List<String> wallCustomerNameList);

    /**
     * 更新挂图客户联络时间
     * @param wallchartCustomerIdList 挂图客户id集合
     */
    void updateConnectDate(@Param("wallchartCustomerIdList") List<Long> wallchartCustomerIdList);

    /**
     * 批量修改挂图客户状态
     *
     * @param wallchartCustomerList 待修改的挂图客户集合
     */
    void updateWallchartCustomerStatusBatch(@Param("wallchartCustomerList") List<WallchartCustomer> wallchartCustomerList);

    /**
     * 清空省市区地址
     *
     * @param wallchartCustomerId 挂图客户id
     */
    void clearProvinceCityCountryAddress(@Param("wallchartCustomerId") Long wallchartCustomerId);
}
