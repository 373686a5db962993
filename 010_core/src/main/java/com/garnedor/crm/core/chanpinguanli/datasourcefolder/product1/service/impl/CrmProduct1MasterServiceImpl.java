/*
 * Spring bean, registered under an explicit name and marked @HussarDs("master"), that supplies the
 * generic operations it inherits from HussarServiceImpl for CrmProduct1Master records through
 * CrmProduct1MasterMapper. It adds nothing of its own, and Product1ServiceImpl uses the inherited
 * saveOrUpdate to write a product's master record before it handles the price rows.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.service.impl;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.dao.CrmProduct1MasterMapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model.CrmProduct1Master;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.service.CrmProduct1MasterService;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  多数据源多表关联 服务实现类
 * </p>
 *
 */
@Service("chanpinguanli.datasourcefolder.product1.CrmProduct1MasterServiceImpl")
@HussarDs("master")
public class CrmProduct1MasterServiceImpl extends HussarServiceImpl<CrmProduct1MasterMapper, CrmProduct1Master> implements CrmProduct1MasterService {
    private static final Logger logger = LoggerFactory.getLogger(CrmProduct1MasterServiceImpl.class);

    private static final String RETURN_CODE = "0";

}
