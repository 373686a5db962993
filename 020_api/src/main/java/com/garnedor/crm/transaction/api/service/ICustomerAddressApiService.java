/*
 * Declares a query for how many addresses a customer has.
 */
package com.garnedor.crm.transaction.api.service;

public interface ICustomerAddressApiService {

    Long getAddressSizeByCustomerId(Long customerId);
}
