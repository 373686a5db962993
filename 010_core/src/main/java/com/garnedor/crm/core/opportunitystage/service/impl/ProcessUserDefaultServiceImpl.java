package com.garnedor.crm.core.opportunitystage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.opportunitystage.dao.ProcessUserDefaultMapper;
import com.garnedor.crm.core.opportunitystage.model.ProcessUserDefaultEntity;
import com.garnedor.crm.core.opportunitystage.service.IProcessUserDefaultService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 商机流程默认值表 服务实现类
 * </p>
 */
@Service
public class ProcessUserDefaultServiceImpl extends ServiceImpl<ProcessUserDefaultMapper, ProcessUserDefaultEntity> implements IProcessUserDefaultService {

}
