package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.service;

import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dto.CompetitorContactDto;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.model.CrmCompetitorContact;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.vo.CompetitorContactVo;

import java.util.List;

/**
 * <p>
 * 竞争对手联系人 服务类
 * </p>
 *
 */
public interface ICompetitorContactService {
    /**
     * 删除联系人
     *
     * @param competitorContactDto dto
     * @return 是否成功
     */
    Boolean deleteCompetitorContact(CompetitorContactDto competitorContactDto);

    /**
     * 判断是否可以操作
     *
     * @param competitorContactId 竞争对手联系人Id
     * @return 操作类型
     */
    OperateVo isOperate(Long competitorContactId);

    /**
     * 竞争对手联系人转移
     *
     * @param dtoList dtoList
     * @return result
     */
    TransferBatchResultVo competitorContactTransferBatch(List<CompetitorContactDto> dtoList);

    /**
     * 获取竞争对手联系人详情
     *
     * @param competitorContactId competitorContactId
     * @return vo
     */
    CompetitorContactVo getCompetitorContactDetailById(Long competitorContactId);

    /**
     * 处理联系人的手机号
     *
     * @param competitorContact 联系人
     */
    void concatMobilePhone(CrmCompetitorContact competitorContact);
}
