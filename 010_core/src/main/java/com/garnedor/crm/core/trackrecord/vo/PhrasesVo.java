/*
 * Carries one stock phrase: its id, the scope it is used in and its text, each in a private field
 * behind a plain getter and setter with no checks, so any may be null.
 */
package com.garnedor.crm.core.trackrecord.vo;

public class PhrasesVo {

    /**
     * id
     */
    private Long phrasesId;

    /**
     * 使用范围
     */
    private String phrasesScope;

    /**
     * 短语
     */
    private String phrasesContent;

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
