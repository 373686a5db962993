/*
 * Holds two string code constants, "1" and "2", for message pushes.
 */
package com.garnedor.crm.common.api.messageTemplate.constant;

public interface MessagePushConstant {

    String UNIFY = "1";

    String JQX = "2";

}
