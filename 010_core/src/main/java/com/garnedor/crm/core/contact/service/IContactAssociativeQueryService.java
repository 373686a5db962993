/*
 * Gives contact records their own type of the shared associative-query adapter contract.
 */
package com.garnedor.crm.core.contact.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

public interface IContactAssociativeQueryService extends IAssociativeQueryAdapterService {
}
