package com.garnedor.crm.core.unify.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 移动端（EIM）推送消息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EimPushMessage {

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 移动端页面地址
     */
    private String url;

    /**
     * 业务id
     */
    private String bid;

    /**
     * 接收人
     */
    private List<String> sendUsers;
}
