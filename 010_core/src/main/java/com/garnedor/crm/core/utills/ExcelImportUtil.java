/*
 * Checks that an uploaded Excel file opens and that the first row of its first sheet starts with
 * the expected headers. It returns a message for the first problem found, or null when the check
 * passes. The workbook type is chosen from the file name, and getCellValue turns each header cell
 * into text for the comparison.
 */
package com.garnedor.crm.core.utills;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

/**
 * Excel导入工具类
 *
 */
public class ExcelImportUtil {

    /**
     * 校验导入文件格式和模板是否正确
     * @param file 导入的Excel文件
     * @param expectedHeaders 期望的表头
     * @return 返回check的错误信息，null表示校验通过
     */
    public static String checkTemplate(MultipartFile file, String[] expectedHeaders) {
        if (file.isEmpty()) {
            return "导入文件为空";
        }
        String fileName = file.getOriginalFilename();


        Workbook workbook = null;
        try (InputStream inputStream = file.getInputStream()) {
            // Only a name ending in ".xlsx" is read as the XML format; every other name, including
            // ".xls", is read as the older binary format.
            if (fileName.endsWith(".xlsx")) {
                workbook = new XSSFWorkbook(inputStream);
            } else {
                workbook = new HSSFWorkbook(inputStream);
            }

            Sheet sheet = workbook.getSheetAt(0);
            if (sheet == null){
                return ("Excel文件中没有工作表");
            }
            Row headerRow = sheet.getRow(0);
            if (headerRow == null) {
                return ("Excel文件第一行为空");
            }

            List<String> actualHeaders = new ArrayList<>();
            // Headers are compared by position, and only the first expectedHeaders.length columns
            // are checked, so extra columns to the right are accepted. A missing cell reads as ""
            // and fails unless the expected header is also "".
            for (int i = 0; i < expectedHeaders.length; i++) {
                Cell cell = headerRow.getCell(i);
                String headerValue = getCellValue(cell);
                actualHeaders.add(headerValue);
                if (!expectedHeaders[i].equals(headerValue)) {
                    return ("导入模板不正确！");
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            return ("文件读取失败");
        } finally {
            // The stream is closed by try-with-resources; the workbook is closed here, and errors
            // from closing it are ignored so they cannot replace the result already chosen.
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (IOException e) {
                    // 忽略关闭异常
                }
            }
        }
        return null;
    }

    /**
     * 获取单元格的字符串值
     * @param cell 单元格
     * @return 字符串值
     */
    private static String getCellValue(Cell cell) {

        if (cell == null) {
            return "";
        }

        // The header comparison depends on these conversions: strings are trimmed, and whole
        // numbers drop the decimal part, so 3.0 becomes "3" while 3.5 stays "3.5". Dates use
        // Date.toString, and blank or error cells give "".
        switch (cell.getCellType()) {
            case STRING:
                return cell.getStringCellValue().trim();
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell)) {
                    return cell.getDateCellValue().toString();
                } else {
                    // 整数值按long输出，避免出现小数点和科学计数法
                    double numericValue = cell.getNumericCellValue();
                    if (numericValue == (long) numericValue) {
                        return String.valueOf((long) numericValue);
                    } else {
                        return String.valueOf(numericValue);
                    }
                }
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            // A formula cell returns its formula text, such as "SUM(A1:A2)", not its computed
            // value.
            case FORMULA:
                return cell.getCellFormula();
            default:
                return "";
        }
    }
}
