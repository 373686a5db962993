/*
 * Serves read-only table queries for price manual 2 rows and wraps each result in a page VO with
 * code "0" inside an ApiResponse. hussarQuery reads rows through the inherited list(), which takes
 * no condition, while the two condition queries pass their parameter object straight to the
 * matching mapper method. All three methods share one shape: build a fresh VO, set the rows, set
 * the count only for a non-empty list, set the code, and turn any exception into a HussarException
 * after logging it.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.service.impl;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.dao.CrmPriceManual2Mapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.dto.CrmPriceManual2Crmpricemanual2dataset1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.dto.CrmPriceManual2Crmpricemanual2dataset2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.model.CrmPriceManual2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.service.CrmPriceManual2Service;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.vo.CrmPriceManual2PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品价格手册2 服务实现类
 * </p>
 *
 */
@HussarDs("master")
@Service("chanpinguanli.datasourcefolder.crmpricemanual2.CrmPriceManual2ServiceImpl")
public class CrmPriceManual2ServiceImpl extends HussarServiceImpl<CrmPriceManual2Mapper, CrmPriceManual2> implements CrmPriceManual2Service {

    // 日志记录
    private static final Logger logger = LoggerFactory.getLogger(CrmPriceManual2ServiceImpl.class);

    /**
     * Code written into every successful page VO; a failed query never reaches it because it
     * leaves through an exception instead.
     */
    private static final String RETURN_CODE = "0";

    /**
    * 产品价格手册2表格组件dao层
    */
    @Autowired
    private CrmPriceManual2Mapper crmPriceManual2Mapper;

    /**
    * 表格查询
    */
    @Override
    public ApiResponse<CrmPriceManual2PageVO> hussarQuery() {
        // Any exception from the read or from filling the VO ends up in the catch below, so
        // callers get either a success response or a HussarException, never a partly filled VO.
        try {
            // 实例化分页
            CrmPriceManual2PageVO crmPriceManual2PageVO = new CrmPriceManual2PageVO();
            //调用公共查询方法
            List<CrmPriceManual2> list = this.list();
            crmPriceManual2PageVO.setData(list);
            // An empty list is still set as data, but the count is skipped and keeps whatever
            // value the new VO starts with; for three rows the count becomes 3L.
            if(HussarUtils.isNotEmpty(list)) {
                crmPriceManual2PageVO.setCount((long) list.size());
            }
            crmPriceManual2PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmPriceManual2PageVO);
        } catch (Exception e) {
            // The original exception is logged with its stack trace here because the exception
            // thrown next carries only a fixed message.
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
    * condition_1表格查询
    * @param crmPriceManual2dataset1   查询条件参数
    */
    @Override
    public ApiResponse<CrmPriceManual2PageVO> hussarQuerycrmPriceManual2Condition_1(CrmPriceManual2Crmpricemanual2dataset1 crmPriceManual2dataset1){
        try {
            // 实例化分页
            CrmPriceManual2PageVO crmPriceManual2PageVO = new CrmPriceManual2PageVO();
            // 查询条件实体类
            List<CrmPriceManual2> list = crmPriceManual2Mapper.hussarQuerycrmPriceManual2Condition_1(crmPriceManual2dataset1);
            // The mapper result is used as is, so which rows appear and in what order comes from
            // the condition_1 query itself.
            crmPriceManual2PageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)) {
                crmPriceManual2PageVO.setCount((long) list.size());
            }
            crmPriceManual2PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmPriceManual2PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }
    /**
    * condition_2表格查询
    * @param crmPriceManual2dataset2   查询条件参数
    */
    @Override
    public ApiResponse<CrmPriceManual2PageVO> hussarQuerycrmPriceManual2Condition_2(CrmPriceManual2Crmpricemanual2dataset2 crmPriceManual2dataset2){
        // Mirrors the condition_1 method; only the parameter type and the mapper method differ.
        try {
            // 实例化分页
            CrmPriceManual2PageVO crmPriceManual2PageVO = new CrmPriceManual2PageVO();
            // 查询条件实体类
            List<CrmPriceManual2> list = crmPriceManual2Mapper.hussarQuerycrmPriceManual2Condition_2(crmPriceManual2dataset2);
            crmPriceManual2PageVO.setData(list);
            // Same rule as the unconditioned query: no rows means no count, and the code is set
            // either way.
            if(HussarUtils.isNotEmpty(list)) {
                crmPriceManual2PageVO.setCount((long) list.size());
            }
            crmPriceManual2PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmPriceManual2PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }


}
