/*
 * Turns an uploaded spreadsheet into objects for import. A file-name check picks the legacy .xls
 * or the .xlsx reader from Apache POI. The first sheet is then read from its second row on, and
 * each row becomes one opportunity record whose fields come from fixed column positions 0 to 20.
 * Two parallel chains, getExcelInfo to createExcel to readExcelValue and getExcelInfoOppo to
 * createExcelOppo to readExcelValueOppo, differ mainly in the target type and the province and
 * city setters. A separate method reads two columns of agreement numbers and production statuses
 * into maps, and the only shared state is a static error message set when a file name is rejected.
 */
package com.garnedor.crm.core.utills;

import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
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

public class ReadLeadsExcelUtil {
	 /**
	  * Written by validateExcel whenever a name is rejected; being static, it is shared by every
	  * caller and each rejection overwrites the previous text.
	  */
	 private static String errorMsg;
	 
	
	 /**
	  * Returns null when the name is not .xls or .xlsx, or when reading fails with any exception,
	  * including date parse errors thrown from inside readExcelValue. Returns an empty list when
	  * the sheet has no usable data rows, so callers must tell null apart from empty.
	  */
	 public static List<OpportunityEntity> getExcelInfo(MultipartFile mFile) {
		 String fileName = mFile.getOriginalFilename();
		
		 try{
			 if (!validateExcel(fileName)) { 
				 return null;
			 }
			
			 // Defaults to the legacy format; since validateExcel has already passed, any name
			 // that is not .xlsx must end in .xls.
			 boolean isExcel2003 = true;
			 if (isExcel2007(fileName)) {
				 isExcel2003 = false;
			 }
			   
			 // The stream from getInputStream is handed to createExcel, which closes it when done.
			 List<OpportunityEntity> userList = createExcel(mFile.getInputStream(), isExcel2003);

			 return userList;
		 } catch (Exception e) {
		 e.printStackTrace();
		 }

		 return null;
	 }

	/**
	 * Same flow as getExcelInfo but produces OpportunityPoolOppo objects, with the same null and
	 * empty-list outcomes.
	 */
	public static List<OpportunityPoolOppo> getExcelInfoOppo(MultipartFile mFile) {
		String fileName = mFile.getOriginalFilename();

		try{
			if (!validateExcel(fileName)) {
				return null;
			}

			boolean isExcel2003 = true;
			if (isExcel2007(fileName)) {
				isExcel2003 = false;
			}

			List<OpportunityPoolOppo> userList = createExcelOppo(mFile.getInputStream(), isExcel2003);

			return userList;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
  

	/**
	 * Picks the POI workbook class from the flag: HSSFWorkbook for the binary .xls format,
	 * XSSFWorkbook for .xlsx. An IOException is printed and null returned, while other exceptions
	 * travel up to the caller.
	 */
	public static List<OpportunityEntity> createExcel(InputStream is, boolean isExcel2003) {
		// The try-with-resources closes the stream on every exit, including the normal return from
		// readExcelValue.
		try (InputStream in = is) {
            Workbook wb = null;
            if (isExcel2003) {
                wb = new HSSFWorkbook(is);
            }
            else {
            	wb = new XSSFWorkbook(is);
            }
            // The workbook is closed in finally so it is released even when readExcelValue throws;
            // the list already built stays valid after close.
            try {
                return readExcelValue(wb);
            } finally {
                wb.close();
            }
		} catch (IOException e) {
			e.printStackTrace();
		}
        return null;
	}

	/**
	 * Mirror of createExcel that delegates to readExcelValueOppo, with the same format choice,
	 * closing order and null result on IOException.
	 */
	public static List<OpportunityPoolOppo> createExcelOppo(InputStream is, boolean isExcel2003) {
		try (InputStream in = is) {
			Workbook wb = null;
			if (isExcel2003) {
				wb = new HSSFWorkbook(is);
			}
			else {
				wb = new XSSFWorkbook(is);
			}
			try {
				return readExcelValueOppo(wb);
			} finally {
				wb.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
    
	/**
	 * Reads only the first sheet and treats row 0 as a header. The number of columns read per row
	 * is the count of physically present header cells: a header with 21 filled cells covers
	 * columns 0 to 20, while one with 15 filled cells stops at column 14 and later columns are
	 * ignored. A last row index of 5 gives totalRows 6 and data rows 1 to 5.
	 */
	@SuppressWarnings("deprecation")
	private static List<OpportunityEntity> readExcelValue(Workbook wb) {
		Sheet sheet = wb.getSheetAt(0);
        int totalRows = sheet.getLastRowNum() + 1;
        int totalCells = 0;
        // With only a header row (totalRows 1) totalCells stays 0, and the row loop below does not
        // run.
        if (totalRows > 1 && sheet.getRow(0) != null) {
            totalCells = sheet.getRow(0).getPhysicalNumberOfCells();
        }
        List<OpportunityEntity> opportunityEntityList = new ArrayList<OpportunityEntity>();
        OpportunityEntity opportunity;
        for (int r = 1; r < totalRows; r++) {
            Row row = sheet.getRow(r);
            if (row == null){
            	continue;
            }
            // A row is skipped when its first cell is absent or is text equal to the empty string;
            // a numeric first cell is not converted here, so it never triggers the skip.
            Cell cell0 = row.getCell(0);
            if (row == null || cell0 == null) {
            	continue;
            }
            if (CellType.STRING.equals(cell0.getCellType())&& "".equals(cell0.getStringCellValue())){
                  continue;
            }
            // A fresh object per row; any column whose cell is missing, or empty by
            // ToolUtil.isEmpty, leaves that field at its default.
            opportunity = new OpportunityEntity();
            for (int c = 0; c < totalCells; c++) {
                Cell cell = row.getCell(c);
                if (ToolUtil.isEmpty(cell)){
                	continue;
                }
                switch (c) {
                case 0:
                	// Each text column follows this pattern: a numeric cell is first converted to
                	// a string cell, because getStringCellValue on a numeric cell throws; the
                	// conversion changes only the in-memory workbook. The regex removes every
                	// whitespace character, so " A B " becomes "AB".
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
             	  		cell.setCellType(CellType.STRING);
             	  	}
                	opportunity.setOpportunityName(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));
					break;
                case 1:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
             	  		cell.setCellType(CellType.STRING);
             	  	}
                	opportunity.setProcessName(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));
                    break;
                case 2:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
            	  		cell.setCellType(CellType.STRING);
            	  	}
                	opportunity.setCustomerName(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                    break;
                case 3:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
            	  		cell.setCellType(CellType.STRING);
            	  	}
                	opportunity.setName(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));
                	break;
                case 4:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
            	  		cell.setCellType(CellType.STRING);
            	  	}
                	opportunity.setContactDepartment(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                	break;
                case 5:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);
                	}
                	opportunity.setSex(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                	break;
                case 6:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);
                	}
                	opportunity.setMobilePhone(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));
                	break;
                case 7:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);	
                	}
                	opportunity.setTelephone(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));
                	break;
                case 8:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);
                	}
                	opportunity.setPosition(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));
                	break;
                case 9:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);
                	}
                	opportunity.setEmail(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                	break;
                case 10:
                	// date given either as text (yyyy-MM-dd, yyyy.MM.dd, yyyy/MM/dd) or as an Excel serial number
                	if (cell.getCellTypeEnum()==CellType.STRING){
                		// Dots and slashes become dashes so all three text forms reach the one
                		// pattern yyyy-MM-dd, and the date is set at midnight. The pattern needs
                		// two-digit month and day, so text with a one-digit month throws
                		// DateTimeParseException, which createExcel does not catch and
                		// getExcelInfo turns into a null result.
                		String find = cell.getStringCellValue().replace(".","-").replace("/","-");
						DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
						LocalDate findTime = LocalDate.parse(find, df);
                        opportunity.setFindTime(findTime.atStartOfDay());
	                }else if(cell.getCellTypeEnum()==CellType.NUMERIC){
	                	// The serial is turned into text and parsed back to a double.
	                	// HSSFDateUtil.getJavaDate maps the Excel day count, with any fraction as
	                	// time of day, to a Date, which is converted to a local date-time in the
	                	// system default zone. Any other cell type, such as a boolean, leaves the
	                	// find time unset.
	                	cell.setCellType(CellType.STRING);
                        Date find = HSSFDateUtil.getJavaDate(Double.valueOf(cell.getStringCellValue()));
                        opportunity.setFindTime(find.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
                    }
                	break;
                case 11:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);
                	}
                	opportunity.setOpopportunityFrom(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                	break;
                case 12:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);
                	}
                	opportunity.setCampaignName(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                	break;
                case 13:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);
                	}
                	opportunity.setTrade(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                	break;
                case 14:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);
                	}
                	// An empty text cell leaves province unset instead of storing an empty string.
                	// The whitespace strip runs only after this check, so a cell holding only
                	// spaces is still stored, as an empty string.
                	if(!"".equals(cell.getStringCellValue())){
                		opportunity.setProvince(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                	}
                	break;
                case 15:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);
                	}
                	opportunity.setCity(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                	break;
                case 16:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);
                	}
                	// Customer demand keeps its whitespace and line breaks, unlike the stripped
                	// columns.
                	opportunity.setCustomerDemand(cell.getStringCellValue());
                	break;
                case 17:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);
                	}
                	opportunity.setProductName(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                	break;
                case 18:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);
                	}
                	opportunity.setOpportunityWinRate(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                	break;
                case 19:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);
                	}
                	// Remark also keeps its whitespace and line breaks.
                	opportunity.setRemark(cell.getStringCellValue());
                	break;
                case 20:
                	if(cell.getCellTypeEnum()==CellType.NUMERIC){
                		cell.setCellType(CellType.STRING);
                	}
                	// Control falls from column 20 into default, which only breaks; columns beyond
                	// 20 reach default too and are ignored.
                	opportunity.setSecurityLevelLabel(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                default:
                	break;
                }
            }
            // Every row that passes the first-cell check is added, even if all its other cells
            // were empty.
            opportunityEntityList.add(opportunity);
        }
		return opportunityEntityList;
	}

	/**
	 * Same column layout as readExcelValue, with two differences: a numeric first cell is
	 * converted to text before the empty-row check, and columns 14 and 15 go to setProvinceString
	 * and setCityString.
	 */
	@SuppressWarnings("deprecation")
	private static List<OpportunityPoolOppo> readExcelValueOppo(Workbook wb) {
		Sheet sheet = wb.getSheetAt(0);
		int totalRows = sheet.getLastRowNum() + 1;
		int totalCells = 0;
		if (totalRows > 1 && sheet.getRow(0) != null) {
			totalCells = sheet.getRow(0).getPhysicalNumberOfCells();
		}
		List<OpportunityPoolOppo> opportunityEntityList = new ArrayList<OpportunityPoolOppo>();
		OpportunityPoolOppo opportunity;
		for (int r = 1; r < totalRows; r++) {
			Row row = sheet.getRow(r);
			if (row == null){
				continue;
			}
			Cell cell0 = row.getCell(0);
			if (cell0 == null) {
				continue;
			}
			// Converting first lets the empty-string test below see a numeric first cell as text,
			// the same form case 0 reads later.
			if(cell0.getCellTypeEnum()==CellType.NUMERIC){
				cell0.setCellType(CellType.STRING);
			}
			if (CellType.STRING.equals(cell0.getCellType())&& "".equals(cell0.getStringCellValue())){
				continue;
			}

			opportunity = new OpportunityPoolOppo();
			for (int c = 0; c < totalCells; c++) {
				Cell cell = row.getCell(c);
				if (ToolUtil.isEmpty(cell)){
					continue;
				}
				switch (c) {
					case 0:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setOpportunityName(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));
						break;
					case 1:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setProcessName(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));
						break;
					case 2:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setCustomerName(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
						break;
					case 3:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setName(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));
						break;
					case 4:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setContactDepartment(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
						break;
					case 5:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setSex(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
						break;
					case 6:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setMobilePhone(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));
						break;
					case 7:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setTelephone(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));
						break;
					case 8:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setPosition(cell.getStringCellValue().replaceAll("\\s*|\r|\n",""));
						break;
					case 9:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setEmail(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
						break;
					case 10:
						// date given either as text (yyyy-MM-dd, yyyy.MM.dd, yyyy/MM/dd) or as an Excel serial number
						if (cell.getCellTypeEnum()==CellType.STRING){
							// Same date handling as readExcelValue: text is normalised to
							// yyyy-MM-dd and set at midnight, and a parse failure escapes to
							// getExcelInfoOppo, which returns null.
							String find = cell.getStringCellValue().replace(".","-").replace("/","-");
							DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
							LocalDate findTime = LocalDate.parse(find, df);
							opportunity.setFindTime(findTime.atStartOfDay());
						}else if(cell.getCellTypeEnum()==CellType.NUMERIC){
							// The Excel serial number is converted through the system default
							// zone, as in readExcelValue.
							cell.setCellType(CellType.STRING);
							Date find = HSSFDateUtil.getJavaDate(Double.valueOf(cell.getStringCellValue()));
							opportunity.setFindTime(find.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
						}
						break;
					case 11:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setOpopportunityFrom(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
						break;
					case 12:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setCampaignName(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
						break;
					case 13:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setTrade(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
						break;
					case 14:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						// Empty text leaves provinceString unset, matching the province rule in
						// readExcelValue.
						if(!"".equals(cell.getStringCellValue())){
							opportunity.setProvinceString(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
						}
						break;
					case 15:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setCityString(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
						break;
					case 16:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setCustomerDemand(cell.getStringCellValue());
						break;
					case 17:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setProductName(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
						break;
					case 18:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setOpportunityWinRate(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
						break;
					case 19:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setRemark(cell.getStringCellValue());
						break;
					case 20:
						if(cell.getCellTypeEnum()==CellType.NUMERIC){
							cell.setCellType(CellType.STRING);
						}
						opportunity.setSecurityLevelLabel(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
					// Column 20 falls through to default, which only breaks.
					default:
						break;
				}
			}
			opportunityEntityList.add(opportunity);
		}
		return opportunityEntityList;
	}

    
    /**
     * Accepts a name only when it is non-null and ends in .xls or .xlsx in any letter case. The
     * null check must come first because isExcel2003 and isExcel2007 call matches on the name.
     */
    public static boolean validateExcel(String filePath){
		if (filePath == null || !(isExcel2003(filePath)|| isExcel2007(filePath))) {
            errorMsg = "文件名不是excel格式";
            return false;
        }
        return true;
    }
    
    public static boolean isExcel2003(String filePath) {

        // The (?i) flag makes the extension case-insensitive, so report.XLS matches; ^.+ requires
        // at least one character before the dot, so a bare .xls does not.
        return filePath.matches("^.+\\.(?i)(xls)$");
    }

    public static boolean isExcel2007(String filePath) {

        // Same rule for .xlsx; because both patterns are anchored with $, report.xlsx does not
        // match isExcel2003 and report.xls does not match this one.
        return filePath.matches("^.+\\.(?i)(xlsx)$");
    }

    /**
     * 读取合同生产状态导入文件的第一个工作表: 第一列合同编码(agreementNumber), 第二列生产状态(productionStatus);
     * 两列都为空的行跳过
     */
    public static List<java.util.Map<String, String>> getExcelInfoForAgreement(MultipartFile mFile) {
        // The list is never null: it is returned empty, or holding the rows read so far, when an
        // IOException is caught.
        List<java.util.Map<String, String>> list = new ArrayList<>();
        String fileName = mFile.getOriginalFilename();
        try (InputStream is = mFile.getInputStream();
             Workbook wb = isExcel2007(fileName) ? new XSSFWorkbook(is) : new HSSFWorkbook(is)) {
            Sheet sheet = wb.getSheetAt(0);
            // DataFormatter returns each cell's text as Excel would display it, so a numeric
            // agreement number keeps its shown form rather than becoming a double.
            org.apache.poi.ss.usermodel.DataFormatter formatter = new org.apache.poi.ss.usermodel.DataFormatter();
            // Row 0 is taken as a header. Unlike readExcelValue, the bound includes getLastRowNum
            // itself and no column count is taken from the header.
            for (int r = 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                String agreementNumber = row.getCell(0) == null ? "" : formatter.formatCellValue(row.getCell(0)).trim();
                String productionStatus = row.getCell(1) == null ? "" : formatter.formatCellValue(row.getCell(1)).trim();
                // A row with only one of the two values is kept, with the other stored as an empty
                // string after trimming.
                if (agreementNumber.isEmpty() && productionStatus.isEmpty()) {
                    continue;
                }
                // Each row becomes its own HashMap keyed by the two fixed names, so rows with the
                // same agreement number appear as separate entries.
                java.util.Map<String, String> item = new java.util.HashMap<>();
                item.put("agreementNumber", agreementNumber);
                item.put("productionStatus", productionStatus);
                list.add(item);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
