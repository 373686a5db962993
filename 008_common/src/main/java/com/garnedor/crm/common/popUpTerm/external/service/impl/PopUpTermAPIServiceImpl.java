package com.garnedor.crm.common.popUpTerm.external.service.impl;

import com.garnedor.crm.common.api.popUpTerm.service.IPopUpTermAPIService;
import com.garnedor.crm.common.popUpTerm.service.IPopUpTermService;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * crm 服务接口实现类
 * </p>
 *
 */
@Service
public class PopUpTermAPIServiceImpl implements IPopUpTermAPIService {
    /**
     * Each method hands the call to the service unchanged. The current user comes from the
     * security context there, so callers pass only the popup point.
     */
    @Resource
    private IPopUpTermService popUpTermService;

    /**
     * 当前位置是否是第一次显示
     *
     * @param popUpPoint 业务code
     * @return true(当前位置是第一次显示) /false(当前位置不是第一次显示)
     */
    @Override
    public Boolean isFirst(String popUpPoint) {
        // This is true when no row exists yet or the stored expiry is still null. It does not
        // compare the expiry with the current time.
        return popUpTermService.isFirst(popUpPoint);
    }

    /**
     * 获取弹窗信息
     *
     * @param popUpPoint 业务code
     * @return 截至时间
     */
    @Override
    public LocalDateTime getPopUpTerm(String popUpPoint) {
        return popUpTermService.getPopUpTerm(popUpPoint);
    }

    /**
     * 根据截至时间更新弹窗信息
     *
     * @param popUpPoint 业务code
     * @return 成功 失败
     */
    @Override
    public Boolean updatePopUpTerm(String popUpPoint) {
        return popUpTermService.updatePopUpTerm(popUpPoint);
    }

    /**
     * 永久不提醒当前位置
     *
     * @param popUpPointOpportunity 业务code
     * @return 成功 失败
     */
    @Override
    public Boolean noWarn(String popUpPointOpportunity) {
        // Only rows that already exist are touched. If getPopUpTerm never ran for this user and
        // point, nothing is updated.
        return popUpTermService.noWarn(popUpPointOpportunity);
    }
}
