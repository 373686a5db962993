/*
 * For one opportunity and product, loads the linked target profile rows and copies them into API
 * view objects. Each industry-type ("1") or nature-type ("2") value is rewritten from
 * comma-separated codes into a prefixed list of readable names. The names come from the trade
 * API's industry list and the "customer_type" dictionary. A second method replaces an
 * opportunity's profile match rows: it deletes the rows with the same opportunity and target
 * profile ids, then inserts the new ones, all stamped with one shared time.
 */
package com.garnedor.crm.product.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.product.api.producttargetprofile.dto.OpptyTargetProfileApiDto;
import com.garnedor.crm.product.api.producttargetprofile.service.IProductTargetProfileApiService;
import com.garnedor.crm.product.api.producttargetprofile.vo.OpptyTargetProfileApiVo;
import com.garnedor.crm.product.model.OpptyProductProfileEntity;
import com.garnedor.crm.product.service.IOpptyProductProfileService;
import com.garnedor.crm.product.service.IProductTargetProfileService;
import com.garnedor.crm.product.vo.OpptyTargetProfileVo;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ProductTargetProfileApiServiceImpl implements IProductTargetProfileApiService {

    @Resource
    private IProductTargetProfileService productTargetProfileService;
    @Resource
    private IOpptyProductProfileService opptyProductProfileService;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private ITradeApiService tradeApiService;

    @Override
    public ApiResponse<Object> selectOpptyTargetProfileById(Map<String, Object> body) {
        Long opportunityId = null;
        Long productId = null;
        // Both ids must be present and non-empty. Otherwise every lookup is skipped and the method
        // returns null at the end.
        if (HussarUtils.isNotEmpty(body.get("opportunityId")) && HussarUtils.isNotEmpty(body.get("productId"))) {
            opportunityId = HussarUtils.toLong(body.get("opportunityId"));
            productId = HussarUtils.toLong(body.get("productId"));
            List<OpptyTargetProfileApiVo> voList = new ArrayList<>();
            List<OpptyTargetProfileVo> profileVoList = productTargetProfileService.selectOpptyProfileById(opportunityId, productId);
            if (CollectionUtil.isNotEmpty(profileVoList)) {
                // When there are no rows, voList stays an empty list, so the caller still gets a
                // success response with an empty list.
                voList = BeanUtil.copy(profileVoList, OpptyTargetProfileApiVo.class);
            }
            // Both lookup lists are fetched once per call, before the loop, and shared by every
            // profile. They are fetched even when there are no profiles.
            List<TradeApiVo> industryList = tradeApiService.childrenList();
            List<DicSingle> attributeList = sysDicRefService.getDictByType("customer_type");
            for (OpptyTargetProfileApiVo vo : voList) {
                // Types other than "1" and "2" keep their stored value untouched.
                if ("1".equals(vo.getProfileType())) {
                    // An empty stored value means no restriction, so a fixed prefixed label
                    // replaces it.
                    if (HussarUtils.isEmpty(vo.getProfileValue())) {
                        vo.setProfileValue("客户行业：不限行业");
                    } else {
                        // Codes are split on commas without trimming, so " 20" never matches id
                        // "20". Example: value "10,20" where only id "10" exists, named A, yields
                        // labels [A]; labels follow the order of the codes.
                        String[] valueList = vo.getProfileValue().split(",");
                        List<String> dictLabels = new ArrayList<>();
                        for (String value : valueList) {
                            for (TradeApiVo tradeApiVo : industryList) {
                                if (tradeApiVo.getId().equals(value)) {
                                    dictLabels.add(tradeApiVo.getName());
                                    break;
                                }
                            }
                        }
                        // When no code matches, the raw code string is kept without a prefix. When
                        // some codes match, the unmatched ones are dropped from the label.
                        if (!dictLabels.isEmpty()) {
                            vo.setProfileValue("客户行业：" + StringUtils.join(dictLabels, ","));
                        }
                    }
                } else if ("2".equals(vo.getProfileType())) {
                    if (HussarUtils.isEmpty(vo.getProfileValue())) {
                        vo.setProfileValue("客户性质：不限性质");
                    } else {
                        // Same scheme as the industry branch, but codes are matched against
                        // dictionary values and replaced by their labels.
                        String[] valueList = vo.getProfileValue().split(",");
                        List<String> dictLabels = new ArrayList<>();
                        for (String value : valueList) {
                            for (DicSingle dicSingle : attributeList) {
                                if (dicSingle.getValue().equals(value)) {
                                    dictLabels.add(dicSingle.getLabel());
                                    break;
                                }
                            }
                        }
                        if (!dictLabels.isEmpty()) {
                            vo.setProfileValue("客户性质：" + StringUtils.join(dictLabels, ","));
                        }
                    }
                }
            }
            return ApiResponse.success(voList);
        }
        return null;
    }

    public Boolean updateOpptyTargetProfile(List<OpptyTargetProfileApiDto> dtoList) {
        // One timestamp is taken so every saved row carries the same last time.
        LocalDateTime date = LocalDateTime.now();
        // 从DTO复制字段到ENTITY
        List<OpptyProductProfileEntity> list = BeanUtil.copy(dtoList, OpptyProductProfileEntity.class);
        for (OpptyProductProfileEntity entity : list) {
            entity.setLastTime(date);
        }
        List<Long> targetProfileIdList = list.stream().map(OpptyProductProfileEntity::getTargetProfileId).collect(Collectors.toList());
        // Deletes the existing rows of the first entry's opportunity whose target profile id is in
        // the batch, so the insert below replaces them instead of adding duplicates. Because it
        // reads list.get(0), the list must not be empty, and every entry is treated as belonging
        // to that one opportunity.
        opptyProductProfileService.remove(new LambdaQueryWrapper<OpptyProductProfileEntity>().
                eq(OpptyProductProfileEntity::getOpportunityId, list.get(0).getOpportunityId()).
                in(OpptyProductProfileEntity::getTargetProfileId, targetProfileIdList));
        opptyProductProfileService.saveBatch(list);
        return true;
    }

}
