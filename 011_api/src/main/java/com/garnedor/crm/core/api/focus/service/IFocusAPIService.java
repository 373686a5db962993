package com.garnedor.crm.core.api.focus.service;

import java.util.List;

/**
 * 关注管理接口
 *
 */
public interface IFocusAPIService {


    /**
     * 查询关注的业务Id
     * @param busniessType
     * @param userId
     * @return
     */
    List<String> selectCreateId(String busniessType, Long userId);
}
