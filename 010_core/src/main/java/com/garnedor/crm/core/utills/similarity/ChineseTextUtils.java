/*
 * Static helpers that turn Chinese company names into forms that can be compared. normalize
 * converts full-width ASCII to half-width, removes whitespace and lowercases; cleanCompanyName
 * then drops one legal-form suffix. Every other public method works from that cleaned string. From
 * it the class builds two- and three-character keywords, a set of distinctive single characters,
 * and a core brand name with location and industry words removed. isAbbreviationMatch and
 * hasBrandConflict compare two names through these forms.
 */
package com.garnedor.crm.core.utills.similarity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 中文文本处理工具类
 * <p>
 * 针对中文企业名称的特殊处理：
 * 1. 分词和关键词提取
 * 2. 字符级特征提取
 * 3. 常见缩写与全称匹配
 * </p>
 *
 */
public class ChineseTextUtils {

    /**
     * 常见公司后缀词（用于清洗公司名称）
     */
    private static final Set<String> COMPANY_SUFFIXES = new HashSet<String>() {{
        add("有限公司");
        add("有限责任公司");
        add("股份有限公司");
        add("集团有限公司");
        add("集团股份有限公司");
        add("集团");
        add("公司");
        add("有限");
        add("股份");
        add("责任");
        add("分公司");
        add("子公司");
        add("总公司");
        add("控股");
    }};

    /**
     * 常见停用词（过滤时忽略）
     */
    private static final Set<String> STOP_WORDS = new HashSet<String>() {{
        // containsStopWord matches these as substrings, so one of these characters anywhere in a
        // candidate keyword rejects it; because 有 is listed, a bigram such as 有限 never becomes a
        // keyword.
        add("的");
        add("之");
        add("和");
        add("与");
        add("及");
        add("等");
        add("为");
        add("是");
        add("在");
        add("有");
        add("于");
        add("以");
        add("了");
    }};
    
    /**
     * 地域限定词（不能作为核心品牌词）
     */
    private static final Set<String> COMMON_LOCATION_WORDS = new HashSet<String>() {{
        // extractCoreBrandName deletes every occurrence of these words, while isCommonWord rejects
        // a bigram only when it equals one of them exactly.
        add("中国");
        add("中华");
        add("全国");
        add("国际");
        add("北京");
        add("上海");
        add("广州");
        add("深圳");
        add("天津");
        add("重庆");
        add("云南");
        add("四川");
        add("广东");
        add("江苏");
        add("浙江");
        add("山东");
        add("河南");
        add("河北");
        add("湖南");
        add("湖北");
        add("福建");
        add("安徽");
        add("昆明");
        add("成都");
        add("杭州");
        add("南京");
        add("武汉");
        add("西安");
    }};
    
    /**
     * 行业分类词（不能作为核心品牌词）
     */
    private static final Set<String> COMMON_INDUSTRY_WORDS = new HashSet<String>() {{
        // Because 集团 and 控股 are also listed here, a second legal-form word that cleanCompanyName
        // leaves behind is still removed from the brand: 鼎盛控股有限公司 cleans to 鼎盛控股 and yields the
        // brand 鼎盛.
        add("集团");
        add("公司");
        add("企业");
        add("实业");
        add("控股");
        add("科技");
        add("技术");
        add("网络");
        add("信息");
        add("通信");
        add("投资");
        add("建设");
        add("发展");
        add("贸易");
        add("工程");
        add("有限");
        add("股份");
        add("责任");
    }};
    
    /**
     * 常用汉字集合（整体比对时过滤）
     */
    private static final Set<String> COMMON_CHARS = new HashSet<String>() {{
        add("公");
        add("司");
        add("有");
        add("限");
        add("责");
        add("任");
        add("股");
        add("份");
        add("集");
        add("团");
        add("控");
        add("资");
        add("技");
        add("术");
        add("服");
        add("务");
        add("贸");
        add("易");
        add("工");
        add("程");
        add("业");
        add("发");
        add("展");
        add("建");
        add("设");
        add("投");
    }};

    // ==================== 文本标准化 ====================

    /**
     * 标准化文本
     * <p>
     * 1. 全角转半角
     * 2. 去除所有空白字符
     * 3. 统一小写
     * </p>
     *
     * @param text 原始文本
     * @return 标准化后的文本
     */
    public static String normalize(String text) {
        if (isEmpty(text)) {
            return "";
        }
        // 全角转半角
        text = toHalfWidth(text);
        // 去除所有空白字符
        text = text.replaceAll("\\s+", "");
        // 统一小写（英文部分）
        text = text.toLowerCase();
        // Half-width conversion runs before whitespace removal because \s in Java regex does not
        // match the full-width space U+3000; once it is turned into an ASCII space, replaceAll
        // removes it.
        return text;
    }

    /**
     * 清洗公司名称（去除常见后缀）
     *
     * @param companyName 公司名称
     * @return 清洗后的名称
     */
    public static String cleanCompanyName(String companyName) {
        if (isEmpty(companyName)) {
            return "";
        }

        String cleaned = normalize(companyName);

        // 按顺序去除后缀（从长到短）
        String[] orderedSuffixes = {
                "集团股份有限公司", "集团有限公司",
                "有限责任公司", "股份有限公司", "有限公司",
                "分公司", "子公司", "总公司", "控股",
                "集团", "公司", "有限", "股份", "责任"
        };

        // Longer suffixes are tested first because the shorter ones are their endings: 昆明鼎盛集团有限公司
        // matches 集团有限公司 and cleans to 昆明鼎盛, whereas testing 有限公司 first would leave 昆明鼎盛集团.
        for (String suffix : orderedSuffixes) {
            if (cleaned.endsWith(suffix.toLowerCase())) {
                cleaned = cleaned.substring(0, cleaned.length() - suffix.length());
                // Only one suffix is removed, so 鼎盛控股有限公司 keeps 控股; a name that is only a suffix,
                // such as 有限公司, cleans to the empty string.
                break;  // 只去除第一个匹配的后缀
            }
        }

        return cleaned;
    }

    // ==================== 关键词提取 ====================

    /**
     * 提取公司名称的核心关键词
     * <p>
     * 取清洗后名称中的2字词和3字词
     * </p>
     *
     * @param companyName 公司名称
     * @return 关键词列表
     */
    public static List<String> extractCompanyKeywords(String companyName) {
        String cleaned = cleanCompanyName(companyName);
        List<String> keywords = new ArrayList<>();

        if (isEmpty(cleaned)) {
            return keywords;
        }

        // 提取2字词（最常见的企业名核心词）
        int len = cleaned.length();
        // A one-character name produces no bigrams. Bigrams that equal a location or industry word
        // are dropped, and duplicates are skipped while insertion order is kept.
        for (int i = 0; i < len - 1; i++) {
            String word = cleaned.substring(i, i + 2);
            if (!containsStopWord(word) && !isCommonWord(word) && !keywords.contains(word)) {
                keywords.add(word);
            }
        }

        // 提取3字词
        if (len >= 4) {
            // Trigrams skip the location and industry check. For 鼎盛实业有限公司, cleaned to 鼎盛实业, the
            // bigrams are 鼎盛 and 盛实 (实业 is dropped) and the trigrams are 鼎盛实 and 盛实业.
            for (int i = 0; i < len - 2; i++) {
                String word = cleaned.substring(i, i + 3);
                if (!containsStopWord(word) && !keywords.contains(word)) {
                    keywords.add(word);
                }
            }
        }

        // 限制关键词数量（避免过多干扰）
        if (keywords.size() > 5) {
            // Bigrams come first in the list, so the cap keeps them ahead of trigrams; a
            // six-character cleaned name can already fill all five places with bigrams.
            keywords = keywords.subList(0, 5);
        }

        return keywords;
    }

    /**
     * 提取单字集合（用于逐字比对）
     *
     * @param text 文本
     * @return 字符集合
     */
    public static Set<String> extractSingleChars(String text) {
        Set<String> chars = new HashSet<>();
        // Null or blank text cleans to the empty string and gives an empty set; a repeated
        // character counts once.
        String cleaned = cleanCompanyName(text);

        for (char c : cleaned.toCharArray()) {
            String ch = String.valueOf(c);
            if (!COMMON_CHARS.contains(ch)) {
                chars.add(ch);
            }
        }
        return chars;
    }

    // ==================== 缩写处理 ====================

    /**
     * 检查两个名称是否为简称关系
     *
     * @param shortName 可能的简称
     * @param fullName  全称
     * @return 是否是简称关系
     */
    public static boolean isAbbreviationMatch(String shortName, String fullName) {
        if (isEmpty(shortName) || isEmpty(fullName)) {
            return false;
        }

        // The cleaned forms can still be empty even when the raw names are not, for example a name
        // that is only a suffix; the emptiness tests below matter because every string contains
        // the empty string.
        String cleanShort = cleanCompanyName(shortName);
        String cleanFull = cleanCompanyName(fullName);

        // 检查短名称是否是全称的子串
        if (!cleanShort.isEmpty() && cleanFull.contains(cleanShort)) {
            return true;
        }

        // 检查全称是否是短名称的子串（反向）
        if (!cleanFull.isEmpty() && cleanShort.contains(cleanFull)) {
            return true;
        }

        // 提取关键词比对
        List<String> shortKeywords = extractCompanyKeywords(shortName);
        List<String> fullKeywords = extractCompanyKeywords(fullName);

        // 统计短名称的关键词在全称关键词中出现的个数
        int matchCount = 0;
        // The ratio is taken over the first argument's keywords only, so the result depends on
        // argument order. Four short keywords with two found gives 2/4 = 0.5, which passes; an
        // empty keyword list gives false.
        for (String kw : shortKeywords) {
            if (fullKeywords.contains(kw)) {
                matchCount++;
            }
        }

        // 至少一半的关键词匹配
        return shortKeywords.size() > 0 &&
                (double) matchCount / shortKeywords.size() >= 0.5;
    }

    // ==================== 核心品牌词提取 ====================

    /**
     * 提取核心品牌词（剥离地域词和行业词后的关键词）
     * 
     * @param companyName 公司名称
     * @return 核心品牌词
     * @example 鼎盛实业 -> 鼎盛
     */
    public static String extractCoreBrandName(String companyName) {
        if (isEmpty(companyName)) {
            return "";
        }
        // replace removes every occurrence: 北京百度科技有限公司 cleans to 北京百度科技, then loses 北京 and 科技,
        // leaving 百度.
        String cleaned = cleanCompanyName(companyName);
        // 剥离地域词
        for (String location : COMMON_LOCATION_WORDS) {
            cleaned = cleaned.replace(location.toLowerCase(), "");
        }
        // 剥离行业词
        for (String industry : COMMON_INDUSTRY_WORDS) {
            cleaned = cleaned.replace(industry.toLowerCase(), "");
        }
        return cleaned.trim();
    }

    /**
     * 检查两个名称是否有不同的核心品牌词
     * <p>
     * 用于防止"北京百度"与"北京谷歌"误判为重复
     * 核心逻辑：如果核心品牌词都存在且完全不一致，则不重复
     * </p>
     * 
     * @example 鼎盛实业 vs 鼎盛信息 -> 品牌重叠（鼎盛），不冲突
     * @example 北京百度 vs 北京谷歌 -> 品牌冲突（百度 vs 谷歌），冲突
     */
    public static boolean hasBrandConflict(String name1, String name2) {
        // A brand shorter than two characters, such as the empty brand left from 北京科技, never
        // counts as a conflict.
        String brand1 = extractCoreBrandName(name1);
        String brand2 = extractCoreBrandName(name2);
        
        // 只有当两个品牌词都足够长（>=2，有具体品牌名）时，才检查冲突
        if (brand1.length() >= 2 && brand2.length() >= 2) {
            // 完全不相等、且不互为包含关系，才算冲突
            // 例如：百度 vs 谷歌（冲突）
            return !brand1.equals(brand2) && !brand1.contains(brand2) && !brand2.contains(brand1);
        }
        return false;
    }

    // ==================== 私有方法 ====================

    /**
     * 全角转半角
     */
    private static String toHalfWidth(String text) {
        if (text == null) {
            return null;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // U+FF01–U+FF5E are the full-width forms of ASCII 33–126 and sit exactly 65248 above
            // them, so full-width Ａ (65313) becomes A (65); the full-width space lies outside that
            // block and is handled separately.
            if (chars[i] == 12288) {  // 全角空格
                chars[i] = 32;
            } else if (chars[i] >= 65281 && chars[i] <= 65374) {  // 全角字符
                chars[i] = (char) (chars[i] - 65248);
            }
        }
        return new String(chars);
    }
    
    /**
     * 检查是否是常见行业词或地域词（不能作为核心品牌词）
     */
    private static boolean isCommonWord(String word) {
        return COMMON_INDUSTRY_WORDS.contains(word) || COMMON_LOCATION_WORDS.contains(word);
    }

    /**
     * 检查是否包含停用词
     */
    private static boolean containsStopWord(String word) {
        for (String stop : STOP_WORDS) {
            // A window such as 盛有 is rejected because it contains 有.
            if (word.contains(stop)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
