package com.garnedor.crm.knowledge.knowledge.modular.common.file.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.entity.KnowledgeFileInfo;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params.KnowledgeFileInfoParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.result.KnowledgeFileInfoResult;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 文件信息表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KnowledgeFileInfoMapper extends BaseMapper<KnowledgeFileInfo> {

    /**
     * 获取列表
     *
     * @param paramCondition
     * @return
     */
    List<KnowledgeFileInfoResult> customList(@Param("paramCondition") KnowledgeFileInfoParam paramCondition);

    /**
     * 获取map列表
     *
     * @param paramCondition
     * @return
     */
    List<Map<String, Object>> customMapList(@Param("paramCondition") KnowledgeFileInfoParam paramCondition);

    /**
     * 获取分页实体列表
     *
     * @param page
     * @param paramCondition
     * @return
     */
    Page<KnowledgeFileInfoResult> customPageList(@Param("page") Page page, @Param("paramCondition") KnowledgeFileInfoParam paramCondition);

    /**
     * 获取分页map列表
     *
     * @param page
     * @param paramCondition
     * @return
     */
    Page<Map<String, Object>> customPageMapList(@Param("page") Page page, @Param("paramCondition") KnowledgeFileInfoParam paramCondition);

    //根据mongo文件id获取话题
    KnowledgeFileInfoResult getTopicByMongoFileId(@Param("mongoFileId") String mongoFileId);

}
