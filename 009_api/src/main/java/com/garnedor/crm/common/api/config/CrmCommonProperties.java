/*
 * Spring Boot singleton that binds every configuration key under the crm prefix into one object
 * graph. Scalar keys fill the flag, id and string fields, and nested prefixes such as crm.ai,
 * crm.roles, crm.eim and crm.nocode are bound into their own holder classes through the matching
 * setters. Nested holders and addLeadsUser have no initializer, so each stays null until binding
 * calls its setter.
 */
package com.garnedor.crm.common.api.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = CrmCommonProperties.PREFIX)
public class CrmCommonProperties {
    /**
     * Read by the annotation below, so the prefix is written once and every key of this class
     * starts with crm.
     */
    public static final String PREFIX = "crm";

    /**
     * Primitive flag with a false default, so crm.eimpush must be set to true to switch it on.
     */
    private boolean eimpush = false;

    private Long addLeadsUser;
    private String efs;
    private TianyanchaConfig tianyancha;
    private CrmRolesConfig roles;
    private DocbaseConfig docbase;

    /**
     * These two fields start with a capital letter, but binding goes through the setters, so the
     * keys are crm.tripartite-crm-user-name and crm.tripartite-crm-pass-word.
     */
    private String TripartiteCrmUserName;
    private String TripartiteCrmPassWord;

    private EimConfig eim;
    private NoCodeProperties nocode;
    private CrmAiConfig ai;

    private SwhudongConfig swhudong;

    public SwhudongConfig getSwhudong() {
        return swhudong;
    }

    public void setSwhudong(SwhudongConfig swhudong) {
        this.swhudong = swhudong;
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

    /**
     * The parameter differs from the field only in its first letter, so the assignment needs no
     * this qualifier.
     */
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

    public NoCodeProperties getNocode() {
        return nocode;
    }

    public void setNocode(NoCodeProperties nocode) {
        this.nocode = nocode;
    }

    public CrmAiConfig getAi() {
        return ai;
    }

    public void setAi(CrmAiConfig ai) {
        this.ai = ai;
    }
}
