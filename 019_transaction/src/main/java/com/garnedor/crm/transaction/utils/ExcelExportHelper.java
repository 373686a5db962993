/*
 * Helps write an Excel export with POI. One method builds the header cell style, and the other
 * writes a Java value into a cell. In writeCellValue, a null value becomes an empty string,
 * dictionary codes become labels, numbers become numeric cells, and dates become formatted text.
 */
package com.garnedor.crm.transaction.utils;

import com.garnedor.hussar.general.dict.model.DicSingle;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Excel 导出辅助: 表头样式与单元格写值(可按字典把值翻译为名称)
 */
public final class ExcelExportHelper {
    private ExcelExportHelper() {
    }

    /**
     * 表头样式: 加粗、居中、细边框
     */
    public static CellStyle createHeaderCellStyle(Workbook workbook) {
        // Each call adds a new style and font to the workbook, and workbooks cap how many styles
        // they can hold, so build this once per workbook and reuse it for every header cell.
        CellStyle style = workbook.createCellStyle();
        Font font = workbook.createFont();
        font.setBold(true);
        style.setFont(font);
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        return style;
    }

    /**
     * 写单元格: dict 不为空时按字典值取名称(多个值以逗号分隔), 数字写为数值, 其余写为文本
     */
    public static void writeCellValue(Cell cell, Object value, List<DicSingle> dict, Workbook workbook) {
        if (value == null) {
            cell.setCellValue("");
            return;
        }
        // A non-null dict takes precedence over the type checks below, so even a number is written
        // as text. For example, value "1,3" with a dict mapping "1" to A writes "A,3", and
        // unmatched codes stay as they are. Parts are not trimmed, so in "1, 3" the part " 3"
        // never matches.
        if (dict != null) {
            StringBuilder label = new StringBuilder();
            for (String one : value.toString().split(",")) {
                String text = one;
                for (DicSingle dicSingle : dict) {
                    if (one.equals(dicSingle.getValue())) {
                        text = dicSingle.getLabel();
                        break;
                    }
                }
                if (label.length() > 0) {
                    label.append(",");
                }
                label.append(text);
            }
            cell.setCellValue(label.toString());
        } else if (value instanceof Number) {
            // Numbers go through doubleValue, so a Long above 2^53 or a BigDecimal with many
            // digits can lose precision in the cell.
            cell.setCellValue(((Number) value).doubleValue());
        } else if (value instanceof LocalDateTime) {
            cell.setCellValue(((LocalDateTime) value).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        } else if (value instanceof LocalDate) {
            cell.setCellValue(((LocalDate) value).format(DateTimeFormatter.ISO_LOCAL_DATE));
        } else {
            cell.setCellValue(value.toString());
        }
    }
}
