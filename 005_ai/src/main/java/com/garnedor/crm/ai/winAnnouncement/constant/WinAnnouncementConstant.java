package com.garnedor.crm.ai.winAnnouncement.constant;

/**
 * 喜报常量
 */
public interface WinAnnouncementConstant {

    /**
     * 喜报模版类型
     */
    String WIN_ANNOUNCEMENT_TEMP = "win_announcement_temp";
}
