package com.garnedor.crm.core.consult.dto;

import com.garnedor.crm.core.consult.model.ConsultEntity;
import com.garnedor.crm.core.utills.QueryDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 咨询查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ConsultDto extends QueryDto<ConsultEntity> {

    /**
     * 标题（模糊查询）
     */
    private String title;

    /**
     * 链接类型
     */
    private String linkType;

    /**
     * 发布标识
     */
    private String publishFlag;

}
