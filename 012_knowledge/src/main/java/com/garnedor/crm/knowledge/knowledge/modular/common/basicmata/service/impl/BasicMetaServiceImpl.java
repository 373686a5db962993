/*
 * Implements BasicMeta deletion and the building of search documents from KnowledgeBasicMeta
 * entries. Deletion is soft and is refused when child records exist. updateByIdForTextNew picks
 * one of two builders depending on whether attachments are present. Each builder copies
 * permission, classification and title fields into an EsParam, resolves the creator's user name
 * and the contributing department's alias, and hands the result to EsUtil.addDoc. The attachment
 * builder takes content, size and type from the stored KnowledgeFileInfo, while the other indexes
 * the description as plain text. Two static helpers extract text from legacy Word and PDF files.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.service.SysFileInfo1Service;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;
import com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.entity.BasicMeta;
import com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.mapper.BasicMetaMapper;
import com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.params.BasicMetaParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.service.BasicMetaService;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto.EsParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.entity.KnowledgeFileInfo;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params.FileInfoKnowledge;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.service.KnowledgeFileInfoService;
import com.garnedor.crm.knowledge.knowledge.modular.common.utils.EsUtil;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.common.security.SecurityUser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BasicMetaServiceImpl extends ServiceImpl<BasicMetaMapper, BasicMeta> implements BasicMetaService {
    /**
     * Injected as a lazy proxy, so the bean is only resolved when getById is first called while
     * indexing an attachment.
     */
    @Autowired
    @Lazy
    private KnowledgeFileInfoService knowledgeFileInfoService;

    @Autowired
    private EsUtil esUtil;
    /**
     * Mapper used directly for the child-count query that guards deletion.
     */
    @Autowired
    private BasicMetaMapper basicMetaMapper;

    @Autowired
    private SysFileInfo1Service sysFileInfo1Service;

    @Autowired
    private IUserBoService userBoService;

    @Autowired
    private ISysStruService iSysStruService;

    /**
     * Reports the outcome as a map with keys success and message instead of throwing. A record
     * that findChildCount reports as having any children is left untouched, and success is false.
     */
    @Override
    @Transactional
    public Map<String, Object> delete(BasicMetaParam param) {
        Map<String, Object> result = new HashMap<>();
        BasicMeta basicMeta = this.getById(getKey(param));
        Integer childCount = this.basicMetaMapper.findChildCount(basicMeta.getId());
        if (childCount > 0) {
            result.put("success", false);
            result.put("message", "前知识存在子类,无法直接删除");
            return result;
        }
        // Deletion only sets deleteFlag to "1", so the row stays in the table.
        basicMeta.setDeleteFlag("1");
        this.updateById(basicMeta);

        // Only records whose state is "2" have their search document removed. Because the method
        // is transactional, a runtime exception from deleteDoc rolls back the flag update as well.
        if ("2".equals(basicMeta.getState())) {
            esUtil.deleteDoc(basicMeta.getId());
        }

        result.put("success", true);
        result.put("message", "删除成功");
        return result;
    }

    @Override
    @Transactional
    public void updateByIdForTextNew(KnowledgeBasicMeta knowledgeBasicMetaNew,
                                     List<FileInfoKnowledge> fileInfoList) {
        // 有附件时以第一个附件建立索引，否则只用描述
        if (fileInfoList.size() > 0) {
            // Attachments after the first are not indexed.
            this.addEsNewNew(knowledgeBasicMetaNew, fileInfoList.get(0));
        } else {
            this.addEsNewNewNoFile(knowledgeBasicMetaNew);
        }
    }

    /**
     * Builds and stores one search document whose body comes from the attachment's extracted text,
     * falling back to the entry's description.
     */
    public void addEsNewNew(KnowledgeBasicMeta knowledgeBasicMetaNew, FileInfoKnowledge fileInfo) {
        EsParam dto = new EsParam();
        dto.setPermissionUserIds(knowledgeBasicMetaNew.getPermissionUserIds());
        dto.setPermissionDeptIds(knowledgeBasicMetaNew.getPermissionDeptIds());
        dto.setPermissionRoleIds(knowledgeBasicMetaNew.getPermissionRoleIds());
        dto.setPermissionAll(knowledgeBasicMetaNew.getPermissionAll());
        // The attachment is re-read by id, so the stored extracted text, size and suffix are used
        // rather than anything carried on the passed FileInfoKnowledge.
        KnowledgeFileInfo knowledgeFileInfo = knowledgeFileInfoService.getById(fileInfo.getId());
        dto.setTypeMain(knowledgeBasicMetaNew.getTypeMain());
        dto.setId(knowledgeBasicMetaNew.getId());
        // createTime is interpreted in the JVM's default zone. For example, 10:00 local time on a
        // UTC+8 server becomes 02:00 UTC.
        dto.setProcessDate(Date.from(knowledgeBasicMetaNew.getCreateTime().atZone(ZoneId.systemDefault()).toInstant()));

        // Both null and empty text count as missing, in which case the description doubles as the
        // body.
        String content = knowledgeFileInfo.getFileContext();
        if (content == null || content.equals("")||content=="") {
            dto.setContent(knowledgeBasicMetaNew.getDescription());
        } else {
            dto.setContent(content);
        }
        dto.setDescription(knowledgeBasicMetaNew.getDescription());
        dto.setSize(knowledgeFileInfo.getDataSize());
        //获取关键词
        dto.setKeywords(knowledgeBasicMetaNew.getKeywords());
        //固化等次类型
        dto.setLevelType(knowledgeBasicMetaNew.getLevelType());
        //密级等次类型
        dto.setSecurityLevel(knowledgeBasicMetaNew.getSecurityLevel());
        // The first character of the suffix is always dropped, so a stored ".pdf" becomes type
        // "pdf".
        String type=knowledgeFileInfo.getFileSuffix();
        if (type == null || type.equals("")||type=="") {
            //默认是text
            dto.setType("text");
        } else {
            //去掉后缀名前的点
            type=knowledgeFileInfo.getFileSuffix().substring(1);
            dto.setType(type);
        }
        // Every newly indexed document starts with a hot count of zero.
        dto.setHot(0L);
        dto.setTitle(knowledgeBasicMetaNew.getTitle());
        // createUserAccount must hold a numeric user id, because Long.valueOf throws
        // NumberFormatException otherwise. A blank or unknown id leaves the contributor as an
        // empty string.
        String userId = knowledgeBasicMetaNew.getCreateUserAccount();
        String userName = "";
        if (userId != null && !userId.equals("")) {
            SecurityUser sysUsers = userBoService.selectSecurityByUserId(Long.valueOf(userId));
            if (sysUsers != null) {
                userName = sysUsers.getUserName();
            }
        }
        dto.setContributor(userName);
        // The department id resolves to its organ alias. A blank id or a missing record indexes an
        // empty department name.
        String struId = knowledgeBasicMetaNew.getContributorDept();
        String struName = "";
        if (struId != null && !struId.equals("")) {
            SysStru sysStru = iSysStruService.getById(struId);
            if (sysStru != null) {
                struName = sysStru.getOrganAlias();
            }
        }
        dto.setContributorDept(struName);

        esUtil.addDoc(dto);
    }


    /**
     * Extracts plain text from a legacy binary Word document through POI's HWPF reader. The
     * stream, document and extractor are closed in reverse order by try-with-resources.
     */
    private static String readDocFile(File docFile) {
        try  {
            try (FileInputStream fis = new FileInputStream(docFile);
                    HWPFDocument document = new HWPFDocument(fis);
                    WordExtractor extractor = new WordExtractor(document)) {
                return extractor.getText();
            }
        } catch (IOException e) {
            // On IOException the method returns a message string in place of the text, so a caller
            // cannot tell failure from content by return type alone.
            e.printStackTrace();
            return "读取文件出错: " + e.getMessage();
        }
    }

    /**
     * Loads the whole PDF with PDFBox and strips the text of all pages in page order. The document
     * is closed on both success and failure.
     */
    private static String readPdfFile(File pdfFile) {
        try (PDDocument document = PDDocument.load(pdfFile)) {
            PDFTextStripper stripper = new PDFTextStripper();
            return stripper.getText(document);
        } catch (IOException e) {
            e.printStackTrace();
            return "读取文件出错: " + e.getMessage();
        }
    }

    /**
     * Builds the search document for an entry without attachments, using the description as both
     * content and description.
     */
    public void addEsNewNewNoFile(KnowledgeBasicMeta knowledgeBasicMetaNew) {
        EsParam dto = new EsParam();
        dto.setPermissionUserIds(knowledgeBasicMetaNew.getPermissionUserIds());
        dto.setPermissionDeptIds(knowledgeBasicMetaNew.getPermissionDeptIds());
        dto.setPermissionRoleIds(knowledgeBasicMetaNew.getPermissionRoleIds());
        dto.setPermissionAll(knowledgeBasicMetaNew.getPermissionAll());
        dto.setTypeMain(knowledgeBasicMetaNew.getTypeMain());
        dto.setId(knowledgeBasicMetaNew.getId());
        // Unlike the attachment path, the process date here is the current time, not the record's
        // creation time.
        dto.setProcessDate(new Date());
        dto.setContent(knowledgeBasicMetaNew.getDescription());

        dto.setDescription(knowledgeBasicMetaNew.getDescription());
        dto.setKeywords(knowledgeBasicMetaNew.getKeywords());
        //固化等次类型
        dto.setLevelType(knowledgeBasicMetaNew.getLevelType());
        //密级等次类型
        dto.setSecurityLevel(knowledgeBasicMetaNew.getSecurityLevel());
        // Without an attachment the type is always "text" and no size is set.
        dto.setType("text");
        dto.setHot(0L);
        dto.setTitle(knowledgeBasicMetaNew.getTitle());
        // Contributor and department lookups follow the same rules as the attachment path, so
        // blank or unknown ids give empty names.
        String userId = knowledgeBasicMetaNew.getCreateUserAccount();
        String userName = "";
        if (userId != null && !userId.equals("")) {
            SecurityUser sysUsers = userBoService.selectSecurityByUserId(Long.valueOf(userId));
            if (sysUsers != null) {
                userName = sysUsers.getUserName();
            }
        }
        dto.setContributor(userName);
        String struId = knowledgeBasicMetaNew.getContributorDept();
        String struName = "";
        if (struId != null && !struId.equals("")) {
            SysStru sysStru = iSysStruService.getById(struId);
            if (sysStru != null) {
                struName = sysStru.getOrganAlias();
            }
        }
        dto.setContributorDept(struName);
        esUtil.addDoc(dto);
    }


    /**
     * Supplies the primary key that delete passes to getById.
     */
    private Serializable getKey(BasicMetaParam param) {
        return param.getId();
    }


}
