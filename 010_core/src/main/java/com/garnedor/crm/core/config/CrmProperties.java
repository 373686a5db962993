/*
 * Collects the application's settings bound from keys under the crm prefix. As a @Component
 * annotated with @ConfigurationProperties, it becomes a Spring bean whose setters Spring Boot
 * calls during binding, after which other beans read the values through the getters. Flat values
 * (endpoint URLs, a user id, credentials for a third-party CRM, a push switch) sit beside nested
 * groups whose keys live one level deeper, such as crm.roles.*, crm.eim.* and crm.nocode.*. No
 * value is checked here, so any key left out of configuration arrives as null, except eimpush,
 * which starts false.
 */
package com.garnedor.crm.core.config;

import com.garnedor.crm.common.api.config.DocbaseConfig;
import com.garnedor.crm.common.api.config.TianyanchaConfig;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = CrmProperties.PREFIX)
public class CrmProperties {
    /**
     * Kept as a constant so the annotation can refer to it; every property here is read as
     * crm.<name>, for example crm.eimpush for eimpush.
     */
    public static final String PREFIX = "crm";
    /**
     * A primitive with an explicit false, so leaving crm.eimpush out of configuration switches the
     * behaviour off instead of leaving it undefined.
     */
    private boolean eimpush = false;

    /**
     * Boxed Long, so a missing key gives null rather than 0, and readers need a null check before
     * unboxing.
     */
    private Long addLeadsUser;

    private String efs;

    private TianyanchaConfig tianyancha;

    /**
     * Has no initializer, so if no crm.roles.* key is bound this stays null and callers of
     * getRoles() must cope with that.
     */
    private CrmRolesConfig roles;

    private DocbaseConfig docbase;

    /**
     * The capitalised field name does not matter for binding, which goes through
     * setTripartiteCrmUserName, so the key in relaxed form is crm.tripartite-crm-user-name; the
     * same holds for the password field below.
     */
    private String TripartiteCrmUserName;

    private String TripartiteCrmPassWord;

    private EimConfig eim;

    private String requestAiApiUrl;

    private String requestAiApi2Url;

    private String companySelectUrl;

    // 精简的 企业名称
    private String companyNameSimplifyApiUrl;

    private String requestAiToSqlUrl;

    private String requestAiToNatureLangUrl;

    private NoCodeProperties nocode;

    private String requestGraphRebuildUrl;

    public String getRequestAiToNatureLangUrl() {
        return requestAiToNatureLangUrl;
    }

    public void setRequestAiToNatureLangUrl(String requestAiToNatureLangUrl) {
        this.requestAiToNatureLangUrl = requestAiToNatureLangUrl;
    }

    public String getRequestGraphRebuildUrl() {
        return requestGraphRebuildUrl;
    }

    public void setRequestGraphRebuildUrl(String requestGraphRebuildUrl) {
        this.requestGraphRebuildUrl = requestGraphRebuildUrl;
    }

    public String getRequestAiToSqlUrl() {
        return requestAiToSqlUrl;
    }

    public void setRequestAiToSqlUrl(String requestAiToSqlUrl) {
        this.requestAiToSqlUrl = requestAiToSqlUrl;
    }

    public boolean isEimpush() {
        return eimpush;
    }

    public void setEimpush(boolean eimpush) {
        this.eimpush = eimpush;
    }

    public TianyanchaConfig getTianyancha() {
        return tianyancha;
    }

    public void setTianyancha(TianyanchaConfig tianyancha) {
        this.tianyancha = tianyancha;
    }

    public CrmRolesConfig getRoles() {
        return roles;
    }

    public void setRoles(CrmRolesConfig roles) {
        this.roles = roles;
    }

    public String getEfs() {
        return efs;
    }

    public void setEfs(String efs) {
        this.efs = efs;
    }

    public Long getAddLeadsUser() {
        return addLeadsUser;
    }

    public void setAddLeadsUser(Long addLeadsUser) {
        this.addLeadsUser = addLeadsUser;
    }

    public DocbaseConfig getDocbase() {
        return docbase;
    }

    public void setDocbase(DocbaseConfig docbase) {
        this.docbase = docbase;
    }

    public String getTripartiteCrmUserName() {
        return TripartiteCrmUserName;
    }

    public void setTripartiteCrmUserName(String tripartiteCrmUserName) {
        TripartiteCrmUserName = tripartiteCrmUserName;
    }

    public String getTripartiteCrmPassWord() {
        return TripartiteCrmPassWord;
    }

    public void setTripartiteCrmPassWord(String tripartiteCrmPassWord) {
        TripartiteCrmPassWord = tripartiteCrmPassWord;
    }

    public EimConfig getEim() {
        return eim;
    }

    public void setEim(EimConfig eim) {
        this.eim = eim;
    }

    public String getRequestAiApiUrl() {
        return requestAiApiUrl;
    }

    public void setRequestAiApiUrl(String requestAiApiUrl) {
        this.requestAiApiUrl = requestAiApiUrl;
    }
    public String getCompanyNameSimplifyApiUrl() {
        return companyNameSimplifyApiUrl;
    }

    public void setCompanyNameSimplifyApiUrl(String companyNameSimplifyApiUrl) {
        this.companyNameSimplifyApiUrl = companyNameSimplifyApiUrl;
    }
    public String getRequestAiApi2Url() {
        return requestAiApi2Url;
    }

    public void setRequestAiApi2Url(String requestAiApi2Url) {
        this.requestAiApi2Url = requestAiApi2Url;
    }

    public String getCompanySelectUrl() {
        return companySelectUrl;
    }

    public void setCompanySelectUrl(String companySelectUrl) {
        this.companySelectUrl = companySelectUrl;
    }

    public NoCodeProperties getNocode() {
        return nocode;
    }

    public void setNocode(NoCodeProperties nocode) {
        this.nocode = nocode;
    }
}
