/*
 * Turns a byte count into a short label with up to two decimals, picking the 1024-based unit from
 * the base-1024 logarithm.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.utils;

import java.text.DecimalFormat;

/**
 * 文件大小格式化：字节数转为 B、KB、MB、GB
 */
public class FileSizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileSizeFormatter() {
    }

    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        // For example, 1536 gives a log ratio of about 1.06, so unit 1; then 1536 / 1024 = 1.5,
        // giving "1.5KB".
        int unit = (int) (Math.log10(size) / Math.log10(1024));
        unit = Math.min(unit, UNITS.length - 1);
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, unit)) + UNITS[unit];
    }
}
