/*
 * Stand-in for the IM push SDK class of this name (not served by any registry): one article of an
 * article message.
 */
package com.garnedor.mp.im.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class ArticleBean implements Serializable {
    private String articleMsgId;
    private String bid;
    private LinkType linkType;
    private String url;
    private String subTitle;
    private String title;
    private String objID;

    /** how the article link opens */
    public enum LinkType {
        HYBRID, URL
    }
}
