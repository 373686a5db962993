/*
 * Turns an uploaded spreadsheet of sales leads into a list of LeadsOrigin objects. getExcelInfo
 * checks the file name's extension and picks the binary reader for .xls or the XML reader for
 * .xlsx. It then hands the stream to createExcel, which opens the workbook, lets readExcelValue
 * map each data row of the first sheet onto one lead by column position, and closes the workbook.
 * Callers get null, not an exception, when the name is rejected or reading fails. validateExcel
 * records a message in errorMsg when it rejects a name.
 */
package com.garnedor.crm.core.utills;

import com.garnedor.crm.core.leads.model.LeadsOrigin;
import com.garnedor.hussar.core.util.ToolUtil;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

/**
 * Column positions are fixed: the header row is skipped, and columns 0 to 20 of each later row map
 * to set LeadsOrigin fields. Reordering the sheet's columns changes which field each value lands
 * in.
 */
public class ReadLeadsSeasExcelUtil {
    /**
     * This static field is shared by every call. The row and column counts used while a
     * workbook is read are kept in local variables.
     */
    private static String errorMsg; //  错误信息
    /**
     * 描述：获取上传文件中的数据，组装成List<LeadsOrigin>对象
     *
     * @return
     */
    public static List<LeadsOrigin> getExcelInfo(MultipartFile mFile) {

        //获取文件名
        String fileName = mFile.getOriginalFilename();
        // A null original name fails validateExcel, so the method returns null before the stream
        // is opened.
        try {
            //验证文件名是否合格
            if (!validateExcel(fileName)) {
                return null;
            }
            // A name that passed validation and is not .xlsx must end in .xls, so it is read as
            // the 2003 format. Both checks ignore case, so "LEADS.XLSX" takes the 2007 path.
            boolean isExcel2003 = true; //根据文件名判断文件是2003版本还是2007版本
            if (isExcel2007(fileName)) {
                isExcel2003 = false;
            }
            return createExcel(mFile.getInputStream(), isExcel2003);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 描述：根据文件后缀，自适应上传文件的版本
     *
     * @param is   与excel相关的输入流
     * @param isExcel2003 是否为2003版本
     * @return
     */
    public static List<LeadsOrigin> createExcel(InputStream is, boolean isExcel2003) {
        // The flag must match the real content, because HSSFWorkbook reads only the binary .xls
        // format and XSSFWorkbook only the XML .xlsx format. An IOException yields null. Other
        // exceptions pass up to the caller after the finally block closes any workbook that was
        // opened.
        Workbook workbook = null;
        try {
            if (isExcel2003) {  //当excel是2003时
                workbook = new HSSFWorkbook(is);
            } else { //当excel是2007时
                workbook = new XSSFWorkbook(is);
            }
            List<LeadsOrigin> LeadsList = readExcelValue(workbook); //读取Excel里面线索的信息
            return LeadsList;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // workbook stays null if the constructor threw, and then there is nothing to close.
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 描述：读取Excel里面线索的信息
     *
     * @param wb
     * @return
     */
    private static List<LeadsOrigin> readExcelValue(Workbook wb) {

        // Only the first sheet is read; any other sheets are ignored.
        Sheet sheet = wb.getSheetAt(0); //得到第一个sheet

        // getLastRowNum is zero-based, so a sheet with rows 0 to 5 gives 6. Row 0 is the header,
        // and rows 1 to 5 are read as data.
        int totalRows = sheet.getLastRowNum() + 1; //得到Excel的行数
        int totalCells = 0;

        // The column count is the number of physical cells in the header row, and columns 0 up to
        // that count minus one are read. If the header row is missing, totalCells stays 0 and
        // every later row yields an empty lead. A header with 10 filled cells in columns 0 to 9
        // means columns 10 to 20 are never read.
        if (totalRows > 1 && sheet.getRow(0) != null) {
            totalCells = sheet.getRow(0).getPhysicalNumberOfCells(); //得到Excel的列数(前提是有行数)
        }
        List<LeadsOrigin> LeadsList = new ArrayList<LeadsOrigin>();
        LeadsOrigin lead = null;
        Cell cell = null;
        //  循环Excel行数
        for (int r = 1; r < totalRows; r++) {
            Row row = sheet.getRow(r); //  得到行数
            // Rows that were never created are skipped. Any other row, even one with only blank
            // cells, still adds a lead to the list.
            if (row == null) {
                continue;
            }
            lead = new LeadsOrigin();

            // 循环Excel的列
            for (int c = 0; c <totalCells; c++) {
                cell = row.getCell(c); //  得到列值
                if (ToolUtil.isNotEmpty(cell)) {
                    switch (c){
                        case 0:
                            // Numeric cells are switched to string type first because
                            // getStringCellValue throws on a numeric cell. The regex strips all
                            // whitespace, inner spaces included, so " North  Region\n" becomes
                            // "NorthRegion".
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setLeadsName(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 1:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setCompanyName(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 2:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setName(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 3:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setSex(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 4:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setMobilePhone(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 5:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setTelephone(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 6:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setPosition(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 7:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setEmail(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 8:
                            if (cell.getCellTypeEnum() == CellType.STRING) {
                                // Dots and slashes become dashes, then the text is parsed strictly
                                // as yyyy-M-d, so month and day may have one or two digits. Text that does
                                // not parse throws DateTimeParseException. createExcel does not
                                // catch that, so getExcelInfo returns null for the whole file.
                                String find=cell.getStringCellValue().replace(".","-").replace("/","-");
                                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-M-d");
                                LocalDate findTime =LocalDate.parse(find,df);
                                lead.setFindTime(findTime.atStartOfDay());
                                break;
                            }
                            // A numeric cell holds an Excel date serial. Switching it to a string
                            // and parsing that back gives the serial number, which getJavaDate
                            // turns into a Date, then into a LocalDateTime in the system zone.
                            // Cells of any other type leave findTime unset.
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                                Date find= HSSFDateUtil.getJavaDate(Double.valueOf(cell.getStringCellValue()));
                                lead.setFindTime(find.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
                            }
                            break;
                        case 9:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setLeadsOrigin(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 10:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setLevelNew(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 11:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setCampaignName(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 12:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setTrade(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 13:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            // The empty check runs before whitespace is stripped. An empty cell
                            // leaves province as it was, while a cell holding only spaces sets it
                            // to an empty string.
                            if(!"".equals(cell.getStringCellValue())) {
                                lead.setProvince(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            }
                            break;
                        case 14:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            // Same rule as province: an empty cell leaves city as it was.
                            if(!"".equals(cell.getStringCellValue())) {
                                lead.setCity(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            }
                            break;
                        case 15:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            // Same rule as province: an empty cell leaves county as it was.
                            if(!"".equals(cell.getStringCellValue())) {
                                lead.setCounty(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            }
                            break;
                        case 16:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setRemark(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 17:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setProductName(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 18:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setClaimRange(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                        case 19:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            // The claim count defaults to 1 when the stripped text is empty or is
                            // not a plain decimal number. A match is read as a double and
                            // truncated: "2.7" gives 2 and "-3" gives -3, while "3e2" or "two"
                            // give 1.
                            if(ToolUtil.isEmpty(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""))){
                                lead.setClaimNum(1);
                            }else {
                                if(cell.getStringCellValue().replaceAll("\\s*|\r|\n","").matches("-?\\d+(\\.\\d+)?")){
                                    lead.setClaimNum(Double.valueOf(cell.getStringCellValue().replaceAll("\\s*|\r|\n","")).intValue());
                                }else {
                                    lead.setClaimNum(1);
                                }
                            }
                            break;
                        case 20:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            lead.setCustomerNeeds(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                            break;
                    }
                }
            }
            //添加到list
            LeadsList.add(lead);
        }
        // Leads keep sheet row order. The list is empty, not null, when the sheet has no data
        // rows.
        return LeadsList;
    }

    /**
     * 描述：验证文件是否是Excel文件
     *
     * @param filePath
     * @return
     */
    public static boolean validateExcel(String filePath) {
        // Null is checked first because isExcel2003 calls matches on the name and would throw on
        // null. A rejection stores the message in errorMsg, and a pass does not clear an earlier
        // message.
        if (filePath == null || !(isExcel2003(filePath) || isExcel2007(filePath))) {
            errorMsg = "文件名不是excel格式";
            return false;
        }
        return true;
    }

    /**
     * 描述：是否是2003的excel，返回true是2003
     *
     * @param filePath
     * @return
     */
    public static boolean isExcel2003(String filePath) {
        // (?i) makes the extension case-insensitive, and .+ needs at least one character before
        // the dot. "a.XLS" matches, while ".xls" and "a.xlsx" do not.
        return filePath.matches("^.+\\.(?i)(xls)$");
    }

    /**
     * 描述：是否是2007的excel，返回true是2007
     *
     * @param filePath
     * @return
     */
    public static boolean isExcel2007(String filePath) {
        // Same pattern for xlsx: "report.xlsx" matches and "report.xls" does not, so the two
        // checks never both hold for one name.
        return filePath.matches("^.+\\.(?i)(xlsx)$");
    }

}
