/*
 * Converts values to Date for Commons BeanUtils. A null or a Date passes through, while numbers
 * and all-digit strings are read as epoch milliseconds. Other strings are tried against three
 * patterns, and a ConversionException is thrown if none of them parses.
 */
package com.garnedor.crm.knowledge.knowledge.config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.beanutils.ConversionException;
import org.apache.commons.beanutils.Converter;

/**
 * BeanUtils日期转换器：将检索文档中的时间戳或日期字符串转为Date
 */
public class DateConverter implements Converter {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    @Override
    @SuppressWarnings("unchecked")
    public <T> T convert(Class<T> type, Object value) {
        if (value == null || value instanceof Date) {
            return (T) value;
        }
        if (value instanceof Number) {
            return (T) new Date(((Number) value).longValue());
        }
        String text = value.toString().trim();
        if (text.isEmpty()) {
            return null;
        }
        // A digit-only text such as "1500" becomes 1.5 seconds after the epoch, not a year.
        if (text.matches("-?\\d+")) {
            return (T) new Date(Long.parseLong(text));
        }
        for (String pattern : PATTERNS) {
            try {
                // A new SimpleDateFormat per attempt, since that class is not thread-safe; the
                // first pattern that parses wins.
                return (T) new SimpleDateFormat(pattern).parse(text);
            } catch (ParseException e) {
                // 尝试下一种格式
            }
        }
        throw new ConversionException("无法转换为日期: " + text);
    }
}
