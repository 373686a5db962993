/*
 * Stand-in for the maker's platform MyBatis-Plus setup (not served by any registry): fills who made and
 * last changed a row, and when (the fields of HussarBaseEntity), where the code leaves them empty, from
 * the signed-in user.
 */
package com.garnedor.hussar.support.mp.config;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

import java.time.LocalDateTime;

@Component
public class HussarMetaObjectHandler implements MetaObjectHandler {

    @Override
    public void insertFill(MetaObject metaObject) {
        LocalDateTime now = LocalDateTime.now();
        Long userId = userId(metaObject, "creator", "lastEditor");
        strictInsertFill(metaObject, "creator", Long.class, userId);
        strictInsertFill(metaObject, "createTime", LocalDateTime.class, now);
        strictInsertFill(metaObject, "lastEditor", Long.class, userId);
        strictInsertFill(metaObject, "lastTime", LocalDateTime.class, now);
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        strictUpdateFill(metaObject, "lastEditor", Long.class, userId(metaObject, "lastEditor"));
        strictUpdateFill(metaObject, "lastTime", LocalDateTime.class, LocalDateTime.now());
    }

    /** the signed-in user's id, looked up only when one of the fields is still empty */
    private Long userId(MetaObject metaObject, String... fields) {
        for (String field : fields) {
            if (metaObject.hasGetter(field) && metaObject.getValue(field) == null) {
                SecurityUser user = BaseSecurityUtil.getUser();
                return user == null ? null : user.getUserId();
            }
        }
        return null;
    }
}
