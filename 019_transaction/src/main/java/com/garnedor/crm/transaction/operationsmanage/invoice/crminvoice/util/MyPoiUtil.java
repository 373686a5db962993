/*
 * Static helper that gives a POI Word table one uniform single-line border on all six edges: top,
 * bottom, left, right and both inner grid directions.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.util;

import org.apache.poi.xwpf.usermodel.XWPFTable;

/**
 * Word 表格工具
 */
public class MyPoiUtil {

    /**
     * The private constructor stops instances from being created; the class is used only through
     * its static method.
     */
    private MyPoiUtil() {
    }

    /**
     * 给表格的外框与内部线都设置单实线边框
     */
    public static void setTableBorder(XWPFTable table) {
        // Border width is counted in eighths of a point, so 4 gives a half-point line. Space 0
        // leaves no gap between the border and the text, and the color is the RGB hex for black.
        int size = 4;
        int space = 0;
        String color = "000000";
        table.setTopBorder(XWPFTable.XWPFBorderType.SINGLE, size, space, color);
        table.setBottomBorder(XWPFTable.XWPFBorderType.SINGLE, size, space, color);
        table.setLeftBorder(XWPFTable.XWPFBorderType.SINGLE, size, space, color);
        table.setRightBorder(XWPFTable.XWPFBorderType.SINGLE, size, space, color);
        table.setInsideHBorder(XWPFTable.XWPFBorderType.SINGLE, size, space, color);
        table.setInsideVBorder(XWPFTable.XWPFBorderType.SINGLE, size, space, color);
    }
}
