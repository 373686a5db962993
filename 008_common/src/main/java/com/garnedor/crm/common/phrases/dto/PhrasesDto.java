/*
 * Carries one item of a saved phrase list from the request body: id, scope, content and type.
 */
package com.garnedor.crm.common.phrases.dto;

public class PhrasesDto {

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private Long phrasesId;
    /**
     * "1" keeps an existing system phrase; any other value makes savePhrases insert a new personal
     * row and replace phrasesId with that row's id.
     */
    private String phrasesScope;
    private String phrasesContent;
    private String type;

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
