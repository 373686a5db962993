package com.garnedor.crm.knowledgegraph.graph.dto;

import lombok.Data;

/**
 * <p>
 * 图谱系统接口返回结果
 * </p>
 */
@Data
public class AtlasResponse {
    /** 返回码 */
    private Integer code;
    /** 是否成功 */
    private boolean success;
    /** 返回信息 */
    private String msg;
    /** 返回数据 */
    private Object data;
}
