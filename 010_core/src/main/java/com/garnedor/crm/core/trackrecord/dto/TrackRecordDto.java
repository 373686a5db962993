package com.garnedor.crm.core.trackrecord.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.QueryDto;
import com.garnedor.crm.core.trackrecord.vo.TrackRecordVo;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 跟进记录dto
 *
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
@EqualsAndHashCode(callSuper = true)
public class TrackRecordDto extends QueryDto<TrackRecordVo> {

    /** 业务模块：客户、商机、联系人、线索 */
    private String businessModule;

    /** 跟进记录的类型 */
    private String recordBusinessType;

    /** 查看跟进记录的客户id、联系人id、线索id、商机id */
    private Long bussinesId;

    /** 跟进内容 */
    private String recordContent;

    /** 相对当前时间：今天、昨天等 */
    private String recentTime;

    /** 下次联系时间 */
    private LocalDate nextTime;

    /** 跟进记录id */
    private String recordId;

    /** 下次联系时间排序 */
    private String nextTimeOrder;

    /** 创建人 */
    private Long createPerson;

    /** 销售过程页面：解决方案、报价、合同地址 */
    private String produceType;

    /** 销售过程页面：客户和商机详情根据多个页面类型批量查找跟进记录 */
    private String[] produceTypes;

    /** 标签集合 */
    private List<String> tagsList;
    /**
     * 删除标记 0未删除 1删除
     */
    private String delFlag;
    /**
     * 状态类型
     */
    private String state;
    /**
     * 销售记录场景
     */
    private String saleRecord;
    /**
     * 开始时间
     */
    private LocalDateTime startTime;
    /**
     * 结束时间
     */
    private LocalDateTime endTime;
    /**
     * 跟进时间
     */
    private LocalDateTime actualTrackTime;

}
