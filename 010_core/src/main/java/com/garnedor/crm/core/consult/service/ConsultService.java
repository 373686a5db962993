/*
 * Service contract for consults, adding one paged list query to the base HussarService operations.
 */
package com.garnedor.crm.core.consult.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.consult.dto.ConsultDto;
import com.garnedor.crm.core.consult.model.ConsultEntity;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 咨询管理service
 * </p>
 *
 */
public interface ConsultService extends HussarService<ConsultEntity> {
    /**
     * Returns the DTO's own page, filled with the matching records.
     */
    Page<ConsultEntity> getConsultList(ConsultDto consultDto);


}
