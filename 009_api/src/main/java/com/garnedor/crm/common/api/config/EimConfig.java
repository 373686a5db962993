/*
 * Holds settings bound under crm.eim: the ad flag, false unless set, and an eimUrl string, null
 * unless set.
 */
package com.garnedor.crm.common.api.config;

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
