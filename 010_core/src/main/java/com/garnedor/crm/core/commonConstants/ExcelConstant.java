/*
 * Holds the column header texts for a spreadsheet import sheet and for its failure sheet, as
 * public mutable static arrays.
 */
package com.garnedor.crm.core.commonConstants;

public class ExcelConstant {

    public static String[] leadsImportTitle = new String[] {
            "* 项目名称",
            "统一编码",
            "* 密级(非密/内部/秘密/机密。示例:秘密)",
            "* 有效时限(格式：例：2023/3/3)",
            "* 型号(填写型号管理中的型号)",
    };

    /**
     * Repeats the five columns of leadsImportTitle in the same order and adds a trailing
     * error-description column, so both arrays must change together.
     */
    public static String[] leadsImportFailTitle = new String[] {
            "* 项目名称",
            "统一编码",
            "* 密级(非密/内部/秘密/机密。示例:秘密)",
            "* 有效时限(格式：例：2023/3/3)",
            "* 型号(填写型号管理中的型号)",
            "错误描述",
    };

}
