/*
 * Turns a typed search keyword into suggestion entries: either a flat list of hits, or groups that
 * combine one hit from each space-separated token. associativeQuery asks the given adapter for
 * hits on each token of two or more characters, sharing one exclusion map across the tokens. It
 * then pairs every hit of each later token with every group built so far.
 * handleMultiAssociativeQuery trims each group and writes its tips, and getKeywordAssociative
 * builds the entry that echoes the typed text. The class holds no fields, so each call works only
 * on its own lists.
 */
package com.garnedor.crm.core.associativeQuery.service.impl;

import com.garnedor.crm.core.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.core.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.core.associativeQuery.service.AssociativeQueryAdapterService;
import com.garnedor.crm.core.associativeQuery.service.AssociativeQueryService;
import com.garnedor.crm.core.common.vo.AssociativeQueryVo;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.stereotype.Service;

@Service
public class AssociativeQueryServiceImpl implements AssociativeQueryService {

    /**
     * 字段联想值查询
     *
     * @param associativeQueryDto
     * @param keyWord
     * @return
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(AssociativeQueryDto associativeQueryDto, String keyWord , String queryScreening, AssociativeQueryAdapterService associativeQueryAdapterService, AssociativeKeyword  associativeKeyword) {
        List<AssociativeQueryVo> singleAssociativeQueryVoList = new ArrayList<>();
        AssociativeQueryVo associativeQueryVo = null;
        if (StringUtil.isEmpty(keyWord)) {
            // An empty keyword yields null rather than an empty list.
            return null;
        }
        // Spaces are removed rather than trimmed, so "a b" becomes "ab", and this joined text is
        // what the echo entry shows.
        String newQueryScreening = keyWord.replaceAll(" ", "");
        // 筛选条件为空且关键字不含空格时默认将搜索值添加到联想词
        if (StringUtil.isEmpty(queryScreening) && !keyWord.trim().contains(" ")) {
            // The echo entry is made only with no screening condition and no inner space, and this
            // path needs a non-null associativeKeyword.
            associativeQueryVo = getKeywordAssociative(associativeKeyword,newQueryScreening);
            singleAssociativeQueryVoList.add(associativeQueryVo);
            // 单项搜索按照批量集合进行返回
            if(newQueryScreening.length() < 2){
                return singleAssociativeQueryVoList;
            }
        }
        // Splitting on one space keeps empty pieces, so "ab  cd" gives "ab", "" and "cd". The loop
        // below drops these together with one-character tokens, and "ab c de" leaves "ab" and
        // "de".
        List<String> keywordListAll = Stream.of(keyWord.split(" ")).collect(Collectors.toList());
        List<String> keywordList = new ArrayList<>();
        // 去除少于2个字符的值
        for(String keyword:keywordListAll){
            if(ToolUtil.isNotEmpty(keyword) && keyword.length() > 1){
                keywordList.add(keyword);
            }
        }
        List<AssociativeQueryVo> multiAssociativeQueryVoList = new ArrayList<>();
        // Turns true once every hit of the first token with hits has its own group. From then on,
        // the hits of each later token are combined with the existing groups.
        boolean multiFlag = false;
        // Stays true until a combination step runs, and decides whether the flat list or the
        // groups are returned.
        boolean singleFlag = true;
        int multIdex = 0;
        // One map serves all tokens, so whatever the adapter records in it for one token is
        // visible when the next token is queried.
        Map<String, List<String>> excludeInfoMap = new HashMap<>();
        for (String keyword: keywordList) {
            List<AssociativeQueryVo> associativeQueryVoList = associativeQueryAdapterService.getAssociativeQueryVo(keyword,associativeQueryDto,excludeInfoMap);
            // With exactly one token the loop ends on its first pass. It returns the adapter's
            // hits, which must be a mutable list, with the echo entry first when there is one.
            if(keywordList.size() == 1){
                if(associativeQueryVo != null){
                    associativeQueryVoList.add(0,associativeQueryVo);
                }
                return associativeQueryVoList;
            }
            //组合匹配
            if (CollectionUtil.isNotEmpty(associativeQueryVoList)) {
                // Holds a snapshot of the groups built so far. It is filled on a token's first hit
                // and reused for each of that token's hits.
                List<AssociativeQueryVo> multiAssociativeQueryVoListBak = new ArrayList<>();
                int y = 0;
                for (AssociativeQueryVo associativeQueryVo3 : associativeQueryVoList) {
                    y++;
                    AssociativeQueryVo associativeQueryVo2 = new AssociativeQueryVo();
                    associativeQueryVo2.setLabelName(associativeQueryVo3.getLabelName());
                    associativeQueryVo2.setDataName(associativeQueryVo3.getDataName());
                    associativeQueryVo2.setOptionName(associativeQueryVo3.getOptionName());
                    associativeQueryVo2.setTips(associativeQueryVo3.getTips());
                    associativeQueryVo2.setMultiOption(associativeQueryVo3.getMultiOption());
                    associativeQueryVo2.setOptionValue(associativeQueryVo3.getOptionValue());
                    if (CollectionUtil.isNotEmpty(multiAssociativeQueryVoList) && multiFlag) {
                        singleFlag = false;
                        // On a token's first hit, the current groups are copied into the snapshot
                        // and the group list is emptied, so afterwards it holds only extended
                        // groups.
                        if (y == 1) {
                            for (AssociativeQueryVo associativeQueryVo1 : multiAssociativeQueryVoList) {
                                AssociativeQueryVo associativeQueryVo4 = BeanUtil.copy(associativeQueryVo1, AssociativeQueryVo.class);
                                multiAssociativeQueryVoListBak.add(associativeQueryVo4);
                            }
                            multiAssociativeQueryVoList = new ArrayList<>();
                        }
                        List<AssociativeQueryVo> multiAssociativeQueryVoListCopy = new ArrayList<>();
                        for (AssociativeQueryVo associativeQueryVo1 : multiAssociativeQueryVoListBak) {
                            AssociativeQueryVo associativeQueryVo4 = BeanUtil.copy(associativeQueryVo1, AssociativeQueryVo.class);
                            // Each copy gets its own new child list, so adding the hit below
                            // leaves the snapshot's list intact for the token's next hit.
                            associativeQueryVo4.setAssociativeQueryVo(new ArrayList<>(associativeQueryVo1.getAssociativeQueryVo()));
                            multiAssociativeQueryVoListCopy.add(associativeQueryVo4);
                        }
                        for (AssociativeQueryVo associativeQueryVo1 : multiAssociativeQueryVoListCopy) {
                            // Groups multiply: two hits for "ab" and three for "cd" give six
                            // groups of two children each.
                            associativeQueryVo1.getAssociativeQueryVo().add(associativeQueryVo2);
                            multiAssociativeQueryVoList.add(associativeQueryVo1);
                        }
                    } else {
                        AssociativeQueryVo associativeQueryVo1 = new AssociativeQueryVo();
                        // For the first token with hits, each hit gets its own group labeled
                        // "alllist" and also goes into the flat list.
                        associativeQueryVo1.setLabelName("alllist");
                        List<AssociativeQueryVo> associativeQueryList = new ArrayList<>();
                        associativeQueryList.add(associativeQueryVo2);
                        associativeQueryVo1.setAssociativeQueryVo(associativeQueryList);
                        multiAssociativeQueryVoList.add(associativeQueryVo1);
                        singleAssociativeQueryVoList.add(associativeQueryVo2);
                        multIdex++;
                        // With hits A1 and A2, multIdex reaches 2 on A2, so combining starts with
                        // the next token. Tokens with no hits are skipped and change nothing.
                        if (multIdex == associativeQueryVoList.size()) {
                            multiFlag = true;
                        }
                    }
                }
            }
        }
        // Still true when at most one token produced hits. For "ab cd" where only "ab" matches,
        // the flat list of the hits for "ab" is returned.
        if(singleFlag){
            // With no hits and no screening condition, the joined text is echoed, so "a b" returns
            // one entry showing "ab".
            if(CollectionUtil.isEmpty(singleAssociativeQueryVoList) && StringUtil.isEmpty(queryScreening)){
                // 查询回来的数据，不存在直接放入输入的关键字
                associativeQueryVo = getKeywordAssociative(associativeKeyword,newQueryScreening);
                singleAssociativeQueryVoList.add(associativeQueryVo);
            }
            return singleAssociativeQueryVoList;
        }
        handleMultiAssociativeQuery(multiAssociativeQueryVoList);
        if(associativeQueryVo != null){
            multiAssociativeQueryVoList.add(0,associativeQueryVo);
        }
        return multiAssociativeQueryVoList;
    }

    /**
     * 批量检索补充前端多选框的提示
     *
     * @param multiAssociativeQueryVoList
     * @return void
     */
    @Override
    public void handleMultiAssociativeQuery(List<AssociativeQueryVo> multiAssociativeQueryVoList) {
        // Rewrites each group in place: its child list is replaced by a filtered one and its tips
        // by a summary. Each child's multiOption is unboxed, so it must be non-null.
        for (AssociativeQueryVo associativeQueryVo : multiAssociativeQueryVoList) {
            StringBuilder tips = new StringBuilder("");
            List<AssociativeQueryVo> subsetAssociativeQueryVo = new ArrayList<>();
            for (AssociativeQueryVo queryVo : associativeQueryVo.getAssociativeQueryVo()) {
                // The first child is always kept, and so is any child with multiOption true, even
                // when its label repeats. Each of these writes a "、" before its tips.
                if (subsetAssociativeQueryVo.size() == 0 || queryVo.getMultiOption()) {
                    subsetAssociativeQueryVo.add(queryVo);
                    tips.append("、").append("【").append(queryVo.getTips()).append("】");
                }
                // A child without multiOption is kept only if no kept child without multiOption
                // shares its labelName. The first child matches itself here, so it is not added
                // twice.
                if (!queryVo.getMultiOption()) {
                    boolean existFlag = false;
                    for (AssociativeQueryVo queryVo1 : subsetAssociativeQueryVo) {
                        if (!queryVo1.getMultiOption()) {
                            if (queryVo.getLabelName().equals(queryVo1.getLabelName())) {
                                existFlag = true;
                                break;
                            }
                        }
                    }
                    if (!existFlag) {
                        subsetAssociativeQueryVo.add(queryVo);
                        tips.append("【").append(queryVo.getTips()).append("】");
                    }
                }
            }
            tips.append("等").append(subsetAssociativeQueryVo.size()).append("个选项中智能检索出输入内容");
            associativeQueryVo.setAssociativeQueryVo(subsetAssociativeQueryVo);
            // substring(1) drops the separator written for the first child. A non-multi child A
            // followed by a multi child B gives "在【A】、【B】等2个选项中智能检索出输入内容".
            associativeQueryVo.setTips("在" + tips.substring(1));
        }
    }

    /**
     * 处理关键字
     *
     * @param associativeKeyword, keyword
     * @return com.garnedor.crm.core.common.vo.AssociativeQueryVo
     */
    private AssociativeQueryVo getKeywordAssociative(AssociativeKeyword associativeKeyword, String keyword) {
        AssociativeQueryVo  keywordAssociative = new AssociativeQueryVo();
        // A full-width colon is appended, so label "X" with keyword "ab" gives labelName "X：" and
        // tips "X：ab". The keyword serves as both the value and the display name.
        String labelName = associativeKeyword.getLabelName() + "：";
        keywordAssociative.setLabelName(labelName);
        keywordAssociative.setDataName(associativeKeyword.getDataName());
        keywordAssociative.setMultiOption(associativeKeyword.getMultiOption());
        keywordAssociative.setTips(labelName + keyword);
        keywordAssociative.setOptionValue(keyword);
        keywordAssociative.setOptionName(keyword);
        return keywordAssociative;
    }
}
