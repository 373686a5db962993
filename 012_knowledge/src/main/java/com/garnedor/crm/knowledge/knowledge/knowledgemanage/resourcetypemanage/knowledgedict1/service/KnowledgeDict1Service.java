package com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1Knowledgedict1dataset2;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1Knowledgedict1dataset3;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1Knowledgedict1dataset4;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1SelectCondition;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.model.KnowledgeDict1;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.vo.KnowledgeDict1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 知识分类字典表(一级) 服务类
 * </p>
 *
 */
public interface KnowledgeDict1Service extends HussarService<KnowledgeDict1> {

    /**
    * 知识分类字典表(一级) 列表数据接口
    *
    * @param knowledgeDict1SelectCondition 查询
    */
    ApiResponse<KnowledgeDict1PageVO> ConditionFilterPage(KnowledgeDict1SelectCondition knowledgeDict1SelectCondition);

    /**
    * 知识类型列表 列表数据接口
    *
    * @param page 分页
    */
    ApiResponse<KnowledgeDict1PageVO> hussarQueryPage(Page<KnowledgeDict1> page);

    /**
    * 知识类型列表 列表数据接口
    */
    ApiResponse<KnowledgeDict1PageVO> hussarQuery();

    /**
    * 知识分类字典表(一级) 列表数据接口 按照作者显示
    *
    * @param knowledgeDict1SelectCondition 查询
    */
    ApiResponse<KnowledgeDict1PageVO> ConditionFilterknowledgeDict1Condition_1Page(KnowledgeDict1SelectCondition knowledgeDict1SelectCondition);

    /**
     * <p>
     * 知识分类字典表(一级) 删除方法
     * </p>
     *
     * @param  ids
     */
    ApiResponse<Boolean> flagDelete(List<String> ids);

    /**
     * <p>
     * 知识分类字典表(一级) 级联删除方法
     * </p>
     *
     * @param  ids
     */
    ApiResponse<Boolean> deleteCascade(List<String> ids);

    /**
     * <p>
     * 知识分类字典表(一级) 查询单条数据方法
     * </p>
     *
     * @param  id
     */
    ApiResponse<KnowledgeDict1> formQuery(String id);

    /**
     * <p>
     * 知识分类字典表(一级) 新增或修改方法
     * </p>
     *
     * @param  knowledgedict1
     */
    ApiResponse<String> insertOrUpdate(KnowledgeDict1 knowledgedict1);

    /**
     * <p>
     * 资源分类列表 列表查询 主类 Name
     * </p>
     *
     * @param  id
     */
    ApiResponse<KnowledgeDict1PageVO> typeMainname(List<String> id);

    /**
     * <p>
     * 资源分类列表 列表查询 主类 Code
     * </p>
     *
     * @param  id
     */
    ApiResponse<KnowledgeDict1PageVO> typeMaincode(List<String> id);

    /**
     * <p>
     * 资源分类列表 列表查询 资源类型 Code
     * </p>
     *
     * @param  id
     */
    ApiResponse<KnowledgeDict1PageVO> typecode(List<String> id);

    /**
    * 知识分类字典表(一级) 列表数据接口
    *
    * @param dataset2 查询
    */
    ApiResponse<KnowledgeDict1PageVO> hussarQueryknowledgeDict1Condition_2(KnowledgeDict1Knowledgedict1dataset2 dataset2);

    /**
    * 知识分类字典表(一级) 列表数据接口 按照主类显示
    *
    * @param dataset3 查询
    */
    ApiResponse<KnowledgeDict1PageVO> hussarQueryknowledgeDict1Condition_3(KnowledgeDict1Knowledgedict1dataset3 dataset3);

    /**
    * 知识分类字典表(一级) 列表数据接口 按照主类显示
    *
    * @param dataset4 查询
    */
    ApiResponse<KnowledgeDict1PageVO> hussarQueryknowledgeDict1Condition_4(KnowledgeDict1Knowledgedict1dataset4 dataset4);

    /**
    * 知识分类字典表schedule 列表数据接口 按序号倒序显示
    *
    * @param knowledgeDict1SelectCondition 查询
    */
    ApiResponse<KnowledgeDict1PageVO> ConditionFilterknowledgeDict1Condition_1knowledgeDict1Sort_1Page(KnowledgeDict1SelectCondition knowledgeDict1SelectCondition);

    /**
    * 知识分类字典表schedule 列表数据接口 按序号排序显示
    */
    ApiResponse<KnowledgeDict1PageVO> hussarQueryknowledgeDict1Sort_2();

}
