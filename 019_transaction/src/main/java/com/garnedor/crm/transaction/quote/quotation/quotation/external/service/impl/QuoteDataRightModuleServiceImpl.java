/*
 * Answers data-permission queries for quotations by handing each request to IDataRightBoService
 * along with the quotation module code from QuotationConstant. The three methods differ only in
 * whose permissions are read: a given SecurityUser, the current user, or a user identified by id.
 */
package com.garnedor.crm.transaction.quote.quotation.quotation.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.api.service.IQuoteDataRightModuleService;
import com.garnedor.crm.transaction.quote.quotation.quotation.constant.QuotationConstant;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 数据权限模块的接口-报价单模块的实现
 *
 */
@Service
public class QuoteDataRightModuleServiceImpl implements IQuoteDataRightModuleService {

    @Resource
    private IDataRightBoService dataRightBoService;

    public PermissionDto getUserRolePermission(SecurityUser user) {
        return dataRightBoService.getUserRolePermission(QuotationConstant.DATA_RIGHT_MODULE,user);
    }

    @Override
    public PermissionDto getCurrentUserRolePermissions(){
        // Passes no user, so which user is read is left to the delegate.
        return dataRightBoService.getCurrentUserRolePermissions(QuotationConstant.DATA_RIGHT_MODULE);
    }

    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        return dataRightBoService.getUserRolePermissionsByUserId(QuotationConstant.DATA_RIGHT_MODULE, userId);
    }
}
