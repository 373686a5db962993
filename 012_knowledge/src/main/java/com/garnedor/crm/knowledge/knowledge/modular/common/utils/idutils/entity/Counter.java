/*
 * Serializable holder, with Lombok accessors, for a per-type count and the date that count belongs
 * to.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.utils.idutils.entity;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 按类型计数：类型、当前计数与计数日期
 */
@Data
public class Counter implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;

    private Integer count;

    private Date countDate;
}
