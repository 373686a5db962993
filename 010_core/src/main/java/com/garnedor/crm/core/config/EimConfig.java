/*
 * Holds the settings bound under crm.eim: an ad flag that defaults to false and a URL that stays
 * null until configured.
 */
package com.garnedor.crm.core.config;

public class EimConfig {
    private boolean ad = false;
    private String eimUrl;

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public String getEimUrl() {
        return eimUrl;
    }

    public void setEimUrl(String eimUrl) {
        this.eimUrl = eimUrl;
    }
}
