/*
 * MyBatis mapper for quote records: BaseMapper supplies generic CRUD, and the declared methods add
 * list and export queries filtered by a QuoteDto and paged by a MyBatis-Plus Page, a batch
 * delete-flag update, a single insert and a total-price update.
 */
package com.garnedor.crm.core.quote.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.quote.dto.QuoteDto;
import com.garnedor.crm.core.quote.model.Quote;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
@Mapper
public interface QuoteMapper extends BaseMapper<Quote> {
    List<Quote> selectCrmQuoteList(@Param("dto") QuoteDto dto, @Param("page") Page page);

    List<Quote> selectCrmQuoteListExport(@Param("dto") QuoteDto dto, @Param("page") Page page);

    Integer updateDelFlagByQuoteIds(@Param("ids") List<String> quoteIds,@Param("delFlag") String delFlag);

    Integer insertCrmQuote(Quote crmQuote);

    Integer updateTotalPrice(@Param("totalPrice") Double totalPrice,@Param("quoteId") String quoteId);
}
