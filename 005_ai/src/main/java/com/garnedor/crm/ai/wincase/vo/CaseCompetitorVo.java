/*
 * Extends the CaseCompetitor entity with a competitor name, so one object carries the stored
 * competitor fields plus a display name.
 */
package com.garnedor.crm.ai.wincase.vo;

import com.garnedor.crm.ai.wincase.model.CaseCompetitor;

/**
 * @Description: 竞争对手
 */
public class CaseCompetitorVo extends CaseCompetitor {

    //竞争对手名称
    private String competitorName;

    public String getCompetitorName() {
        return competitorName;
    }

    public void setCompetitorName(String competitorName) {
        this.competitorName = competitorName;
    }
}
