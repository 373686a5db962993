/*
 * Package-private fields with no accessors for one reminder: user id, general and mobile text,
 * mobile title, and link.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto;

public class RecycleRemindMsgDto {

    Long userId;
    String msgContent;
    String mobileMsgContent;
    String mobileTitle;
    String url;

}
