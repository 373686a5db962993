/*
 * Holds the no-code platform settings bound under crm.nocode: several endpoint URLs plus a
 * pre-sales form id and app id. All are plain Strings that stay null until configuration sets
 * them, and nothing here checks their format.
 */
package com.garnedor.crm.core.config;

public class NoCodeProperties {

  private String url;
  private String preSalesFormQueryUrl;
  private String preSalesFormId;
  private String preSalesAppId;
  private String getNoCodeUserIdUrl;
  private String getTaskIdUrl;
  private String getIamCodeUserIdUrl;

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getPreSalesFormQueryUrl() {
    return preSalesFormQueryUrl;
  }

  public void setPreSalesFormQueryUrl(String preSalesFormQueryUrl) {
    this.preSalesFormQueryUrl = preSalesFormQueryUrl;
  }

  public String getPreSalesFormId() {
    return preSalesFormId;
  }

  public void setPreSalesFormId(String preSalesFormId) {
    this.preSalesFormId = preSalesFormId;
  }

  public String getPreSalesAppId() {
    return preSalesAppId;
  }

  public void setPreSalesAppId(String preSalesAppId) {
    this.preSalesAppId = preSalesAppId;
  }

  /**
   * Three fields start with get, so their accessors read getGet…. The binder still derives
   * property names from the accessors, which gives keys such as
   * crm.nocode.get-no-code-user-id-url.
   */
  public String getGetNoCodeUserIdUrl() {
    return getNoCodeUserIdUrl;
  }

  public void setGetNoCodeUserIdUrl(String getNoCodeUserIdUrl) {
    this.getNoCodeUserIdUrl = getNoCodeUserIdUrl;
  }

  public String getGetTaskIdUrl() {
    return getTaskIdUrl;
  }

  public void setGetTaskIdUrl(String getTaskIdUrl) {
    this.getTaskIdUrl = getTaskIdUrl;
  }

  public String getGetIamCodeUserIdUrl() {
    return getIamCodeUserIdUrl;
  }

  public void setGetIamCodeUserIdUrl(String getIamCodeUserIdUrl) {
    this.getIamCodeUserIdUrl = getIamCodeUserIdUrl;
  }
}
