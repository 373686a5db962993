/*
 * Spring MVC controller for a user's resource log. View routes return template paths under PREFIX,
 * while the JSON endpoints add, edit, delete, list and check log entries through
 * ResourceLogService. Most JSON endpoints read the current user from BaseSecurityUtil and write it
 * into the entity or param as userId, so saves, listings and collect checks are tied to that user.
 * Edit and delete load the stored log first and go ahead only when its owner matches the caller.
 * Saving a preview entry also recounts the resource's views and pushes that count to the search
 * service as its hot value.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.controller;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.garnedor.crm.knowledge.knowledge.base.BaseController;
import com.garnedor.crm.knowledge.knowledge.modular.common.constants.KnowledgeConstants;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.service.SearchService;
import com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.entity.ResourceLog;
import com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.model.params.ResourceLogParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.service.ResourceLogService;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;
import com.garnedor.crm.knowledge.knowledge.response.ResponseData;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/resourceLog")
public class ResourceLogController extends BaseController {

    /**
     * Template folder; each view method appends its page name, so the collect route resolves to
     * /front/resourceLog/resourceLog.html.
     */
    private String PREFIX = "/front/resourceLog";

    @Autowired
    private ResourceLogService resourceLogService;
    @Autowired
    private SearchService searchService;

    /**
     * 收藏界面
     *
     */
    @RequestMapping("collect")
    public String index(){
        return PREFIX + "/resourceLog.html";
    }

    /**
     * 下载记录界面
     *
     */
    @RequestMapping("download")
    public String indexDownload(){
        return PREFIX + "/resourceLogDownload.html";
    }

    /**
     * 预览记录界面
     */
    @RequestMapping("preView")
    public String indexPreView(){
        return PREFIX + "/resourceLogPreView.html";
    }

    /**
     * 跳转到添加页面
     *
     */
    @RequestMapping("/add")
    public String add(){
        return PREFIX + "/resourceLog_add.html";
    }

    /**
     * 跳转到编辑页面
     *
     */
    @RequestMapping("/edit")
    public String edit(){
        return PREFIX + "/resourceLog_edit.html";
    }

    /**
     * 新增
     *
     */
    @RequestMapping("/addItem")
    @ResponseBody
    public ResponseData addItem(ResourceLog resourceLog) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // Replaces any userId sent in the request with the logged-in user's id; if getUser returns
        // null, user.getId() throws here.
        resourceLog.setUserId(user.getId().toString());
        boolean saved = resourceLogService.save(resourceLog);
        if (saved) {
            //操作类型为3时更新资源热度
            if (KnowledgeConstants.KNOWLEDGE_RESPONSE_OPERATE_TYPE_PREVIEW == resourceLog.getOperateType()) {
                Integer countView = resourceLogService.getCountView(resourceLog.getResourceId());
                // The Integer is unboxed and widened to long, so a null count from getCountView
                // would throw before updateHot is reached.
                Long hot = Long.valueOf(countView);
                searchService.updateHot(resourceLog.getResourceId(), hot);
            }
            return ResponseData.success();
        }else{
            // A failed save is signalled through the success wrapper carrying "false", the same
            // shape editItem and delete use for a refused request.
            return ResponseData.success("false");
        }
    }


    /**
     * 编辑
     *
     */
    @RequestMapping("/editItem")
    @ResponseBody
    public ResponseData editItem(ResourceLogParam resourceLogParam) {
        SecurityUser user = BaseSecurityUtil.getUser();
        ResourceLog log = this.resourceLogService.getById(resourceLogParam.getId());
        // Refuses when the id matches no row or the row belongs to another user; userId is then
        // set to the caller's id, so the update cannot move the log to someone else.
        if (log == null || !user.getId().toString().equals(log.getUserId())) {
            return ResponseData.success("false");
        }
        resourceLogParam.setUserId(user.getId().toString());
        this.resourceLogService.update(resourceLogParam);
        return ResponseData.success();
    }

    /**
     * 删除
     *
     */
    @RequestMapping("/delete")
    @ResponseBody
    public ResponseData delete(ResourceLogParam resourceLogParam) {
        SecurityUser user = BaseSecurityUtil.getUser();
        ResourceLog log = this.resourceLogService.getById(resourceLogParam.getId());
        if (log == null || !user.getId().toString().equals(log.getUserId())) {
            return ResponseData.success("false");
        }
        this.resourceLogService.deleteById(resourceLogParam.getId());
        return ResponseData.success();
    }

    /**
     * 查看详情
     *
     */
    @RequestMapping("/detail")
    @ResponseBody
    public ResponseData detail(ResourceLogParam resourceLogParam) {
        // Reads by id with no user comparison; when no row matches, getById yields null and that
        // null becomes the response data.
        ResourceLog detail = this.resourceLogService.getById(resourceLogParam.getId());
        return ResponseData.success(detail);
    }

    /**
     * 查询列表
     *
     */
    @ResponseBody
    @RequestMapping("/list")
    public LayuiPageInfo list(ResourceLogParam resourceLogParam) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // Forces the filter to the caller's id, so the page holds only the caller's entries
        // whatever userId the request sent.
        resourceLogParam.setUserId(user.getId().toString());
        return this.resourceLogService.findPageBySpec(resourceLogParam);
    }

    /**
     * 取消收藏
     *
     */
    @ResponseBody
    @RequestMapping("/deleteCollect")
    public ResponseData deleteCollect(ResourceLog resourceLog) {
        SecurityUser user = BaseSecurityUtil.getUser();
        resourceLog.setUserId(user.getId().toString());
        // The service's isCollect receives the entity with userId set; its outcome is not read,
        // and the response is success in every case.
        resourceLogService.isCollect(resourceLog);
        return ResponseData.success();
    }

    /**
     * 判断是否被收藏
     *
     */
    @ResponseBody
    @RequestMapping("/isCollect")
    public ResponseData isCollect(ResourceLogParam resourceLogParam) {
        // Answers "false" when the caller already has an entry of operate type 5 for this resource
        // and "true" when there is none; a blank resourceId also yields "false".
        if (StringUtils.isNotBlank(resourceLogParam.getResourceId())) {
            SecurityUser user = BaseSecurityUtil.getUser();
            resourceLogParam.setUserId(user.getId().toString());
            resourceLogParam.setOperateType(5);
            LayuiPageInfo resourceLogList = resourceLogService.findPageBySpec(resourceLogParam);
            if (resourceLogList.getData().getData().size() > 0) {
                return ResponseData.success("false");
            } else {
                return ResponseData.success("true");
            }
        } else {
            return ResponseData.success("false");
        }

    }

    /**
     * 获取用户的画像信息
     *
     */
    @ResponseBody
    @RequestMapping("/userPicture")
    public ResponseData userPicture() {
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        // The maps come back from the service for this user's id and go to the client unchanged
        // inside the success wrapper.
        List<Map> maps = resourceLogService.getUserPicture(userId);
        return ResponseData.success(maps);
    }

}
