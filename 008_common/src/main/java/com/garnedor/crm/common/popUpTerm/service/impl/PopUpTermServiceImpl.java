/*
 * Keeps per-user suppression records for popup points in CRM_POPUP_TERM, each query and update
 * keyed by the current user from BaseSecurityUtil.getUser() and the given point. getPopUpTerm
 * reads a record's expiry, or inserts a record without one; isFirst stays true until an expiry
 * exists. updatePopUpTerm and noWarn only update existing rows, so they write nothing unless a row
 * was inserted first.
 */
package com.garnedor.crm.common.popUpTerm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.popUpTerm.dao.PopUpTermMapper;
import com.garnedor.crm.common.popUpTerm.model.PopUpTerm;
import com.garnedor.crm.common.popUpTerm.service.IPopUpTermService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 弹窗信息记录表 服务实现类
 * </p>
 *
 */
@Service
public class PopUpTermServiceImpl extends HussarServiceImpl<PopUpTermMapper, PopUpTerm> implements IPopUpTermService {
    /**
     * Its no_reminder_time entries give the day count for popup point "1".
     */
    @Resource
    private ISysDicRefService sysDicRefService;
    /**
     * Its ai_online_time value sets the cut-off date for popup point "2".
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * 获取弹窗信息
     *
     * @param popUpPoint 弹窗位置
     * @return 截至时间
     */
    @Override
    public LocalDateTime getPopUpTerm(String popUpPoint) {

        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        LocalDateTime expiredTime = null;
        // 查询当前页面是否有弹窗信息
        LambdaQueryWrapper<PopUpTerm> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PopUpTerm::getUserId, userId);
        queryWrapper.eq(PopUpTerm::getPopupPoint, popUpPoint);
        // Only the first returned row is read below; duplicate rows are not merged.
        List<PopUpTerm> popUpTermList = list(queryWrapper);

        // 如果存在数据，则将时间返前端
        if (HussarUtils.isNotEmpty(popUpTermList)) {
            expiredTime = popUpTermList.get(0).getExpiredTime();
        } else {
            // 反之，则新增一条不带截至时间的记录
            PopUpTerm popUp = new PopUpTerm();
            popUp.setUserId(userId);
            popUp.setPopupPoint(popUpPoint);
            // The new row has a null expiry, so null is returned and isFirst stays true.
            save(popUp);
        }

        return expiredTime;
    }

    /**
     * 根据截至时间更新弹窗信息
     *
     * @param popUpPoint 弹窗位置
     * @return 成功 失败
     */
    @Override
    public Boolean updatePopUpTerm(String popUpPoint) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        PopUpTerm popUpTerm = new PopUpTerm();
        popUpTerm.setUserId(userId);
        // A null popUpPoint makes the switch below throw NullPointerException.
        popUpTerm.setPopupPoint(popUpPoint);
        // 按弹窗位置计算截至时间
        switch (popUpPoint) {
            // Expiry is now plus the first dictionary value in days, e.g. a value of 7 gives now
            // plus 7 days; an empty dictionary leaves 0 days, and a non-numeric value makes
            // Long.parseLong throw.
            case "1":
                long timeInterval = 0L;
                List<DicSingle> noReminderTime = sysDicRefService.getDictByType("no_reminder_time");
                if (HussarUtils.isNotEmpty(noReminderTime)) {
                    DicSingle dicSingle = noReminderTime.get(0);
                    // 提醒天数
                    timeInterval = Long.parseLong(dicSingle.getValue());
                }
                popUpTerm.setExpiredTime(LocalDateTime.now().plusDays(timeInterval));
                break;
            // Expiry is the start date from CrmDateUtils.getNextWeekDate() at midnight, or 100
            // years ahead once today is past the cut-off from getNextWeekDate(aiOnlineTime, 2).
            case "2":
                // 截至时间取下周开始日期
                LocalDateTime nextWeekTime = LocalDate.parse(CrmDateUtils.getNextWeekDate().getStartDate()).atStartOfDay();

                //取基础数据 判断是否超过限定 日/周
                CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("ai_online_time");
                // Fallback when the config is missing or empty; a configured value must be ISO
                // yyyy-MM-dd, or LocalDate.parse throws.
                LocalDate aiOnlineTime = LocalDate.parse("2026-01-20");
                if(crmBaseConfigVo!=null && HussarUtils.isNotEmpty(crmBaseConfigVo.getConfigValue())){
                   aiOnlineTime = LocalDate.parse(crmBaseConfigVo.getConfigValue());
                }
                //如果当前时间超过了基础数据周 则将截至时间设置为最大 反之则取下周开始日期
                LocalDate noWarnShowTime = LocalDate.parse(CrmDateUtils.getNextWeekDate(aiOnlineTime, 2).getStartDate());
                // isAfter is strict, so on the cut-off day itself the next-week start still
                // applies.
                if(LocalDate.now().isAfter(noWarnShowTime)){
                    popUpTerm.setExpiredTime(LocalDateTime.now().plusYears(100));
                }else{
                    popUpTerm.setExpiredTime(nextWeekTime);
                }
                break;
            // Other points leave the expiry null, so the update clears it and isFirst returns true
            // again.
            default:
                break;
        }
        LambdaUpdateWrapper<PopUpTerm> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PopUpTerm::getUserId, userId);
        updateWrapper.eq(PopUpTerm::getPopupPoint, popUpPoint);
        updateWrapper.set(PopUpTerm::getExpiredTime, popUpTerm.getExpiredTime());
        // Matches existing rows only; no row is inserted when none exists for this user and point.
        return update(updateWrapper);
    }

    /**
     * 当前位置是否是第一次显示
     *
     * @param popUpPoint 弹窗位置
     * @return true/false
     */
    @Override
    public Boolean isFirst(String popUpPoint) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // 查询当前页面是否有弹窗信息
        LambdaQueryWrapper<PopUpTerm> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PopUpTerm::getUserId, user.getUserId());
        queryWrapper.eq(PopUpTerm::getPopupPoint, popUpPoint);
        List<PopUpTerm> popUpTermList = list(queryWrapper);
        // No time comparison is made, so any stored expiry, even a past one, gives false.
        return HussarUtils.isEmpty(popUpTermList) ||  HussarUtils.isEmpty(popUpTermList.get(0).getExpiredTime());
    }

    /**
     * 永久不提醒当前位置
     *
     * @param popUpPoint 弹窗位置
     * @return 成功 失败
     */
    @Override
    public Boolean noWarn(String popUpPoint) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LambdaUpdateWrapper<PopUpTerm> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PopUpTerm::getUserId, user.getUserId());
        updateWrapper.eq(PopUpTerm::getPopupPoint, popUpPoint);
        // 截至时间设为当前时间加上一百年
        LocalDateTime expiredTime = LocalDateTime.now().plusYears(100);
        // The expiry ignores the point and is always 100 years from now.
        updateWrapper.set(PopUpTerm::getExpiredTime, expiredTime);
        return update(updateWrapper);
    }
}
