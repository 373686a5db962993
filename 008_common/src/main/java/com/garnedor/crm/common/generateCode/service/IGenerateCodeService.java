package com.garnedor.crm.common.generateCode.service;

/**
 * <p>
 * 描述：编码服务接口
 * </p>
 *
 */
public interface IGenerateCodeService {

    /**
     * 获取编码
     *
     * @param prefix 编码规则
     * @return 当前编码
     */
    String getNumber(String prefix);

}
