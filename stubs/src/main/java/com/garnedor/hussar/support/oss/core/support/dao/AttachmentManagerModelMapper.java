/*
 * Part of the stand-in for the maker's file service (not served by any registry): the MyBatis-Plus
 * mapper of sys_attachment rows (AttachmentManagerModel).
 */
package com.garnedor.hussar.support.oss.core.support.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.hussar.support.oss.core.support.entity.AttachmentManagerModel;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AttachmentManagerModelMapper extends BaseMapper<AttachmentManagerModel> {
}
