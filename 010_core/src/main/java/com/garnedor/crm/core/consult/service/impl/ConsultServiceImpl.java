/*
 * Runs the consult list query by passing the DTO's page and the DTO to the mapper, then storing
 * the rows in that same page and returning it.
 */
package com.garnedor.crm.core.consult.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.consult.dao.ConsultMapper;
import com.garnedor.crm.core.consult.dto.ConsultDto;
import com.garnedor.crm.core.consult.model.ConsultEntity;
import com.garnedor.crm.core.consult.service.ConsultService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ConsultServiceImpl extends HussarServiceImpl<ConsultMapper, ConsultEntity> implements ConsultService {
    @Resource
    private ConsultMapper consultMapper;

    @Override
    public Page<ConsultEntity> getConsultList(ConsultDto consultDto) {
        // A null page here makes setRecords throw a NullPointerException.
        Page<ConsultEntity> page = consultDto.getPage();
        List<ConsultEntity> list = consultMapper.selectConsultList(page, consultDto);
        // The same Page object is returned, so the caller's DTO now holds these records too.
        page.setRecords(list);
        return page;
    }
}
