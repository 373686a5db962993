package com.garnedor.crm.common.popUpTerm.service;

import com.garnedor.crm.common.popUpTerm.model.PopUpTerm;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.time.LocalDateTime;

/**
 * <p>
 * 弹窗信息记录表 服务类
 * </p>
 *
 */
public interface IPopUpTermService extends HussarService<PopUpTerm> {
    /**
     * 获取弹窗信息
     * @param popUpPoint 弹窗位置
     * @return 截至时间
     */
    LocalDateTime getPopUpTerm(String popUpPoint);

    /**
     * 根据截至时间更新弹窗信息
     * @param popUpPoint 弹窗位置
     * @return 成功 失败
     */
    Boolean updatePopUpTerm(String popUpPoint);

    /**
     * 当前位置是否首次加载
     * @param popUpPoint 弹窗位置
     * @return true/false
     */
    Boolean isFirst(String popUpPoint);

    /**
     * 永久不提醒当前位置
     * @param popUpPointOpportunity 弹窗位置
     * @return 成功 失败
     */
    Boolean noWarn(String popUpPointOpportunity);

}
