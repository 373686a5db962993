/*
 * Converts an in-memory .xls workbook into .xlsx bytes by rebuilding every sheet, row and cell in
 * a new XSSF workbook. Each cell is copied by its type: numbers, booleans and formula text are set
 * directly, blanks stay empty, and every other type becomes text through toString. Only cell
 * values and formulas are carried over.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Excel转换：xls转为xlsx（逐表逐格复制取值）
 */
public class ExcelTransforUtil {

    private ExcelTransforUtil() {
    }

    /**
     * The input must be the whole binary workbook, and it is parsed fully into memory before any
     * copying starts.
     */
    public static byte[] toXlsxByFile(byte[] xls) throws IOException {
        try (Workbook source = new HSSFWorkbook(new ByteArrayInputStream(xls));
             Workbook target = new XSSFWorkbook();
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < source.getNumberOfSheets(); i++) {
                Sheet sheet = source.getSheetAt(i);
                Sheet newSheet = target.createSheet(sheet.getSheetName());
                for (Row row : sheet) {
                    // Row iteration skips rows that do not exist, so reusing getRowNum keeps the
                    // gaps; for example, source rows 0 and 5 land at rows 0 and 5.
                    Row newRow = newSheet.createRow(row.getRowNum());
                    for (Cell cell : row) {
                        Cell newCell = newRow.createCell(cell.getColumnIndex());
                        switch (cell.getCellType()) {
                            case NUMERIC:
                                newCell.setCellValue(cell.getNumericCellValue());
                                break;
                            case BOOLEAN:
                                newCell.setCellValue(cell.getBooleanCellValue());
                                break;
                            case FORMULA:
                                newCell.setCellFormula(cell.getCellFormula());
                                break;
                            case BLANK:
                                break;
                            default:
                                newCell.setCellValue(cell.toString());
                        }
                    }
                }
            }
            // This must run while target is still open inside the try, before the resources close.
            target.write(out);
            return out.toByteArray();
        }
    }
}
