/*
 * Exposes wallchart data to other modules through IWallchartAPIService by translating between the
 * API value objects and this module's model and DTO types. Reads go straight to WallchartMapper,
 * or to WallchartService.list with a MyBatis-Plus lambda query, and the rows are copied into
 * WallchartAPIVo. Writes are delegated to WallchartService and WallchartCustomerService after the
 * incoming VO has been copied into an entity DTO.
 */
package com.garnedor.crm.marketing.wallchart.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.marketing.api.wallchart.service.IWallchartAPIService;
import com.garnedor.crm.marketing.api.wallchart.vo.WallchartAPIVo;
import com.garnedor.crm.marketing.api.wallchart.vo.WallchartRuleAPIVo;
import com.garnedor.crm.marketing.wallchart.dao.WallchartMapper;
import com.garnedor.crm.marketing.wallchart.dto.WallchartEntityDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartRuleEntityDto;
import com.garnedor.crm.marketing.wallchart.model.Wallchart;
import com.garnedor.crm.marketing.wallchart.service.WallchartCustomerService;
import com.garnedor.crm.marketing.wallchart.service.WallchartService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @description 挂图对外提供信息
 */
@Service
public class WallchartAPIServiceImpl implements IWallchartAPIService {

    @Resource
    private WallchartMapper wallchartMapper;
    @Resource
    private WallchartService wallchartService;
    @Resource
    private WallchartCustomerService wallchartCustomerService;

    /**
     * 根据id 查询挂图表信息
     *@param wallchartId  挂图Id
     */
    @Override
    public WallchartAPIVo selectWallchartById(Long wallchartId) {
        // selectById yields null when no row has this id; that value goes to BeanUtil.copy as is.
        Wallchart wallchart = wallchartMapper.selectById(wallchartId);
        return BeanUtil.copy(wallchart, WallchartAPIVo.class);
    }

    /**
     * 根据客户id 更新挂图客户状态
     *
     * @param sysCustomerId 客户id
     * @return 是否成功
     */
    @Override
    public Boolean updateWallchartCustomerStatus(Long sysCustomerId) {
        return wallchartCustomerService.updateWallchartCustomerStatusBySysCustomerId(sysCustomerId);
    }

    @Override
    public Long saveWallchartAuto(WallchartAPIVo wallchartAPIVo) {
        // The nested rule is taken out first, then copied on its own into a WallchartRuleEntityDto
        // and attached to the DTO; when the caller sent no rule, setWallchartRule is not called.
        WallchartRuleAPIVo wallchartRuleAPIVo = wallchartAPIVo.getWallchartRuleAPIVo();
        WallchartEntityDto wallchartEntityDto = HussarUtils.copyProperties(wallchartAPIVo, WallchartEntityDto.class);
        if (wallchartRuleAPIVo != null) {
            assert wallchartEntityDto != null;
            wallchartEntityDto.setWallchartRule(HussarUtils.copyProperties(wallchartRuleAPIVo, WallchartRuleEntityDto.class));
        }
        return wallchartService.saveWallchartAuto(wallchartEntityDto);
    }

    @Override
    public List<WallchartAPIVo> getWallchartList(Long productId, String trade, String wallchartResourceAi) {
        LambdaQueryWrapper<Wallchart> queryWrapper = new LambdaQueryWrapper<>();
        // Only rows whose delete flag is the string "0" are matched, which keeps flagged-deleted
        // wallcharts out of the result.
        queryWrapper.eq(Wallchart::getDelFlag, "0");
        // productId must not be null, because toString is called on it. FIND_IN_SET matches it
        // only as a whole entry of the comma-joined productIds.
        queryWrapper.apply("find_in_set({0}, PRODUCT_IDS)", productId.toString());
        // Industry codes and wall resource are compared for exact equality, and all conditions on
        // this wrapper are combined with AND, including the product match.
        queryWrapper.eq(Wallchart::getIndustryCodes, trade);
        queryWrapper.eq(Wallchart::getWallResource, wallchartResourceAi);
        List<Wallchart> wallchartList = wallchartService.list(queryWrapper);
        // The matched rows are copied into WallchartAPIVo objects before leaving this module.
        return HussarUtils.copyProperties(wallchartList, WallchartAPIVo.class);
    }

    @Override
    public List<WallchartAPIVo> getWallchartList(Long resourceId, String wallchartResourceAi) {
        LambdaQueryWrapper<Wallchart> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(Wallchart::getDelFlag, "0");
        // resourceId is compared as a whole value, like the FIND_IN_SET match on product ids in
        // the other overload.
        queryWrapper.eq(Wallchart::getResourceId, resourceId);
        queryWrapper.eq(Wallchart::getWallResource, wallchartResourceAi);
        List<Wallchart> wallchartList = wallchartService.list(queryWrapper);
        return HussarUtils.copyProperties(wallchartList, WallchartAPIVo.class);
    }
}
