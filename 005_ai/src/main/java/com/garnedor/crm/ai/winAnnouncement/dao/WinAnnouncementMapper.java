/*
 * MyBatis mapper for WinAnnouncementEntity: it inherits HussarMapper's generic operations and adds
 * one opportunity query.
 */
package com.garnedor.crm.ai.winAnnouncement.dao;

import com.garnedor.crm.ai.winAnnouncement.model.WinAnnouncementEntity;
import com.garnedor.crm.ai.winAnnouncement.vo.WinAnnouncementVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WinAnnouncementMapper extends HussarMapper<WinAnnouncementEntity> {

    /**
     * It returns view objects rather than entities. Without a SQL annotation, MyBatis finds the
     * statement by this method's name.
     */
    List<WinAnnouncementVo> listByOpportunityId(Long opportunityId);
}
