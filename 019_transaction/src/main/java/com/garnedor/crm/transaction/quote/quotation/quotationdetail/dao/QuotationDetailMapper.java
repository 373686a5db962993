/*
 * Declares the custom SQL queries for the quotation detail table on top of the generic
 * HussarMapper operations. The two paged methods take a Page as their first argument. The
 * MyBatis-Plus pagination plugin then limits the rows and writes the total count back into that
 * Page, where the service reads it afterwards. The unpaged method takes neither a Page nor a
 * wrapper and returns all matching rows.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetail.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.dto.QuotationDetailQuotationdetaildataset1;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.dto.QuotationDetailQuotationdetaildataset2;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.model.QuotationDetail;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 报价单明细表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("quote.quotation.quotationdetail.QuotationDetailMapper")
public interface QuotationDetailMapper extends HussarMapper<QuotationDetail> {

    /**
     * The DTO is bound under the name quotationdetaildataset1 and the wrapper under the
     * MyBatis-Plus wrapper key, so the SQL can reach both the filter fields and the generated
     * ordering by those names.
     */
    List<QuotationDetail> hussarQueryquotationDetailCondition_1Page(Page<QuotationDetail> page,
                                                                    @Param("quotationdetaildataset1") QuotationDetailQuotationdetaildataset1 quotationdetaildataset1,
                                                                    @Param(Constants.WRAPPER) QueryWrapper<QuotationDetail> queryWrapper);

    List<QuotationDetail> hussarQueryquotationDetailCondition_2Page(Page<QuotationDetail> page,
                                                                    @Param("quotationdetaildataset2") QuotationDetailQuotationdetaildataset2 quotationdetaildataset2,
                                                                    @Param(Constants.WRAPPER) QueryWrapper<QuotationDetail> queryWrapper);

    List<QuotationDetail> hussarQueryquotationDetailCondition_2(@Param("quotationdetaildataset2") QuotationDetailQuotationdetaildataset2 quotationdetaildataset2);

}
