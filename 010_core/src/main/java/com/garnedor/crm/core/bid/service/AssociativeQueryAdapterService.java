package com.garnedor.crm.core.bid.service;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface AssociativeQueryAdapterService {

}
