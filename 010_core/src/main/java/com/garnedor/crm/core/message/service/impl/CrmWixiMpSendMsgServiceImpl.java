/*
 * Sends WeChat official-account template messages through the WxJava library. sendTemplateMsg
 * builds a fresh WxMpService from the request's appId and secret, adds an optional API host from
 * the injected WxMpProperty, copies the matching request properties into a WxMpTemplateMessage and
 * sends it. Each call creates its own configuration, so nothing, tokens included, is kept between
 * sends.
 */
package com.garnedor.crm.core.message.service.impl;

import com.garnedor.crm.core.message.config.WxMpProperty;
import com.garnedor.crm.core.message.service.CrmMpSendMsgService;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.msg.mp.dto.MpSendMsgConfigDto;
import com.garnedor.hussar.msg.mp.dto.WxMpSendMsgReqDtoDto;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.api.impl.WxMpServiceImpl;
import me.chanjar.weixin.mp.bean.template.WxMpTemplateMessage;
import me.chanjar.weixin.mp.config.WxMpConfigStorage;
import me.chanjar.weixin.mp.config.WxMpHostConfig;
import me.chanjar.weixin.mp.config.impl.WxMpDefaultConfigImpl;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 微信公众号消息发送能力实现
 *
 */

@Service
public class CrmWixiMpSendMsgServiceImpl implements CrmMpSendMsgService {
    /**
     * Log lines from this class are recorded under the EimPushUtil logger name.
     */
    private static Logger log = LogManager.getLogger(EimPushUtil.class);

    @Resource
    private WxMpProperty wxMpProperty;
    /**
     * 构造全局配置WxMpService
     *
     * @param mpSendMsgConfigDto 微信公众号配置参数
     * @return 全局配置服务
     */
    public WxMpService getWxMpService(MpSendMsgConfigDto mpSendMsgConfigDto) {
        // The service is given a map holding exactly one configuration, keyed by the appId, so it
        // can only act for that account.
        WxMpService service = new WxMpServiceImpl();
        Map<String, WxMpConfigStorage> configStorages = new HashMap<>();
        WxMpDefaultConfigImpl configStorage = new WxMpDefaultConfigImpl();
        configStorage.setAppId(mpSendMsgConfigDto.getAppId());
        configStorage.setSecret(mpSendMsgConfigDto.getSecret());
        // A custom API host is set only when one is configured and non-empty; otherwise the
        // library's default hosts apply.
        if (wxMpProperty.getApiHost() != null && !wxMpProperty.getApiHost().isEmpty()) {
            configStorage.setHostConfig(new WxMpHostConfig(wxMpProperty.getApiHost(), null, null));
        }
        configStorages.put(mpSendMsgConfigDto.getAppId(), configStorage);
        service.setMultiConfigStorages(configStorages);
        return service;
    }

    /**
     * 发送微信公众号消息
     *
     * @param mpConfig 请求参数
     * @return java.lang.String
     */
    @Override
    public String sendTemplateMsg(WxMpSendMsgReqDtoDto mpConfig) throws Exception {
        WxMpService wxMpService = this.getWxMpService(mpConfig);
        WxMpTemplateMessage templateMessage = new WxMpTemplateMessage();
        // Only properties with the same name and a compatible type are copied; any others stay
        // unset on the template message.
        BeanUtils.copyProperties(mpConfig,templateMessage);
        String status = wxMpService.getTemplateMsgService().sendTemplateMsg(templateMessage);
        // A null result is logged and passed on as null, while exceptions thrown by the send reach
        // the caller unchanged.
        if (status == null) {
            log.error("发送模板消息失败");
            return null;
        }
        return status;
    }
}
