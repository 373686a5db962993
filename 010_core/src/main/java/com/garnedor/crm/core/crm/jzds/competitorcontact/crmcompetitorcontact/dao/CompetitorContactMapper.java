package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dao;

import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dto.CompetitorContactDto;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.model.CrmCompetitorContact;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 竞争对手联系人映射接口
 *
 */
public interface CompetitorContactMapper extends HussarMapper<CrmCompetitorContact> {
    /**
     * 删除联系人
     *
     * @param competitorContactId 联系人ID
     * @param delFlag             0:未删除 1:已删除
     */
    Integer deleteCompetitorContactByCompetitorContactId(@Param("competitorContactId") Long competitorContactId, @Param
            ("delFlag") String delFlag);


    /**
     * 更新负责人
     */
    Integer updateChargePersonBatch(@Param("dtoList") List<CompetitorContactDto> dtoList);
}
