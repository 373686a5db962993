package com.garnedor.crm.common.messageTemplate.service.impl;

import com.garnedor.crm.common.api.messageTemplate.service.IMessageTemplateService;
import com.garnedor.crm.common.api.messageTemplate.vo.MessagePushVo;
import com.garnedor.crm.common.messageTemplate.dao.MessageTemplateMapper;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 消息模板表 提供查询的实现
 */
@Service
public class MessageTemplateServiceImpl implements IMessageTemplateService {

    @Resource
    private MessageTemplateMapper messageTemplateMapper;

    /**
     * 查询消息推送的 列表
     */
    @Override
    public List<MessagePushVo> getMessagePushList(String templateKey) {
        // The mapper binds this argument as "templateKey", so its SQL refers to that name.
        return messageTemplateMapper.selectMessagePushList(templateKey);
    }
}
