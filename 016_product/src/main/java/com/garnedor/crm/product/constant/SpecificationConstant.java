package com.garnedor.crm.product.constant;

/**
 * @desrciption: 产品规格相关配置表的常量类
 */
public interface SpecificationConstant {

    /**
     * 规格管理总开关在配置表中的值: 1 开启
     */
    String SPECIFICATION_SWITCH_ON = "1";
    /**
     * 规格管理总开关在配置表中的值: 0 关闭
     */
    String SPECIFICATION_SWITCH_OFF = "0";
    /**
     * 规格管理总开关在配置表中的关键字值: specification_switch
     */
    String SPECIFICATION_SWITCH_CONFIG_KEY = "specification_switch";

}
