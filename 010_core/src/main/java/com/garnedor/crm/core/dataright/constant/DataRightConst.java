/*
 * Shared constants for data-right handling: string codes for delete flags and structure types,
 * ordered int levels from 1 to 8 for right scope, and string keys naming map entries and list
 * statements.
 */
package com.garnedor.crm.core.dataright.constant;

public interface DataRightConst {
    String DEL_FLAG_NO = "0";
    String DEL_FLAG_YES = "1";
    String STRU_TYPE_ORG = "1";
    String STRU_TYPE_DEPT = "2";
    String STRU_TYPE_PERSON = "9";


    int RIGHT_PERSON = 1;   // 个人
    /**
     * Numbered 2, between RIGHT_PERSON and RIGHT_PERSON_JUNIOR.
     */
    int ONESELF = 2;
    int RIGHT_PERSON_JUNIOR = 3;  // 个人和下属
    int RIGHT_DEPT = 4;
    int RIGHT_DEPT_JUNIOR = 5;
    int RIGHT_BG = 6;             // 事业部
    int RIGHT_HEAD_SHIP = 7;      // 集团总部
    int RIGHT_ALL = 8;

    String RIGHT_KEY="rightKey";
    String MODULE_KEY="moduleKey";
    String STRU_KEY="struKey";
    String STRU_KEY_COPY="struKeyCopy";
    String LEADERSHIP_KEY="leadshipKey";
    String LEADERSHIP_BGLIST_KEY="userBGlist";
    String HIGHSEAS_LIST="selectCrmLeadsHighSeasList";
    String LEADS_LIST = "selectCrmLeadsList";
    String CAMPAIGN_LIST = "selectCrmCampaignList";

}
