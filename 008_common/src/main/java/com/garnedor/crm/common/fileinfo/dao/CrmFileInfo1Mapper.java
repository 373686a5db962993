package com.garnedor.crm.common.fileinfo.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.fileinfo.dto.CrmFileInfo1Crmfileinfo1dataset1;
import com.garnedor.crm.common.fileinfo.model.CrmFileInfo1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
  * 添加datasourcefolder后生成的mapper
 * </p>
 *
 */
@Mapper
@Repository("crm.datasourcefolder.crmfileinfo1.CrmFileInfo1Mapper")
public interface CrmFileInfo1Mapper extends HussarMapper<CrmFileInfo1> {

    /*CRM_FILE_INFO1_HUSSAR_SINGLE*/

    /**
     * 查询列表Page
     *
     * @param page
     * @param crmfileinfo1dataset1
     */
    List<CrmFileInfo1> hussarQuerycrmFileInfo1Condition_1Page(Page<CrmFileInfo1> page, @Param("crmfileinfo1dataset1") CrmFileInfo1Crmfileinfo1dataset1 crmfileinfo1dataset1);
    
    /**
     * 查询列表Page_sorted
     *
     * @param page
     * @param crmfileinfo1dataset1
     */
    List<CrmFileInfo1> hussarQuerycrmFileInfo1Condition_1crmFileInfo1Sort_1Page(Page<CrmFileInfo1> page, @Param("crmfileinfo1dataset1") CrmFileInfo1Crmfileinfo1dataset1 crmfileinfo1dataset1);

        
    /* CRM_FILE_INFO1_HUSSAR_SINGLE */
}
