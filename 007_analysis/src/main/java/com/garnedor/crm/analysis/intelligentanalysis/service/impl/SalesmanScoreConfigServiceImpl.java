/*
 * Looks up salesman score configuration rows by type and turns a raw value into a score against
 * them. The value is matched against numeric ranges or enum values, and a row flagged as default
 * is the fallback when nothing matches.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.intelligentanalysis.constant.SalesmanScoreConstant;
import com.garnedor.crm.analysis.intelligentanalysis.dao.SalesmanScoreConfigMapper;
import com.garnedor.crm.analysis.intelligentanalysis.model.SalesmanScoreConfigEntity;
import com.garnedor.crm.analysis.intelligentanalysis.service.ISalesmanScoreConfigService;
import com.garnedor.hussar.core.util.ToolUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 销售人员评分项配置实现
 */
@Service
public class SalesmanScoreConfigServiceImpl extends ServiceImpl<SalesmanScoreConfigMapper, SalesmanScoreConfigEntity> implements ISalesmanScoreConfigService {

    /**
     * Returns every config row whose type equals the given type, in whatever order the query
     * yields, since no ordering is applied.
     */
    @Override
    public List<SalesmanScoreConfigEntity> getScoreConfigList(String type) {
        List<SalesmanScoreConfigEntity> list = this.list(new LambdaQueryWrapper<SalesmanScoreConfigEntity>()
                .eq(SalesmanScoreConfigEntity::getType, type)
        );
        return list;
    }

    /**
     * Rows with isDefault "1" are fallbacks, and the first non-default row picks the mode: range
     * matching when it has a scopeStart or scopeEnd, enum matching when it has only an enumValue.
     */
    @Override
    public Integer getScoreByConfigList(List<SalesmanScoreConfigEntity> list, String value) {
        Integer score = 0;
        // 是否匹配到非兜底配置
        boolean flag = false;
        // 将非兜底数据区分出来
        List<SalesmanScoreConfigEntity> listWithoutDefault = list.stream()
                .filter(config -> !("1").equals(config.getIsDefault()))
                .collect(Collectors.toList());
        // 将兜底数据区分出来
        List<SalesmanScoreConfigEntity> listDefault = list.stream()
                .filter(config -> ("1").equals(config.getIsDefault()))
                .collect(Collectors.toList());

        // An empty value, or no non-default rows, skips matching and uses the first default row's
        // score, or 0 if there is none.
        if (ToolUtil.isNotEmpty(listWithoutDefault) && ToolUtil.isNotEmpty(value)) {
            if (ToolUtil.isNotEmpty(listWithoutDefault.get(0).getScopeStart()) || ToolUtil.isNotEmpty(listWithoutDefault.get(0).getScopeEnd())) {
                for (SalesmanScoreConfigEntity salesmanScoreConfigEntity : listWithoutDefault) {
                    // value must parse as an int, or NumberFormatException is thrown.
                    int valueNum = Integer.parseInt(value);
                    // Bounds are inclusive, a missing bound becomes MIN_VALUE or MAX_VALUE, and
                    // the first row in list order that contains the value wins: with rows [0,10]
                    // scoring 5 and [11, open] scoring 8, value "15" fails the first row's upper
                    // bound and scores 8.
                    if (valueNum >= ((ToolUtil.isNotEmpty(salesmanScoreConfigEntity.getScopeStart())) ? Integer.parseInt(salesmanScoreConfigEntity.getScopeStart()) : SalesmanScoreConstant.MIN_VALUE)) {
                        if (valueNum <= ((ToolUtil.isNotEmpty(salesmanScoreConfigEntity.getScopeEnd())) ? Integer.parseInt(salesmanScoreConfigEntity.getScopeEnd()) : SalesmanScoreConstant.MAX_VALUE)) {
                            score = salesmanScoreConfigEntity.getScore();
                            flag = true;
                            break;
                        }
                    }
                }

                if (!flag && ToolUtil.isNotEmpty(listDefault)) {
                    score = listDefault.get(0).getScore();
                }
                return score;
            } else if (ToolUtil.isNotEmpty(listWithoutDefault.get(0).getEnumValue())) {
                for (SalesmanScoreConfigEntity salesmanScoreConfigEntity : listWithoutDefault) {
                    if (salesmanScoreConfigEntity.getEnumValue().equals(value)) {
                        score = salesmanScoreConfigEntity.getScore();
                        flag = true;
                        break;
                    }
                }

                if (!flag && ToolUtil.isNotEmpty(listDefault)) {
                    score = listDefault.get(0).getScore();
                }
                return score;
            }
        } else {
            // value为空或listWithoutDefault为空 取兜底值
            if (ToolUtil.isNotEmpty(listDefault)) {
                score = listDefault.get(0).getScore();
            }
        }
        // When the first non-default row has neither bounds nor an enum value, 0 is returned here
        // without consulting the default rows.
        return score;
    }
}
