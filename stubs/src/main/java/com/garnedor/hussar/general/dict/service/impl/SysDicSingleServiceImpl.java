/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the service of the
 * dictionary entries, reading and writing the table sys_dic_single.
 */
package com.garnedor.hussar.general.dict.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.hussar.general.dict.dao.DicSingleMapper;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicSingleService;
import org.springframework.stereotype.Service;

@Service
public class SysDicSingleServiceImpl extends ServiceImpl<DicSingleMapper, DicSingle> implements ISysDicSingleService {
}
