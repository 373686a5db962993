package com.garnedor.crm.core.common.vo;

import java.util.List;

import lombok.Data;

/**
 * 批量转移结果
 */
@Data
public class TransferBatchResultVo {

    /**
     * 转移结果
     */
    private Boolean transferResult;

    /**
     * 提示信息
     */
    private List<String> msgList;

}
