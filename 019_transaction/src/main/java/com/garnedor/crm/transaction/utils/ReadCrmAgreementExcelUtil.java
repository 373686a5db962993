package com.garnedor.crm.transaction.utils;

import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.model.CrmAgreementProduct;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

/**
 * 读取合同标的物导入模板(产品名称, 规格型号, 单位, 数量, 含税单价, 税率, 不含税单价, 含税总价, 不含税总价)
 * 的第一个工作表; 规格型号一列即产品库中的产品编号(M码)
 */
public final class ReadCrmAgreementExcelUtil {
    private ReadCrmAgreementExcelUtil() {
    }

    public static List<CrmAgreementProduct> getExcelInfo(MultipartFile file) throws IOException {
        String fileName = file.getOriginalFilename();
        // (?i) makes the extension case-insensitive, so "a.XLSX" passes, while "a.csv" or a null
        // name throws IllegalArgumentException.
        if (fileName == null || !fileName.matches("^.+\\.(?i)((xls)|(xlsx))$")) {
            throw new IllegalArgumentException("文件格式不正确, 请上传Excel文件");
        }
        // The extension alone picks XSSFWorkbook or HSSFWorkbook, and the workbook and stream are
        // closed even when reading fails.
        try (InputStream is = file.getInputStream();
             Workbook wb = fileName.toLowerCase().endsWith(".xlsx") ? new XSSFWorkbook(is) : new HSSFWorkbook(is)) {
            return read(wb.getSheetAt(0));
        }
    }

    private static List<CrmAgreementProduct> read(Sheet sheet) {
        DataFormatter formatter = new DataFormatter();
        List<CrmAgreementProduct> list = new ArrayList<>();
        // Row 0 is skipped as the header. getLastRowNum is the zero-based index of the last row,
        // so the loop includes it.
        for (int r = 1; r <= sheet.getLastRowNum(); r++) {
            Row row = sheet.getRow(r);
            if (row == null) {
                continue;
            }
            String[] values = new String[9];
            boolean blank = true;
            for (int c = 0; c < values.length; c++) {
                Cell cell = row.getCell(c);
                values[c] = cell == null ? null : formatter.formatCellValue(cell).trim();
                if (values[c] != null && !values[c].isEmpty()) {
                    blank = false;
                } else {
                    values[c] = null;
                }
            }
            if (blank) {
                continue;
            }
            CrmAgreementProduct product = new CrmAgreementProduct();
            product.setProductName(values[0]);
            product.setSpecificationModel(values[1]);
            product.setMediumSize(values[1]);
            product.setProductUnit(values[2]);
            // intValue cuts the amount toward zero, so "2.7" becomes 2.
            product.setProductAmount(values[3] == null ? null : toDouble(values[3]).intValue());
            product.setIncludeTaxUnitPrice(toDouble(values[4]));
            product.setTaxRate(toDouble(values[5]));
            product.setUnincludeTaxUnitPrice(toDouble(values[6]));
            product.setIncludeTaxTotalPrice(toDouble(values[7]));
            product.setUnincludeTaxTotalPrice(toDouble(values[8]));
            list.add(product);
        }
        return list;
    }

    private static Double toDouble(String value) {
        // Commas and percent signs are stripped. Any other non-numeric text throws
        // NumberFormatException, which ends the whole read.
        return value == null ? null : Double.valueOf(value.replace(",", "").replace("%", ""));
    }
}
