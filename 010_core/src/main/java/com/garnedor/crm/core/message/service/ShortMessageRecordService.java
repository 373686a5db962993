package com.garnedor.crm.core.message.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.message.dto.ShortMessageDTO;
import com.garnedor.crm.core.message.model.ShortMessageRecord;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.push.model.CodeEnum;

/**
 * 短信记录服务
 */
public interface ShortMessageRecordService extends IService<ShortMessageRecord> {

    /**
     * 校验手机验证码
     *
     * @param phoneNumber   电话号码
     * @param code          验证码
     */
    ApiResponse<Boolean> checkVerificationCode(String phoneNumber, String code);

    /**
     * 发送短信的DTO入参校验
     *
     * @param shortMessageDTO   短信的DTO
     * @param length            类型长度
     */
    CodeEnum checkShortMessageDTO(ShortMessageDTO shortMessageDTO, int length);

    /**
     * 发送短信的方法
     *
     * @param mobilePhone   手机号码
     */
    ApiResponse<Boolean> sendShortMsg(String mobilePhone);

}
