package com.garnedor.crm.core.quotedetail.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.quotedetail.dto.QuoteDetailDto;
import com.garnedor.crm.core.quotedetail.model.QuoteDetailEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 报价单详情表。该表记录报价单下的产品信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface QuoteDetailMapper extends BaseMapper<QuoteDetailEntity> {

    /**
     * 分页查询报价单详情表
     *
     * @param queryDto
     * @param queryPage
     * @return java.util.List<com.garnedor.crm.core.quotedetail.model.QuoteDetailEntity>
     */
    List<QuoteDetailEntity> selectCrmQuoteDetailList(@Param("dto") QuoteDetailDto queryDto, @Param("page") Page queryPage);
  
    /**
     * 根据报价单详情id逻辑删报价单详情表
     *
     * @param quoteDetailIds
     * @param delFlag
     * @return java.lang.Integer
     */
    Integer deleteCrmCrmQuoteDetail(@Param("quoteDetailIds") List<String> quoteDetailIds, @Param("delFlag") String delFlag);

}
