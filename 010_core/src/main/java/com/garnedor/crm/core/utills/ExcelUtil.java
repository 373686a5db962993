package com.garnedor.crm.core.utills;

import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelUtil {
		/**
		 * 设置字体
		 * @param wb workbook对象
		 * @param front 字体名称
		 * @param frontSize 字体大小
		 * @return 字体样式
		 */
	public static XSSFCellStyle setFront(XSSFWorkbook wb,String front,int frontSize){
		// Each call adds a new bold font and style to the workbook; reuse the result rather than
		// calling this per cell.
		XSSFCellStyle style = wb.createCellStyle();
		XSSFFont font = wb.createFont();
		font.setFontName(front);
		font.setFontHeightInPoints((short)frontSize);
		font.setBold(true);
		style.setFont(font);
		return style;
	}
}
