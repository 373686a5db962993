/*
 * Answers dictionary value queries by passing the type code, label name and excluded values
 * straight to DictMapper and returning its list.
 */
package com.garnedor.crm.common.dict.service;

import com.garnedor.crm.common.dict.IDictService;
import com.garnedor.crm.common.dict.dao.DictMapper;
import com.garnedor.hussar.general.dict.vo.DicVo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 字典 服务类
 * </p>
 *
 */
@Service
public class DictServiceImpl implements IDictService {

    @Resource
    private DictMapper dictMapper;

    @Override
    public List<DicVo> getDicValue(String typeName, String labelName, List<String> excludeValues) {
        // No filtering or caching happens here; the mapper alone decides how each argument,
        // including null, narrows the result.
        return dictMapper.getDicValue(typeName, labelName, excludeValues);
    }

}
