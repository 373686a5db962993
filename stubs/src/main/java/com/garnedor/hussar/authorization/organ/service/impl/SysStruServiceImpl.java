/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the service of the
 * organisation tree, reading and writing the table sys_stru.
 */
package com.garnedor.hussar.authorization.organ.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.hussar.authorization.organ.dao.SysStruMapper;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class SysStruServiceImpl extends ServiceImpl<SysStruMapper, SysStru> implements ISysStruService {
    @Override
    public List<SysStru> getStruByStruIds(List<Long> struIds) {
        return struIds == null || struIds.isEmpty() ? new ArrayList<>() : listByIds(struIds);
    }
}
