/*
 * Holds the EIM ad position ids for the PC and mobile clients and the relative API paths that
 * AdserviceImpl appends to the configured EIM base URL.
 */
package com.garnedor.crm.core.eim.constant;

public interface EimConstant {
    /**
     * 手机端广告位
     */
    String MOBILE_POSTION_ID = "B159DCCD-9CB2-41DE-80B6-04C039F02ACE";
    /**
     * PC广告位
     */
    String PC_POSITION_ID = "46E44071-DBDF-489B-BDA7-4C285AE82E18";

    /**
     * 广告位
     */
    String AD_LIST_API = "/ad/v1/ad/position";

    /**
     * 获取已上传文件
     */
    String FILE_API = "attachment/fileDownloadThumbnail?fileId=";

}
