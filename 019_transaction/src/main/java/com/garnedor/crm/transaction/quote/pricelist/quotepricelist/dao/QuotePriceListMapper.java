package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListQuotepricelistdataset1;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListQuotepricelistdataset2;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListQuotepricelistdataset3;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListSelectCondition;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.QuotePriceList;
import com.garnedor.crm.transaction.quote.quotation.quotation.model.Quotation;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 价格表的数据库操作Mapper
 */
@Mapper
@Repository("quote.pricelist.quotepricelist.QuotePriceListMapper")
public interface QuotePriceListMapper extends HussarMapper<QuotePriceList> {

    /**
     * 按条件3分页查询
     *
     * @param page                       分页对象
     * @param quotepricelistdataset3Args 条件对象
     * @param queryWrapper               条件对象
     * @return 集合对象
     */
    List<QuotePriceList> hussarQueryquotePriceListCondition_3Page(
            Page<QuotePriceList> page,
            @Param("quotepricelistdataset3") QuotePriceListQuotepricelistdataset3 quotepricelistdataset3Args,
            @Param("ew") QueryWrapper<QuotePriceList> queryWrapper);

    /**
     * 关联报价单查询报价列表
     *
     * @param ids id数组
     * @return 集合对象
     */
    List<Quotation> associatedQuotation(String[] ids);

    /**
     * 查询对象
     *
     * @param quotePriceList 查询条件对象
     * @return 返回集合对象
     */
    List<QuotePriceList> getByMap(@Param("quotePriceList") QuotePriceList quotePriceList);

    /**
     * 查询对象
     *
     * @param id 主键
     * @return 返回实体对象
     */
    QuotePriceList formQuery(@Param("id") String id);

    /**
     * 业务标识删除
     *
     * @param ids  id数组
     * @param date 更新时间
     * @return 返回布尔类型
     */
    Boolean flagDelete(@Param("ids") List<String> ids, @Param("updateTime") LocalDateTime date);

    /**
     * @param page       page
     * @param queryWrapper queryWrapper
     * @param dto        dto
     * @return IPage<QuotePriceList>
     */
    IPage<QuotePriceList> ConditionFilterPage(Page<QuotePriceList> page,
                                              @Param("ew") QueryWrapper<QuotePriceList> queryWrapper,
                                              @Param("dto") QuotePriceListSelectCondition dto);

    /**
     * 条件过滤查询（自定义排序）
     *
     * @param queryWrapper 条件对象
     * @return 返回集合对象
     */
    List<QuotePriceList> ConditionFilterPage_order_custom(@Param("ew") QueryWrapper<QuotePriceList> queryWrapper);

    /**
     * 条件过滤查询
     *
     * @param queryWrapper 条件对象
     * @return 返回集合对象
     */
    List<QuotePriceList> ConditionFilter(@Param("ew") QueryWrapper<QuotePriceList> queryWrapper);

    /**
     * 分页查询
     * @param page 分页对象
     * @param queryWrapper 条件对象
     * @return 集合对象
     */
    List<QuotePriceList> hussarQueryPage(Page<QuotePriceList> page, @Param("ew") QueryWrapper<QuotePriceList> queryWrapper);

    /**
     * 查询（自定义排序）
     *
     * @return 返回集合对象
     */
    List<QuotePriceList> hussarQueryPage_order_custom();

    /**
     * 按条件1分页查询
     * @param page 分页对象
     * @param quotepricelistdataset1Args 条件对象
     * @param queryWrapper 条件对象
     * @return 集合对象
     */
    List<QuotePriceList> hussarQueryquotePriceListCondition_1Page(Page<QuotePriceList> page, @Param("quotepricelistdataset1") QuotePriceListQuotepricelistdataset1 quotepricelistdataset1Args, @Param("ew") QueryWrapper<QuotePriceList> queryWrapper);

    /**
     * 按条件2分页查询
     * @param page 分页对象
     * @param quotepricelistdataset2Args 条件对象
     * @param queryWrapper 条件对象
     * @return 集合对象
     */
    List<QuotePriceList> hussarQueryquotePriceListCondition_2Page(Page<QuotePriceList> page, @Param("quotepricelistdataset2") QuotePriceListQuotepricelistdataset2 quotepricelistdataset2Args, @Param("ew") QueryWrapper<QuotePriceList> queryWrapper);

    /**
     * @param page         page
     * @param queryWrapper queryWrapper
     * @param dto          dto
     * @return IPage<QuotePriceList>
     */
    IPage<QuotePriceList> ConditionFilterquotePriceListCondition_1Page(Page<QuotePriceList> page,
                                                                       @Param("ew") QueryWrapper<QuotePriceList> queryWrapper,
                                                                       @Param("dto") QuotePriceListSelectCondition dto);

    /**
     * 按条件1过滤查询
     *
     * @param queryWrapper 条件对象
     * @return 返回集合对象
     */
    List<QuotePriceList> ConditionFilterquotePriceListCondition_1(@Param("ew") QueryWrapper<QuotePriceList> queryWrapper);

    /**
     * @param page         page
     * @param queryWrapper queryWrapper
     * @return IPage<QuotePriceList>
     */
    IPage<QuotePriceList> ConditionFilterquotePriceListCondition_3Page(Page<QuotePriceList> page,
                                                                        @Param("ew") QueryWrapper<QuotePriceList> queryWrapper);

    /**
     * 按条件3过滤查询
     *
     * @param queryWrapper 条件对象
     * @return 返回集合对象
     */
    List<QuotePriceList> ConditionFilterquotePriceListCondition_3(@Param("ew") QueryWrapper<QuotePriceList> queryWrapper);

    /**
     * @param page         page
     * @param queryWrapper queryWrapper
     * @param dto          dto
     * @return IPage<QuotePriceList>
     */
    IPage<QuotePriceList> ConditionFilterquotePriceListCondition_3quotePriceListSort_1Page(Page<QuotePriceList> page,
                                                                                           @Param("ew") QueryWrapper<QuotePriceList> queryWrapper,
                                                                                           @Param("dto") QuotePriceListSelectCondition dto);

    /**
     * 按条件3及排序1过滤查询
     *
     * @param queryWrapper 条件对象
     * @return 返回集合对象
     */
    List<QuotePriceList> ConditionFilterquotePriceListCondition_3quotePriceListSort_1(@Param("ew") QueryWrapper<QuotePriceList> queryWrapper);

    /**
     * 按条件3及排序1分页查询
     *
     * @param page                       分页对象
     * @param quotepricelistdataset3Args 条件对象
     * @param queryWrapper               条件对象
     * @param permissionDto              权限对象
     * @return 集合对象
     */
    List<QuotePriceList> hussarQueryquotePriceListCondition_3quotePriceListSort_1Page(Page<QuotePriceList> page,
                                                                                      @Param("quotepricelistdataset3") QuotePriceListQuotepricelistdataset3 quotepricelistdataset3Args,
                                                                                      @Param("ew") QueryWrapper<QuotePriceList> queryWrapper,
                                                                                      @Param("permissionDto") PermissionDto permissionDto);

    /**
     * 按条件3及排序1查询
     *
     * @param quotepricelistdataset3Args 条件对象
     * @param queryWrapper               条件对象
     * @return 集合对象
     */
    List<QuotePriceList> hussarQueryquotePriceListCondition_3quotePriceListSort_1(
            @Param("quotepricelistdataset3") QuotePriceListQuotepricelistdataset3 quotepricelistdataset3Args,
            @Param("ew") QueryWrapper<QuotePriceList> queryWrapper);

    /**
     * 进行唯一性校验
     *
     * @param queryWrapper queryWrapper
     * @return 集合对象
     */
    List<QuotePriceList> uniqueVerify(@Param("ew") QueryWrapper<QuotePriceList> queryWrapper);

}
