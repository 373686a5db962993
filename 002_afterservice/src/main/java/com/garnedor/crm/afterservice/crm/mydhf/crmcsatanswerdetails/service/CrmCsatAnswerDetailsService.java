package com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswerdetails.service;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswerdetails.model.CrmCsatAnswerDetails;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 作答记录表 服务类
 * </p>
 */
public interface CrmCsatAnswerDetailsService extends HussarService<CrmCsatAnswerDetails> {

}
