package com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.dto.CrmContact1Crmcontact1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.dto.CrmContact1Crmcontact1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.model.CrmContact1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 联系人
 * Mapper 接口
 * </p>
 */
@Mapper
@Repository("crm.datasourcefolder.crmcontact1.CrmContact1Mapper")
public interface CrmContact1Mapper extends HussarMapper<CrmContact1> {


    //region generate code
    List<CrmContact1> hussarQuerycrmContact1Condition_1Page(Page<CrmContact1> page, @Param("crmcontact1dataset1") CrmContact1Crmcontact1dataset1 crmcontact1dataset1);
    //endregion

    //region generate code
    List<CrmContact1> hussarQuerycrmContact1Condition_2(@Param("crmcontact1dataset2") CrmContact1Crmcontact1dataset2 crmcontact1dataset2);
    //endregion

}
