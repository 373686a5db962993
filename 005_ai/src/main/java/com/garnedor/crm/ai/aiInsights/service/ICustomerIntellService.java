/*
 * Service for CustomerIntell records, taking all its generic data operations from HussarService.
 */
package com.garnedor.crm.ai.aiInsights.service;

import com.garnedor.crm.ai.aiInsights.model.CustomerIntell;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public interface ICustomerIntellService extends HussarService<CustomerIntell> {
}
