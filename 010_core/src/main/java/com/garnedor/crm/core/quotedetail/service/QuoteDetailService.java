/*
 * Declares the quote detail operations on top of the MyBatis-Plus IService basics. These are
 * lookup by column map, paged listing, and add and delete calls that return a boolean.
 */
package com.garnedor.crm.core.quotedetail.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.quotedetail.dto.QuoteDetailDto;
import com.garnedor.crm.core.quotedetail.model.QuoteDetailEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 报价明细 服务类
 * </p>
 */
public interface QuoteDetailService extends IService<QuoteDetailEntity> {


    List<QuoteDetailEntity> selectByMap(Map<String, Object> columnMap);
    Page<QuoteDetailEntity> selectCrmQuoteDetailList(QuoteDetailDto dto);
    boolean addQuoteDetail( QuoteDetailEntity quoteDetailEntity);
    /**
     * Takes a list of detail ids; the implementation flags them as deleted.
     */
    boolean deleteCrmCrmQuoteDetail(List<String> quoteDetailIds);
}
