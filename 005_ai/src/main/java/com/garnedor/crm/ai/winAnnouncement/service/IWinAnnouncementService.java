/*
 * Service contract behind WinAnnouncementController: it extends HussarService for
 * WinAnnouncementEntity and adds the five operations the controller calls, one for each endpoint.
 */
package com.garnedor.crm.ai.winAnnouncement.service;

import com.garnedor.crm.ai.winAnnouncement.dto.WinAnnouncementDto;
import com.garnedor.crm.ai.winAnnouncement.model.WinAnnouncementEntity;
import com.garnedor.crm.ai.winAnnouncement.vo.WinAnnouncementVo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

public interface IWinAnnouncementService extends HussarService<WinAnnouncementEntity> {

    boolean saveTemplate(WinAnnouncementDto dto);

    boolean save(WinAnnouncementDto dto);

    /**
     * The controller turns a null result from getInfo or resetToTemplate into a failure response.
     */
    WinAnnouncementEntity getInfo (Long caseId);

    WinAnnouncementEntity resetToTemplate(Long caseId);

    List<WinAnnouncementVo> checkHas(Long opportunityId);
}
