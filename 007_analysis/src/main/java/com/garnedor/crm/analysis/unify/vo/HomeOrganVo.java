/*
 * Organization entry for the portal's organization list; PortalStatisticsServiceImpl fills it by
 * copying id and organAlias from a SysStru.
 */
package com.garnedor.crm.analysis.unify.vo;

/**
 * <p>
 * 组织
 * </p>
 */
public class HomeOrganVo {

    /**
     * 组织id
     */
    private Long id;
    /**
     * 组织别名
     */
    private String organAlias;
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrganAlias() {
        return organAlias;
    }

    public void setOrganAlias(String organAlias) {
        this.organAlias = organAlias;
    }
}
