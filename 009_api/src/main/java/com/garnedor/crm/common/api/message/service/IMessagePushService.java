package com.garnedor.crm.common.api.message.service;

import com.garnedor.crm.common.api.message.dto.MessagePushDto;
import com.garnedor.crm.common.api.message.vo.MessagePushVo;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 消息推送表 服务类
 * </p>
 *
 */
public interface IMessagePushService{

    /**
     * 根据模板编号向部门推送消息
     * @param url
     * @param mobileUrl 移动端跳转路径
     * @param saveTime 消息推送时间
     * @param params
     * @param strIds 发送对象部门编号集合
     * @return String
     */
    String pushMessageByStru(MessagePushVo messagePushVo, String url, String mobileUrl, LocalDateTime saveTime, Map<String,String> params, List<Long> strIds);

    /**
     * 根据模板编号向人员推送消息
     * @param url
     * @param mobileUrl 移动端跳转路径
     * @param saveTime 消息推送时间
     * @param params
     * @param userIds 发送对象人员编号集合
     * @return String
     */
    String pushMessageByUser(MessagePushVo messagePushVo, String url, String mobileUrl, LocalDateTime saveTime, Map<String,String> params, List<Long> userIds);

    /**
     * 根据模板编号向角色推送消息
     * @param url
     * @param mobileUrl 移动端跳转路径
     * @param saveTime 消息推送时间
     * @param params
     * @param roleIds 发送对象角色编号集合
     * @return String
     */
    String pushMessageByRole(MessagePushVo messagePushVo, String url, String mobileUrl, LocalDateTime saveTime, Map<String,String> params, List<Long> roleIds);

    /**
     * 批量添加发送对象
     */
    Integer insertMessagePushBatch(List<MessagePushDto> messagePushList);

    /**
     * 根据模板编号删除发送对象
     * @param templateKey
     * @return Integer
     */
    Integer deleteMessagePushByTemplateKey(String templateKey);

}
