/*
 * Bean carrying a message text and a nullable integer authority value for an exception customer.
 */
package com.garnedor.crm.core.customer.vo;

public class ExceptionCustomerVo {

    private String markedWords;

    /**
     * Boxed Integer, so it stays null until set.
     */
    private Integer authority;

    public String getMarkedWords() {
        return markedWords;
    }

    public void setMarkedWords(String markedWords) {
        this.markedWords = markedWords;
    }

    public Integer getAuthority() {
        return authority;
    }

    public void setAuthority(Integer authority) {
        this.authority = authority;
    }
}
