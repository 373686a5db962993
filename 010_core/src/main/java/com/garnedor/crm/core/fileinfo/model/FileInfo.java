package com.garnedor.crm.core.fileinfo.model;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 附件基本信息：即 common 的附件实体（字段都在父类），本模块的附件服务按此类名读写 CRM_FILE_INFO
 */
@TableName("CRM_FILE_INFO")
public class FileInfo extends com.garnedor.crm.common.fileinfo.model.FileInfo {
}
