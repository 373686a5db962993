package com.garnedor.crm.common.label.service.impl;

import com.garnedor.crm.common.label.dao.CrmLabelGroupPartnerMapper;
import com.garnedor.crm.common.label.model.CrmLabelGroupPartner;
import com.garnedor.crm.common.label.service.ICrmLabelGroupPartnerService;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 标签成员表 服务实现类
 * </p>
 *
 */
@Service
public class CrmLabelGroupPartnerServiceImpl extends HussarBaseServiceImpl<CrmLabelGroupPartnerMapper, CrmLabelGroupPartner> implements ICrmLabelGroupPartnerService {

}
