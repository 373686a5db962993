/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the WeChat official
 * account a message is sent from.
 */
package com.garnedor.hussar.msg.mp.dto;

import lombok.Data;

@Data
public class MpSendMsgConfigDto {
    private String appId;
    private String secret;
}
