package com.garnedor.crm.core.scene.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.scene.dao.CrmSceneUserMapper;
import com.garnedor.crm.core.scene.model.CrmSceneUser;
import com.garnedor.crm.core.scene.service.CrmSceneUserService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * crm_scene_user 服务实现类
 * </p>
 *
 */
@Service
public class CrmSceneUserServiceImpl extends ServiceImpl<CrmSceneUserMapper, CrmSceneUser>
        implements CrmSceneUserService {

}
