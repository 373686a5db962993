/*
 * Exposes only the generic HussarService operations for PublicPoolRule records, adding none of its
 * own.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service;

import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.PublicPoolRule;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public interface IPublicPoolRuleService extends HussarService<PublicPoolRule> {
}
