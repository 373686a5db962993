package com.garnedor.crm.common.label.service;

import com.garnedor.crm.common.label.model.CrmLabelGroupPartner;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 标签成员表 服务类
 * </p>
 *
 */
public interface ICrmLabelGroupPartnerService extends HussarService<CrmLabelGroupPartner> {

}
