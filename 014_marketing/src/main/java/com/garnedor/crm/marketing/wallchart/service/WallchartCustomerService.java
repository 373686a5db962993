package com.garnedor.crm.marketing.wallchart.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerFailDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerImportDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerUpdateDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartEntityDto;
import com.garnedor.crm.marketing.wallchart.model.Wallchart;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomer;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomerImport;
import com.garnedor.crm.marketing.wallchart.model.WallchartRule;
import com.garnedor.crm.marketing.wallchart.vo.WallchartCustomerVo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 挂图客户 服务类
 * </p>
 */
public interface WallchartCustomerService extends IService<WallchartCustomer> {

    /**
     * 挂图客户列表查询
     */
    Page<WallchartCustomer> queryList(WallchartCustomerDto dto);

    /**
     * 导入挂图客户
     */
    String importWallchartCustomer(MultipartFile file, Long wallchartId);

    /**
     * 保存挂图客户
     */
    Boolean saveWallchartCustomer(WallchartEntityDto dto);

    /**
     * 批量编辑挂图客户进展信息
     */
    Boolean progressInfoEditBatch(WallchartCustomerUpdateDto dto);

    /**
     * 引入挂图客户
     */
    Boolean introduceCustomer(WallchartEntityDto dto);

    /**
     * 自动引入挂图客户
     */
    Boolean introduceCustomerAuto(WallchartEntityDto dto);

    /**
     * 分配挂图客户负责人
     */
    Boolean customerAllocation(List<WallchartCustomerDto> dtos);

    /**
     * 批量删除挂图客户
     */
    Boolean deleteWallchartCustomerByIds(List<String> wallchartCustomerIds);

    /**
     * 查看挂图客户详情
     */
    WallchartCustomerVo wallchartCustomerDetail(Long wallchartCustomerId);

    /**
     * 检查挂图客户是否重复新增
     */
    Boolean checkRepeat(WallchartCustomerDto dto);

    /**
     * 按挂图规则更新挂图下的图客户状态
     */
    Boolean updateCustomerStatusByWallchart(Wallchart wallchart);

    /**
     * 查询挂图团队成员及关注人
     */
    List<String> getTeamMemberAndFocusUser(Long wallchartId);

    /**
     * 下载挂图客户导入模板
     */
    void importTemplate(HttpServletResponse response);

    /**
     * 挂图客户导入记录列表查询
     */
    Page<WallchartCustomerImport> queryImportRecordList(WallchartCustomerImportDto dto);

    /**
     * 下载导入失败的挂图客户记录
     */
    void downloadFailCustomer(HttpServletResponse response, WallchartCustomerFailDto dto);

    /**
     * 图客户转正式客户
     */
    Boolean toFormal(WallchartCustomerDto dto);

    /**
     * 根据系统客户id更新相关挂图的图客户状态
     */
    Boolean updateWallchartCustomerStatusBySysCustomerId(Long sysCustomerId);

    /**
     * 按挂图规则计算并更新图客户状态
     */
    Boolean updateWallchartCustomerStatus(Wallchart wallchart, List<WallchartCustomer> wallchartCustomerList, WallchartRule rule);

    /**
     * 校验所选图客户均不是已签约、已关闭状态
     */
    Boolean checkCustomerStatus(List<Long> wallchartCustomerIdList);

    /**
     * 按图客户权限添加查询条件
     */
    void addConditionByCustomerPermission(WallchartCustomerDto dto, String customerPermission);
}
