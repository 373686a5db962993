package com.garnedor.crm.core.utills;

import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import javax.annotation.PostConstruct;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 字典工具类
 */
@Component
public class DictUtil {
    @Resource
    private ISysDicRefService iSysDicRefService;
    /**
     * The single shared instance is created eagerly when the class loads and is
     * replaced by the container-managed bean once its dependencies are injected.
     */
    private static volatile DictUtil dictUtil = new DictUtil();
    private DictUtil() {}
    @PostConstruct
    private void init() {
        dictUtil = this;
    }
    public static DictUtil getInstance() {
        return dictUtil;
    }
    /**
     * 根据label获取对应的value
     * @param typeName
     * @param label
     * @return
     */
    public String getDictValue(String typeName, String label) {
        if (StringUtils.isEmpty(label)) {
            return null;
        }
        List<DicSingle> dictSingleList = iSysDicRefService.getDictByType(typeName);
        return getDictValue(dictSingleList, label);
    }

    /**
     * 根据label获取对应的value
     * @param dictSingleList
     * @param label
     * @return
     */
    public String getDictValue(List<DicSingle> dictSingleList, String label) {
        // Returns null for a null or empty list, or an empty label.
        if(dictSingleList==null||dictSingleList.size()==0||StringUtils.isEmpty(label)){
            return null;
        }
        List<DicSingle> dictSingleList1 = dictSingleList.stream().filter(dicSingle -> label.equals(dicSingle.getLabel())).collect(Collectors.toList());
        if(dictSingleList1.size()==0){
            return null;
        }
        // If several entries share a label, the first one in list order wins.
        return dictSingleList1.get(0).getValue();
    }
}
