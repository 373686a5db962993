package com.garnedor.crm.core.api.fileinfo.dto;

/**
 * 附件关联业务参数：即 common 的附件参数（附件id、业务id等字段都在父类）
 */
public class FileInfoAPIDto extends com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto {
}
