/*
 * Declares the classification service contract on top of MyBatis-Plus IService, adding to its
 * generic entity operations the classification-specific writes, paged and tree queries, sibling
 * reordering and serial lookups that the implementation forwards mostly to its mapper.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.classification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledge.knowledge.modular.common.classification.entity.Classification;
import com.garnedor.crm.knowledge.knowledge.modular.common.classification.model.params.ClassificationParam;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;
import java.util.Map;

public interface ClassificationService extends IService<Classification> {

   /**
    * Returns the new record's id as it stands on the entity after saving.
    */
   String add(ClassificationParam classificationParam);

   void delete(List ids);

   String getSonPoint(List ids);
   
   String getKnowNum(List serial);

   void update(ClassificationParam classificationParam);

   LayuiPageInfo findPageBySpec(ClassificationParam classificationParam, String name);

  /**
   * The implementation reads the second argument as a direction, "up" or "down", despite its name
   * here.
   */
  ApiResponse upDownClass(String id, String state);

  List<Map> getTreeList(String name);

  List<Map> getAllList(String classificationType);

   List<Map> getMutualAllList(String classificationType);

  String getSerialByone(String serviceName);
  
  /**
   * Returns the child serial ("sonSer") and the serial ("ser") of a classification.
   *
   * @param id classification id
   */
  Map getSerials(String id);

  String getShowOrder();
}
