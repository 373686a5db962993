/*
 * Pushes a system message to the unified portal, but only while the isUnifyPush switch on
 * UnifyProperties is on. It first checks that the message has content and at least one recipient
 * scope. It then gets a client token from HttpUnifyStatisticUtil and posts the message, wrapped
 * under a "body" key, to the URL from getAddSysMessage. Failed checks, a missing token and
 * exceptions from the token or request call are logged rather than thrown.
 */
package com.garnedor.crm.core.unify.service.impl;

import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.service.SysMessageService;
import com.garnedor.crm.core.utills.HttpUnifyStatisticUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SysMessageServiceImpl implements SysMessageService {

    private static final Logger log = LoggerFactory.getLogger(SysMessageServiceImpl.class);


    /**
     * 向统一门户推送系统消息
     *
     * @param addSysMessageType addSysMessageType
     */
    @Override
    public void addSysMessage(AddSysMessageType addSysMessageType) {
        // The properties bean is fetched from the Spring context on every call. With push switched
        // off nothing else runs, not even the checks below.
        UnifyProperties unifyProperties = SpringUtils.getBean(UnifyProperties.class);
        if (unifyProperties.isUnifyPush()) {
            if (StringUtil.isEmpty(addSysMessageType.getMessageContent())) {
                log.error("消息内容不能为空");
                return;
            }
            // At least one of the four scopes must be set; a message that carries only a role ID,
            // for example, passes this check.
            if (ToolUtil.isEmpty(addSysMessageType.getUserId()) && ToolUtil.isEmpty(addSysMessageType.getRoleId()) && ToolUtil.isEmpty(addSysMessageType.getDepartmentId()) && ToolUtil.isEmpty(addSysMessageType.getPostId())) {
                log.error("未设置推送范围");
                return;
            }
            // Read before the try block and used only to put the user ID into the log lines.
            SecurityUser user = BaseSecurityUtil.getUser();
            try {
                String clientToken = HttpUnifyStatisticUtil.getUnifyToken(false);
                if (ToolUtil.isEmpty(clientToken)) {
                    log.error(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "，用户id：" + user.getUserId() + "，获取统一门户请求token失败");
                } else {
                    Map<String, Object> param = new HashMap<>();
                    param.put("body", addSysMessageType);
                    HttpUnifyStatisticUtil.request(unifyProperties.getAddSysMessage(), param, clientToken, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The token-failure text is logged for any exception caught here, including one
                // thrown by the request after a token was obtained.
                log.error(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "，用户id：" + user.getUserId() + "，获取统一门户请求token失败");
            }
        }
    }
}
