/*
 * Answers the quality knowledge home page queries: each method calls one or more
 * QualityThinkTankMapper queries and wraps what they return in ApiResponse.success. Every method
 * wraps its body in a try/catch that rethrows any exception as a HussarException carrying a
 * message and the cause, so a failure never comes back as an ordinary response. getFilesList first
 * reads the current SecurityUser and passes its roles, user id and department id to three mapper
 * queries. The methods share no state except the injected mapper.
 */
package com.garnedor.crm.knowledge.qualityThinkTank.service.impl;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.model.KnowledgeDictMove;
import com.garnedor.crm.knowledge.qualityThinkTank.dao.QualityThinkTankMapper;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;
import com.garnedor.crm.knowledge.qualityThinkTank.service.IQualityThinkTankService;
import com.garnedor.crm.knowledge.qualityThinkTank.vo.HotSearchKeyWords;
import com.garnedor.crm.knowledge.qualityThinkTank.vo.KnowledgeBasicMetaVo;
import com.garnedor.crm.knowledge.qualityThinkTank.vo.OrganList;
import com.garnedor.crm.knowledge.qualityThinkTank.vo.UserList;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("knowledge.qualityThinkTank.QualityThinkTankServiceImpl")
@HussarTokenDs
public class QualityThinkTankServiceImpl extends HussarServiceImpl<QualityThinkTankMapper, KnowledgeBasicMeta> implements IQualityThinkTankService {
    /**
     * Injected by Spring and used for every query below, instead of the base class's own mapper
     * access.
     */
    @Autowired
    private QualityThinkTankMapper qualityThinkTankMapper;

    /**
     * 质量知识汇总查询
     *
     * @return
     */
    @Override
    public ApiResponse<Map<String, String>> QualityKnowledgeSummary() {
        try {
            // The result is a HashMap, so a null count from the mapper is stored under its key
            // rather than left out.
            Map<String, String> result = new HashMap<>();
            String fileSum = qualityThinkTankMapper.getFileSum();
            String todayFile = qualityThinkTankMapper.getTodayFile();
            // Callers read the two counts by these exact keys, as strings, exactly as the mapper
            // returned them.
            result.put("fileSum", fileSum);
            result.put("todayFile", todayFile);
            return ApiResponse.success(result);
        } catch (Exception e) {
            // The cause is kept, so the database error stays in the stack trace behind the Chinese
            // message.
            throw new HussarException("质量知识汇总查询失败", e);
        }
    }

    /**
     * 热门搜索词条查询
     *
     * @return
     */
    @Override
    public ApiResponse<List<HotSearchKeyWords>> HotSearch() {
        try {
            // The list goes back in the order and length the mapper gives, with no filtering or
            // limit here.
            List<HotSearchKeyWords> hotKeyWords = qualityThinkTankMapper.getHotKeyWords();
            return ApiResponse.success(hotKeyWords);
        } catch (Exception e) {
            throw new HussarException("热门搜索词条查询失败", e);
        }
    }

    /**
     * 文件列表查询
     *
     * @return
     */
    @Override
    public ApiResponse<Map<String, Object>> getFilesList() {
        try {
            Map<String, Object> result = new HashMap<>();
            // Any exception raised while reading the current user or its fields also ends in the
            // catch below.
            SecurityUser user = BaseSecurityUtil.getUser();
            // The same role list, user id and department id are passed to all three queries, so
            // the three lists are filtered for the same user.
            List<Long> roleList = user.getRolesList();
            Long userId = user.getUserId();
            Long deptId = user.getDeptId();
            //热点文件
            List<KnowledgeBasicMetaVo> hotList = qualityThinkTankMapper.selectHotKnowledgeList(roleList, userId, deptId);
            //推荐文件
            List<KnowledgeBasicMetaVo> recommendList = qualityThinkTankMapper.selectRecommendKnowledgeList(roleList, userId, deptId);
            //最新文件
            List<KnowledgeBasicMetaVo> newList = qualityThinkTankMapper.selectNewKnowledgeList(roleList, userId, deptId);
            // hotList, recommendList and newList are the keys callers use to read the three lists.
            result.put("hotList", hotList);
            result.put("recommendList", recommendList);
            result.put("newList", newList);
            return ApiResponse.success(result);
        } catch (Exception e) {
            throw new HussarException("热门搜索词条查询失败", e);
        }
    }

    /**
     * 文件分类查询
     *
     * @return
     */
    @Override
    public ApiResponse<Map<String, Object>> getDictType( KnowledgeDictMove knowledgeDictMove) {
        try {
            Map<String, Object> result = new HashMap<>();
            // A null knowledgeDictMove throws here and is rethrown as a HussarException. A null
            // parentId is passed to the mapper unchanged.
            Long parentId = knowledgeDictMove.getParentId();
            List<KnowledgeDictMove> list = qualityThinkTankMapper.getDictType(parentId);
            // The children are wrapped under the key "list" rather than returned bare.
            result.put("list", list);
            return ApiResponse.success(result);
        } catch (Exception e) {
            throw new HussarException("文件分类查询失败", e);
        }
    }

    /**
     * 用户列表查询
     *
     * @return
     */
    @Override
    public ApiResponse<List<UserList>> getUserList() {
        try {
            // The user list is returned without being filtered by the current user.
            List<UserList> users = qualityThinkTankMapper.getUserList();
            return ApiResponse.success(users);
        } catch (Exception e) {
            throw new HussarException("用户列表查询失败", e);
        }
    }

    /**
     * 组织机构列表查询
     *
     * @return
     */
    @Override
    public ApiResponse<List<OrganList>> getOrganList() {
        try {
            List<OrganList> organs = qualityThinkTankMapper.getOrganList();
            return ApiResponse.success(organs);
        } catch (Exception e) {
            throw new HussarException("组织机构列表查询失败", e);
        }
    }
}
