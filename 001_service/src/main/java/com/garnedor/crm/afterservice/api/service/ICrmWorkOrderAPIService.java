/*
 * Declares a lookup that returns a work order view object for any serializable identifier.
 */
package com.garnedor.crm.afterservice.api.service;

import com.garnedor.crm.afterservice.api.vo.CrmTktWorkOrderVo;

import java.io.Serializable;

public interface ICrmWorkOrderAPIService {
    CrmTktWorkOrderVo getById(Serializable id);
}
