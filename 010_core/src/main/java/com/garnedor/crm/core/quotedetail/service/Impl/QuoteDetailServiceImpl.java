/*
 * Serves quote line items through the MyBatis-Plus base service and its mapper, and keeps the
 * parent quote's total price matched to them. Listing forces the not-deleted flag "0" and fills
 * the caller's page with the mapper's rows. Adding gives the entity a fresh id and change time and
 * saves it. It then sums productTotal over every not-deleted detail of the same quote and writes
 * that sum through QuoteMapper. Deleting flags the given ids with "1" and repeats the same sum for
 * each distinct quote they belong to.
 */
package com.garnedor.crm.core.quotedetail.service.Impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.quote.dao.QuoteMapper;
import com.garnedor.crm.core.quotedetail.dao.QuoteDetailMapper;
import com.garnedor.crm.core.quotedetail.dto.QuoteDetailDto;
import com.garnedor.crm.core.quotedetail.model.QuoteDetailEntity;
import com.garnedor.crm.core.quotedetail.service.QuoteDetailService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 报价明细 服务实现类
 * </p>
 */
@Service

public class QuoteDetailServiceImpl extends ServiceImpl<QuoteDetailMapper, QuoteDetailEntity> implements QuoteDetailService{

    @Resource
    private QuoteDetailMapper quoteDetailMapper;

    @Resource
    private CommonService commonService;

    @Resource
    private QuoteMapper quoteMapper;

    @Override
    public List<QuoteDetailEntity> selectByMap(Map<String, Object> columnMap) {
        return quoteDetailMapper.selectByMap(columnMap);
    }

    @Override
    public Page<QuoteDetailEntity> selectCrmQuoteDetailList(QuoteDetailDto dto) {
        // The dto must carry a page, since records are set on it below.
        Page<QuoteDetailEntity> page=dto.getPage();
        // Overwrites any caller-supplied flag, so only not-deleted rows are listed.
        dto.setDelFlag("0");
        List<QuoteDetailEntity> list = this.quoteDetailMapper.selectCrmQuoteDetailList(dto,page);
        page.setRecords(list);
        return page;
    }

    @Override
    @Transactional
    public boolean addQuoteDetail(QuoteDetailEntity quoteDetailEntity) {
        // Any id already on the incoming entity is replaced.
        quoteDetailEntity.setQuoteDetailId(Long.valueOf(CommonUtills.generateAssignId()));
        if(quoteDetailEntity.getOwnUnit() == null){
            quoteDetailEntity.setOwnUnit(null);
        }
        // An empty order number is stored as null rather than as an empty string.
        if(StringUtil.isEmpty(quoteDetailEntity.getOrderNumber())){
            quoteDetailEntity.setOrderNumber(null);
        }
        quoteDetailEntity.setChangeTime(LocalDateTime.now());
        this.saveOrUpdate(quoteDetailEntity);
        // Recalculate the quote's total price from all of its non-deleted details
        double totalPrice=0;
        QuoteDetailDto dto=new QuoteDetailDto();
        // The entity must carry a quote id, or this line throws.
        dto.setQuoteId(quoteDetailEntity.getQuoteId().toString());
        dto.setDelFlag("0");
        // A null page lists every matching detail, so the sum covers the whole quote.
        List<QuoteDetailEntity> list = this.quoteDetailMapper.selectCrmQuoteDetailList(dto,null);
        for(QuoteDetailEntity quoteDetail:list) {
            // productTotal is text, so a null or non-numeric value throws here. Under
            // @Transactional that unchecked exception rolls back the save. Totals "10.5" and "4.5"
            // sum to 15.0.
            totalPrice+=Double.parseDouble(quoteDetail.getProductTotal());
        }
        this.quoteMapper.updateTotalPrice(totalPrice,quoteDetailEntity.getQuoteId().toString());
        return true;
    }

    @Override
    public boolean deleteCrmCrmQuoteDetail(List<String> quoteDetailIds) {
        // Marks the rows with delete flag "1" instead of removing them.
        this.quoteDetailMapper.deleteCrmCrmQuoteDetail(quoteDetailIds,"1");
        // Recalculate, as addQuoteDetail does, the total price of each quote the deleted details
        // belong to from its remaining non-deleted details. The flagged rows are still read here.
        for (Long quoteId : this.listByIds(quoteDetailIds).stream().map(QuoteDetailEntity::getQuoteId).distinct().collect(Collectors.toList())) {
            double totalPrice=0;
            QuoteDetailDto dto=new QuoteDetailDto();
            dto.setQuoteId(quoteId.toString());
            dto.setDelFlag("0");
            // Details of the quote that are still flagged "0" count toward the new total.
            for(QuoteDetailEntity quoteDetail:this.quoteDetailMapper.selectCrmQuoteDetailList(dto,null)) {
                totalPrice+=Double.parseDouble(quoteDetail.getProductTotal());
            }
            this.quoteMapper.updateTotalPrice(totalPrice,quoteId.toString());
        }
        return  true;
    }



}
