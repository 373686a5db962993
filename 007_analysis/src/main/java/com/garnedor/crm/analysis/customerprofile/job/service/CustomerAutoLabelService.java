package com.garnedor.crm.analysis.customerprofile.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

/**
 * 客户属性打标
 */
public interface CustomerAutoLabelService {

    /**
     * 给客户打标签
     *
     * @return
     */
    ProcessResult customerAutoLabel();

}
