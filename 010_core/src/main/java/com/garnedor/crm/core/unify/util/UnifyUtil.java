/*
 * Static helpers for the unified-portal features, in three groups. One scopes a sales statistics
 * query to the province departments a user may see, two pass department-tree lookups to
 * CommonMapper, and the rest build and dispatch system messages. Every helper fetches its beans
 * from the Spring context through SpringUtils, so none works before the context is up. Messages
 * are filled by defaultMessage and handed to sendMessage. In the background it pushes to the
 * portal through SysMessageService, then converts the same message and sends it inside the CRM
 * through sendCrmMessage.
 */
package com.garnedor.crm.core.unify.util;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.service.SysMessageService;
import com.garnedor.crm.core.utills.NoticeUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.notice.dto.AddSysMessageDto;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class UnifyUtil {


    public static Long specialRoleId = 862695903377760256L;

    /**
     * Fills dto.permissionDeptIds with the province departments the user may see and returns the
     * same dto. The user is dto.currentUserId when set, otherwise the logged-in user. With no
     * charge departments every province ID is used; otherwise only charge departments that are
     * also provinces remain. For example, provinces [1, 2, 3] with charge departments [2, 5] give
     * [2], and charge departments with no province among them give an empty list.
     */
    public static SalesStatisticsDto currentUserProvince(SalesStatisticsDto dto) {
        IUserBoService userBoService = SpringUtils.getBean(IUserBoService.class);
        SecurityUser user;
        if (HussarUtils.isNotEmpty(dto.getCurrentUserId())) {
            user = userBoService.selectSecurityByUserId(dto.getCurrentUserId());
        } else {
            user = BaseSecurityUtil.getUser();
        }
        CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
        List<Long> provinceStruIdList = new ArrayList<>();
        List<Long> provinceIdList = commonMapper.selectAllProvinceStruId();
        IDataRightBoService dataRightBoService = SpringUtils.getBean(IDataRightBoService.class);
        List<Long> permissionDeptIds = dataRightBoService.getChargeDepartment(user.getUserId());
        if (CollectionUtil.isEmpty(permissionDeptIds)) {
            provinceStruIdList.addAll(provinceIdList);
        } else {
            // retainAll changes the list returned by getChargeDepartment in place and keeps that
            // list's order, not the order of the province list.
            permissionDeptIds.retainAll(provinceIdList);
            provinceStruIdList.addAll(permissionDeptIds);
        }
        dto.setPermissionDeptIds(provinceStruIdList);
        return dto;
    }

    /**
     * A plain pass-through to CommonMapper, so what an empty or null parentIds yields depends on
     * the mapper query.
     */
    public static List<Long> selectDeptIdParentId(List<Long> parentIds) {
        CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
        return commonMapper.selectDeptIdParentId(parentIds);
    }

    public static List<Long> selectDeptIdRecurvePids(List<Long> parentIds) {
        CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
        return commonMapper.selectDeptIdRecurvePids(parentIds);
    }

    public static void sendMessage(AddSysMessageType addSysMessageType) {

        // runAsync without an executor runs on the common ForkJoinPool, so the caller returns at
        // once and never sees an error from either send.
        CompletableFuture.runAsync(() -> {
            try {
                SysMessageService sysMessageService = SpringUtils.getBean(SysMessageService.class);
                sysMessageService.addSysMessage(addSysMessageType);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The separate try blocks keep a failed portal push from stopping the CRM message.
            try {
                sendCrmMessage(addSysMessageType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Copies the portal message into the CRM notice DTO and uses the content as both title and
     * body. releaseDate must match yyyy-MM-dd HH:mm:ss or the parse throws, and a non-numeric
     * creatoeDepartmentId makes Long.parseLong throw; either one aborts the send. openWay is
     * always "0" here whatever the source holds, and mobileBusinessAddress is not copied.
     */
    public static void sendCrmMessage(AddSysMessageType addSysMessageType) {
        // 转换为crm系统消息并发送
        AddSysMessageDto addSysMessageDto = new AddSysMessageDto();
        addSysMessageDto.setMessageTypeId(addSysMessageType.getMessageTypeId());
        addSysMessageDto.setMessageTitle(addSysMessageType.getMessageContent());
        addSysMessageDto.setReleaseDate(LocalDateTime.parse(addSysMessageType.getReleaseDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        addSysMessageDto.setMessageContent(addSysMessageType.getMessageContent());
        addSysMessageDto.setDepartmentId(addSysMessageType.getDepartmentId());
        addSysMessageDto.setRoleId(addSysMessageType.getRoleId());
        addSysMessageDto.setUserId(addSysMessageType.getUserId());
        if (HussarUtils.isNotEmpty(addSysMessageType.getCreatoeDepartmentId())) {
            addSysMessageDto.setCreatoeDepartmentId(Long.parseLong(addSysMessageType.getCreatoeDepartmentId()));
        }
        addSysMessageDto.setMessageIssue(addSysMessageType.getMessageIssue());
        addSysMessageDto.setCreator(addSysMessageType.getCreator());
        addSysMessageDto.setLastEditor(addSysMessageType.getLastEditor());
        addSysMessageDto.setReadFlag(addSysMessageDto.getReadFlag());
        addSysMessageDto.setDelFlag(addSysMessageDto.getDelFlag());
        addSysMessageDto.setBusinessAddress(addSysMessageType.getBusinessAddress());
        addSysMessageDto.setOpenWay("0");
        NoticeUtil.sendMessage(addSysMessageDto);

    }

    /**
     * Fills the given message in place as type MESSAGE_TYPE_OTHER, addressed to the single userId
     * string, with the sending user as both creator and last editor. The release date uses the
     * same pattern that sendCrmMessage parses, so a message built here passes that parse. The
     * creator department is set only when the user has a department ID.
     */
    public static void defaultMessage(AddSysMessageType addSysMessageType, String messageContent, LocalDateTime date, SecurityUser user, String userId, String messageIssue, String businessAddress, String mobileBusinessAddress) {
        addSysMessageType.setMessageContent(messageContent);
        addSysMessageType.setReleaseDate(date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);

        addSysMessageType.setUserId(userId);
        if (user.getDeptId() != null) {
            addSysMessageType.setCreatoeDepartmentId(String.valueOf(user.getDeptId()));
        }

        addSysMessageType.setMessageIssue(messageIssue);
        addSysMessageType.setCreator(user.getUserId());
        addSysMessageType.setLastEditor(user.getUserId());
        addSysMessageType.setBusinessAddress(businessAddress);
        addSysMessageType.setMobileBusinessAddress(mobileBusinessAddress);
        addSysMessageType.setOpenWay("1");
    }


}
