package com.garnedor.crm.common.api.popUpTerm.service;

import java.time.LocalDateTime;

/**
 * <p>
 * 弹窗表 操作接口
 * </p>
 *
 */
public interface IPopUpTermAPIService {

    /**
     * 查询是否一次弹窗
     *
     * @param popupPoint
     * @return
     */
    Boolean isFirst(String popupPoint);

    /**
     * 查询弹窗下次进入时间
     *
     * @param popupPoint
     * @return
     */
    LocalDateTime getPopUpTerm(String popupPoint);

    /**
     * 更新弹窗信息
     *
     * @param popupPoint
     * @return
     */
    Boolean updatePopUpTerm(String popupPoint);

    /**
     * 不再提醒
     *
     * @param popupPoint
     * @return
     */
    Boolean noWarn(String popupPoint);
}
