/*
 * Province service contract limited to IService's generic CRUD operations.
 */
package com.garnedor.crm.knowledgegraph.province.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledgegraph.province.model.Province;

public interface ProvinceService extends IService<Province> {
}
