package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.entity.BasicMeta;
import com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.params.BasicMetaDetialParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.params.BasicMetaParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.params.DuplicateParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.result.BasicMetaResult;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BasicMetaMapper extends BaseMapper<BasicMeta> {
    /**
     * 通用自定义查询不分页
     *
     * @param basicMeta
     * @return
     */
    List<BasicMetaResult> customList(@Param("paramCondition") BasicMetaParam basicMeta);

    /**
     * 通用自定义查询返回Map类型不分页
     *
     * @param basicMeta
     * @return
     */
    List<Map<String, Object>> customMapList(@Param("paramCondition") BasicMetaParam basicMeta);

    /**
     * 通用自定义查询分页默认PageFactory
     *
     * @param basicMeta
     * @return
     */
    Page<BasicMetaResult> customPageList(@Param("page") Page page, @Param("paramCondition") BasicMetaParam basicMeta);

    /**
     * 通用自定义查询分页ig
     *
     * @param basicMeta
     * @return
     */
    Page<BasicMetaResult> customPageList3(@Param("page") Page page, @Param("paramCondition") BasicMetaParam basicMeta);


    /**
     * 审核管理查询知识点
     *
     * @param basicMeta
     * @return
     */
    Page<BasicMetaResult> auditingPageList(@Param("page") Page page, @Param("paramCondition") BasicMetaParam basicMeta);

    /**
     * 查询已分类的知识点
     *
     * @param basicMeta
     * @return
     */
    Page<BasicMetaResult> findClassifiyPage(@Param("page") Page page, @Param("paramCondition") BasicMetaParam basicMeta);

    /**
     * 查询未分类的知识点
     *
     * @param basicMeta
     * @return
     */
    Page<BasicMetaResult> findNoClassifiyPage(@Param("page") Page page, @Param("paramCondition") BasicMetaParam basicMeta);


    /**
     * The "page" argument carries the paging bounds, and the result is handed back as a Page.
     */
    Page<BasicMetaResult> findPageList(@Param("page") Page page, @Param("paramCondition") BasicMetaParam basicMeta);


    /**
     * The raw List is bound as "ids" with no element type, so callers must pass ids whose type
     * matches the column, since the compiler cannot check it. The boolean result is whatever the
     * mapped statement reports.
     */
    boolean updateByIds(@Param("ids") List ids);

    /**
     * 通用自定义查询分页默认PageFactory
     *
     * @param basicMeta
     * @return
     */
    Page<Map<String, Object>> customPageMapList(@Param("page") Page page, @Param("paramCondition") BasicMetaParam basicMeta);

    /**
     * 分类管理添加分类
     *
     * @param list
     */
    void addClassify(@Param("paramCondition") List<BasicMetaParam> list);

    /**
     * 分类管理批量删除
     *
     * @param ids
     */
    void delClassify(@Param("ids") List ids);


    /**
     * 分类管理单个删除
     */
    void deleteClassify(@Param("basicMetaId") String basicMetaId);

    /**
     * 获取热点知识
     * @return
     */
    List<Map<String, Object>> hotKnowledgeList(@Param("typeMain") String typeMain,@Param("knowledgeNumber") Integer knowledgeNumber);

    /**
     * 分类管理下知识点 武器装备
     *
     * @param basicMetaId
     * @return
     */
    List<String> findClassifyWdIds(@Param("basicMetaId") String basicMetaId);

    /**
     * 分类管理下知识点 技术
     *
     * @param basicMetaId
     * @return
     */
    List<String> findClassifyTechIds(@Param("basicMetaId") String basicMetaId);

    /**
     * 分类管理下知识点 武器分类
     *
     * @param basicMetaId
     * @return
     */
    List<String> findClassifyWeaponIds(@Param("basicMetaId") String basicMetaId);

    /**
     * 知识点管理批量删除
     *
     * @param ids
     * @return
     */
    boolean deleteByIds(@Param("ids") List ids);

    /**
     * 知识点管理下是否有下一级知识
     *
     * @param basicMetaId
     * @return
     */
    Integer findChildCount(@Param("basicMetaId") String basicMetaId);

    /**
     * A single-object return means MyBatis yields null when no row matches and throws
     * TooManyResultsException when more than one row does.
     */
    BasicMeta findDeletedKnowledgeById(@Param("basicMetaId") String basicMetaId);

    /**
     * The raw Map rows are keyed by the column labels the query selects, so renaming a column in
     * SQL changes the keys callers read.
     */
    List<Map> getKnowledgeTree(@Param("id") String id);

    /**
     * 热点知识点
     * @return
     */
    List<Map<String,Object>> hotBasicMeta();

    /**
     * 关联知识文件
     * @param basicMetaDetialParam
     * @return
     */
    List<BasicMeta> getListById(@Param("basicMetaDetialParam") BasicMetaDetialParam basicMetaDetialParam);

    /**
     * 热点报告点击次数
     * @param id
     * @return
     */
    String getListCount(@Param("id") String id);

    /**
     * 知识列表 知识类型
     * @param id
     * @return
     */
    List<BasicMeta> getdefineListById(@Param("id") String id);

    /**
     * 按日期区间查询文本知识
     * @param startDate
     * @param endDate 
     * @return
     */
    List<Map> getTextKnowledge(@Param("startDate") String startDate, @Param("endDate") String endDate);

    /**
     * 过程中心视频知识首页
     * @param typeMain
     * @param pageNo
     * @param ps
     * @return
     */
    List<Map> getvideoPage(@Param("typeMain") String typeMain, @Param("pageNo") int pageNo, @Param("ps") int ps);

    /**
     * 按类型统计知识数量
     * @return
     */
    List<Map<String, Object>> countKnowledgeByType();
    /**
     * 头条统计
     * @return
     */
    Integer countHeadline();
    /**
     * 过程中心视频知识首页的总行数
     * @param typeMain
     * @return
     */
    String getVideoPageCount(@Param("typeMain") String typeMain);


    /**
     * 热点知识查询数据排序
     * @return
     */
    List<Map<String, Object>> hotKnowledgeList1();

    /**
     * 知识总量
     * @return
     */
    String countKnowledge();

    /**
     * The id is bound under the name "parentId" for the query.
     */
    List<BasicMetaResult> findKnowledgeList(@Param("parentId")String parentId);

    /**
     * 根据id查询点击数量
     * @param id
     * @return
     */
    List<BasicMetaResult> findSelfHotNum(String id);

    /**
     * 热点报告点击次数排行
     * @return
     */
    List<Map<String, Object>> getHotReport();

    /**
     * The id is bound under the name "topicId" for the query.
     */
    List<Map<String, Object>> getKnowledgeByTopicId(@Param("topicId") String topicId);

    /**
     * 查询重复知识列表
     * @param page
     * @param paramCondition
     * @return
     */
    Page findDuplicateList(@Param("page")Page page, @Param("paramCondition")DuplicateParam paramCondition);

    /**
     * This uses the same "page" and "paramCondition" names as findDuplicateList, so one
     * DuplicateParam can feed both the list and its detail. The raw Page leaves the row type
     * unchecked.
     */
    Page findDuplicateDetail(@Param("page")Page page, @Param("paramCondition")DuplicateParam paramCondition);

    /**
     * Unlike the two duplicate queries above, this takes no Page and returns every match for the
     * title at once.
     */
    List<BasicMeta> selectDuplicateList(@Param("title")String title);
}
