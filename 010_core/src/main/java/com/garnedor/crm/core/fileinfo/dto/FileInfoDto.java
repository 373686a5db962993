package com.garnedor.crm.core.fileinfo.dto;

/**
 * 附件查询条件：即 common 的附件dto（字段都在父类）
 */
public class FileInfoDto extends com.garnedor.crm.common.fileinfo.dto.FileInfoDto {
}
