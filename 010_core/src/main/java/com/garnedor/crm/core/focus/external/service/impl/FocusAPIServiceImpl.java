/*
 * Serves IFocusAPIService by delegating straight to FocusMapper.selectCreateId, so callers get
 * that query's list of ids as strings.
 */
package com.garnedor.crm.core.focus.external.service.impl;

import com.garnedor.crm.core.api.focus.service.IFocusAPIService;
import com.garnedor.crm.core.focus.dao.FocusMapper;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 关注对外服务实现类
 * </p>
 */
@Service
public class FocusAPIServiceImpl implements IFocusAPIService {
    @Resource
    private FocusMapper focusMapper;

    /**
     * 查询关注该业务数据的创建人id
     */
    @Override
    public List<String> selectCreateId(String businessType, Long typeId) {
        // typeId is passed on as the mapper's businessId parameter.
        return focusMapper.selectCreateId(businessType,typeId);
    }
}
