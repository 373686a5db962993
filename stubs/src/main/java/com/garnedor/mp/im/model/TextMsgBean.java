/*
 * Stand-in for the IM push SDK class of this name (not served by any registry): a text message.
 */
package com.garnedor.mp.im.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class TextMsgBean implements Serializable {
    private final String type = "text";
    private String body;
}
