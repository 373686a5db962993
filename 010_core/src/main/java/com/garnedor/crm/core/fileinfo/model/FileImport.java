/*
 * Adds no fields of its own and only gives the inherited file-import entity a class in this
 * module.
 */
package com.garnedor.crm.core.fileinfo.model;

/**
 * 文件导入表：即 common 的文件导入实体（字段都在父类），由导入记录服务保存
 */
public class FileImport extends com.garnedor.crm.common.fileinfo.model.FileImport {

    private static final long serialVersionUID = 1L;
}
