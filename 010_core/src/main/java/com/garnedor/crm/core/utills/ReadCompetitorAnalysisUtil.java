/*
 * Turns an uploaded spreadsheet into CompetitorAnalysis objects. The public entry point checks the
 * file extension, uses it to choose POI's HSSF (.xls) or XSSF (.xlsx) workbook, and reads the
 * first sheet. It skips the header row and maps columns 0 to 9, in fixed order, onto text fields.
 * A rejected name or any exception becomes a null result, so callers must tell null (bad file or
 * read failure) apart from an empty list (no data rows). validateExcel writes its rejection text
 * into the static message field.
 */
package com.garnedor.crm.core.utills;

import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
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
 * Reads the first sheet of an .xls or .xlsx upload into CompetitorAnalysis objects. The error text
 * lives in a static field, so it is shared by every call.
 */
public class ReadCompetitorAnalysisUtil {

    private static String errorMsg;
    /**
     * Returns null when the name fails validation or reading throws. The upload stream is closed
     * by try-with-resources before the parsed list is returned.
     */
    public static List<CompetitorAnalysis> getExcelInfoCompetitorAnalysis(MultipartFile mFile){
        String fileName = mFile.getOriginalFilename();//获取文件名
        try {
            if (!validateExcel(fileName)) {// 验证文件名是否合格
                return null;
            }
            // Validation has already passed, so a name that is not .xlsx must be .xls, and the
            // default of true covers that case. For example, "Report.XLSX" matches isExcel2007
            // case-insensitively and selects XSSF.
            boolean isExcel2003 = true;// 根据文件名判断文件是2003版本还是2007版本
            if (isExcel2007(fileName)) {
                isExcel2003 = false;
            }
            try (InputStream is = mFile.getInputStream()) {
                return createExcelCompetitorAnalysis(is, isExcel2003);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据excel里面的内容读取竞品分析信息
     *
     * @param is          输入流
     * @param isExcel2003   excel是2003还是2007版本
     * @return
     */
    private static List<CompetitorAnalysis> createExcelCompetitorAnalysis(InputStream is, boolean isExcel2003) {
        // The workbook class follows only the extension, not the file's content. An IOException
        // while opening the workbook is printed and yields null.
        try {
            Workbook wb = null;
            if (isExcel2003) {// 当excel是2003时,创建excel2003
                wb = new HSSFWorkbook(is);
            } else {// 当excel是2007时,创建excel2007
                wb = new XSSFWorkbook(is);
            }
            return readExcelValueCompetitorAnalysis(wb);// 读取Excel里面竞品分析的信息
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 读取Excel里面竞品分析的信息
     *
     * @param wb
     * @return
     */
    private static List<CompetitorAnalysis> readExcelValueCompetitorAnalysis(Workbook wb) {
        // 得到第一个sheet
        Sheet sheet = wb.getSheetAt(0);

        // 得到Excel的行数
        int totalCells = 0;
        // Physical rows are only the rows that exist in the sheet, so gaps are not counted.
        int totalRows = sheet.getPhysicalNumberOfRows();

        // 得到Excel的列数(前提是有行数)
        if (totalRows > 1 && sheet.getRow(0) != null) {
            // The column count is the number of non-null cells in the header row, not its last
            // index. It stays 0 unless the sheet has more than one physical row and row 0 exists.
            // For example, a header filled in A through J gives 10, so columns 0 to 9 are read.
            totalCells = sheet.getRow(0).getPhysicalNumberOfCells();
        }

        // Row 0 is treated as the header and skipped. getLastRowNum is a zero-based index, so the
        // loop bound is inclusive.
        List<CompetitorAnalysis> competitorAnalysisList = new ArrayList<CompetitorAnalysis>();
        // 循环Excel行数
        for (int r = 1; r <= sheet.getLastRowNum(); r++) {
            Row row = sheet.getRow(r);
            // Rows that were never written come back null and produce no object.
            if (row == null) {
                continue;
            }

            // A row counts as data only if column A has a cell. An empty text cell in column A
            // also skips the row, but a cell of blank type does not, so such a row still yields an
            // object with an empty opportunity name.
            Cell cell0 = row.getCell(0);
            if (cell0 == null) {
                continue;
            }

            if (CellType.STRING.equals(cell0.getCellType())) {
                if ("".equals(cell0.getStringCellValue())) {
                    continue;
                }
            }
            CompetitorAnalysis competitorAnalysis = new CompetitorAnalysis();
            // 循环Excel的列
            for (int c = 0; c < totalCells; c++) {
                // Columns at or beyond totalCells are never read, even if filled, and indexes past
                // 9 fall to the default case and are ignored.
                Cell cell = row.getCell(c);
                if (ToolUtil.isNotEmpty(cell)) {
                    switch(c){
                        case 0:
                            // A numeric cell is switched to string type in place so that
                            // getStringCellValue does not throw. For example, an opportunity
                            // number entered as 1001 reads back as "1001".
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            competitorAnalysis.setOpportunityName(cell.getStringCellValue());
                            break;
                        case 1:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            competitorAnalysis.setOpportunityNo(cell.getStringCellValue());
                            break;
                        case 2:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            competitorAnalysis.setCompetitorName(cell.getStringCellValue());
                            break;
                        case 3:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            // The quote amount is kept as text. No numeric parsing happens here.
                            competitorAnalysis.setQuoteAmount(cell.getStringCellValue());
                            break;
                        case 4:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            competitorAnalysis.setIsSuccess(cell.getStringCellValue());
                            break;
                        case 5:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            competitorAnalysis.setSuccessFailReason(cell.getStringCellValue());
                            break;
                        case 6:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            competitorAnalysis.setPriceScorCriteria(cell.getStringCellValue());
                            break;
                        case 7:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            competitorAnalysis.setRemark(cell.getStringCellValue());
                            break;
                        case 8:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            competitorAnalysis.setCompetitiveEdge(cell.getStringCellValue());
                            break;
                        case 9:
                            if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                            }
                            competitorAnalysis.setWeaknessAnalysis(cell.getStringCellValue());
                            break;
                        default:break;
                    }
                }
            }
            // Every row that passed the column-A check is added, even when all its other columns
            // are empty.
            competitorAnalysisList.add(competitorAnalysis);
        }

        return competitorAnalysisList;
    }

    /**
     * 验证EXCEL文件
     *
     * @param filePath
     * @return
     */
    public static boolean validateExcel(String filePath) {
        // Returns false, and records the message, for a null name or any extension other than xls
        // or xlsx.
        if (filePath == null || !(isExcel2003(filePath) || isExcel2007(filePath))) {
            errorMsg = "文件名不是excel格式";
            return false;
        }
        return true;
    }

    // @描述：是否是2003的excel，返回true是2003
    public static boolean isExcel2003(String filePath) {
        // (?i) makes only the extension case-insensitive. ^.+ requires at least one character
        // before the dot, so ".xls" fails while "a.XLS" passes. The closing $ means "a.xlsx" does
        // not match here.
        return filePath.matches("^.+\\.(?i)(xls)$");
    }

    // @描述：是否是2007的excel，返回true是2007
    public static boolean isExcel2007(String filePath) {
        // Matches names such as "a.xlsx" or "A.XLSX". "a.xls" fails because the pattern needs the
        // trailing x.
        return filePath.matches("^.+\\.(?i)(xlsx)$");
    }

}
