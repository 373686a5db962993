package com.garnedor.crm.common.messageTemplate.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.common.api.messageTemplate.vo.MessagePushVo;
import com.garnedor.crm.common.message.model.MessageTemplateEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 消息模板表 Mapper 接口
 */
@Mapper
public interface MessageTemplateMapper extends BaseMapper<MessageTemplateEntity> {

    /**
     * 查询消息推送的 列表
     */
    List<MessagePushVo> selectMessagePushList(@Param("templateKey") String messageEnum);
}
