/*
 * Stand-in for the maker's platform class of this name (not served by any registry): what is known
 * of a file about to be stored.
 */
package com.garnedor.hussar.support.oss.core.support.dto;

import lombok.Data;

@Data
public class FileInfoDto {
    private String fileName;
    private String fileSavePath;
    private String suffix;
    private Long fileSize;
}
