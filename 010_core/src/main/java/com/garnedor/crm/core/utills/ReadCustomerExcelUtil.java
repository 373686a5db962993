/*
 * Turns an uploaded Excel file of customers into CustomerEntity objects. The file name's extension
 * picks the reader: .xls uses the older binary workbook (HSSF) and .xlsx uses the XML workbook
 * (XSSF), matched without regard to case. Only the first sheet is read. Row 0 is a header that
 * sets how many columns are scanned, and each later row whose first cell is present and not an
 * empty string becomes one customer, with columns 0 to 17 mapped to fields by position. Failures
 * come back as null, not as exceptions, so callers must tell null (bad name or unreadable file)
 * apart from an empty list (no data rows).
 */
package com.garnedor.crm.core.utills;

import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.hussar.core.util.ToolUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

/**
 * 客户解析excel
 */
public class ReadCustomerExcelUtil {

    /**
     * Holds the rejection text that validateExcel sets; because it is static, every call and
     * thread shares one value, and a success does not reset it.
     */
    private static String errorMsg;

    /**
     * Returns null when the name is null, has neither extension, or when reading throws anything;
     * otherwise it returns the parsed list, which may be empty.
     */
    public static List<CustomerEntity> getExcelInfoCustomer(MultipartFile mFile) {
        String fileName = mFile.getOriginalFilename();
        try {
            if(!validateExcel(fileName)) {
                return null;
            }
            // validateExcel has already passed, so a name that is not .xlsx must end in .xls and
            // keeps the 2003 reader.
            boolean isExcel2003 = true;
            if(isExcel2007(fileName)) {
                isExcel2003 = false;
            }
            // An IOException from getInputStream, or any runtime exception raised while parsing,
            // is caught below and turns into null.
            return createExcelCustomer(mFile.getInputStream(), isExcel2003);
        }catch(Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * The try-with-resources closes the stream, and the inner finally closes the workbook even
     * when reading the rows throws. Only IOException is caught here; other exceptions propagate to
     * the caller's catch.
     */
    private static List<CustomerEntity> createExcelCustomer(InputStream is, boolean isExcel2003) {
        try (InputStream in = is) {
            Workbook wb = null;
            if(isExcel2003) {
                wb = new HSSFWorkbook(is);
            }else {
                wb = new XSSFWorkbook(is);
            }
            try {
                return readExcelValueCustomer(wb);
            } finally {
                wb.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static List<CustomerEntity> readExcelValueCustomer(Workbook wb) {
        // 得到第一个sheet
        Sheet sheet = wb.getSheetAt(0);
        // 得到Excel的行数
        int totalRows = sheet.getLastRowNum() + 1;
        // totalRows is one past the last row index, so rows 0 to 5 give 6. A sheet holding only a
        // header gives 1, so the loop never runs and the list is empty.
        int totalCells = 0;
        // 得到Excel的列数
        if (totalRows > 1 && sheet.getRow(0) != null) {
            // The column count comes only from the header and counts cells that exist, not the
            // last index: with A and C filled and B blank it is 2, so only columns 0 and 1 are
            // read in every row.
            totalCells = sheet.getRow(0).getPhysicalNumberOfCells();
        }
        List<CustomerEntity> customerEntityList = new ArrayList();
        // 循环Excel的行
        CustomerEntity customer = null;
        //循环导入
        for (int r = 1; r < totalRows; r++) {
            // Data starts at row 1; a row absent from the sheet comes back null and is skipped.
            Row row = sheet.getRow(r);
            if (row != null) {
                Cell cell0 = row.getCell(0);
                if (row != null) {
                    // A row is skipped only when its first cell is absent or is a text cell
                    // holding the empty string; a blank-typed or numeric first cell still produces
                    // a customer.
                    if (cell0 == null || (CellType.STRING.equals(cell0.getCellType()) && "".equals(cell0.getStringCellValue()))) {
                        continue;
                    }
                } else {
                    continue;
                }
                // Each row gets a fresh entity, and fields whose cells are absent keep their
                // defaults.
                customer = new CustomerEntity();
                for (int c = 0; c < totalCells; c++) {
                    Cell cell = row.getCell(c);
                    // Only cells that pass ToolUtil.isNotEmpty are copied; any other cell leaves
                    // its field unset.
                    if(ToolUtil.isNotEmpty(cell)){
                        switch (c) {
                            case 0:
                                // getStringCellValue throws on a numeric cell, so numeric cells
                                // are first switched to string type in the in-memory workbook.
                                // Boolean cells are not converted, so such a cell throws here and
                                // the whole import returns null.
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                // The pattern removes every whitespace character, so "Acme  Co\n"
                                // becomes "AcmeCo". Only columns 0, 1, 9, 13, 14, 15 and 16 are
                                // stripped this way; the other columns keep their text as it
                                // stands, surrounding spaces included.
                                customer.setCustomerName(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));break;
                            case 1:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setCustomerReferredName(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));break;
                            case 2:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setCustomerType(cell.getStringCellValue());break;
                            case 3:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setSuperiorCustomerName(cell.getStringCellValue());break;
                            case 4:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setCustLevel(cell.getStringCellValue());break;
                            case 5:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setTrade(cell.getStringCellValue());break;
                            case 6:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setOtherTrade(cell.getStringCellValue());break;
                            case 7:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setCustomerAttribute(cell.getStringCellValue());break;
                            case 8:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setCustomerStage(cell.getStringCellValue());break;
                            case 9:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                // Stripping also removes spaces inside a phone number, so "010
                                // 1234" is stored as "0101234".
                                customer.setTelephone(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));break;
                            case 10:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setCustomerOrigin(cell.getStringCellValue());break;
                            case 11:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setCampaignName(cell.getStringCellValue());break;
                            case 12:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setAgentName(cell.getStringCellValue());break;
                            case 13:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setCorporateScale(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));break;
                            case 14:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setCorporateImpact(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));break;
                            case 15:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setListingStatus(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));break;
                            case 16:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setCustomerRelation(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));break;
                            case 17:
                                if (cell.getCellTypeEnum() == CellType.NUMERIC){
                                    cell.setCellType(CellType.STRING);
                                }
                                customer.setRemark(cell.getStringCellValue());break;
                            // Columns beyond 17 that still fall within the header width are read
                            // but ignored.
                            default:
                        }
                    }
                }
                // Every row that was not skipped is added, even when none of its cells filled a
                // field.
                customerEntityList.add(customer);
            }
        }
        return customerEntityList;
    }
    /*验证EXCEL文件*/
    public static boolean validateExcel(String filePath) {
        // A null name fails, and so does a name with nothing before the dot, such as ".xls",
        // because both patterns require at least one character there.
        if (filePath == null || !(isExcel2003(filePath) || isExcel2007(filePath))) {
            errorMsg = "文件名不是excel格式";
            return false;
        }
        return true;

    }

    // @描述：是否是2003的excel，返回true是2003
    public static boolean isExcel2003(String filePath)  {
        // (?i) applies only to the extension, so "a.XLS" passes, while "a.xls.bak" fails because
        // the extension must end the name.
        return filePath.matches("^.+\\.(?i)(xls)$");
    }

    //@描述：是否是2007的excel，返回true是2007
    public static boolean isExcel2007(String filePath)  {
        return filePath.matches("^.+\\.(?i)(xlsx)$");
    }

}
