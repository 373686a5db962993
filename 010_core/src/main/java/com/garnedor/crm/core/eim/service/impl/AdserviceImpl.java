/*
 * Fetches ads for the PC or mobile client from the EIM service and records when a user dismisses
 * them for the day. getAdList returns an empty list in several cases: ads are switched off in
 * configuration, the current user already has a record for that client type created since today's
 * midnight, the client type is neither "0" nor "1", or the remote call fails or returns no data.
 * setTodayNoShow saves an AdRecordEntity for the client type, which is the kind of record
 * getAdList counts.
 */
package com.garnedor.crm.core.eim.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.core.eim.constant.EimConstant;
import com.garnedor.crm.core.eim.dto.EimResponse;
import com.garnedor.crm.core.eim.model.AdRecordEntity;
import com.garnedor.crm.core.eim.service.AdRecordService;
import com.garnedor.crm.core.eim.service.AdService;
import com.garnedor.crm.core.eim.vo.AdVo;
import com.garnedor.crm.core.jxdIM.util.HttpClientUtil;
import com.garnedor.crm.core.jxdIM.util.ImTokenUtil;
import com.garnedor.hussar.common.base.HussarBaseEntity;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.DateUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AdserviceImpl implements AdService {

    @Resource
    private AdRecordService adRecordService;


    @Resource
    private CrmCommonProperties crmProperties;


    /**
     * Callers get the same new empty list for each of these cases: disabled ads, dismissal,
     * unknown client type and remote failure.
     */
    @Override
    public List<AdVo> getAdList(String clientType) {
        // 是否开启广告
        if (!crmProperties.getEim().isAd()) {
            return new ArrayList<>();
        }
        // 获取当前操作用户
        SecurityUser user = BaseSecurityUtil.getUser();
        // Counts this user's records for the client type whose create time is at or after today's
        // date followed by 00:00:00, so a record saved on an earlier day no longer hides ads.
        long count = adRecordService.count(new LambdaQueryWrapper<AdRecordEntity>()
                .eq(HussarBaseEntity::getCreator, user.getId())
                .eq(AdRecordEntity::getClientType, clientType)
                .ge(HussarBaseEntity::getCreateTime, DateUtil.format(new Date(), "yyyy-MM-dd") + " 00:00:00"));

        // Even one such record means the user chose not to see ads today.
        if (count > 0) {
            return new ArrayList<>();
        }
        // Stays empty for unknown client types, which the isEmpty check below turns into an empty
        // result.
        String postionId = "";


        /**
         * 再做广告位判定
         * PC端
         */
        if ("0".equals(clientType)) {
            // The literal is the receiver of equals, so a null clientType matches neither branch
            // instead of throwing.
            postionId = EimConstant.PC_POSITION_ID;
            /**
             * 手机端
             */
        } else if ("1".equals(clientType)) {
            postionId = EimConstant.MOBILE_POSTION_ID;
        }

        /**
         * 如果没有广告位Id
         */
        if (StringUtil.isEmpty(postionId)) {
            return new ArrayList<>();
        }

        try {
            StringBuilder url = new StringBuilder();
            url.append(crmProperties.getEim().getEimUrl());
            url.append(EimConstant.AD_LIST_API);
            // 获取Token
            String imToken = ImTokenUtil.getIMToken();
            Map<String, String> header = new HashMap<>(16);
            header.put("client-id", "eim_push");
            header.put("Authorization", imToken);
            // The request becomes eimUrl + /ad/v1/ad/position?positionId=<position id>, with the
            // id as the only query parameter.
            String param = "positionId=" + postionId;

            url.append("?");
            url.append(param);
            Map<String, Object> map = HttpClientUtil.get(url.toString(), header);
            // The body is read from the result entry of the returned map; the anonymous
            // TypeReference keeps the generic List<AdVo> type for fastjson.
            String result = (String) map.get("result");
            EimResponse<List<AdVo>> eimResponse = JSONObject.parseObject(result, new TypeReference<EimResponse<List<AdVo>>>() {
            });
            // A null or empty data list falls through to the empty result below.
            if (CollectionUtil.isNotEmpty(eimResponse.getData())) {
                List<AdVo> list = eimResponse.getData();
                for (AdVo adVo : list) {
                    // Each image URL is built as eimUrl + attachment/fileDownloadThumbnail?fileId=
                    // + adID, replacing any imageURL the response carried.
                    adVo.setImageURL(crmProperties.getEim().getEimUrl() + EimConstant.FILE_API + adVo.getAdID());
                }
                return list;
            }
        } catch (Exception exception) {
            // Any failure, including a network error or a body that cannot be parsed, is only
            // printed, and the caller gets an empty list.
            exception.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 今日不再显示
     */
    @Override
    public Boolean setTodayNoShow(String clientType) {
        // Only clientType is set here; getAdList also matches records by creator and create time.
        AdRecordEntity adRecordEntity = new AdRecordEntity();
        adRecordEntity.setClientType(clientType);
        return adRecordService.save(adRecordEntity);
    }
}
