/*
 * Service over product-customer label rows; countLabelNumber recomputes all of them and replaces
 * the table contents.
 */
package com.garnedor.crm.knowledgegraph.productcustomerlabel.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledgegraph.productcustomerlabel.model.ProductCustomerLabel;

public interface ProductCustomerLabelService extends IService<ProductCustomerLabel> {
    void countLabelNumber();
}
