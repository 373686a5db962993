/*
 * Turns a user's data permissions into the list of contact ids that user may see, for use as a
 * query filter.
 */
package com.garnedor.crm.core.contact.service;

import com.mongodb.lang.Nullable;

import java.util.List;

public interface IContactPermissionService {

    /**
     * 根据权限返回联系人ids
     * @param userId 用户id，为null时代表当前登录用户，否则为指定用户
     * @return 联系人id列表，为null则无权限的筛选，不为null则有权限的筛选，
     * 如果查询到的联系人id列表为空，则传递一个-1数据进行处理
     */
    List<Long> getContactIdListByPermission(@Nullable Long userId);
}
