/*
 * Builds the autocomplete suggestions for a search box from the typed text. associativeQuery
 * splits the text on spaces, drops tokens shorter than two characters, and asks the passed adapter
 * service for suggestions for each token, sharing one exclusion map across those calls. With one
 * useful token, or when only one token finds anything, it returns a flat list. When two or more
 * tokens each find results, it builds every combination as grouped entries and hands them to
 * handleMultiAssociativeQuery, which trims each group and writes its summary tips.
 * getKeywordAssociative builds the entry that offers the raw typed text itself.
 */
package com.garnedor.crm.common.associativeQuery.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.associativeQuery.service.AssociativeQueryService;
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

/**
 * <p>
 * 输入框输入信息联想查询接口
 * </p>
 */
@Service
public class AssociativeQueryServiceImpl implements AssociativeQueryService {

    /**
     * 输入框联想查询数据
     * <p>
     * 按空格拆分输入的关键字(aaa bbb)，通过 adapterService.getAssociativeQueryVo 查询每个关键字的联想数据。
     * 只有一个有效关键字时直接返回其联想数据；
     * 多个关键字时，若后续关键字也能查到数据，则组合成多个结果集合，否则只显示单个关键字关联数据。
     *
     * @param associativeQueryDto 关联查询条件
     * @param keyWord 输入的关键字
     * @param queryScreening 查询筛选条件
     * @param adapterService 联想查询适配服务
     * @param associativeKeyword 关键词自身的联想选项配置
     * @return 联想查询结果
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(AssociativeQueryDto associativeQueryDto, String keyWord,String queryScreening,IAssociativeQueryAdapterService adapterService,AssociativeKeyword associativeKeyword) {
        // Flat result: the keyword's own entry, if built, plus copies of the first productive
        // token's suggestions; it is returned whenever no combination is formed.
        List<AssociativeQueryVo> singleAssociativeQueryVoList=new ArrayList<>();
        if(StringUtil.isEmpty(keyWord)){
            // Empty input returns null, not an empty list, so callers must handle null.
            return null;
        }

        AssociativeQueryVo keywordAssociative = null;
        // All spaces are removed, so "ab cd" becomes "abcd"; this is the text of the keyword's own
        // entry.
        String newQueryScreening = keyWord.replaceAll(" ", "");
        // The keyword's own entry is offered up front only when no screening condition is given
        // and the trimmed text has no inner space, i.e. a single word such as "ab".
        if (StringUtil.isEmpty(queryScreening) && !keyWord.trim().contains(" ")) {
            keywordAssociative = getKeywordAssociative(associativeKeyword,newQueryScreening);
            singleAssociativeQueryVoList.add(keywordAssociative);

            // 长度小于2的联合查询，直接返回本身的数据
            if(newQueryScreening.length()<2){
                // A one-character word like "a" gets only its own entry, and the adapter is never
                // called.
                return singleAssociativeQueryVoList;
            }
        }


        // Splitting on single spaces yields empty strings for runs of spaces and leading spaces
        // ("ab  cd" gives ab, "", cd); the filter below removes them along with one-character
        // tokens.
        List<String> keywordListAll = Stream.of(keyWord.split(" ")).collect(Collectors.toList());

//                          过滤掉长度小于2的关键词
        List<String> keywordList =new ArrayList<>();
        for(String keywordStr:keywordListAll){
            if(ToolUtil.isNotEmpty(keywordStr) && keywordStr.length()>1){
                keywordList.add(keywordStr);
            }
        }
        List<AssociativeQueryVo> multiAssociativeQueryVoList = new ArrayList<>();
        // 空格第一个key对应数据可以查出来标记
        boolean multiFlag = false;
        // 是否只返回单个关键词的联想结果
        boolean singleFlag = true;
        int multIdex=0;
        // One map is passed to every adapter call in this request, so whatever the adapter records
        // in it for one token is visible when the next token is queried.
        Map<String,List<String>> excludeInfoMap = new HashMap<>();
        for (String k:keywordList) {
            // 关键词联想查询数据
            List<AssociativeQueryVo> associativeQueryVoList =  adapterService.getAssociativeQueryVo(k,associativeQueryDto,excludeInfoMap);
            // A single usable token returns the adapter's list directly, with the keyword's own
            // entry inserted at its front when it was built; the insert changes the list the
            // adapter returned.
            if(keywordList.size()==1){
                if(keywordAssociative!=null){
                    associativeQueryVoList.add(0,keywordAssociative);
                }
                return associativeQueryVoList;
            }
            // Tokens with no suggestions are skipped, so they neither start nor multiply the
            // combinations.
            if (CollectionUtil.isNotEmpty(associativeQueryVoList)) {
                List<AssociativeQueryVo> multiAssociativeQueryVoListBak = new ArrayList<>();
                int y = 0;
                for (AssociativeQueryVo associativeQueryVo : associativeQueryVoList) {
                    y++;
                    // A fresh object with the display fields copied, so the groups built below
                    // never hold the adapter's own objects.
                    AssociativeQueryVo associativeQueryVo2 = new AssociativeQueryVo();
                    associativeQueryVo2.setLabelName(associativeQueryVo.getLabelName());
                    associativeQueryVo2.setDataName(associativeQueryVo.getDataName());
                    associativeQueryVo2.setOptionName(associativeQueryVo.getOptionName());
                    associativeQueryVo2.setTips(associativeQueryVo.getTips());
                    associativeQueryVo2.setMultiOption(associativeQueryVo.getMultiOption());
                    associativeQueryVo2.setOptionValue(associativeQueryVo.getOptionValue());
                    // multiFlag becomes true only after every result of the first productive token
                    // has been wrapped, so later tokens take this branch; entering it switches the
                    // method to returning groups.
                    if(CollectionUtil.isNotEmpty(multiAssociativeQueryVoList) && multiFlag){
                        singleFlag = false;
                        // On a later token's first result, the groups built so far are copied into
                        // the backup and the live list is emptied; every result of this token is
                        // then combined with that backup.
                        if(y==1){
                            for (AssociativeQueryVo associativeQueryVo1 : multiAssociativeQueryVoList) {
                                AssociativeQueryVo associativeQueryVo3 = BeanUtil.copy(associativeQueryVo1, AssociativeQueryVo.class);
                                multiAssociativeQueryVoListBak.add(associativeQueryVo3);
                            }
                            multiAssociativeQueryVoList = new ArrayList<>();

                        }
                        List<AssociativeQueryVo> multiAssociativeQueryVoListCopy = new ArrayList<>();
                        for (AssociativeQueryVo associativeQueryVo1 : multiAssociativeQueryVoListBak) {
                            AssociativeQueryVo associativeQueryVo3 = BeanUtil.copy(associativeQueryVo1, AssociativeQueryVo.class);
                            // Each copy gets a new child list, so the append below adds this
                            // token's result to this one combination only. Example: first token
                            // results A,B and second token results X,Y,Z give six groups in the
                            // order [A,X],[B,X],[A,Y],[B,Y],[A,Z],[B,Z].
                            associativeQueryVo3.setAssociativeQueryVo(new ArrayList<>(associativeQueryVo1.getAssociativeQueryVo()));
                            multiAssociativeQueryVoListCopy.add(associativeQueryVo3);
                        }

                        for (AssociativeQueryVo associativeQueryVo1 : multiAssociativeQueryVoListCopy) {
                            associativeQueryVo1.getAssociativeQueryVo().add(associativeQueryVo2);
                            multiAssociativeQueryVoList.add(associativeQueryVo1);
                        }
                    }else{
                        // For the first productive token, each result becomes its own group
                        // labelled "alllist" that holds just that result, and the result is also
                        // added to the flat list.
                        AssociativeQueryVo associativeQueryVo1 = new AssociativeQueryVo();
                        associativeQueryVo1.setLabelName("alllist");
                        // 保存全部内容组装成集合

                        List<AssociativeQueryVo> associativeQueryList = new ArrayList<>();
                        associativeQueryList.add(associativeQueryVo2);
                        associativeQueryVo1.setAssociativeQueryVo(associativeQueryList);
                        multiAssociativeQueryVoList.add(associativeQueryVo1);
                        singleAssociativeQueryVoList.add(associativeQueryVo2);
                        multIdex++;
                        // multIdex is never reset, and this branch runs only for the first
                        // productive token, so it equals that token's result count exactly at its
                        // last result.
                        if(multIdex==associativeQueryVoList.size()){
                            multiFlag=true;
                        }
                    }
                }
            }
        }
        // Stays true when at most one token found suggestions, e.g. "ab xy" where only "ab"
        // matched; the flat list is then returned instead of groups.
        if(singleFlag){
            // If nothing matched and no screening condition is given, the spaceless text becomes
            // the only entry; e.g. "a b" reaches here with no tokens and yields an entry for "ab".
            if(CollectionUtil.isEmpty(singleAssociativeQueryVoList) && StringUtil.isEmpty(queryScreening)) {
                keywordAssociative = getKeywordAssociative(associativeKeyword, newQueryScreening);
                singleAssociativeQueryVoList.add(keywordAssociative);
            }
            return singleAssociativeQueryVoList;
        }

        handleMultiAssociativeQuery(multiAssociativeQueryVoList);
        if(keywordAssociative!=null) {
            //  添加关键词自身的联想选项，放在集合的第一个
            multiAssociativeQueryVoList.add(0,keywordAssociative);
        }
        return multiAssociativeQueryVoList;
    }


    /**
     * Rewrites each group in place. It keeps the first child, every child whose multiOption is
     * true, and only the first single-option child for each labelName. Example: children A (label
     * x, single), B (label x, single) and C (multi) keep [A, C], with tips "在【A tips】、【C
     * tips】等2个选项中智能检索出输入内容".
     */
    @Override
    public void handleMultiAssociativeQuery(List<AssociativeQueryVo> multiAssociativeQueryVoList) {
        for (AssociativeQueryVo associativeQueryVo : multiAssociativeQueryVoList) {
            StringBuilder tips = new StringBuilder("");
            List<AssociativeQueryVo> subsetAssociativeQueryVo=new ArrayList<>();;
            for (AssociativeQueryVo queryVo : associativeQueryVo.getAssociativeQueryVo()) {
                // The first child is always kept, and multi-option children are kept without a
                // duplicate check; both get a leading "、" separator.
                if (subsetAssociativeQueryVo.size() == 0 || queryVo.getMultiOption()) {
                    subsetAssociativeQueryVo.add(queryVo);
                    tips.append("、【").append(queryVo.getTips()).append("】");
                }
                // A single-option child is kept only if no kept single-option child shares its
                // labelName. The first child, already kept, matches itself here and is not added
                // twice. Children kept this way go into the tips without the "、" separator.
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
            tips.append("等").append(subsetAssociativeQueryVo.size()).append("个选项")
                    .append("中智能检索出输入内容");
            associativeQueryVo.setAssociativeQueryVo(subsetAssociativeQueryVo);
            // substring(1) drops the leading "、" written for the first child, which is always the
            // first one kept.
            associativeQueryVo.setTips("在" + tips.substring(1));
        }
    }

    /**
     * The label is the configured labelName followed by a full-width colon, the tips are that
     * label plus the text, and both option value and option name are the text; associativeKeyword
     * must not be null.
     */
    private AssociativeQueryVo getKeywordAssociative(AssociativeKeyword associativeKeyword,String keyword) {
        AssociativeQueryVo keywordAssociative;
        keywordAssociative = new AssociativeQueryVo();
        String labelName = associativeKeyword.getLabelName()+"：";
        keywordAssociative.setLabelName(labelName);
        keywordAssociative.setDataName(associativeKeyword.getDataName());
        keywordAssociative.setMultiOption(associativeKeyword.getMultiOption());
        keywordAssociative.setTips(labelName+keyword);
        keywordAssociative.setOptionValue(keyword);
        keywordAssociative.setOptionName(keyword);
        return keywordAssociative;
    }
}
