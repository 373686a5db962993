package com.garnedor.crm.core.crm.datasourcefolder.crmfileinfo1.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.fileinfo.dto.CrmFileInfo1Crmfileinfo1dataset1;
import com.garnedor.crm.common.fileinfo.model.CrmFileInfo1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 表格设计表-自定义表_数据层
 *
 */
@Mapper
@Repository("crm.datasourcefolder.crmfileinfo1.CrmFileInfo1Mapper")
public interface CrmFileInfo1Mapper extends HussarMapper<CrmFileInfo1> {
    /**
     * 查询crmFileInfo1集合
     * @param crmfileinfo1dataset1
     * @return
     */
    List<CrmFileInfo1> hussarQuerycrmFileInfo1Condition_1Page(Page<CrmFileInfo1> pager, @Param("crmfileinfo1dataset1") CrmFileInfo1Crmfileinfo1dataset1 crmfileinfo1dataset1);

     /**
      * 查询crmFileInfo1集合
      * @param crmfileinfo1dataset1
      * @return
      */
    List<CrmFileInfo1> hussarQuerycrmFileInfo1Condition_1crmFileInfo1Sort_1Page(Page<CrmFileInfo1> pager, @Param("crmfileinfo1dataset1") CrmFileInfo1Crmfileinfo1dataset1 crmfileinfo1dataset1);

}
