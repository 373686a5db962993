package com.garnedor.crm.common.fileinfo.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.common.fileinfo.model.PreviewFileInfo;

import org.apache.ibatis.annotations.Mapper;

/**
 * 占位按钮底表-附件预览
 *
 */
@Mapper
public interface PreviewFileInfoMapper extends BaseMapper<PreviewFileInfo> {
}
