package com.garnedor.crm.core.focus.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.focus.model.FocusEntity;

/**
 * <p>
 * 关注 服务类
 * </p>
 */
public interface FocusService extends IService<FocusEntity> {
    /**
     * 新增关注
     */
    Boolean addFocus(FocusEntity entity);

    /**
     * 取消关注
     */
    Boolean closeFocus(FocusEntity entity);
}
