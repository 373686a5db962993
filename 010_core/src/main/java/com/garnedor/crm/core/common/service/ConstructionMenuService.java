package com.garnedor.crm.core.common.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.common.model.ConstructionMenu;

/**
 * <p>
 * 系统建设菜单表 服务类
 * </p>
 */
public interface ConstructionMenuService extends IService<ConstructionMenu> {

}
