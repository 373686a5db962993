package com.garnedor.crm.core.crm.datasourcefolder.crmquote1.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmquote1.dto.CrmQuote1Crmquote1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmquote1.model.CrmQuote1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
  * Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository(value = "crm.datasourcefolder.crmquote1.CrmQuote1Mapper")
public interface CrmQuote1Mapper extends HussarMapper<CrmQuote1> {

    /**
     * @description: 表格查询(分页)
     * @param: [pager, crmquote1dataset2]
     * @return: List<CrmQuote1>
     */
    List<CrmQuote1> hussarQuerycrmQuote1Condition_2Page(Page<CrmQuote1> pager, @Param("crmquote1dataset2") CrmQuote1Crmquote1dataset2 crmquote1dataset2);

}
