/*
 * Implements the quote service on MyBatis-Plus's ServiceImpl: paged listing, soft delete, Excel
 * export, template export and Excel import of quotes, plus two syncs between a quote and its
 * opportunity. The list and export paths turn a quick-view code into a date range or an owner
 * filter on the QuoteDto before calling the mapper. synToOpportunity copies quote detail lines
 * onto the opportunity's products and marks both records. synFormOpportunityProduct goes the other
 * way, building quote details from opportunity products and recomputing the quote's subtotal and
 * total. Most methods read the signed-in user from BaseSecurityUtil, so they need a logged-in
 * user.
 */
package com.garnedor.crm.core.quote.service.Impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.quote.dao.QuoteMapper;
import com.garnedor.crm.core.quote.dto.QuoteDto;
import com.garnedor.crm.core.quote.model.Quote;
import com.garnedor.crm.core.quote.service.QuoteService;
import com.garnedor.crm.core.quotedetail.model.QuoteDetailEntity;
import com.garnedor.crm.core.quotedetail.service.QuoteDetailService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.ReadExcel;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 报价信息 服务实现类
 * </p>
 */
@Service
public class QuoteServiceImpl extends ServiceImpl<QuoteMapper, Quote> implements QuoteService {

    /**
     * Runs the custom list, export, soft-delete and insert queries; single-record reads and saves
     * go through the inherited ServiceImpl methods.
     */
    @Resource
    private QuoteMapper quoteMapper;

    /**
     * Only synToOpportunity uses this injected QuoteService, to save the quote;
     * synFormOpportunityProduct saves through this instead.
     */
    @Resource
    private QuoteService quoteService;

    @Resource
    private QuoteDetailService quoteDetailService;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private OpportunityProductService opportunityProductService;

    /**
     * Both sync methods read getProductPrice from the looked-up product, so every product id they
     * pass needs a product row.
     */
    @Resource
    private ProductService productService;

    /**
     * 查询报价列表
     * @param quoteDto 报价Dto
     * @return Page<Quote>
     */
    @Override
    public Page<Quote> selectCrmQuoteList(QuoteDto quoteDto) {
        // 分页信息
        Page<Quote> page =quoteDto.getPage();
        // 快捷查询
        String quoteView=quoteDto.getQuoteView();
        // Quick-view codes: "1" current week, "2" current month, "4" current year; "3" filters by
        // person in charge instead. Any other value, including null, leaves the DTO's dates and
        // filters as sent. The literal comes first in equals, so null is safe.
        DateConvertVo dateConvertVo = null;
        if ("1".equals(quoteView)) {
            // 报价日期当周
            dateConvertVo = CommonUtills.getWeekDate();
        }
        if ("2".equals(quoteView)) {
            // 报价日期当月
            dateConvertVo = CommonUtills.getMonthDay();
        }
        if ("4".equals(quoteView)) {
            // 报价日期当年
            dateConvertVo = CommonUtills.getYearDay();
        }
        // Dates are overwritten only when a preset matched, so caller-supplied dates survive for
        // codes "3" and others.
        if (dateConvertVo!=null) {
            // 设置日期范围
            quoteDto.setStartDate(dateConvertVo.getStartDate());
            quoteDto.setEndDate(dateConvertVo.getEndDate());
        }

        // Uses the signed-in user's id as a string.
        if ("3".equals(quoteView)) {
            // 我负责的
            quoteDto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }

        // 报价状态
        quoteDto.setDelFlag("0");

        // delFlag was just forced to "0", so soft-deleted quotes are filtered out whatever the
        // caller sent; the mapper's rows become the page's records.
        List<Quote> list=quoteMapper.selectCrmQuoteList(quoteDto,page);
        page.setRecords(list);
        return page;
    }

    /**
     * 修改报价状态
     * @param quoteIds 报价id
     * @return 更新条数
     */
    @Override
    public Integer updateDelFlagByQuoteIds(List<String> quoteIds) {
        // 报价是否删除  0：未删除 1：已删除
        String delFlag="1";
        // Sets the flag to "1" for each given id and returns the mapper's row count. Rows stay in
        // the table and drop out of list and export, which both filter on "0".
        return quoteMapper.updateDelFlagByQuoteIds(quoteIds,delFlag);
    }

    /**
     * 导出报价信息
     * @param response
     * @param quoteDto 报价Dto
     * @return 导出结果
     */
    @Override
    public String quoteExport(HttpServletResponse response, QuoteDto quoteDto) {
        List<Quote> list;
        // 快捷查询
        String quoteView=quoteDto.getQuoteView();
        // Same quick-view handling as selectCrmQuoteList; keep the two blocks in step or exported
        // rows will differ from listed ones.
        DateConvertVo dateConvertVo = null;
        if ("1".equals(quoteView)) {
            // 报价日期当周
            dateConvertVo = CommonUtills.getWeekDate();
        }
        if ("2".equals(quoteView)) {
            // 报价日期当月
            dateConvertVo = CommonUtills.getMonthDay();
        }
        if ("4".equals(quoteView)) {
            // 报价日期当年
            dateConvertVo = CommonUtills.getYearDay();
        }
        if (dateConvertVo!=null) {
            // 设置日期范围
            quoteDto.setStartDate(dateConvertVo.getStartDate());
            quoteDto.setEndDate(dateConvertVo.getEndDate());
        }

        if ("3".equals(quoteView)) {
            // 我负责的
            quoteDto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }

        // 报价状态
        quoteDto.setDelFlag("0");

        // Passes null where the list query takes a page, so no paging object reaches the export
        // query.
        list = quoteMapper.selectCrmQuoteListExport(quoteDto,null);
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, list, "报价", Quote.class);
        return "导出成功";
    }

    /**
     * 导出报价模板
     * @param response
     * @return 导出结果
     */
    @Override
    public String quoteExportTemplate(HttpServletResponse response) {
        // Writes an empty list with the Quote class, so the file holds no quote rows; quoteImport
        // reads rows back with the same class.
        List<Quote> list = new ArrayList<>();
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, list, "报价模板", Quote.class);
        return "导出模板成功";
    }

    /**
     * 导入报价
     * @param file
     * @return 成功导入的条数，出错时返回-1
     */
    @Override
    public int quoteImport(MultipartFile file) {
        // i holds the last insert's row count; flag counts inserts that reported at least one row
        // and is the result on success.
        int i = 0,flag = 0;
        ReadExcel readExcel=new ReadExcel();
        //获取当前系统时间
        Date d = new Date();
        // The time is taken once before the loop, so every imported row gets the same create and
        // change time string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");

        // Its id becomes the creator and changer id and its user name the display name for every
        // row.
        SecurityUser user = BaseSecurityUtil.getUser();
        //获取当前登录人id
        String ID=user.getId().toString();
        //获取当前登录人姓名
        String userName=user.getUserName();
        try {
            // An exception while parsing or during any insert ends the import with -1. Rows
            // inserted before it are not removed by this method.
            List<Quote> quoteList = ReadExcel.readExcel(file, Quote.class);
            // Each row gets a fresh id and flag "0", replacing whatever the sheet held for those
            // fields.
            for (Quote quote : quoteList) {
                //获取雪花id
                quote.setQuoteId(CommonUtills.generateAssignId());
                // 创建人
                quote.setCreatePerson(ID);
                // 创建人名称
                quote.setCreatePersonName(userName);
                // 创建时间
                quote.setCreateTime(sdf.format(d));
                // 修改人
                quote.setChangePerson(ID);
                // 修改人名称
                quote.setChangePersonName(userName);
                // 修改时间
                quote.setChangeTime(sdf.format(d));
                // 删除状态
                quote.setDelFlag("0");
                // Example: three rows where the second insert returns 0 give flag 2.
                i = quoteMapper.insertCrmQuote(quote);
                if (i > 0) {
                    flag++;
                }
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 同步报价到商机
     *
     * @param quoteId 报价id
     * @return 同步结果
     */
    @Override
    public ApiResponse<Object> synToOpportunity(Long quoteId) {
        // Details are found by the QUOTE_ID column. A quote with no details returns success and
        // changes nothing.
        Quote quote = this.getById(quoteId);
        Map<String, Object> columnMap = new HashMap<>();
        columnMap.put("QUOTE_ID", quoteId);
        //判断同步的报价是否存在报价明细
        List<QuoteDetailEntity> quoteDetailList = quoteDetailService.selectByMap(columnMap);
        if (quoteDetailList.size() == 0) {
            return ApiResponse.success("没有报价明细需要同步到商机");
        }

        OpportunityEntity opportunityEntity = opportunityService.getById(quote.getOpportunityId());
        Long synQuote = opportunityEntity.getSynQuote();
        // An opportunity takes only one quote: synQuote holds that quote's id, and null means
        // never synced. Re-syncing the same quote is allowed. Example: synQuote 9 with quoteId 7
        // fails; null or 7 proceeds. longValue compares numbers, not Long references.
        if (synQuote != null && synQuote.longValue() != quoteId.longValue()) {
            return ApiResponse.fail("商机已经被其他报价同步过了，同步失败");
        }

        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        //根据商机id找出商机产品
        Map<String, Object> opColumnMap = new HashMap<>();
        opColumnMap.put("OPPORTUNITY_ID", quote.getOpportunityId());
        // The opportunity's products are loaded once, so each detail line is matched in memory.
        List<OpportunityProduct> opportunityProductList = opportunityProductService.listByMap(opColumnMap);
        List<OpportunityProduct> newOpportunityProductList = new ArrayList<>();

        //商机产品已有则更新、没有则补充
        for (QuoteDetailEntity quoteDetailEntity : quoteDetailList) {
            // Matches on product id; if several opportunity products share it, only the first is
            // updated.
            List<OpportunityProduct> oneOpportunityProductList = opportunityProductList.stream()
                    .filter(opportunityProduct -> opportunityProduct.getProductId().equals(quoteDetailEntity.getProductId()))
                    .collect(Collectors.toList());

            OpportunityProduct opportunityProduct;
            // With no match, a new product takes its type and standard price from the product
            // record and its prices, quantity, discount and totals from the detail. A match keeps
            // its standard price and names, and gets new amounts, flag "0" and change fields.
            if (oneOpportunityProductList.size() == 0) {
                //补充进去
                Product product = productService.getById(quoteDetailEntity.getProductId());

                opportunityProduct = new OpportunityProduct();
                opportunityProduct.setProductId(quoteDetailEntity.getProductId());
                opportunityProduct.setProductName(quoteDetailEntity.getProductName());
                opportunityProduct.setOpportunityId(Long.valueOf(quote.getOpportunityId()));
                opportunityProduct.setOpportunityName(quote.getOpportunityName());
                opportunityProduct.setProductType(product.getProductType());
                // 标准售价
                opportunityProduct.setStandardPrice(product.getProductPrice());
                // 实际售价
                opportunityProduct.setSellPrice(quoteDetailEntity.getSellPrice());
                // 产品数量
                opportunityProduct.setProductNumber(quoteDetailEntity.getProductNumber());
                // 产品小计
                opportunityProduct.setProductSubtotal(quoteDetailEntity.getProductSubtotal());
                // 折扣
                opportunityProduct.setDiscount(quoteDetailEntity.getDiscount());
                // 产品总价
                opportunityProduct.setTotalPrice(quoteDetailEntity.getProductTotal());
                // 删除状态
                opportunityProduct.setDelFlag("0");
                //创建人
                opportunityProduct.setCreatePerson(user.getUserId());
                //创建人名称
                opportunityProduct.setCreatePersonName(user.getUserName());
                //创建时间
                opportunityProduct.setCreateTime(date);
            } else {
                //更新
                opportunityProduct = oneOpportunityProductList.get(0);
                // 实际售价
                opportunityProduct.setSellPrice(quoteDetailEntity.getSellPrice());
                // 产品数量
                opportunityProduct.setProductNumber(quoteDetailEntity.getProductNumber());
                // 产品小计
                opportunityProduct.setProductSubtotal(quoteDetailEntity.getProductSubtotal());
                // 折扣
                opportunityProduct.setDiscount(quoteDetailEntity.getDiscount());
                // 产品总价
                opportunityProduct.setTotalPrice(quoteDetailEntity.getProductTotal());
                // 删除状态
                opportunityProduct.setDelFlag("0");
                //修改人
                opportunityProduct.setChangePerson(user.getUserId());
                //修改人名称
                opportunityProduct.setChangePersonName(user.getUserName());
                //修改时间
                opportunityProduct.setChangeTime(date);
            }
            // Opportunity products with no matching detail line are left unchanged.
            newOpportunityProductList.add(opportunityProduct);
        }
        //批量保存/更新商机产品
        if (opportunityProductService.saveOrUpdateBatch(newOpportunityProductList)) {
            // Order: products saved, then synQuote set, then the quote marked isSynchro "1". Each
            // failure returns its own message, and this method does not undo earlier writes.
            opportunityEntity.setSynQuote(quoteId);
            //保存商机成功
            if (opportunityService.saveOrUpdate(opportunityEntity)) {
                quote.setIsSynchro("1");
                if (quoteService.saveOrUpdate(quote)) {
                    return ApiResponse.success("同步成功");
                } else {
                    return ApiResponse.fail("更新报价单的【是否同步】标识失败");
                }

            } else {
                return ApiResponse.fail("更新商机的同步报价单号失败");
            }
        } else {
            return ApiResponse.fail("保存商机产品信息失败");
        }
    }

    /**
     * Copies every product of the quote's opportunity into new detail lines for the quote, then
     * recomputes the quote's header amounts. A missing quote or opportunity fails. An opportunity
     * with no products returns success and writes nothing. Existing details of the quote are
     * neither read nor removed here.
     */
    @Override
    public ApiResponse<Object> synFormOpportunityProduct(Long quoteId) {
        Quote quote = this.getById(quoteId);
        if (quote == null) {
            return ApiResponse.fail("未获取到报价单");
        }
        OpportunityEntity opportunityEntity = opportunityService.getById(quote.getOpportunityId());
        if(opportunityEntity == null){
            return ApiResponse.fail("未获取到商机信息");
        }
        //根据商机id找出商机产品
        Map<String, Object> opColumnMap = new HashMap<>();
        opColumnMap.put("OPPORTUNITY_ID", quote.getOpportunityId());
        List<OpportunityProduct> opportunityProductList = opportunityProductService.listByMap(opColumnMap);
        if (opportunityProductList.size() == 0) {
            return ApiResponse.success("商机不存在产品信息，无需同步");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();

        List<QuoteDetailEntity> newQuoteDetailEntityList = new ArrayList<>();
        //构建和商机产品一样的报价明细，方便累加表头的产品小计和报价总额
        for (OpportunityProduct opportunityProduct : opportunityProductList) {
            // Standard price comes from the product record; every other amount comes from the
            // opportunity product.
            Product product = productService.getById(opportunityProduct.getProductId());
            QuoteDetailEntity quoteDetailEntity = new QuoteDetailEntity();
            quoteDetailEntity.setQuoteId(quoteId);
            quoteDetailEntity.setProductId(opportunityProduct.getProductId());
            quoteDetailEntity.setProductName(opportunityProduct.getProductName());
            quoteDetailEntity.setStandardPrice(product.getProductPrice());
            quoteDetailEntity.setSellPrice(opportunityProduct.getSellPrice());
            quoteDetailEntity.setProductNumber(opportunityProduct.getProductNumber());
            quoteDetailEntity.setProductSubtotal(opportunityProduct.getProductSubtotal());
            quoteDetailEntity.setDiscount(opportunityProduct.getDiscount());
            quoteDetailEntity.setProductTotal(opportunityProduct.getTotalPrice());
            quoteDetailEntity.setDelFlag("0");
            //创建人
            quoteDetailEntity.setCreatePerson(user.getUserId());
            //创建人名称
            quoteDetailEntity.setCreatePersonName(user.getUserName());
            //创建时间
            quoteDetailEntity.setCreateTime(date);
            newQuoteDetailEntityList.add(quoteDetailEntity);
        }
        // Details are saved before the header is touched, so a failure here leaves the quote
        // unchanged.
        boolean save = quoteDetailService.saveOrUpdateBatch(newQuoteDetailEntityList);
        if(!save){
            return ApiResponse.fail("保存报价明细失败");
        }

        //累加报价单（表头）的产品小计和报价总额
        quote.setSubtotal("0");
        // Subtotal is the running sum of line subtotals, and total price is subtotal times the
        // quote discount divided by 100. Example: subtotals "100" and "50" with discount "90" give
        // 100 and 90.0, then 150.0 and 135.0. parseDouble throws on a null or non-numeric value,
        // after the details are saved.
        quote.setTotalPrice("0");
        for (int i = 0; i < newQuoteDetailEntityList.size(); i++) {
            QuoteDetailEntity quoteDetailEntity = newQuoteDetailEntityList.get(i);
            // The first line's subtotal string is stored as is, so a one-line quote keeps "100"
            // rather than "100.0".
            if (i == 0){
                //第一次循环直接赋值
                quote.setSubtotal(quoteDetailEntity.getProductSubtotal());
                Double totalPrice = (Double.parseDouble(quote.getSubtotal()) * Double.parseDouble(quote.getDiscount()) / 100);
                quote.setTotalPrice( String.valueOf(totalPrice));
            }else{
                //累加
                Double subtotal = Double.parseDouble(quoteDetailEntity.getProductSubtotal()) + Double.parseDouble(quote.getSubtotal());
                quote.setSubtotal(String.valueOf(subtotal));
                Double totalPrice = (subtotal * Double.parseDouble(quote.getDiscount()) / 100);
                quote.setTotalPrice(String.valueOf(totalPrice));
            }
        }
        // A failed header save still returns success, with a different message; the details stay
        // saved.
        boolean saveOrUpdate = this.saveOrUpdate(quote);
        if(!saveOrUpdate){
            return ApiResponse.success("保存报价成功，但更新报价金额失败");
        }
        return ApiResponse.success("保存报价成功");
    }
}
