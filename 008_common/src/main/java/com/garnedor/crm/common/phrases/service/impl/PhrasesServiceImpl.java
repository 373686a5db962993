/*
 * Serves a user's phrase list for a type and replaces it on save. Reading returns the user's
 * linked phrases, or system-scope rows of the type when the user has none. Saving deletes the
 * user's links and own phrase rows for the type, and turns edited system items into personal ones.
 * It then inserts every non-system item as a new row and links each item to the user in list
 * order.
 */
package com.garnedor.crm.common.phrases.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.phrases.dao.PhrasesMapper;
import com.garnedor.crm.common.phrases.dao.PhrasesUserMapper;
import com.garnedor.crm.common.phrases.dto.PhrasesDto;
import com.garnedor.crm.common.phrases.model.CommonUsePhrases;
import com.garnedor.crm.common.phrases.model.CommonUsePhrasesUser;
import com.garnedor.crm.common.phrases.service.PhrasesService;
import com.garnedor.crm.common.phrases.service.PhrasesUserService;
import com.garnedor.crm.common.phrases.vo.PhrasesVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PhrasesServiceImpl extends HussarServiceImpl<PhrasesMapper, CommonUsePhrases> implements PhrasesService {

    @Resource
    private PhrasesMapper phrasesMapper;

    @Resource
    private PhrasesUserMapper phrasesUserMapper;

    @Resource
    private  PhrasesUserService phrasesUserService;

    @Transactional
    @Override
    public List<PhrasesVo> getPhrasesList(String type) {
        SecurityUser user = BaseSecurityUtil.getUser();
        List<PhrasesVo> phrases = phrasesMapper.selectUserPhrases(user.getUserId(), type);
        // 用户未配置时返回系统常用语
        if(CollectionUtil.isEmpty(phrases)){
            // In this fallback, scope 1 marks system phrases; each row is copied field by field
            // into a view object and appended to the empty personal result.
            List<CommonUsePhrases> list = phrasesMapper.selectList(new LambdaQueryWrapper<CommonUsePhrases>().eq(CommonUsePhrases::getPhrasesScope, 1).eq(CommonUsePhrases::getType, type));
            for (CommonUsePhrases commonUsePhrases:list) {
                PhrasesVo phrasesVo = new PhrasesVo();
                phrasesVo.setPhrasesScope(commonUsePhrases.getPhrasesScope());
                phrasesVo.setPhrasesContent(commonUsePhrases.getPhrasesContent());
                phrasesVo.setPhrasesId(commonUsePhrases.getPhrasesId());
                phrasesVo.setType(commonUsePhrases.getType());
                phrases.add(phrasesVo);
            }
        }
        return phrases;
    }


    @Transactional
    @Override
    public Boolean savePhrases(List<PhrasesDto> phrasesDto) {
        // An empty list is rejected, since the type is read from the first item.
        if(phrasesDto.isEmpty()){
            throw new RuntimeException("最少配置1条常用语");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // Only the first item's type drives the deletes and the new rows, so every item is
        // expected to share it.
        String type = phrasesDto.get(0).getType();
        //删除中间表常用语信息
        phrasesUserMapper.deleteByUserIdAndType(user.getUserId(), type);

        // Deletes only rows this user created for the type, so system rows stay and can still be
        // linked by id.
        phrasesMapper.delete(new LambdaQueryWrapper<CommonUsePhrases>().eq(CommonUsePhrases::getCreator, user.getUserId()).eq(CommonUsePhrases::getType,type));

        //获取修改的常用语
        List<Long> phrasesIdList = phrasesDto.stream().map(PhrasesDto::getPhrasesId).filter(HussarUtils::isNotEmpty).collect(Collectors.toList());
        List<CommonUsePhrases> spList = new ArrayList<>();
        if (phrasesIdList.size() > 0) {
            // This runs after the deletes, so only rows that still exist, such as system phrases,
            // come back.
            spList = phrasesMapper.selectList(new LambdaQueryWrapper<CommonUsePhrases>().in(CommonUsePhrases::getPhrasesId, phrasesIdList));
        }
        // 内容被修改的系统常用语转为个人常用语
        for (CommonUsePhrases sp : spList) {
            for (PhrasesDto dto : phrasesDto) {
                // A scope-1 item whose content differs from its stored row becomes scope 2 and is
                // saved as a new personal phrase; break ends the search at the first match.
                if ("1".equals(dto.getPhrasesScope()) && Objects.equals(sp.getPhrasesId(), dto.getPhrasesId()) && !sp.getPhrasesContent().equals(dto.getPhrasesContent())) {
                    dto.setPhrasesScope("2");
                    break;
                }
            }
        }

        List<CommonUsePhrases> savePhrasesList = new ArrayList<>();
        List<CommonUsePhrasesUser> savePhrasesUserList = new ArrayList<>();
        for (int i=0; i<phrasesDto.size(); i++){
            CommonUsePhrases p = new CommonUsePhrases();
            PhrasesDto dto =phrasesDto.get(i);
            // Every non-system item gets a new personal row. Their old ids are dropped because those
            // rows were deleted above.
            if(!"1".equals(dto.getPhrasesScope())){
                p.setPhrasesContent(dto.getPhrasesContent());
                p.setPhrasesScope("2");
                p.setType(type);
                savePhrasesList.add(p);
            }
        }
        // saveBatch fills in the generated ids, which the next loop copies back into the items.
        this.saveBatch(savePhrasesList);
        // n walks savePhrasesList in step with the non-system items, because both loops test the
        // same scope in the same order. Example: [system A, personal B, edited C] gives
        // savePhrasesList [B, C] and links A, new B, new C at order 0, 1, 2.
        int n = 0;
        for(int i=0; i< phrasesDto.size(); i++){
            CommonUsePhrasesUser pu =  new CommonUsePhrasesUser();
            if(!"1".equals(phrasesDto.get(i).getPhrasesScope())){
                phrasesDto.get(i).setPhrasesId(savePhrasesList.get(n).getPhrasesId());
                n = n+1;
            }
            pu.setPhrasesId(phrasesDto.get(i).getPhrasesId());
            // The order is the item's index in the request, not its id.
            pu.setOrderNumber((long) i);
            pu.setUserId(user.getUserId());
            savePhrasesUserList.add(pu);
        }
        phrasesUserService.saveBatch(savePhrasesUserList);
        return true;
    }
}
