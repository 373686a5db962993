/*
 * Holds the fields of one resource record as a plain data carrier, extending BasicResult. Lombok's
 * @Data generates the accessors, toString, equals and hashCode; by default these equals and
 * hashCode compare only the fields declared here, not those inherited from BasicResult.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.result;

import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 基础数据资源表结果实体类
 * </p>
 */
@Data
public class ResourceResult extends BasicResult {
    private String resourceId;
    private String basicMetaId;
    private String classification;
    private String collectionName;
    private String collectionDescription;
    private String language;
    private String libraryClass;
    private String sourceUrl;
    private String sourceDomain;
    private Date gatherTime;
    private String contractName;
    private String gfSerial;
    private String reportType;
    /**
     * The count fields use Integer rather than int, so each can stay null when no value has been
     * set.
     */
    private Integer pageCount;
    private String classificationSerial;
    private String majorDept;
    private String unionDept;
    private String contractSource;
    private String contractCategory;
    private String backgroundModel;
    private Integer contractTotalCount;
    private Integer contractPlanCount;
    private Integer serialNumber;
    private Integer achieveMark;
    private String deptSerial;
    private String subSerial;
    private Integer secondDocCount;
    private Integer docCount;
    private String customizeMeta;
}
