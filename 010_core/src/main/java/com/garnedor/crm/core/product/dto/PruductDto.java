/*
 * Carries product search criteria (filters, date ranges, owner and campaign lists, sort and paging
 * inherited from QueryDto typed to Product) plus parameters for reassigning a product's charge
 * person from an old owner to a new one. It holds no logic of its own, and every date and flag is
 * kept as a plain String, so parsing and validation happen wherever it is read.
 */
package com.garnedor.crm.core.product.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.utills.QueryDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Lombok generates accessors, toString, equals and hashCode; callSuper makes equality also compare
 * the inherited QueryDto state, and NON_NULL drops unset fields when Jackson serializes, so empty
 * filters are left out of the output.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PruductDto extends QueryDto<Product> {

    /**
     * 市场筛选
     */
    private String marketScreening;

    /**
     * 市场观点
     */
    private String marketView;

    /**
     * 开始日期
     */
    private String startDate;

    /**
     * 结束日期
     */
    private String endDate;

    /**
     * 负责人
     */
    private String chargePersonId;

    /**
     * 是否删除
     */
    private String delFlag;

    /**
     * 产品ID
     */
    private String productId;

    /**
     * 价格手册ID
     */
    private String priceManualId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 自定义搜索.
     */
    private String customSearch;

    /**
     * 搜索主键
     */
    private Long searchId;

    /**
     * 所属市场
     */
    private List<String> campaignIds;
    /**
     * 产品ID列表
     */
    private List<String> productIds;

    /**
     * 旧负责人ID
     */
    private String oldChargePersonId;

    /**
     * 旧负责人
     */
    private String oldChargePersonName;

    /**
     * 新负责人ID
     */
    private String newChargePersonId;

    /**
     * 新负责人
     */
    private String newChargePersonName;

    /**
     * 是否保留原负责人
     */
    private String keepFlag;
    /**
     * Single-campaign values sit beside the campaignIds list; nothing here links the two, so
     * callers choose which one applies.
     */
    private String campaignId;
    private String campaignName;

    /**
     * 是否申报put
     */
    private String isPut;

    /**
     * 产品类型
     */
    private List<String> productTypes;

    /**
     * 责任区
     */
    private List<String> ownDepartments;

    /**
     * 负责人
     */
    private List<String> chargePersonIds;

    /**
     * 时间排序
     */
    private String timeOrder;

    /**
     * 附件属性的数量
     */
    private String fileInfoAmount;
    /**
     * 中标状态
     */
    private String winStateId;
    /**
     * The list holds Long values while winStateId is a String, so any conversion between them
     * happens outside this class.
     */
    private List<Long> winStateIds;
    /**
     * 是否补贴
     */
    private String isSubsidy;

    /**
     * 产品简称
     */
    private String shortName;

    /**
     * 所属分类
     */
    private List<Long> productCategoryIds;

    /**
     * 产品名称筛选
     */
    private String productNameScreening;

    /**
     * 查询方式
     */
    private String searchSpecification;

    /**
     * 用户密级
     */
    private Integer userSecurityLevel;

    /**
     * 创建时间范围标识
     */
    private String createTimeFlag;

    /**
     * 创建时间开始（yyyy-MM-dd）
     */
    private String startTime;

    /**
     * 创建时间结束（yyyy-MM-dd）
     */
    private String finalTime;
}
