/*
 * Finds runs of equal, adjacent strings in a list and returns, for each string, the index runs
 * where it repeats; ServerTablePolicy uses these runs to merge table cells vertically. One pass
 * keeps the previous string in lastStr and the start of the open run in startIndex, which is -1
 * while no run is open.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//导出合同模版之后将相邻的数据合并
//线程安全，没有使用共享资源,可以多线程使用
public class ConsecutiveDoublesUtil {
    /**
     * Example: ["A","A","B","A","A","A"] gives {A=[[0,1],[3,4,5]]}, and the lone "B" gets no key.
     * An empty list gives an empty map. Each element must be non-null, because str.equals is
     * called on it.
     */
    public static Map<String, List<List<Integer>>> getConsecutiveDoubles(List<String> strings) {
        Map<String, List<List<Integer>>> consecutiveDoublesMap = new HashMap<>();
        int startIndex = -1;
        String lastStr = null;

        for (int i = 0; i < strings.size(); i++) {
            // 获取当前元素
            String str = strings.get(i);
            // lastStr starts as null, so element 0 never matches and always takes the else branch,
            // which sets lastStr.
            if (str.equals(lastStr)) {//是否和前面的元素相同
                if (startIndex >= 0) {//是否为第一个相同值
                    //既不是第一个，也和前面的相同，将i加入索引
                    consecutiveDoublesMap.computeIfAbsent(lastStr, k -> new ArrayList<>())
                            .get(consecutiveDoublesMap.get(lastStr).size() - 1).add(i);
                } else {
                    //第一个，将i-1设为startIndex，和i一块存入list，再放入key为lastStr的集合中。
                    startIndex = i - 1;
                    consecutiveDoublesMap.computeIfAbsent(lastStr, k -> new ArrayList<>())
                            .add(new ArrayList<>(Arrays.asList(startIndex, i)));
                }
            } else {
                if (startIndex >= 0 && i - startIndex > 1) {
                    // do nothing
                } else if (startIndex >= 0) {
                    //只有一个相同值，key值为上一个字符串组成的list集合中有一个list
                    consecutiveDoublesMap.get(lastStr).remove(consecutiveDoublesMap.get(lastStr).size() - 1);
                }
                startIndex = -1;
                lastStr = str;
            }
        }
        // 删除 List 为空的键
        consecutiveDoublesMap.values().removeIf(List::isEmpty);
        // A run that ends at the last element stays in the map, because a run is closed only when
        // a different string arrives.
        return consecutiveDoublesMap;
    }
}
