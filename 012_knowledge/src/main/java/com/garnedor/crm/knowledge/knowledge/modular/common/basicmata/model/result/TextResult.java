package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.result;

import java.util.Date;

import lombok.Data;

/**
 * 封装查询部分图书数据的实体类
 *
 */
@Data
public class TextResult extends BasicResult{

    /**
     *图书属性的ID
     */
    private String textId;

    /**
     * 基础元信息Id
     */
    private String basicMetaId;

    /**
     * 	丛编
     */
    private String serial;

    /**
     * 	是否抽取
     */
    private String extractable;

    /**
     * 	年鉴年度
     */
    private Integer annual;


    /**
     * 	年鉴期号
     */
    private Integer issue;

    /**
     *部分元数据所属的总量元数据Id
     */
    private Integer issueTotal;

    /**
     * 	页数
     */
    private Integer pageCount;

    /**
     * 文章篇数
     */
    private Integer articleCount;

    /**
     * 部分元数据审核人Id
     */
    private String reviewerId;

    /**
     * 部分元数据审核人名称
     */
    private String reviewerName;

    /**
     * 审核时间
     */
    private Date reviewerTime;

    /**
     * 部分元数据提供人Id
     */
    private String providerId;

    /**
     * 部分元数据提供人名称
     */
    private String providerName;

    /**
     * 提供时间
     */
    private Date providerTime;

    /**
     * 部分元数据状态（'待录入'、'待审核'、'驳回'、'收货'）
     */
    private String status;


    /**
     * 封装专家元信息名字
     */
    private String tags;

    /**
     * 封装全文元信息名字
     */
    private String classifyName;

    /**
     *封装收藏表中的信息来源表名
     */
    private String infoSource;

    //专家表元数据论文序号
    private Integer serialNumber;

    //页码范围
    private String pageRange;

    //文件范围
    private String fileRange;

    //封装所属总刊期号元数据对象
    private Integer issueTotalCount;

    //封装部分期号元数据对象
    private Integer issueIncludeCount;

    //封装所属出版期间元数据对象
    private String publicationPeriod;

    //封装所属文库类
    private String libraryClass;

    //付出的个数
    private Integer count;

    /**
     * 定制元数据字段
     */
    private String customizeMeta;
}
