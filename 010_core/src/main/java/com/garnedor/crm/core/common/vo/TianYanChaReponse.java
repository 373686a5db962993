package com.garnedor.crm.core.common.vo;

import lombok.Data;

/**
 * 天眼查接口响应
 */
@Data
public class TianYanChaReponse {

    /**
     * 错误码，0为成功
     */
    private Integer error_code;

    /**
     * 错误原因
     */
    private String reason;

    /**
     * 结果
     */
    private TianYanChaResult result;

}
