/*
 * Declares a MyBatis mapper over FileDownload rows, inheriting BaseMapper's generic CRUD and
 * adding one SecurityUser lookup by user id.
 */
package com.garnedor.crm.common.fileinfo.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.common.fileinfo.model.FileDownload;
import com.garnedor.hussar.common.security.SecurityUser;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface FileDownloadMapper extends BaseMapper<FileDownload> {
    SecurityUser getUserInfoByUserId(@Param("userId") Long userId);
}
