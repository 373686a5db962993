/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the service of the
 * organisation table sys_organ.
 */
package com.garnedor.hussar.authorization.organ.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.hussar.authorization.organ.dao.SysOrganMapper;
import com.garnedor.hussar.authorization.organ.model.SysOrgan;
import com.garnedor.hussar.authorization.organ.service.ISysOrganService;
import org.springframework.stereotype.Service;

@Service
public class SysOrganServiceImpl extends ServiceImpl<SysOrganMapper, SysOrgan> implements ISysOrganService {
}
