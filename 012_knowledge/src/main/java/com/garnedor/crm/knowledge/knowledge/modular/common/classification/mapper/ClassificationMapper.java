/*
 * Declares MyBatis queries on the classification table beyond the CRUD inherited from
 * BaseMapper<Classification>. Each @Param name is how the SQL statement refers to its argument, so
 * renaming one requires changing the matching statement. Several queries return counts or flags as
 * String rather than numbers.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.classification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.modular.common.classification.entity.Classification;
import com.garnedor.crm.knowledge.knowledge.modular.common.classification.model.params.ClassificationParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.classification.model.result.ClassificationResult;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 知识分类表 Mapper 接口
 * </p>
 *
 */
public interface ClassificationMapper extends BaseMapper<Classification> {

    /**
     * 获取列表
     *
     * @param paramCondition 查询参数
     */
    List<ClassificationResult> customList(@Param("paramCondition") ClassificationParam paramCondition);

    /**
     * 获取map类型的列表
     *
     * @param paramCondition 查询参数
     */
    List<Map<String, Object>> customMapList(@Param("paramCondition") ClassificationParam paramCondition);

    /**
     * 获取分页实体列表
     *
     * @param page           分页参数
     * @param paramCondition 查询参数
     */
    Page<ClassificationResult> customPageList(@Param("page") Page page, @Param("paramCondition") ClassificationParam paramCondition,@Param("id") String id);


    /**
     * Returns full entities, unlike the tree queries below, which return raw maps.
     */
    List<Classification> customAllList(@Param("id") String id);
    
    /**
     * 获取分页map类型的列表
     *
     * @param page           分页参数
     * @param paramCondition 查询参数
     */
    Page<Map<String, Object>> customPageMapList(@Param("page") Page page, @Param("paramCondition") ClassificationParam paramCondition);
    
    /**
     * Raw maps; the controller's tree endpoints need id, parentId and classificationName keys in
     * the rows its service returns.
     */
    List<Map> getTreeList(@Param("id")String id);
    
    List<Map> getAllList(@Param("id")String id);

    List<Map> getMutualAllList(@Param("id")String id);



    /**
     * Takes the id list under the name ids and reports the outcome as a boolean.
     */
    boolean deleteLogic(@Param("ids") List id);

    //根据节点编号查询节点是否存在
    String getSerialByone(@Param("serial") String serial);


    String selectName(@Param("id") String id);

    /**
     * 查询子节点编号
     */
    String getSonSerial(@Param("id") String id);


    String getSerial(@Param("id") String id);

    /**
     * Takes no arguments; the add endpoint parses the same-named service result as an int, so it
     * expects a numeric string.
     */
    String getShowOrder();


    String getSonPoint(@Param("ids") List ids);

    String getKnowNum(@Param("ids") List ids);


    List<Classification> getListByBasicId(@Param("id") String id);
    
}
