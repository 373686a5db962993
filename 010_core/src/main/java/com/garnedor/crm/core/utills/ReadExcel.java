/*
 * Maps the first sheet of an uploaded workbook onto new instances of any class whose fields carry
 * ExcelHeader. The annotated fields decide how many columns and header rows to expect. The text of
 * the deepest header row is then matched against each annotation's last title, which assigns a
 * field to each column position. Each later row becomes one object, filled by reflection.
 * getXCellVal turns every cell into text, normalising numbers and dates, and setValue converts
 * that text back to the field's type. Rows where every mapped cell is empty are dropped.
 */
package com.garnedor.crm.core.utills;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.web.multipart.MultipartFile;

public class ReadExcel {

    /**
     * Delegates with no extra header rows, so the header depth comes from the annotations alone.
     */
    public static <T> List<T> readExcel(MultipartFile file, Class<T> clazz) throws Exception {
       return readExcel( file,  clazz,null);
    }

    /**
     * 通过注解获取表头，对表头进行遍历对比，实现批量导入
     * @param file 文件
     * @param clazz
     * @param dynamicRows 表头额外增加的行数
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T> List<T> readExcel(MultipartFile file, Class<T> clazz, Integer dynamicRows) throws Exception {
        // 返回去的值
        List<T> resultList = new ArrayList<>();
        // The whole upload is read into memory. WorkbookFactory detects .xls or .xlsx from the
        // content, so one code path serves both formats.
        byte[] byteArr = file.getBytes();
        InputStream is = new ByteArrayInputStream(byteArr);
        String name = Objects.requireNonNull(file.getOriginalFilename()).toLowerCase();
        // The check looks for either extension anywhere in the lowercased name. A rejection throws
        // an Exception with no message.
        if (!name.contains(".xlsx") && !name.contains(".xls")){
            throw new Exception();
        }

        // 根据InputStream获取excel
        Workbook workbook = WorkbookFactory.create(is);

        // 获取第一张sheet
        Sheet sheet = workbook.getSheetAt(0);
        // 获取有值的行数（最后一行）
        int totalRowNum = sheet.getLastRowNum();

        // 获取字段总列数
        int cellLength = 0;

        // excel的表头的行数
        int headRowLength = 0;
        // A field without ExcelHeader, or whose value is a single empty string, is not a column.
        // The longest title array sets the header depth, so {"Basic","Name"} gives two header rows.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            ExcelHeader excelHeader = AnnotationUtils.getAnnotation(field, ExcelHeader.class);
            if (excelHeader == null) {
                continue;
            }
            String[] titles = excelHeader.value();
            if ((titles.length == 1) && (titles[0].equals(""))) {
                continue;
            }
            cellLength++;
            headRowLength = Math.max(titles.length, headRowLength);
        }
        // Indexed by column position. A slot stays null when no field's last title matches that
        // column's header text.
        Field[] newFields = new Field[cellLength];


        // 获取表头
        if(null != dynamicRows && 0 != dynamicRows){
            // Extra rows sit above the header. For example, title depth 2 plus dynamicRows 1 gives
            // 3, so the header is read at row index 2 and data starts at index 3.
            headRowLength = headRowLength + dynamicRows;
        }
        Row headRow = sheet.getRow(headRowLength - 1);
        // Only the first cellLength columns are examined, so the mapped columns must start at
        // column A and run without gaps. A missing header cell leaves its column unmapped.
        for (int i = 0; i < cellLength; i++) {

            // 获取一个表头单元格
            Cell cell = headRow.getCell(i);
            if (cell == null) {
                continue;
            }
            for (Field field : fields) {
                // 获取字段头上指定的ExcelHeader注解片
                if (field.getAnnotation(ExcelHeader.class) == null) {
                    continue;
                }
                String[] annoValues = field.getAnnotation(ExcelHeader.class).value();
                // 如果在注解中找到匹配项 很好 添加到新建field数组中
                if (getXCellVal(cell).equals(annoValues[annoValues.length - 1])) {
                    newFields[i] = field;
                    break;
                }
            }
        }

        // 开始解析
        for (int x = headRowLength; x <= totalRowNum; x++) {
            //创建对应结果类的对象
            T object = clazz.newInstance();
            // A row may be missing. A fresh object is still created for it, but it is discarded by
            // the check below.
            Row row = sheet.getRow(x);

            // 记录每行空列个数
            int emptyCellCount = 0;

            for (int y = 0; y < cellLength; y++) {
                if (row != null) {
                    Cell cell = row.getCell(y);
                    // 对应列为空
                    if (cell == null) {
                        emptyCellCount++;
                    } else {
                        // 获取类成员变量
                        Field field = newFields[y];
                        // Values are compared as text. A numeric cell holding 5 arrives here as
                        // "5".
                        String value = getXCellVal(cell);
                        // 数据为空
                        if (value == null || value.equals("")) {
                            // The field can be null for an unmapped column. setValue then does
                            // nothing, so the cell still counts as non-empty.
                            emptyCellCount++;
                        } else {
                            // 赋值
                            setValue(field, value, object);
                        }
                    }
                }
            }
            // 判断该行是否为空行（如果一行中所有导入数据都为空 不应该导入到数据库）
            if (emptyCellCount != cellLength) {
                // A missing row leaves emptyCellCount at 0, which differs from cellLength, so this
                // null check is what keeps it out.
                if (row != null) {
                    resultList.add(object);
                }
            }
        }
        return resultList;
    }

    /**
     * Only Integer, String, LocalDateTime, Date and Timestamp fields are set, matched by a substring
     * of the type name. Other types stay unset. A bad number or date is rethrown as a NullPointerException
     * with no message.
     */
    private static void setValue(Field field, String value, Object object) {
        try {
            if (field != null) {
                // 使字段的内容可编辑
                field.setAccessible(true);
                // New formatter instances are created on each call, so this static method shares
                // no SimpleDateFormat state between calls.
                DateFormat datefmt = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat datefmtTimestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // 获取字段类型
                if (field.getGenericType().toString().contains("Integer")) {
                    // A decimal such as "3.5" fails here. getXCellVal already trims whole numbers,
                    // so a numeric 3 arrives as "3".
                    field.set(object, Integer.valueOf(value));
                } else if (field.getGenericType().toString().contains("String")) {
                    field.set(object, value);
                } else if (field.getGenericType().toString().contains("LocalDateTime")) {
                    // The parsed Date is read in the system default zone, so the LocalDateTime
                    // shows the same wall-clock text.
                    field.set(object, parseDateTime(datefmtTimestamp, datefmt, value).toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
                } else if (field.getGenericType().toString().contains("Date")) {
                    // parse reads only the leading yyyy-MM-dd part, so a date-time string from
                    // getXCellVal loses its time of day here.
                    field.set(object, datefmt.parse(value));
                } else if (field.getGenericType().toString().contains("Timestamp")) {
                    Timestamp timestamp = new Timestamp(parseDateTime(datefmtTimestamp, datefmt, value).getTime());
                    field.set(object, timestamp);
                }
                // 使字段的内容计算机不可编辑
                field.setAccessible(false);
            }
        } catch (NullPointerException | IllegalArgumentException | ParseException e) {
            throw new NullPointerException();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tries the full date-time pattern first and falls back to date-only text. If both fail, the
     * second ParseException propagates to setValue.
     */
    private static java.util.Date parseDateTime(DateFormat withTime, DateFormat dateOnly, String value) throws ParseException {
        try {
            return withTime.parse(value);
        } catch (ParseException e) {
            return dateOnly.parse(value);
        }
    }

    // 获得Cell内容
    private static String getXCellVal(Cell cell) {
        // Date-formatted numeric cells become yyyy-MM-dd HH:mm:ss text, which parseDateTime
        // accepts with its first pattern.
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DecimalFormat df = new DecimalFormat("0.0000");
        String val = "";
        switch (cell.getCellTypeEnum()) {
            case NUMERIC:
                // 如果为日期类型转化为目标格式字符串
                if (DateUtil.isCellDateFormatted(cell)) {
                    val = fmt.format(cell.getDateCellValue());
                } else {
                    // The value is rounded to four decimal places, then trailing zeros and a bare
                    // trailing dot are stripped. For example, 12.5 becomes "12.5000" and then
                    // "12.5", while 7 becomes "7.0000", "7." and finally "7".
                    val = df.format(cell.getNumericCellValue());
                    val = val.replaceAll("0+?$", "");
                    val = val.replaceAll("[.]$", "");
                }
                break;
            case STRING:
                val = cell.getStringCellValue();
                break;
            case BOOLEAN:
                val = String.valueOf(cell.getBooleanCellValue());
                break;
            case BLANK:
                // A blank cell yields an empty string, which readExcel counts as an empty column.
                val = cell.getStringCellValue();
                break;
            // Error cells keep the initial empty string.
            case ERROR:
                break;
            case FORMULA:
                // The cached string result is tried first. A numeric formula result falls back to
                // String.valueOf without trimming, so 3 appears as "3.0".
                try {
                    val = String.valueOf(cell.getStringCellValue());
                } catch (IllegalStateException e) {
                    val = String.valueOf(cell.getNumericCellValue());
                }
                break;
            default:
                // Reached only for cell types not listed above.
                val = cell.getRichStringCellValue() == null ? null : cell.getRichStringCellValue().toString();

        }
        return val;
    }
}
