/*
 * Holds a common phrase's id, scope, content and type as a plain mutable bean. No field has a
 * default or any validation, so each getter returns null until its setter is called, and every
 * setter accepts null.
 */
package com.garnedor.crm.common.phrases.vo;

/**
 * <p>
 * 常用语 VO类
 * </p>
 *
 */
public class PhrasesVo{

    /**
     * A boxed Long, so a phrase without an id holds null here.
     */
    private Long phrasesId;

    private String phrasesScope;

    private String phrasesContent;

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getPhrasesId() {
        return phrasesId;
    }

    public void setPhrasesId(Long phrasesId) {
        this.phrasesId = phrasesId;
    }

    public String getPhrasesContent() {
        return phrasesContent;
    }

    public void setPhrasesContent(String phrasesContent) {
        this.phrasesContent = phrasesContent;
    }

    public String getPhrasesScope() {
        return phrasesScope;
    }

    public void setPhrasesScope(String phrasesScope) {
        this.phrasesScope = phrasesScope;
    }
}
