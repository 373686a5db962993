package com.garnedor.crm.knowledge.qualityThinkTank.dao;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.model.KnowledgeDictMove;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;
import com.garnedor.crm.knowledge.qualityThinkTank.vo.HotSearchKeyWords;
import com.garnedor.crm.knowledge.qualityThinkTank.vo.KnowledgeBasicMetaVo;
import com.garnedor.crm.knowledge.qualityThinkTank.vo.OrganList;
import com.garnedor.crm.knowledge.qualityThinkTank.vo.UserList;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 质量智库 Mapper接口
 * </p>
 */
@Mapper
@Repository(value = "knowledge.qualityThinkTank.QualityThinkTankMapper")
public interface QualityThinkTankMapper extends HussarMapper<KnowledgeBasicMeta> {

    /**
     * 获取知识库数量
     */
    String getFileSum();

    /**
     * 获取当日新增知识库数量
     */
    String getTodayFile();

    /**
     * 获取热门关键词
     */
    List<HotSearchKeyWords> getHotKeyWords();

    /**
     * 获取文件分类
     * @param parentId 父级id
     */
    List<KnowledgeDictMove> getDictType(@Param("parentId") Long parentId);

    /**
     * 获取用户列表
     */
    List<UserList> getUserList();

    /**
     * 获取组织机构列表
     */
    List<OrganList> getOrganList();

    /**
     * 查询热门知识库信息列表
     */
    List<KnowledgeBasicMetaVo> selectHotKnowledgeList(@Param("roleList") List<Long> RoleList, @Param("userId") Long userId, @Param("deptId") Long deptId);


    /**
     * 查询推荐知识库信息列表
     */
    List<KnowledgeBasicMetaVo> selectRecommendKnowledgeList(@Param("roleList") List<Long> RoleList, @Param("userId") Long userId, @Param("deptId") Long deptId);

    /**
     * 查询最新知识库信息列表
     */
    List<KnowledgeBasicMetaVo> selectNewKnowledgeList(@Param("roleList") List<Long> RoleList, @Param("userId") Long userId, @Param("deptId") Long deptId);

}
