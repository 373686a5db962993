package com.garnedor.crm.core.api.focus.service;

import java.util.List;

/**
 * 关注管理接口
 *
 */
public interface IFocusAPIService {


    /**
     * 查询关注的业务Id
     * @param businessType
     * @param businessId
     * @return
     */
    List<String> selectCreateId(String businessType, Long businessId);
}
