/*
 * Implements saving, single lookup and list queries for competitor records on the master data
 * source. insertOrUpdate clears the track time, normalises the three region codes and builds a
 * "/"-joined label from their names. It then saves the row and passes the security level to the
 * file and task services, all inside one @DSTransactional boundary. Every method wraps its result
 * in ApiResponse, and the list methods fill a CrmCompetitor1PageVO with code "0". Any failure is
 * logged and rethrown as HussarException with a fixed message.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.dao.CrmCompetitor1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.dto.CrmCompetitor1Crmcompetitor1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.dto.CrmCompetitor1Crmcompetitor1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.model.CrmCompetitor1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.service.CrmCompetitor1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.vo.CrmCompetitor1PageVO;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("crm.datasourcefolder.crmcompetitor1.CrmCompetitor1ServiceImpl")
@HussarDs("master")
public class CrmCompetitor1ServiceImpl extends HussarServiceImpl<CrmCompetitor1Mapper, CrmCompetitor1> implements CrmCompetitor1Service {

    private static final Logger logger = LoggerFactory.getLogger(CrmCompetitor1ServiceImpl.class);

    /**
     * 无异常时的code
     */
    private static final String RETURN_CODE = "0";

    /**
     * Used only by the two condition queries. The other methods rely on helpers inherited from
     * HussarServiceImpl.
     */
    @Autowired
    private CrmCompetitor1Mapper crmCompetitor1Mapper;

    /**
     * Turns the stored province, city and county codes into region names for regionLabel.
     */
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;


    @Resource
    private IFileInfoAPIService fileInfoAPIService;
    @Resource
    private ITaskAPIService taskAPIService;
    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(CrmCompetitor1 crmCompetitor1) {
        try {
			// Clearing this means the caller cannot set the track time here. A null field is
			// normally left out of an update unless its strategy says otherwise.
			crmCompetitor1.setTrackTime(null);
            StringBuilder sb = new StringBuilder();
            if(ToolUtil.isEmpty(crmCompetitor1.getProvince())){
                crmCompetitor1.setProvince(null);
            }else{
                // The Integer is unboxed and widened to long to match getById. A code with no
                // region row simply adds no name.
                SysRegion province = iHussarBaseRegionService.getById((long) crmCompetitor1.getProvince());
                if(ToolUtil.isNotEmpty(province)){
                    sb.append(province.getName());
                }
            }
            // Each name after the first is prefixed with "/" even when earlier parts were missing.
            // So only a city match gives "/B", not "B".
            if(ToolUtil.isEmpty(crmCompetitor1.getCity())){
                crmCompetitor1.setCity(null);
            }else{
                SysRegion city = iHussarBaseRegionService.getById((long) crmCompetitor1.getCity());
                if(ToolUtil.isNotEmpty(city)){
                    sb.append("/").append(city.getName());
                }
            }
            if(ToolUtil.isEmpty(crmCompetitor1.getCounty())){
                crmCompetitor1.setCounty(null);
            }else{
                SysRegion county  = iHussarBaseRegionService.getById((long) crmCompetitor1.getCounty());
                if(ToolUtil.isNotEmpty(county)){
                    sb.append("/").append(county.getName());
                }
            }
            crmCompetitor1.setRegionLabel(sb.toString());
            // This inserts or updates depending on the id and whether the row exists. The id must
            // be set on the entity afterwards, because the calls below key on it.
            this.saveOrUpdate(crmCompetitor1);
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmCompetitor1.getCompetitorId(),crmCompetitor1.getSecurityLevel());
            //修改文件信息主表的密级
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmCompetitor1.getCompetitorId(),crmCompetitor1.getSecurityLevel());
            //修改任务主表的密级
            taskAPIService.updateTaskSecurityLevel(crmCompetitor1.getCompetitorId(),crmCompetitor1.getSecurityLevel());
            // The new or existing id is returned as a string with an empty message.
            return ApiResponse.success(String.valueOf(crmCompetitor1.getCompetitorId()), "");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("新增或修改失败");
        }
    }

    @Override
    public ApiResponse<CrmCompetitor1> formQuery(String id) {
        try {
            // A missing id yields a successful response carrying null, not an error.
            return ApiResponse.success(this.getById(id));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCompetitor1PageVO> hussarQueryPage(Page<CrmCompetitor1> page) {
        try {
            // Only current and size are copied from the request page. Any ordering or other
            // settings on it are dropped.
            Page<CrmCompetitor1> pager = new Page<>(page.getCurrent(), page.getSize());
            CrmCompetitor1PageVO crmCompetitor1PageVO = new CrmCompetitor1PageVO();
            // The explicit isNull is needed because in SQL a NULL DEL_FLAG fails the <> '1' test
            // and would hide undeleted rows.
            List<CrmCompetitor1> list = this.page(pager,new QueryWrapper<CrmCompetitor1>().lambda()
                     .ne(CrmCompetitor1::getDelFlag,"1").or().isNull(CrmCompetitor1::getDelFlag)).getRecords();
            crmCompetitor1PageVO.setData(list);
            // The pager's total is read after page() has run on that same object, so it reflects
            // the filtered row count.
            crmCompetitor1PageVO.setCount(pager.getTotal());
            crmCompetitor1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCompetitor1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCompetitor1PageVO> hussarQuery() {
        try {
            CrmCompetitor1PageVO crmCompetitor1PageVO = new CrmCompetitor1PageVO();
            List<CrmCompetitor1> list = this.list(new QueryWrapper<CrmCompetitor1>().lambda()
                     .ne(CrmCompetitor1::getDelFlag,"1").or().isNull(CrmCompetitor1::getDelFlag));
            crmCompetitor1PageVO.setData(list);
            // An empty result leaves count at whatever the view object holds by default, instead
            // of setting 0.
            if (HussarUtils.isNotEmpty(list)) {
                crmCompetitor1PageVO.setCount((long) list.size());
            }
            crmCompetitor1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCompetitor1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCompetitor1PageVO> hussarQuerycrmCompetitor1Condition_1(CrmCompetitor1Crmcompetitor1dataset1 crmcompetitor1dataset1) {
        try {
            CrmCompetitor1PageVO crmCompetitor1PageVO = new CrmCompetitor1PageVO();
            List<CrmCompetitor1> list = crmCompetitor1Mapper.hussarQuerycrmCompetitor1Condition_1(crmcompetitor1dataset1);
            crmCompetitor1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmCompetitor1PageVO.setCount((long) list.size());
            }
            crmCompetitor1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCompetitor1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCompetitor1PageVO> hussarQuerycrmCompetitor1Condition_2Page(CrmCompetitor1Crmcompetitor1dataset2 crmcompetitor1dataset2) {
        try {
            CrmCompetitor1PageVO crmCompetitor1PageVO = new CrmCompetitor1PageVO();
            Page<CrmCompetitor1> pager = new Page<>(crmcompetitor1dataset2.getCurrent(), crmcompetitor1dataset2.getSize());
            // 以"/"为转义符，转义LIKE查询中的通配符
            if (crmcompetitor1dataset2.getCrmCompetitor1CompetitorNameFullLike() != null) {
                // "/" is doubled first so the slashes added for "%" and "_" are not escaped again.
                // For example, "a/b_1%" becomes "a//b/_1/%".
                crmcompetitor1dataset2.setCrmCompetitor1CompetitorNameFullLike(crmcompetitor1dataset2.getCrmCompetitor1CompetitorNameFullLike().replaceAll("/" , "//").replaceAll("%" , "/%").replaceAll("_" , "/_"));
            }
            List<CrmCompetitor1> list = crmCompetitor1Mapper.hussarQuerycrmCompetitor1Condition_2Page(pager,crmcompetitor1dataset2);
            crmCompetitor1PageVO.setData(list);
            // The mapper call fills the pager's total, so it must run before this line.
            crmCompetitor1PageVO.setCount(pager.getTotal());
            crmCompetitor1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCompetitor1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

}
