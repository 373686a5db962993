/*
 * Lets the logged-in user follow and unfollow a business record. Both methods return null when the
 * entity or its businessId is missing, and both filter on business type, business id and the
 * current user's id. addFocus counts matches to refuse a second follow, then stamps creator and
 * time and saves. closeFocus deletes every row matching the filter.
 */
package com.garnedor.crm.core.focus.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.focus.model.FocusEntity;
import com.garnedor.crm.core.focus.service.FocusService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.exception.HussarException;

import java.time.LocalDateTime;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 关注 服务实现类
 * </p>
 */
@Service
public class FocusServiceImpl extends ServiceImpl<FocusMapper, FocusEntity> implements FocusService {
    /**
     * 新增关注
     */
    @Override
    public Boolean addFocus(FocusEntity entity) {
        if (entity == null || entity.getBusinessId() ==null){
            // Returns null rather than false to signal incomplete input; no query runs in that
            // case.
            return null;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        LambdaQueryWrapper<FocusEntity> queryWrapper = new LambdaQueryWrapper<FocusEntity>()
                .eq(FocusEntity::getBusinessType,entity.getBusinessType())
                .eq(FocusEntity::getBusinessId,entity.getBusinessId())
                .eq(FocusEntity::getCreatePersion,user.getUserId());
        long count = this.count(queryWrapper);
        // Even one existing row for this user and record stops the insert with an exception
        // instead of a false return.
        if (count>0){
            throw new HussarException("已关注，无需重新关注");
        }
        LocalDateTime date = LocalDateTime.now();
        // The creator comes from the session user, not from the request.
        entity.setCreatePersion(user.getUserId());
        entity.setCreatePersionName(user.getUserName());
        entity.setCreateTime(date);
        return this.save(entity);
    }

    /**
     * 取消关注
     */
    @Override
    public Boolean closeFocus(FocusEntity entity) {
        if (entity == null || entity.getBusinessId() ==null){
            return null;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        LambdaQueryWrapper<FocusEntity> queryWrapper = new LambdaQueryWrapper<FocusEntity>()
                .eq(FocusEntity::getBusinessType,entity.getBusinessType())
                .eq(FocusEntity::getBusinessId,entity.getBusinessId())
                .eq(FocusEntity::getCreatePersion,user.getUserId());
        // The duplicate check in addFocus does not stop two concurrent follows, so more than one row
        // may match: getOne does not throw on that, and every matching row is removed.
        FocusEntity focusEntity = this.getOne(queryWrapper, false);
        // Stays false when the user had no follow, so cancelling twice returns false instead of
        // failing.
        boolean result = false;
        if (focusEntity!=null){
             // Deletes by the same filter, not by the fetched row's id.
             result = this.remove(queryWrapper);
        }
        return result;
    }
}
