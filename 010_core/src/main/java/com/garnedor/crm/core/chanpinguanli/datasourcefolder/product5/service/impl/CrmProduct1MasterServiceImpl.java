package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.service.impl;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.dao.CrmProduct1MasterMapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.model.CrmProduct1Master;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.service.CrmProduct1MasterService;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品表 服务实现类
 * </p>
*/
@Service("chanpinguanli.datasourcefolder.product5.CrmProduct1MasterServiceImpl")
@HussarDs("master")
public class CrmProduct1MasterServiceImpl extends HussarServiceImpl<CrmProduct1MasterMapper, CrmProduct1Master> implements CrmProduct1MasterService {

    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmProduct1MasterServiceImpl.class);

    /**
     * 接口 返回值 code
     */
    private static final String RETURN_CODE = "0";

}
