package com.garnedor.crm.core.eim.service;

import com.garnedor.crm.core.eim.vo.AdVo;

import java.util.List;

/**
 * @Description: eim广告管理
 */
public interface AdService {

    /**
     * 查询广告集合
     *
     * @param clientType 客户端类型
     * @return
     */
    List<AdVo> getAdList(String clientType);


    /**
     * 设置今日不显示
     *
     * @param clientType 客户端类型
     * @return
     */
    Boolean setTodayNoShow(String clientType);


}
