/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a WeChat official
 * account template message and the account that sends it.
 */
package com.garnedor.hussar.msg.mp.dto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WxMpSendMsgReqDtoDto extends MpSendMsgConfigDto {
    private String toUser;
    private String templateId;
    private String url;
    /** the template data (WxMpTemplateData items) */
    private List<?> data;
}
