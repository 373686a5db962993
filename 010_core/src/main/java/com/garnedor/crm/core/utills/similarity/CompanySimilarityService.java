/*
 * Decides whether two company names denote the same company by running fixed checks in order and
 * returning at the first one that settles the answer. Exact and containment tests on the
 * normalized and cleaned names come first, then a brand-conflict veto, then abbreviation matching,
 * and last three scores compared with the instance's thresholds. The thresholds are the only
 * state, and each call reads their current values.
 */
package com.garnedor.crm.core.utills.similarity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 企业名称相似度判断服务
 * <p>
 * 提供多种算法组合的相似度判断，针对中文企业名称的匹配。
 * 要点：
 * 1. 核心品牌词校验：防止"北京百度"与"北京谷歌"误判为重复
 * 2. 地域词和行业词剥离：提取真正的品牌标识
 * 3. 简称匹配
 * </p>
 *
 */
public class CompanySimilarityService {

    private static final Logger log = LoggerFactory.getLogger(CompanySimilarityService.class);

    // 可配置的相似度阈值
    private double jaroWinklerThreshold = 0.85;
    /**
     * Each score passes when it is greater than or equal to its threshold.
     */
    private double combinedThreshold = 0.80;
    private double jaccardThreshold = 0.60;

    /**
     * 判断两个公司名称是否重复
     *
     * @param name1 公司名称1
     * @param name2 公司名称2
     * @return true-重复，false-不重复
     */
    public boolean isDuplicate(String name1, String name2) {
        // 基本校验
        if (name1 == null || name2 == null) {
            log.debug("[相似度判断] 参数为空: name1={}, name2={}", name1, name2);
            return false;
        }

        // 标准化
        String n1 = ChineseTextUtils.normalize(name1);
        String n2 = ChineseTextUtils.normalize(name2);

        if (n1.isEmpty() || n2.isEmpty()) {
            log.debug("[相似度判断] 标准化后为空: n1={}, n2={}", n1, n2);
            return false;
        }

        // 完全相等
        if (n1.equals(n2)) {
            log.debug("[相似度判断] 完全相等: {} vs {} -> 重复", name1, name2);
            return true;
        }

        // 包含关系（长名称包含短名称）
        if (n1.contains(n2) || n2.contains(n1)) {
            // Any containment counts, however short the contained name is; the length ratio
            // applies only to the cleaned names below.
            log.debug("[相似度判断] 包含关系: {} vs {} -> 重复", name1, name2);
            return true;
        }

        // 清洗后比较
        String clean1 = ChineseTextUtils.cleanCompanyName(n1);
        String clean2 = ChineseTextUtils.cleanCompanyName(n2);

        if (clean1.equals(clean2)) {
            log.debug("[相似度判断] 清洗后相等: {}({}) vs {}({}) -> 重复", name1, clean1, name2, clean2);
            return true;
        }

        // 清洗后包含关系
        if (clean1.contains(clean2) || clean2.contains(clean1)) {
            // 鼎盛有限公司 vs 昆明鼎盛集团 cleans to 鼎盛 and 昆明鼎盛, and 2 >= 4 * 0.5 passes; against 昆明鼎盛实业 it
            // gives 2 < 3, so the later checks decide.
            int minLen = Math.min(clean1.length(), clean2.length());
            int maxLen = Math.max(clean1.length(), clean2.length());
            if (minLen >= maxLen * 0.5) {
                log.debug("[相似度判断] 清洗后包含: {}({}) vs {}({}) -> 重复", name1, clean1, name2, clean2);
                return true;
            }
        }

        // 核心品牌词校验：如果核心品牌词冲突，不重复
        // 例如：北京百度 vs 北京谷歌，核心品牌词"百度" vs "谷歌"冲突，不重复
        if (ChineseTextUtils.hasBrandConflict(n1, n2)) {
            // The brands are recomputed here only for the log. Because the veto runs before the
            // abbreviation and score checks, it overrides them.
            String brand1 = ChineseTextUtils.extractCoreBrandName(n1);
            String brand2 = ChineseTextUtils.extractCoreBrandName(n2);
            log.debug("[相似度判断] 核心品牌词冲突: {} vs {} -> brand1={}, brand2={} -> 不重复", 
                     name1, name2, brand1, brand2);
            return false;
        }

        // 简称匹配（双向检查）
        if (ChineseTextUtils.isAbbreviationMatch(name1, name2) ||
                ChineseTextUtils.isAbbreviationMatch(name2, name1)) {
            // Both orders are tried because the keyword overlap is measured relative to the first
            // argument.
            log.debug("[相似度判断] 简称匹配: {} vs {} -> 重复", name1, name2);
            return true;
        }

        // Jaro-Winkler 相似度
        double jwScore = StringSimilarityUtil.jaroWinklerSimilarity(clean1, clean2);
        // Jaro-Winkler and the combined score use the cleaned names, while the Jaccard check uses
        // keyword lists capped at five.
        if (jwScore >= jaroWinklerThreshold) {
            log.debug("[相似度判断] JaroWinkler达标: {} vs {} -> score={}, threshold={} -> 重复",
                    name1, name2, String.format("%.4f", jwScore), jaroWinklerThreshold);
            return true;
        }

        // 综合相似度
        double combinedScore = StringSimilarityUtil.combinedSimilarity(clean1, clean2);
        if (combinedScore >= combinedThreshold) {
            log.debug("[相似度判断] 综合相似度达标: {} vs {} -> score={}, threshold={} -> 重复",
                    name1, name2, String.format("%.4f", combinedScore), combinedThreshold);
            return true;
        }

        // 关键词相似度
        List<String> keywords1 = ChineseTextUtils.extractCompanyKeywords(name1);
        List<String> keywords2 = ChineseTextUtils.extractCompanyKeywords(name2);
        double jaccardScore = StringSimilarityUtil.jaccardSimilarity(keywords1, keywords2);

        if (jaccardScore >= jaccardThreshold) {
            log.debug("[相似度判断] Jaccard达标: {} vs {} -> keywords={}, score={}, threshold={} -> 重复",
                    name1, name2, keywords1, String.format("%.4f", jaccardScore), jaccardThreshold);
            return true;
        }

        log.debug("[相似度判断] 不重复: {} vs {} -> JW={}, Combined={}, Jaccard={}",
                name1, name2,
                String.format("%.4f", jwScore),
                String.format("%.4f", combinedScore),
                String.format("%.4f", jaccardScore));

        return false;
    }

    /**
     * 设置Jaro-Winkler阈值
     */
    public void setJaroWinklerThreshold(double threshold) {
        // Stored as given, with no range check; takes effect on the next isDuplicate call.
        this.jaroWinklerThreshold = threshold;
    }

    /**
     * 设置综合相似度阈值
     */
    public void setCombinedThreshold(double threshold) {
        this.combinedThreshold = threshold;
    }

    /**
     * 设置Jaccard阈值
     */
    public void setJaccardThreshold(double threshold) {
        this.jaccardThreshold = threshold;
    }
}
