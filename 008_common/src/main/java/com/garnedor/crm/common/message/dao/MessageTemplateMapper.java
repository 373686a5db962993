package com.garnedor.crm.common.message.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.common.api.message.vo.MessagePushVo;
import com.garnedor.crm.common.message.model.MessageTemplateEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 消息模板配置表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MessageTemplateMapper extends BaseMapper<MessageTemplateEntity> {

    /**
     * 根据当前事件标识和模块id获取对应消息及对应组织信息
     * @param templateKey 当前事件标识
     * @param typeId 模块id
     * @return
     */
    List<MessagePushVo> selectMessagePushList(@Param("templateKey") String templateKey,@Param("typeId") Long typeId);

    /**
     * 新增模板配置
     * @param list
     * @return
     */
    Integer addMessageTemplateBatch(@Param("list") List<MessageTemplateEntity> list);

    /**
     * 根据事件标识删除信息模板
     * @param templateKey 事件标识
     * @return
     */
    Integer deleteMessageTemplateByTemplateKey(@Param("templateKey") String templateKey);
}
