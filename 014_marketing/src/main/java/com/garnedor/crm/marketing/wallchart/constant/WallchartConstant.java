package com.garnedor.crm.marketing.wallchart.constant;

/**
 * <p>
 * 挂图作战常量
 * </p>
 */
public interface WallchartConstant {
    /**
     * 数据权限模块号: 9
     */
    String DATA_RIGHT_MODULE = "9";
}
