/*
 * Builds lowercase knowledge metadata ids from dictionary codes, the creation date, the user's
 * department code and a random UUID, and converts them to and from a dashed upper-case display
 * form.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.utils.idutils;

import com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.entity.BasicMeta;
import com.garnedor.crm.knowledge.knowledge.modular.common.constants.KnowledgeConstants;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *知识库基本元数据ID生成规则
 */
@Service
public class IdUtil {

    @Autowired
    private ISysDicRefService dictService;

    /**
     * 生成ID
     *
     * @param basicMeta basicMeta
     * @return String 生成的ID
     */
    @Transactional
    public String getId(BasicMeta basicMeta) {
        // A missing main type, type, level or process date returns null before any dictionary
        // lookup.
        if (StringUtils.isBlank(basicMeta.getTypeMain()) ||
                StringUtils.isBlank(basicMeta.getType()) ||
                StringUtils.isBlank(basicMeta.getLevelType()) ||
                basicMeta.getProcessDate() == null) {
            return null;
        }

        String id = "";

        //效力级别标识
        String levelType = basicMeta.getLevelType();
        List<DicSingle> levelTypes = dictService.getDictByType("level_type");

        for (DicSingle level : levelTypes) {
            if (levelType.equals(level.getTypeName())) {
                // Appends the level value itself, but only if the level_type dictionary lists it
                // as a type name; otherwise no level part is added.
                id += level.getTypeName();
                break;
            }
        }

        //知识类别标识
        String type = basicMeta.getType();
        List<DicSingle> typeIdentifiers = dictService.getDictByType("KNOWLEDGE_TYPE");

        for (DicSingle typeIdentifier : typeIdentifiers) {
            if (typeIdentifier.getTypeName().equals(type)) {
                // The type adds its entry's description, not its name; an unknown type adds
                // nothing.
                id += typeIdentifier.getTypeDesc();
                break;
            }
        }

        //创建时间:yyyyMMdd
        Date createTime = basicMeta.getCreateTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // Eight digits, year then month then day, in the default time zone.
        String formatDate = simpleDateFormat.format(createTime);
        id += formatDate;

        SecurityUser user = BaseSecurityUtil.getUser();
        String deptSymbol = user.getDeptCode();
        if (deptSymbol.length() > KnowledgeConstants.DEPT_SYMBOL_LENGTH) {
            // Longer department codes keep only their last three characters.
            deptSymbol = deptSymbol.substring(deptSymbol.length() - 3);
        }
        id += deptSymbol;

        /**
         * 随机生成uuid
         */
        String uuid = UUID.randomUUID().toString().replace("-", "");
        // Removing the four dashes leaves 32 hex digits.
        id += uuid;

        return id.toLowerCase();
    }

    /**
     * id回显
     */
    public String formatId(String id) {
        if (ToolUtil.isEmpty(id) || id.length() < 20) {
            return "";
        }
        String upperCaseId = id.toUpperCase();

        // Ids shorter than 20 characters give an empty string; abcdefghijklmnopqrst becomes
        // ABCDEFGHIJK-LMN-OPQRST, splitting after the 11th and 14th characters.
        return upperCaseId.substring(0, 11) + "-" + upperCaseId.substring(11, 14) + "-" + upperCaseId.substring(14);
    }

    public String unFormatId(String id) {
        // Undoes formatId for an id that held no dashes of its own.
        return id.toLowerCase().replace("-", "");
    }
}
