/*
 * Implements the classification service by extending MyBatis-Plus ServiceImpl, so the inherited
 * save, getById, updateById and saveOrUpdateBatch run against ClassificationMapper, while most
 * lookups forward straight to custom mapper queries. Writes build a fresh Classification from the
 * incoming param by property copy. Reordering reads an entry and its siblings under the same
 * parent, swaps show orders with one neighbour and saves both rows in a single batch call.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.classification.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledge.knowledge.modular.common.classification.entity.Classification;
import com.garnedor.crm.knowledge.knowledge.modular.common.classification.mapper.ClassificationMapper;
import com.garnedor.crm.knowledge.knowledge.modular.common.classification.model.params.ClassificationParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.classification.service.ClassificationService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageFactory;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.springframework.stereotype.Service;

@Service
public class ClassificationServiceImpl extends ServiceImpl<ClassificationMapper, Classification> implements ClassificationService {

    @Override
    public String add(ClassificationParam param){
        Classification entity = getEntity(param);
        this.save(entity);
        // The id is read back from the entity because save can fill it in when MyBatis-Plus
        // generates the key.
        return entity.getId();
    }

    @Override
    public void delete(List ids)
    {
        baseMapper.deleteLogic(ids);
    }

    @Override
    public String getSonPoint(List ids){
        return  baseMapper.getSonPoint(ids);
    }

    @Override
    public String getKnowNum(List serial) {
        return baseMapper.getKnowNum(serial);
    }

    @Override
    public void update(ClassificationParam param) {
        Classification oldEntity = getOldEntity(param);
        Classification newEntity = getEntity(param);
        ToolUtil.copyProperties(newEntity, oldEntity);
        // Writes the entity built from the param, so the row is matched by the param's id.
        this.updateById(newEntity);
    }

    @Override
    public LayuiPageInfo findPageBySpec(ClassificationParam param, String name) {
        Page pageContext = getPageContext();
        // Ascending show_order sorting makes pages follow the display order.
        pageContext.addOrder(OrderItem.asc("show_order"));
        IPage page = this.baseMapper.customPageList( pageContext,param,name);
        return LayuiPageFactory.createPageInfo(page);
    }

  @Override
  public ApiResponse upDownClass(String id, String type) {
    String msg = "";
    // Expects the id to exist: an empty result makes get(0) throw before anything is changed.
    Classification updateData = lambdaQuery().eq(Classification::getId, id).list().get(0);
    List<Classification> classList = baseMapper.customAllList(updateData.getParentId());
    int sort = updateData.getShowOrder();
    // Locates the entry among its siblings by matching show order rather than id, taking the first
    // match or -1, so the order of the list from customAllList decides which rows count as
    // neighbours.
    int changeIndex = IntStream.range(0, classList.size())
            .filter(i -> classList.get(i).getShowOrder() == sort).findFirst().orElse(-1);
    // A move up from index 0, or a move down from the last index or from an entry not found, fails
    // without touching the database.
    if (changeIndex == 0 && type.equals("up")) {
      return ApiResponse.fail("当前目录位于当前层级的最上方无法上移");
    } else if (type.equals("down") && (changeIndex < 0 || changeIndex == classList.size() - 1)) {
      return ApiResponse.fail("当前目录位于当前层级的最下方无法下移");
    }

    // Example: siblings with show orders 1, 3, 5 and the entry at 3 moving up give changeIndex 1
    // and forceIndex 0; after the swap the entry holds 1 and the former first sibling holds 3.
    int forceIndex = type.equals("up") ? changeIndex - 1 : changeIndex + 1;
    Classification changeData = classList.get(forceIndex);
    // swap the display order with the neighbouring entry
    updateData.setShowOrder(changeData.getShowOrder());
    changeData.setShowOrder(sort);
    List<Classification> updateList = new ArrayList<>();
    updateList.add(changeData);
    updateList.add(updateData);
    // Both changed rows go through one saveOrUpdateBatch call, so the two exchanged show orders
    // are written in the same step.
    this.saveOrUpdateBatch(updateList);
    return ApiResponse.success("操作成功");
  }

  @Override
  public List<Map> getTreeList(String name) {
    return  baseMapper.getTreeList(name);
  }

    @Override
    public List<Map> getAllList(String classificationType) {
        return  baseMapper.getAllList(classificationType);
    }

  @Override
  public List<Map> getMutualAllList(String classificationType) {
    return  baseMapper.getMutualAllList(classificationType);
  }

  @Override
  public String getSerialByone(String serviceName) {
      return baseMapper.getSerialByone(serviceName);
  }

  @Override
  public Map getSerials(String id){
    Map map = new HashMap<>();
    // Two separate mapper queries fill the map; a null from either is stored as is under its key.
    String sonSer = baseMapper.getSonSerial(id);
    String ser = baseMapper.getSerial(id);
    map.put("sonSer", sonSer);
    map.put("ser", ser);
    return map;
  }

  @Override
  public String getShowOrder() {
    return baseMapper.getShowOrder();
  }

    private Serializable getKey(ClassificationParam param) {
        return param.getId();
    }

    private Page getPageContext() {
        return LayuiPageFactory.defaultPage();
    }

    private Classification getOldEntity(ClassificationParam param) {
        return this.getById(getKey(param));
    }

    /**
     * Copies matching properties from the param onto a new entity, which add and update both use;
     * fields the param lacks keep their defaults.
     */
    private Classification getEntity(ClassificationParam param) {
        Classification entity = new Classification();
        ToolUtil.copyProperties(param, entity);
        return entity;
    }
}
