package com.garnedor.crm.knowledgegraph.contactcharger.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledgegraph.contactcharger.model.ContactCharger;

/**
 * 联系人负责人表
 */
public interface ContactChargerService extends IService<ContactCharger> {
}
