package com.garnedor.crm.core.partner.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.partner.model.CrmProductPush;

import org.apache.ibatis.annotations.Mapper;

/**
 * 产品推送配置 Mapper 接口
 */
@Mapper
public interface CrmProductPushMapper extends BaseMapper<CrmProductPush> {
}
