/*
 * Declares a service over LastWeekOppoNumEntity records with one added no-argument operation.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service;

import com.garnedor.crm.analysis.intelligentanalysis.model.LastWeekOppoNumEntity;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface ILastWeekOppoNumService extends HussarService<LastWeekOppoNumEntity> {
    /**
     * Takes no parameters and returns nothing, so callers learn nothing back from it.
     */
    void saveLastWeekOppoNum();

}
