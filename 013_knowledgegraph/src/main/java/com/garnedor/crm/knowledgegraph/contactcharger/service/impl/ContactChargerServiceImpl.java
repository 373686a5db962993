package com.garnedor.crm.knowledgegraph.contactcharger.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledgegraph.contactcharger.dao.ContactChargerMapper;
import com.garnedor.crm.knowledgegraph.contactcharger.model.ContactCharger;
import com.garnedor.crm.knowledgegraph.contactcharger.service.ContactChargerService;

import org.springframework.stereotype.Service;

/**
 * 联系人负责人表
 */
@Service
public class ContactChargerServiceImpl extends ServiceImpl<ContactChargerMapper, ContactCharger>
        implements ContactChargerService {
}
