/*
 * Manages the current user's list of common phrases. Reading returns the user's own ordered
 * configuration, or the shared scope-1 phrases if the user has none. Saving replaces that
 * configuration in one transaction. It deletes the user's link rows and the phrases they created,
 * inserts every entry not kept as shared as a new scope "2" phrase row, then writes one link row
 * per entry holding the phrase id and its position.
 */
package com.garnedor.crm.core.trackrecord.service.serviceImpl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.trackrecord.dao.PhrasesMapper;
import com.garnedor.crm.core.trackrecord.dao.PhrasesUserMapper;
import com.garnedor.crm.common.phrases.dto.PhrasesDto;
import com.garnedor.crm.common.phrases.model.CommonUsePhrases;
import com.garnedor.crm.common.phrases.model.CommonUsePhrasesUser;
import com.garnedor.crm.core.trackrecord.service.PhrasesService;
import com.garnedor.crm.core.trackrecord.service.PhrasesUserService;
import com.garnedor.crm.core.trackrecord.vo.PhrasesVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 跟进记录常用语表 服务实现类
 * </p>
 *
 */
@Service
public class PhrasesServiceImpl extends HussarServiceImpl<PhrasesMapper, CommonUsePhrases> implements PhrasesService {


    @Resource
    private PhrasesMapper phrasesMapper;

    @Resource
    private PhrasesUserMapper phrasesUserMapper;

    /**
     * Used only for the batch insert of link rows at the end of savePhrases.
     */
    @Resource
    private PhrasesUserService phrasesUserService;


    /**
     * <p>
     * 查询常用语列表
     * </p>
     *
     */
    @Override
    @Transactional
    public List<PhrasesVo> getPhrasesList() {
        // The current user's id selects the personal configuration here and, in savePhrases, the
        // rows to replace.
        SecurityUser user = BaseSecurityUtil.getUser();
        //先查询最新的常用语配置
        List<PhrasesVo> phrases = phrasesMapper.selectUserPhrases(user.getUserId());
        //如果没有新增过常用语，查询默认的常用语
        if (HussarUtils.isEmpty(phrases)) {
            // Reached only when the user has no configured phrases; the shared defaults are copied
            // into the same list, so callers get one result shape either way.
            List<CommonUsePhrases> list = phrasesMapper.selectList(new LambdaQueryWrapper<CommonUsePhrases>().eq(CommonUsePhrases::getPhrasesScope, 1));
            CommonUsePhrases commonUsePhrases;
            for (int i = 0; i < list.size(); i++) {
                commonUsePhrases = list.get(i);
                PhrasesVo phrasesVo = new PhrasesVo();
                phrasesVo.setPhrasesScope(commonUsePhrases.getPhrasesScope());
                phrasesVo.setPhrasesContent(commonUsePhrases.getPhrasesContent());
                phrasesVo.setPhrasesId(commonUsePhrases.getPhrasesId());
                phrases.add(phrasesVo);
            }
        }
        return phrases;
    }

    /**
     * <p>
     * 保存常用语
     * </p>
     *
     */
    @Transactional
    @Override
    public Boolean savePhrases(List<PhrasesDto> list) {
        // An empty list is rejected before any delete runs.
        if (list.isEmpty()) {
            throw new RuntimeException("最少配置1条常用语");
        }
        SecurityUser user = BaseSecurityUtil.getUser();

        //批量删除常用语配置
        phrasesUserMapper.delete(new LambdaQueryWrapper<CommonUsePhrasesUser>().eq(CommonUsePhrasesUser::getUserId, user.getUserId()));

        // Delete first, then rebuild: both the link rows and the user's own phrase rows are
        // recreated from the list below.
        phrasesMapper.delete(new LambdaQueryWrapper<CommonUsePhrases>().eq(CommonUsePhrases::getCreator, user.getUserId()));
        // Ids of entries that already point at a stored phrase; new entries without an id drop out
        // here.
        List<Long> phrasesIdList = list.stream().map(PhrasesDto::getPhrasesId).collect(Collectors.toList()).stream().filter(HussarUtils::isNotEmpty).collect(Collectors.toList());
        List<CommonUsePhrases> spList = new ArrayList<>();
        // Skipping the lookup when no ids remain avoids an IN query over an empty list.
        if (phrasesIdList.size()>0){
             spList = phrasesMapper.selectList(new LambdaQueryWrapper<CommonUsePhrases>().in(CommonUsePhrases::getPhrasesId, phrasesIdList));
        }

        for (CommonUsePhrases sp : spList) {
            for (PhrasesDto dto : list) {
                // A shared entry (scope "1") whose text differs from the stored row is demoted to
                // "2", so it is saved as a new personal row. For example, shared id 5 edited from
                // A to B becomes a new row holding B. The break stops at the first entry matching
                // that row.
                if ("1".equals(dto.getPhrasesScope()) && Objects.equals(sp.getPhrasesId(), dto.getPhrasesId()) && !sp.getPhrasesContent().equals(dto.getPhrasesContent())) {
                    dto.setPhrasesScope("2");
                    break;
                }
            }
        }

        List<CommonUsePhrases> savePhrasesList = new ArrayList<>();
        List<CommonUsePhrasesUser> savePhrasesUserList = new ArrayList<>();

        CommonUsePhrases p;
        for (int i = 0; i < list.size(); i++) {
            p = new CommonUsePhrases();

            // Shared entries keep their existing id and get no new row.
            if (!"1".equals(list.get(i).getPhrasesScope())) {
                p.setPhrasesContent(list.get(i).getPhrasesContent());
                p.setPhrasesScope("2");
                savePhrasesList.add(p);
            }
        }

        // The next loop reads the ids of these objects after the batch insert.
        saveBatch(savePhrasesList);

        // n walks savePhrasesList in step with the non-shared entries of list.
        int n = 0;

        CommonUsePhrasesUser pu;
        for (int i = 0; i < list.size(); i++) {
            pu = new CommonUsePhrasesUser();

            // Every entry that is not scope "1" takes the id of the next row saved above, in the
            // same order. This pairing holds whatever the scope.
            if (!"1".equals(list.get(i).getPhrasesScope())) {
                list.get(i).setPhrasesId(savePhrasesList.get(n).getPhrasesId());
                n++;
            }
            pu.setPhrasesId(list.get(i).getPhrasesId());
            // The position in the incoming list becomes the order number, starting at 0, so the
            // stored order matches the request.
            pu.setOrderNumber((long) i);
            pu.setUserId(user.getUserId());
            savePhrasesUserList.add(pu);
        }
        phrasesUserService.saveBatch(savePhrasesUserList);
        return true;
    }


}
