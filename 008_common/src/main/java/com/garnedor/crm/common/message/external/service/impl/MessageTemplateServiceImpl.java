/*
 * Reads and writes message templates through MessageTemplateMapper. The lookups return
 * MessagePushVo push configurations for an event key, optionally narrowed by a module id. The
 * batch add stamps every DTO with the current user and time, then makes one mapper insert. Delete
 * removes templates by event key.
 */
package com.garnedor.crm.common.message.external.service.impl;

import com.garnedor.crm.common.api.message.dto.MessageTemplateDto;
import com.garnedor.crm.common.api.message.service.IMessageTemplateService;
import com.garnedor.crm.common.api.message.vo.MessagePushVo;
import com.garnedor.crm.common.message.dao.MessageTemplateMapper;
import com.garnedor.crm.common.message.model.MessageTemplateEntity;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class MessageTemplateServiceImpl implements IMessageTemplateService {

    @Resource
    private MessageTemplateMapper messageTemplateMapper;

    @Override
    public List<MessagePushVo> getMessagePushList(String templateKey) {
        // Passes null as the module id, so how module filtering behaves is decided by the mapper
        // query's handling of a null typeId.
        return messageTemplateMapper.selectMessagePushList(templateKey,null);
    }

    /**
     * 根据当前事件标识和模块id获取对应消息及对应组织信息
     * @param templateKey 当前事件标识
     * @param typeId 模块id
     * @return
     */
    @Override
    public List<MessagePushVo> getMessagePushList(String templateKey, Long typeId) {
        return messageTemplateMapper.selectMessagePushList(templateKey,typeId);
    }

    @Override
    public Integer addMessageTemplateBatch(List<MessageTemplateDto> dtoList) {
        //dto转entity
        List<MessageTemplateEntity> messageTemplateEntities = new ArrayList<>();
        // Fetched once, so every row in the batch shares the same creator and last editor. A
        // current user with a non-null id is required.
        SecurityUser user = BaseSecurityUtil.getUser();
        for (MessageTemplateDto messageTemplateDto : dtoList) {
            MessageTemplateEntity messageTemplateEntity = BeanUtil.copy(messageTemplateDto, MessageTemplateEntity.class);
            messageTemplateEntity.setCreator(user.getUserId().toString());
            // Times are stored as text at second precision. now() is called separately for the
            // create time and the last time, so the two can differ by one second if the clock
            // ticks between the calls.
            messageTemplateEntity.setCreateTime(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()));
            messageTemplateEntity.setLastEditor(user.getUserId().toString());
            messageTemplateEntity.setLastTime(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()));
            messageTemplateEntities.add(messageTemplateEntity);
        }
        // An empty dtoList still reaches the mapper as an empty list. The mapper's result is
        // returned as is.
        return messageTemplateMapper.addMessageTemplateBatch(messageTemplateEntities);
    }

    @Override
    public Integer deleteMessageTemplate(String templateKey) {
        // Deletes by event key only, via the mapper; the mapper's result is returned as is.
        return messageTemplateMapper.deleteMessageTemplateByTemplateKey(templateKey);
    }
}
