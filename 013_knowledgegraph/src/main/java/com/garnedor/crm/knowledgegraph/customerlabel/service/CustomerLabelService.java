/*
 * Exposes the generic MyBatis-Plus service operations for CustomerLabel, declaring no methods of
 * its own.
 */
package com.garnedor.crm.knowledgegraph.customerlabel.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledgegraph.customerlabel.model.CustomerLabel;

public interface CustomerLabelService extends IService<CustomerLabel> {
}
