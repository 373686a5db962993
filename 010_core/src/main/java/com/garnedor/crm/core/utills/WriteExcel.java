/*
 * Streams a list of objects to the HTTP response as an .xlsx download whose columns come from
 * @ExcelHeader annotations on a class's fields. writeBigExcel builds header rows from the
 * annotations and optionally puts caller-supplied dynamic rows above them. It then merges runs of
 * equal header labels across columns and down rows. Each object's values are read through getters
 * named after the annotated fields and written with a type-dependent format, moving to a new sheet
 * when one fills. Extra merge regions, given relative to the first data row, are applied last;
 * errors are printed, not thrown.
 */
package com.garnedor.crm.core.utills;

import com.garnedor.crm.core.utills.entity.ExcelRegionDto;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * 导出Excel
 */

public class WriteExcel {
    /**
     * 构建excel
     *
     * @param response
     * @description: 生成excel文件
     */

    public void writeBigExcel(HttpServletResponse response, List<?> dataList, String fileName, Class clazz) {
        // Delegates with no dynamic header and no extra merge regions.
        writeBigExcel(response, dataList, fileName, clazz, null, null);
    }

    /**
     * Adds merge regions, counted from the first data row, without a dynamic header.
     */
    public void writeBigExcel(HttpServletResponse response, List<?> dataList, String fileName, Class clazz,List<ExcelRegionDto> regionList) {
        writeBigExcel(response, dataList, fileName, clazz, null,regionList);
    }

    /**
     * 动态报表
     *
     * @param response
     * @param dataList
     * @param fileName
     * @param clazz
     * @param dynamicHead
     */


    public void writeBigExcel(HttpServletResponse response, List<?> dataList, String fileName, Class clazz,List<List<String>> dynamicHead,List<ExcelRegionDto> regionList) {
        // property holds the annotated field names in column order. cellWith holds each column's
        // width in characters, which is multiplied by 256 when applied because POI measures widths
        // in 1/256 of a character.
        List<String> property = new ArrayList<String>();
        List<Integer> cellWith = new ArrayList<Integer>();
        int cellHeight=30;
        // getDeclaredFields returns only fields declared on clazz itself, not inherited ones, and
        // in no guaranteed order. Column order follows whatever order it returns.
        Field[] fields = clazz.getDeclaredFields();
        List<List<String>> titleNameList = new ArrayList<>();
        // Builds the header from @ExcelHeader fields in getDeclaredFields order. value[i] goes to
        // header row i. With {"Info","Name"} and {"Info","Phone"}, row 0 is ["Info","Info"] and
        // row 1 is ["Name","Phone"]. A field whose first value is empty gets no column. A field
        // with fewer labels than other fields repeats its last label in the rows below.
        for (Field field : fields) {
            ExcelHeader annotation = field.getAnnotation(ExcelHeader.class);
            if (annotation != null && annotation.value().length != 0) {
                String[] value = annotation.value();
                if (!"".equals(value[0])) {
                    property.add(field.getName());
                    int depth = Math.max(value.length, titleNameList.size());
                    for (int i = 0; i < depth; i++) {
                        String label = value[Math.min(i, value.length - 1)];
                        if(titleNameList.size()<=i){
                            List<String> list = new ArrayList<>();
                            if (i > 0) {
                                // A header row created after earlier columns exist is prefilled
                                // from the row above so it stays aligned. With field A {"Name"}
                                // then B {"Info","Phone"}, row 0 becomes ["Name","Info"], and the
                                // new row 1 copies ["Name"] and then adds "Phone". The vertical
                                // merge later joins the two "Name" cells.
                                list.addAll(titleNameList.get(i - 1).subList(0, property.size() - 1));
                            }
                            list.add(label);
                            titleNameList.add(list);
                        }else{
                            titleNameList.get(i).add(label);
                        }
                    }
                    int width = annotation.width();
                    cellWith.add(width);
                }
            }
        }
        // Dynamic rows are inserted at the top in their given order, pushing the annotation rows
        // down. Each header row needs at least as many entries as the first row, because the
        // writing loop reads that many cells from every row.
        if(null!=dynamicHead){
            //动态表头
            for (int i = 0; i < dynamicHead.size(); i++) {
                titleNameList.add(i,dynamicHead.get(i));
            }
        }

        SXSSFWorkbook workbook=null;
        try {
            // 创建EXCEL工作簿
            workbook=new SXSSFWorkbook(100);
            String lastFileName = fileName + ".xlsx";
            OutputStream out = response.getOutputStream();
            response.setContentType("application/msexcel;charset=UTF-8");
            // The file name is URL-encoded for the header, so a space in it becomes "+".
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(lastFileName, "UTF-8"));

            int sheetNum = 0;

            // 设置列数
            int colNumCount = titleNameList.get(0).size();
            int rowNumCount = titleNameList.size();
            int totalWidth = 0;
            for (int len : cellWith) {
                totalWidth += len;
            }
            String sheetName = "sheet";
            SXSSFSheet sheet = workbook.createSheet(sheetName+(sheetNum + 1));
            CellStyle columnStyle = ExcelStyle.getColumnStyle(workbook);

            // Header rows, their height and the column widths go only on the first sheet. Overflow
            // sheets leave their top rows empty.
            for(int row=0;row<rowNumCount;row++){
                Row titleNameRow = workbook.getSheet(sheetName+(sheetNum + 1)).createRow(row);
                titleNameRow.setHeightInPoints(cellHeight);
                for(int col=0;col<colNumCount;col++){
                    Cell cell = titleNameRow.createCell(col);
                    cell.setCellValue(titleNameList.get(row).get(col));
                    //设置列的宽度
                    if (col < cellWith.size()) {
                        ((SXSSFSheet)sheet).setColumnWidth(col, cellWith.get(col) * 256 );
                    }
                    cell.setCellStyle(columnStyle);
                }
            }

            //合并单元格

            for(int row=0;row<titleNameList.size();row++){
                List<String> rowList = titleNameList.get(row);
                CellRangeAddress region = new CellRangeAddress(0, 0, 0, 0);
                region.setFirstRow(row);
                region.setLastRow(row);
                boolean saveStart=false;
                boolean saveEnd=false;
                int rowLen=rowList.size();
                for(int col=0;col<rowLen;col++){
                    int before = col - 1;
                    if(col!=0){
                        //相等就合并

                        boolean eqBef = rowList.get(col).equals(rowList.get(before));
                        if(!saveStart&&eqBef){
                            region.setFirstColumn(before);
                            saveStart=true;
                        }
                        if(saveStart&&!eqBef){
                            region.setLastColumn(before);
                            saveEnd=true;
                        }else if(saveStart&&col==rowLen-1){
                            region.setLastColumn(col);
                            saveEnd=true;
                        }
                        if(saveStart&&saveEnd){
                            ((SXSSFSheet)sheet).addMergedRegion(region);
                            saveStart=false;
                            saveEnd=false;
                        }
                    }
                }
            }
            // The same scan runs down each column, so equal labels in consecutive header rows are
            // merged vertically. For example, a field with a single label, repeated in the rows
            // below, spans all header rows.
            for(int col=0;col<titleNameList.get(0).size();col++){
                CellRangeAddress region = new CellRangeAddress(0, 0, 0, 0);
                region.setFirstColumn(col);
                region.setLastColumn(col);
                boolean saveStart=false;
                boolean saveEnd=false;
                int colLen=titleNameList.size();
                for(int row=0;row<colLen;row++){
                    int up = row - 1;
                    if(row!=0){
                        //相等就合并

                        boolean eqBef = titleNameList.get(row).get(col).equals(titleNameList.get(up).get(col));
                        if(!saveStart&&eqBef){
                            region.setFirstRow(up);
                            saveStart=true;
                        }
                        if(saveStart&&!eqBef){
                            region.setLastRow(up);
                            saveEnd=true;
                        }else if(saveStart&&row==colLen-1){
                            region.setLastRow(row);
                            saveEnd=true;
                        }
                        if(saveStart&&saveEnd){
                            ((SXSSFSheet)sheet).addMergedRegion(region);
                            saveStart=false;
                            saveEnd=false;
                        }
                    }
                }
            }
            // 1048576 is the row limit of an xlsx sheet. Each sheet takes maxLine minus the header
            // rows of data; further rows go on to the next sheet.
            int maxLine = 1048576;
            String floatDecimal = "0.00";
            String doubleDecimal = "0.00";
            String[] colFormula = null;
            DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            if (dataList != null && dataList.size() > 0) {
                if (property.size() > 0) {
                    for (int index = 0; index < dataList.size(); index++) {
                        int rowIndex = 0;
                        // With 2 header rows each sheet holds 1048574 data rows. Index 0 goes to
                        // row 2 of sheet1, and index 1048574 gives sheetNum 1 and row 2 of sheet2,
                        // which is created on first use.
                        if (index < maxLine - rowNumCount) {
                            rowIndex = index + rowNumCount;
                        } else {
                            sheetNum = index / (maxLine - rowNumCount);
                            rowIndex = index % (maxLine - rowNumCount) + rowNumCount;
                            if (workbook.getSheet(sheetName+(sheetNum + 1)) == null) {
                                workbook.createSheet(sheetName+(sheetNum + 1));
                            }
                        }

                        Row dataRow = workbook.getSheet(sheetName+(sheetNum + 1)).createRow(rowIndex);
                        Object obj = dataList.get(index);
                        // Getters are looked up on the object's runtime class with
                        // getDeclaredMethod, so a getter inherited from a superclass is not found.
                        // If neither getX nor isX exists, the exception reaches the outer catch
                        // and no workbook is written.
                        Class currentClazz = obj.getClass();
                        String title;
                        Cell cell = null;
                        CellStyle style = ExcelStyle.getStyle(workbook);

                        for (int columnIndex = 0; columnIndex < property.size(); columnIndex++) {
                            title = property.get(columnIndex).trim();
                            if (!"".equals(title)) {

                                // 首字母转换为大写
                                String uTitle = Character.toUpperCase(title.charAt(0)) + title.substring(1, title.length());

                                String methodName = "get" + uTitle;
                                Method method;
                                try {
                                    method = currentClazz.getDeclaredMethod(methodName);
                                } catch (NoSuchMethodException ex) {
                                    method = currentClazz.getDeclaredMethod("is" + uTitle);
                                }
                                // Primitive return types give names such as "int" or "double", and
                                // wrappers give names such as "java.lang.Integer". Only the names
                                // tested below get numeric cells; Integer, Long and other objects
                                // fall through to their toString text.
                                String returnType = method.getReturnType().getName();
                                Object object = method.invoke(obj);
                                String data = method.invoke(obj) == null ? "" : object.toString();
                                cell = dataRow.createCell(columnIndex);

                                // Double wrapper columns get the 0.00 display format and numeric
                                // type before the value is set.
                                if ("java.lang.Double".equals(returnType)) {
                                    style.setDataFormat(HSSFDataFormat.getBuiltinFormat(doubleDecimal));
                                    cell.setCellType(CellType.NUMERIC);
                                }
                                cell.setCellStyle(style);
                                // Null values and empty strings leave the cell styled but without
                                // a value.
                                if ((data != null) && (!"".equals(data))) {
                                    if ("int" .equals(returnType)) {
                                        cell.setCellValue(Integer.parseInt(data));
                                    } else if ("long" .equals(returnType)) {
                                        cell.setCellValue(Long.parseLong(data));
                                    } else if ("float" .equals(returnType)) {
                                        // float values are rounded to two decimals and stored as
                                        // text, so 3.14159f becomes "3.14".
                                        DecimalFormat format = new DecimalFormat(floatDecimal);
                                        data = format.format(Float.parseFloat(data));
                                        cell.setCellValue(data);
                                    } else if ("double" .equals(returnType) || "java.lang.Double".equals(returnType)) {
                                        cell.setCellValue(Double.parseDouble(data));
                                    }
                                    else if (Date.class.getName() .equals(returnType)) {

                                        // java.util.Date values keep the time of day.
                                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        String dates = df.format(object);
                                        cell.setCellValue(dates);

                                    } else if (returnType.contains("Timestamp" )) {

                                        // A return type whose name contains Timestamp, such as
                                        // java.sql.Timestamp, is written as yyyy-MM-dd only,
                                        // dropping the time.
                                        String str2 = fmt.format(object);
                                        cell.setCellValue(str2);

                                    } else {
                                        cell.setCellValue(data);
                                    }

                                } else {
                                    // 空值时按列公式填充

                                    if (colFormula != null) {

                                        String formula = colFormula[columnIndex].replace("@", rowIndex + 1 + "" );
                                        cell = dataRow.createCell(columnIndex);
                                        cell.setCellFormula(formula);

                                    }
                                }
                            }

                        }
                    }

                }
                // regionList rows are relative to the first data row, so firstRow 0 becomes sheet
                // row rowNumCount. These merges go on the first sheet only and are applied only
                // when dataList has entries.
                if(CollectionUtil.isNotEmpty(regionList)){
                    for (ExcelRegionDto excelRegionDto : regionList) {
                        int firstRow = excelRegionDto.getFirstRow()+rowNumCount;
                        int lastRow = excelRegionDto.getLastRow()+rowNumCount;
                        int firstCol=excelRegionDto.getFirstCol();
                        int lastCol=excelRegionDto.getLastCol();
                        CellRangeAddress thisRegion = new CellRangeAddress(firstRow, lastRow, firstCol, lastCol);
                        ((SXSSFSheet) sheet).addMergedRegion(thisRegion);
                    }
                }
            }
            // 写出到响应流

            workbook.write(out);
            out.flush();
            out.close();

        } catch (Exception e) {
            // Errors are printed and not rethrown, so the method returns normally either way.
            e.printStackTrace();

        } finally {
            if (workbook != null) {
                // dispose deletes the temporary files the streaming workbook wrote, whether or not
                // the write succeeded.
                workbook.dispose();
            }
        }
    }

}
