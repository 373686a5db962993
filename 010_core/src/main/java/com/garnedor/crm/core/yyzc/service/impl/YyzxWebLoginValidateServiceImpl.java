/*
 * Resolves a login from the token in the yyzcToken request header and blocks frozen accounts.
 * beforeSelectUser parses the token, finds the user whose char1 matches its userID claim and
 * returns that user's login account. validateUser receives the stored user as a DTO; when the user
 * is LOCKED, it writes an audit entry and rejects the login.
 */
package com.garnedor.crm.core.yyzc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.hussar.authentication.dto.AuthcDto;
import com.garnedor.hussar.authentication.dto.SysUsersDto;
import com.garnedor.hussar.authentication.service.HussarLoginValidateService;
import com.garnedor.hussar.authorization.enums.UserStatus;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.utils.CopyPropertieUtils;
import com.garnedor.hussar.platform.core.support.service.dto.UserDetails;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.audit.core.support.dto.AuditLogModel;
import com.garnedor.hussar.support.audit.core.util.AuditLogUtils;
import com.garnedor.os.sdk.common.utils.OsJwtUtil;

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 程序覆盖类
 * </p>
 *
 */
@Service
public class YyzxWebLoginValidateServiceImpl implements HussarLoginValidateService {

    /**
     * Only read here, to look up the user by char1 and account status.
     */
    @Resource
    private ISysUsersService iSysUsersService;

    @Override
    public String getLoginType() {
        return "yyzcLogin";
    }

    /**
     * 解析请求头 yyzcToken，按其中的 userID 查询未删除、未注销的用户，返回其登录账号。
     *
     * @param authcDto 登录表单对象
     */
    @Override
    public String beforeSelectUser(HttpServletRequest request, String loginCode, AuthcDto authcDto) {
        String yyzcToken = request.getHeader("yyzcToken");
        // A missing header becomes an empty string, so parseToken never gets null. Every "crmweb"
        // is replaced with "--" first, so "acrmwebb" is parsed as "a--b".
        yyzcToken = yyzcToken == null?"":yyzcToken.replaceAll("crmweb", "--");
        Map<String, Object> jwtObj = OsJwtUtil.parseToken(yyzcToken);
        // An empty claims map is treated as an invalid token and ends in the exception in the else
        // branch.
        if(jwtObj.size() > 0){
            // String.valueOf turns an absent claim into the text "null", which then only matches a
            // char1 of "null".
            String userIdStr = String.valueOf(jwtObj.get("userID"));
            // DELETE and CANCEL rows are excluded but LOCKED ones pass, which leaves those to
            // validateUser. The false flag makes getOne return the first row instead of throwing
            // when several rows match.
            SysUsers sysUsers = iSysUsersService.getOne(new QueryWrapper<SysUsers>().lambda().eq(SysUsers::getChar1,userIdStr)
                    .ne(SysUsers::getAccountStatus,UserStatus.DELETE.getCode())
                    .ne(SysUsers::getAccountStatus,UserStatus.CANCEL.getCode()), false);
            // No match means the user is not yet synced, so the login fails with a retry message.
            if(sysUsers==null){
                throw new BaseException("用户尚未同步成功，请稍后重试");
            }else{
                return sysUsers.getUserAccount();
            }
        }else{
            throw new BaseException("token失效或无效，请重新登录");
        }
    }

    /**
     * 账户处于冻结状态时记录审计日志并拒绝登录。
     *
     * @param authcDto     用户登录信息
     * @param sysUsersDto  根据登录名查出来的用户对象，为数据库中用户对象
     */
    @Override
    public void validateUser(AuthcDto authcDto, SysUsersDto sysUsersDto) {
        SysUsers sysUsers = new SysUsers();
        CopyPropertieUtils.copyProperties(sysUsers, sysUsersDto);
        // Only LOCKED blocks the login; every other status returns normally.
        if (sysUsers.getAccountStatus().equals(UserStatus.LOCKED.getCode())) {
            BaseException e = new BaseException("账户已冻结！");
            AuditLogModel auditLogModel = new AuditLogModel();
            auditLogModel.setModuleName("登录");
            auditLogModel.setExceptionInfo(e);
            auditLogModel.setEventGrade(AuditEventGrade.SYSTEM_LOG_TYPE);
            auditLogModel.setEventType(AuditEventType.LOGIEXCEPTION);
            auditLogModel.setEventDesc("账户已冻结！");
            UserDetails userDetails = new UserDetails();
            userDetails.setUserId(sysUsers.getId());
            userDetails.setUserName(sysUsers.getUserName());
            auditLogModel.setUserDetails(userDetails);
            // The audit entry is written before the throw, so the rejection is logged, and the
            // same exception object is both recorded and thrown.
            AuditLogUtils.addAuditLog(auditLogModel);
            throw e;
        }
    }
}
