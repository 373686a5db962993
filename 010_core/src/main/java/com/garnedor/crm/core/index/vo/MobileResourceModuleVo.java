package com.garnedor.crm.core.index.vo;

import lombok.Data;

/**
 * 移动端首页常用菜单
 */
@Data
public class MobileResourceModuleVo {

    /**
     * 菜单id
     */
    private String moduleId;

    /**
     * 菜单名称
     */
    private String moduleName;

    /**
     * 菜单路径
     */
    private String moduleUrl;

    /**
     * 菜单图标
     */
    private String moduleIcon;

    /**
     * 排序
     */
    private Integer moduleOrder;

}
