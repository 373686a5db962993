/*
 * Serves dictionary lookups for the api-level IDictBoService by delegating each call to the
 * injected IDictService.
 */
package com.garnedor.crm.common.dict.extend.service;

import com.garnedor.crm.common.api.dict.IDictBoService;
import com.garnedor.crm.common.dict.IDictService;
import com.garnedor.hussar.general.dict.vo.DicVo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class DictBoServiceImpl implements IDictBoService {

    @Resource
    private IDictService dictService;

    /**
     * Arguments pass through unchanged, so null label names or exclude lists reach the query as
     * given.
     */
    public List<DicVo> getDicValue(String typeName, String labelName, List<String> excludeValues) {
        return dictService.getDicValue(typeName, labelName, excludeValues);
    }
}
