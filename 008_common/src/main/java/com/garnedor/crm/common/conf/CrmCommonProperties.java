/*
 * Binds the role ids under the crm.roles prefix to five string fields, and Spring fills them
 * through the setters. UserRolePermissionIServiceImpl reads four of them, all but dimission, and
 * turns each into a Long for every check.
 */
package com.garnedor.crm.common.conf;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 *
 * crm公共配置参数
 */
@Component
@ConfigurationProperties(prefix = CrmCommonProperties.PREFIX)
public class CrmCommonProperties {
    /**
     * Yaml 前缀
     */
    public static final String PREFIX = "crm.roles";

    /**
     * 客户离职交接角色id
     */
    private String dimission;

    /**
     * 整个公司leader角色ID
     */
    private String companyLeader;

    /**
     * 事业部负责人id
     */
    private String divisionsLeader;

    /**
     * BG负责人角色ID，
     */
    private String bgLeader;

    /**
     * 部门负责人角色Id
     */
    private String deptLeader;

    public String getDimission(){
        return dimission;
    }

    public void setDimission(String dimission){
        this.dimission = dimission;
    }

    /**
     * The company leader id is checked before every other role, so a user who holds it is never
     * given a department limit, whatever else they hold.
     */
    public String getCompanyLeader(){
        return companyLeader;
    }

    public void setCompanyLeader(String companyLeader){
        this.companyLeader = companyLeader;
    }

    /**
     * The value is parsed with Long.valueOf on each permission check, so an unset or non-numeric
     * id throws NumberFormatException there.
     */
    public String getDivisionsLeader(){
        return divisionsLeader;
    }

    public void setDivisionsLeader(String divisionsLeader){
        this.divisionsLeader = divisionsLeader;
    }

    public String getBgLeader(){
        return bgLeader;
    }

    public void setBgLeader(String bgLeader){
        this.bgLeader = bgLeader;
    }

    public String getDeptLeader(){
        return deptLeader;
    }

    public void setDeptLeader(String deptLeader){
        this.deptLeader = deptLeader;
    }

}
