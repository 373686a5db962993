/*
 * Pushes one message to the unified portal, and only when the unify-push switch in
 * CommonUnifyProperties is on. The message must have content and at least one of the user, role,
 * department or post IDs; otherwise an error is logged and nothing is sent. A client token comes
 * from HttpUnifyStatisticUtil, from the cache when possible, and the whole message is then posted
 * as the "body" entry of the request map. Exceptions from getting the token or sending the request
 * are logged with a timestamp and the current user's ID, not passed to the caller.
 */
package com.garnedor.crm.common.message.service.impl;

import com.garnedor.crm.common.api.config.CommonUnifyProperties;
import com.garnedor.crm.common.message.dto.AddSysMessageType;
import com.garnedor.crm.common.message.service.CommonSysMessageService;
import com.garnedor.crm.common.message.util.HttpUnifyStatisticUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class CommonSysMessageServiceImpl implements CommonSysMessageService {

    private static final Logger log = LoggerFactory.getLogger(CommonSysMessageServiceImpl.class);
    @Resource
    private CommonUnifyProperties commonUnifyProperties;

    /**
     * 推送消息到统一门户
     * @param addSysMessageType 消息类
     */

    @Override
    public void addSysMessage(AddSysMessageType addSysMessageType) {
        CommonUnifyProperties commonUnifyProperties = SpringUtils.getBean(CommonUnifyProperties.class);
        // When the switch is off the call does nothing at all: no checks and no logging.
        if (commonUnifyProperties.isUnifyPush()) {
            if(StringUtil.isEmpty(addSysMessageType.getMessageContent())){
                log.error("消息内容不能为空");
                return ;
            }
            // The four scope fields are checked together, so any one of them being non-empty is
            // enough to send.
            if(ToolUtil.isEmpty(addSysMessageType.getUserId()) && ToolUtil.isEmpty(addSysMessageType.getRoleId()) && ToolUtil.isEmpty(addSysMessageType.getDepartmentId()) && ToolUtil.isEmpty(addSysMessageType.getPostId())) {
                log.error("未设置推送范围");
                return ;
            }
            SecurityUser user = BaseSecurityUtil.getUser();

            try {
                // false lets a cached token be reused; a new token is fetched only when the cache
                // has none for this client ID.
                String clientToken = HttpUnifyStatisticUtil.getUnifyToken(false);
                if (ToolUtil.isEmpty(clientToken)) {
                    log.error(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "，用户id：" + user.getUserId() + "，获取统一门户请求token失败");
                } else {
                    Map<String, Object> param = new HashMap<>();
                    // The message goes under the key "body". The final true passed to request lets
                    // it refresh the token and retry once if the portal answers with code 4100.
                    param.put("body", addSysMessageType);
                    // 请求
                    HttpUnifyStatisticUtil.request(commonUnifyProperties.getAddSysMessage(), param, clientToken, true);

                }
            } catch (Exception e) {
                e.printStackTrace();
                log.error(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "，用户id：" + user.getUserId() + "，获取统一门户请求token失败");
            }
        }
    }
}
