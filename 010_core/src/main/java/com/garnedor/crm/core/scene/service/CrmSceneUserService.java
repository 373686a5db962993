package com.garnedor.crm.core.scene.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.scene.model.CrmSceneUser;

/**
 * crm_scene_user service接口
 */
public interface CrmSceneUserService extends IService<CrmSceneUser> {
}
