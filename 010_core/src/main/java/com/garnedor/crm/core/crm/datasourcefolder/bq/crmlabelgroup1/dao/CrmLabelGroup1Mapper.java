package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.dto.CrmLabelGroup1Crmlabelgroup1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.dto.CrmLabelGroup1Crmlabelgroup1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.model.CrmLabelGroup1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 标签分组 Mapper 接口
 */
@Mapper
@Repository("crm.datasourcefolder.bq.crmlabelgroup1.CrmLabelGroup1Mapper")
public interface CrmLabelGroup1Mapper extends HussarMapper<CrmLabelGroup1> {

    /**
     * 逻辑删除
     */
    Boolean flagDelete(@Param("groupId") Long groupId);

    /**
 * 分组过滤查询
 * @param crmlabelgroup1dataset1 分组查询条件实体
 * @return 分组
 */

    List<CrmLabelGroup1> hussarQuerycrmLabelGroup1Condition_1(@Param("crmlabelgroup1dataset1") CrmLabelGroup1Crmlabelgroup1dataset1 crmlabelgroup1dataset1);
    /**
 * 数据集查询
 * @param page 分页参数
 * @param crmlabelgroup1dataset2 分组查询条件实体
 * @return 分组
 */

    List<CrmLabelGroup1> hussarQuerycrmLabelGroup1Condition_2Page(Page<CrmLabelGroup1> page, @Param("crmlabelgroup1dataset2") CrmLabelGroup1Crmlabelgroup1dataset2 crmlabelgroup1dataset2);
    /**
 * 分组分页查询（排序由分页参数指定）
 * @param page 分页参数
 * @param crmlabelgroup1dataset2 分组查询条件实体
 * @return 分组
 */

    List<CrmLabelGroup1> hussarQuerycrmLabelGroup1Condition_2crmLabelGroup1Sort_1Page(Page<CrmLabelGroup1> page, @Param("crmlabelgroup1dataset2") CrmLabelGroup1Crmlabelgroup1dataset2 crmlabelgroup1dataset2);
}
