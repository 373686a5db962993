/*
 * Declares a service contract for reading products, customers and opportunities and for updating
 * the contract amount linked to an opportunity; it holds no implementation or state. Product and
 * customer lookups, and the full opportunity listing, return MyBatis-Plus Page results driven by
 * their DTO filters. The other opportunity and customer queries return a plain list or a single
 * value object built from a YyzcDto. The bidding and contract lookups take only an opportunity ID.
 * Paging, filtering and ordering rules belong to the implementing class.
 */
package com.garnedor.crm.core.yyzc.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.customer.dto.YyzcCustomerDto;
import com.garnedor.crm.core.customer.vo.YyzcCustomerVo;
import com.garnedor.crm.core.product.dto.YyzcProductDto;
import com.garnedor.crm.core.product.vo.YyzcProductVo;
import com.garnedor.crm.core.yyzc.dto.YyzcDto;
import com.garnedor.crm.core.yyzc.dto.YyzcOpportunityDto;
import com.garnedor.crm.core.yyzc.vo.AssociatedBiddingVo;
import com.garnedor.crm.core.yyzc.vo.AssociatedContractVo;
import com.garnedor.crm.core.yyzc.vo.YyzcOpportunityVo;

import java.util.List;

/**
 * Changing a signature here means updating every implementation and caller. The stage lookup takes
 * a whole YyzcDto rather than a bare ID. The update returns a Boolean object, so callers may see
 * null as well as true or false.
 */
public interface YyzcService {

    /**
     * 获取产品列表信息
     *
     * @param yyzcProductDto
     * @return com.baomidou.mybatisplus.extension.plugins.pagination.Page<YyzcProductVo>
     */
    Page<YyzcProductVo> getProducts(YyzcProductDto yyzcProductDto);

    /**
     * 获取客户信息列表
     *
     * @param yyzcCustomerDto
     * @return com.baomidou.mybatisplus.extension.plugins.pagination.Page<com.garnedor.crm.core.customer.vo.YyzcCustomerVo>
     **/
    Page<YyzcCustomerVo> getCustomers(YyzcCustomerDto yyzcCustomerDto);

    /**
     * 根据条件查询商机信息
     *
     * @param yyzcDto
     * @return java.util.List<com.garnedor.crm.core.yyzc.vo.YyzcOpportunityVo>
     **/
    List<YyzcOpportunityVo> getOpportunityList(YyzcDto yyzcDto);

    /**
     * 自动更新商机关联合同金额
     *
     * @param yyzcDto
     * @return java.lang.Boolean
     **/
    Boolean updateOpportunityContractAmount(YyzcDto yyzcDto);

    /**
     * 根据商机ID查询商机阶段信息
     *
     * @param yyzcDto
     * @return com.garnedor.crm.core.yyzc.vo.YyzcOpportunityVo
     **/
    YyzcOpportunityVo getOpportunityStageById(YyzcDto yyzcDto);

    /**
     * 我的客户读取客户信息列表
     *
     * @param yyzcDto
     * @return java.util.List<com.garnedor.crm.core.customer.vo.YyzcCustomerVo>
     **/
    List<YyzcCustomerVo> getCustomerList(YyzcDto yyzcDto);

    /**
     * 查询关联的招标信息用
     *
     * @param opportunityId
     * @return java.util.List<com.garnedor.crm.core.yyzc.vo.AssociatedBiddingVo>
     **/
    List<AssociatedBiddingVo> getAssociatedBiddingList(Long opportunityId);

    /**
     * 查询关联的合同信息
     *
     * @param opportunityId
     * @return java.util.List<com.garnedor.crm.core.yyzc.vo.AssociatedContractVo>
     **/
    List<AssociatedContractVo> getAssociatedContractList(Long opportunityId);

    /**
     * 全部商机列表
     */
    Page<YyzcOpportunityVo> allOpportunityList(YyzcOpportunityDto dto);
}
