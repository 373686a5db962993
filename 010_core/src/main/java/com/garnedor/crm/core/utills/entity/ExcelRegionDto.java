package com.garnedor.crm.core.utills.entity;

import lombok.Data;

/**
 * Excel合并单元格区域（行号从数据第一行起算）
 */
@Data
public class ExcelRegionDto {

    private int firstRow;

    private int lastRow;

    private int firstCol;

    private int lastCol;
}
