package com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.service;

import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto.ComplexParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.response.ESResponse;

import java.util.Map;

public interface SearchService {


    /**
     *  @Description       获取首页的所有搜索结果集
     *  @param searchKeys
     *  @param page
     *  @param pageSize
     *  @param typeMain
     *  @return java.util.Map<java.lang.String,java.lang.Object>
     *
     */
    Map<String, Object> searchIndex(String searchKeys, Integer page, Integer pageSize, String typeMain);

    /**
     *  @Description   根据参数获取多字段搜索结果集
     *  @param complexParam
     *  @return ESResponse<java.util.Map<java.lang.String,java.lang.Object>>
     *
     */
    ESResponse<Map<String, Object>> search(ComplexParam complexParam);

    /**
     *  @Description       根据参数获取相关推荐
     *  @param complexParam  
     *  @return ESResponse<java.util.Map<java.lang.String,java.lang.Object>>
     *
     */
    ESResponse<Map<String, Object>> getRecommend(ComplexParam complexParam);

    /**
     *  @Description       根据id文件的删除
     *  @param fileId  
     *  @return int
     *
     */
    int deletFile(String fileId);

    /**
     *  @Description       根据id修改文件的浏览量
     *  @param fileInfoId
     *  @param hot
     *
     */
    void updateHot(String fileInfoId, Long hot);
}
