/*
 * Stand-in for the IM push SDK class of this name (not served by any registry): an article message
 * (its articles and the hint text shown in the feed).
 */
package com.garnedor.mp.im.model;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
public class ArticleMsgBean implements Serializable {
    private final String type = "article";
    private String body;
    private List<ArticleBean> articles = new ArrayList<>();
}
