package com.garnedor.crm.common.message.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.common.api.message.dto.MessagePushDto;
import com.garnedor.crm.common.message.model.MessagePushEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 消息推送配置表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MessagePushMapper extends BaseMapper<MessagePushEntity> {


    /**
     * 批量添加消息推送信息
     * @param list
     */
    Integer insertMessagePushBatch(@Param("list") List<MessagePushDto> list);

    /**
     * 根据模板Key删除消息配置信息
     * @param templateKey 模板Key
     */
    Integer deleteMessagePushByTemplateKey(@Param("templateKey") String templateKey);
}
