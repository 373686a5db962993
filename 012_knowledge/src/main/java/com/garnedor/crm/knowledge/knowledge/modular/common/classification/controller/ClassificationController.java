/*
 * Serves HTTP endpoints under /classification for a tree of knowledge categories: checking a node
 * serial, adding, editing, deleting, viewing, paging, reordering, and building nested trees for
 * two front-end tree widgets. Each endpoint hands storage work to the injected
 * ClassificationService and wraps the outcome in a ResponseData, LayuiPageInfo or ApiResponse. The
 * two tree endpoints share one flat-to-nested linking algorithm and differ only in the label key
 * and in how the flat rows are chosen.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.classification.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.garnedor.crm.knowledge.knowledge.base.BaseController;
import com.garnedor.crm.knowledge.knowledge.config.NoWrapApiResponse;
import com.garnedor.crm.knowledge.knowledge.modular.common.classification.entity.Classification;
import com.garnedor.crm.knowledge.knowledge.modular.common.classification.model.params.ClassificationParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.classification.service.ClassificationService;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;
import com.garnedor.crm.knowledge.knowledge.response.ResponseData;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *  控制器
 *
 */
@Controller
@RequestMapping("/classification")
public class ClassificationController extends BaseController {


    /**
     * Injected by Spring; the controller keeps no state of its own beyond this service.
     */
    @Autowired
    private ClassificationService classificationService;

    /**
     * 判断节点编号是否存在
     */
    @RequestMapping("/isSerialExist")
    @ResponseBody
    public ResponseData isSerialExist(String serial) {
        // Only the exact string "1" from the service counts as taken; null or any other value
        // falls through to success.
        String existFlag = classificationService.getSerialByone(serial);
        if ("1".equals(existFlag)) {
            return ResponseData.error("节点编号已存在");
        } else {
            return ResponseData.success();
        }
    }

    /**
     * 增加
     */
    @RequestMapping("/addItem")
    @ResponseBody
    @NoWrapApiResponse
    public ResponseData addItem(@RequestBody ClassificationParam classificationParam) {
        //获取添加节点的排序号
        String order = classificationService.getShowOrder();
        // The new node goes after the current order value, e.g. a returned "7" gives showOrder 8;
        // parseInt needs a numeric string, and this runs before the try block below.
        classificationParam.setShowOrder(Integer.parseInt(order) + 1);
        String id = "";
        BaseSecurityUtil.getUser();
        Date date = new Date();
        classificationParam.setCreateTime(date);
        try {
            // Any exception from the insert becomes a generic error response, so its cause does
            // not reach the client; on success the id returned by the service is sent back.
            id = classificationService.add(classificationParam);
        } catch (Exception e) {
            return ResponseData.error("error");
        }
        return ResponseData.success(id);
    }

    /**
     * 编辑
     */
    @RequestMapping("/editItem")
    @ResponseBody
    @NoWrapApiResponse
    public ResponseData editItem(@RequestBody ClassificationParam classificationParam) {
        Date date = new Date();
        // Sets the update time from the server clock, replacing any value bound from the request
        // body.
        classificationParam.setUpdateTiime(date);
        try {
            classificationService.update(classificationParam);
        } catch (Exception e) {
            return ResponseData.error("error");
        }
        return ResponseData.success();
    }


    @NoWrapApiResponse
    @RequestMapping("/delete")
    @ResponseBody
    public ResponseData delete(String ids) {
        // ids arrives as JSON array text, e.g. ["a","b"], which fastjson parses into a raw list
        // passed unchanged to the three service calls below.
        List list = JSONArray.parseArray(ids);
        //查找所有的目录，判断有没有子节点
        String num = classificationService.getSonPoint(list);
        //查找所有的文件，判断有没有文件
        String knowNum = classificationService.getKnowNum(list);
        // Both counts must be exactly "0". Child directories are checked first, so a selection
        // with both children and files reports the subdirectory error, and deletion is attempted
        // only after both checks pass.
        if ("0".equals(num)) {
            if ("0".equals(knowNum)) {
                try {
                    classificationService.delete(list);
                } catch (Exception e) {
                    return ResponseData.error("error");
                }
            } else {
                return ResponseData.error("选中的目录下有文件");
            }
        } else {
            return ResponseData.error("选中的目录包含子目录");
        }
        return ResponseData.success();
    }

    /**
     * 查看详情
     */
    @NoWrapApiResponse
    @RequestMapping("/detail")
    @ResponseBody
    public ResponseData detail(ClassificationParam classificationParam) {
        // Only the id of the bound parameter is used; its other fields are ignored.
        Classification detail = classificationService.getById(classificationParam.getId());
        return ResponseData.success(detail);
    }

    @ResponseBody
    @NoWrapApiResponse
    @RequestMapping("/list")
    public LayuiPageInfo list(ClassificationParam classificationParam,String id) {
        // The extra id request parameter goes to the service alongside the filter, and the page
        // object is returned as is.
        return classificationService.findPageBySpec(classificationParam,id);
    }

    /**
     * layui树形列表 树回显
     */
    @ResponseBody
    @RequestMapping("/treeList")
    public Object treeList(String id, String type) {
        List<Map> clazzList = new ArrayList<Map>();
        // type "0" or empty selects getTreeList and "1" selects getAllList; any other value leaves
        // the list empty, so the response is an empty array.
        if ("0".equals(type) || StringUtils.isEmpty(type)) {
            clazzList = classificationService.getTreeList(id);
        }
        if ("1".equals(type)) {
            clazzList = classificationService.getAllList(id);
        }
        //对数组进行改造
        Map<String, Map> clazzMap = new HashMap<>();
        //对所有的数组数据进行处理
        for (Map item : clazzList) {
            // The JSON round trip copies each row, so adding title and children keys does not
            // change the service's maps.
            Map map = (Map) JSON.parse(JSON.toJSONString(item));
            //设置节点显示名称
            map.put("title", item.get("classificationName"));
            //设置一个空数组，存放子数组
            map.put("children", new ArrayList<Object>());
            // The first pass indexes copies by id text so the second pass can attach a child even
            // when it comes before its parent in the list; each row needs a non-null id here.
            clazzMap.put(item.get("id").toString(), map);
        }
        List clazzTree = new ArrayList();
        //对所有分类数据进行迭代，挂到父节点下
        for (Map item : clazzList) {
            // A row whose parentId is not among the loaded ids becomes a root, e.g. rows A (parent
            // X, not loaded) and B (parent A) yield [A with children [B]].
            if (clazzMap.containsKey(item.get("parentId"))) {
                Map row = clazzMap.get(item.get("id"));
                List children = (List) clazzMap.get(item.get("parentId")).get("children");
                row.put("id", item.get("id"));
                children.add(row);
            } else {
                Map row = clazzMap.get(item.get("id"));
                row.put("id", item.get("id"));
                clazzTree.add(row);
            }
        }
        Map clazz = new HashMap();
        clazz.put("children", clazzTree);
        clazz.put("text", "单位信息");
        clazz.put("type", "isRoot");
        // Only the list of roots is returned, so the client receives a bare JSON array of nested
        // nodes.
        return clazzTree;
    }


    @ResponseBody
    @RequestMapping("/ztreeList")
    public Object ztreeList(String id, String type, String mutual) {
        List<Map> clazzList = new ArrayList<Map>();
        // A non-empty mutual selects getMutualAllList and ignores type; otherwise type is handled
        // as in treeList.
        if(StringUtils.isEmpty(mutual)) {
            if ("0".equals(type) || StringUtils.isEmpty(type)) {
                clazzList = classificationService.getTreeList(id);
            }
            if ("1".equals(type)) {
                clazzList = classificationService.getAllList(id);
            }
        }else {
            clazzList = classificationService.getMutualAllList(id);
        }
        //对数组进行改造
        Map<String, Map> clazzMap = new HashMap<>();
        //对所有的数组数据进行处理
        for (Map item : clazzList) {
            Map map = (Map) JSON.parse(JSON.toJSONString(item));
            //设置节点显示名称
            map.put("name", item.get("classificationName"));
            map.put("children", new ArrayList<Object>());
            clazzMap.put(item.get("id").toString(), map);
        }
        List clazzTree = new ArrayList();
        //对所有分类数据进行迭代，挂到父节点下
        for (Map item : clazzList) {

            if (clazzMap.containsKey(item.get("parentId"))) {
                Map row = clazzMap.get(item.get("id"));
                List children = (List) clazzMap.get(item.get("parentId")).get("children");
                row.put("id", item.get("id"));
                children.add(row);
            } else {
                Map row = clazzMap.get(item.get("id"));
                row.put("id", item.get("id"));
                clazzTree.add(row);
            }
        }
        return clazzTree;
    }

    /**
     * 节点上下移动
     */
    @ResponseBody
    @NoWrapApiResponse
    @RequestMapping("/upDownType")
    public ApiResponse upDownType(String id, String type) {
        // Moving and reordering are done by the service, whose ApiResponse is returned unchanged.
        return classificationService.upDownClass(id,type);
    }
}
