/*
 * Holds the allQuote value bound from the crm.roles settings group.
 */
package com.garnedor.crm.transaction.conf;

public class CrmQuoteRolesConfig {
    private String allQuote;

    public String getAllQuote() {
        return allQuote;
    }

    public void setAllQuote(String allQuote) {
        this.allQuote = allQuote;
    }
}
