/*
 * Holds the filters and fields of an operation-record request, typed to OperateRecordVo through
 * QueryDto. Lombok generates the accessors, a toString, and an equals/hashCode that includes the
 * superclass fields. Jackson leaves null fields out when it serializes an instance.
 */
package com.garnedor.crm.common.operaterecord.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.common.api.dto.QueryDto;
import com.garnedor.crm.common.operaterecord.vo.OperateRecordVo;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @description 操作记录DTO
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
@EqualsAndHashCode(callSuper = true)
@ToString
public class OperateRecordDto extends QueryDto<OperateRecordVo> {

    // 业务模块
    private String businessModule;
    // 记录的业务类型
    private String recordBusinessType;
    // 业务id
    private Long bussinesId;
    // 记录内容
    private String recordContent;
    // 立即跟进
    private String recentTime;
    // 下次跟进时间
    private LocalDate nextTime;
    // 跟进记录id
    private String recordId;
    // 下次跟进时间排序
    private String nextTimeOrder;
    // 创建人id
    private Long createPerson;

    /**
     * Holds one produce-type value, while the array below holds several.
     */
    private String produceType;

    private String[] produceTypes;

    // 标签
    private List<String> tagsList;
    // 删除标识
    private String delFlag;
    /**状态*/
    private String state;
    /**作为数据所有者*/
    private String saleRecord;
    /** 开始时间 */
    private LocalDateTime startTime;
    /** 结束时间 */
    private LocalDateTime endTime;
}
