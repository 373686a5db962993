/*
 * Stand-in for the maker's platform class of this name (not served by any registry): stores uploaded
 * files on local disk under the folder the setting crm.attachment.folder names (default
 * ./data/attachments), one row per file in the table sys_attachment, and streams them back.
 */
package com.garnedor.hussar.support.oss.core.support.service;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.oss.api.service.OssService;
import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.garnedor.hussar.support.oss.core.support.dao.AttachmentManagerModelMapper;
import com.garnedor.hussar.support.oss.core.support.entity.AttachmentManagerModel;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@Service
public class AttachmentManagerService implements OssService {

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Value("${crm.attachment.folder:./data/attachments}")
    private String folder;

    @Resource
    private AttachmentManagerModelMapper attachmentManagerModelMapper;

    /** records a file already written to attachmentDir (path = attachmentDir + attachmentName when not given) */
    public boolean save(AttachmentManagerModel model) {
        if (model.getPath() == null && model.getAttachmentDir() != null && model.getAttachmentName() != null) {
            model.setPath(new File(model.getAttachmentDir(), model.getAttachmentName()).getAbsolutePath());
        }
        return attachmentManagerModelMapper.insert(model) > 0;
    }

    public AttachmentManagerModel getById(java.io.Serializable id) {
        return attachmentManagerModelMapper.selectById(id);
    }

    /** deletes the rows the wrapper selects (the files stay on disk) */
    public boolean remove(Wrapper<AttachmentManagerModel> queryWrapper) {
        return attachmentManagerModelMapper.delete(queryWrapper) > 0;
    }

    /** stores the first file of the request */
    public ApiResponse<AttachmentManagerModelVo> uploadFileWithDrag(MultipartHttpServletRequest request, Long businessId) {
        List<AttachmentManagerModelVo> stored = uploadMultipleFile(request, businessId);
        if (stored.isEmpty()) {
            return ApiResponse.fail("上传失败，请选择文件");
        }
        return ApiResponse.success(stored.get(0));
    }

    public ApiResponse<AttachmentManagerModelVo> uploadFileWithDrag(MultipartFile file, Long businessId) {
        return ApiResponse.success(store(file, businessId));
    }

    /** stores every file of the request, in the order sent */
    public List<AttachmentManagerModelVo> uploadMultipleFile(MultipartHttpServletRequest request, Long businessId) {
        List<AttachmentManagerModelVo> stored = new ArrayList<>();
        for (List<MultipartFile> files : request.getMultiFileMap().values()) {
            for (MultipartFile file : files) {
                stored.add(store(file, businessId));
            }
        }
        return stored;
    }

    @Override
    public AttachmentManagerModelVo getByFileId(Long fileId) {
        List<AttachmentManagerModelVo> rows = jdbcTemplate.query("SELECT id, attachment_name, file_name, attachment_type, bytes, "
                + "path, business_id, upload_time FROM sys_attachment WHERE id = ?",
                BeanPropertyRowMapper.newInstance(AttachmentManagerModelVo.class), fileId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public void deleteFile(Long fileId) {
        AttachmentManagerModelVo attachment = getByFileId(fileId);
        if (attachment != null) {
            new File(attachment.getPath()).delete();
            jdbcTemplate.update("DELETE FROM sys_attachment WHERE id = ?", fileId);
        }
    }

    /** writes the file to the response as a download */
    public void fileDownload(HttpServletResponse response, Long fileId) {
        AttachmentManagerModelVo attachment = getByFileId(fileId);
        if (attachment == null) {
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        try {
            header(response, attachment.getAttachmentName());
            Files.copy(new File(attachment.getPath()).toPath(), response.getOutputStream());
            response.flushBuffer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** fileIds separated by commas: one file as it is, several as one zip */
    public void batchDownload(String fileIds, HttpServletResponse response) {
        String[] ids = fileIds.split(",");
        if (ids.length == 1) {
            fileDownload(response, Long.valueOf(ids[0].trim()));
            return;
        }
        try {
            header(response, "attachments.zip");
            OutputStream out = response.getOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                for (String id : ids) {
                    AttachmentManagerModelVo attachment = getByFileId(Long.valueOf(id.trim()));
                    if (attachment == null) {
                        continue;
                    }
                    zip.putNextEntry(new ZipEntry(attachment.getId() + "_" + attachment.getAttachmentName()));
                    Files.copy(new File(attachment.getPath()).toPath(), zip);
                    zip.closeEntry();
                }
            }
            response.flushBuffer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** stores the file without a business record; data = the new file id */
    public ApiResponse<Long> backgroundUpload(MultipartFile file) {
        return ApiResponse.success(store(file, null).getId());
    }

    /** data = whether a file with this id is stored */
    public ApiResponse<Boolean> isExist(Long fileId) {
        AttachmentManagerModelVo attachment = getByFileId(fileId);
        return ApiResponse.success(attachment != null && new File(attachment.getPath()).isFile());
    }

    /** data = the stored bytes of the file */
    public ApiResponse<byte[]> backgroundDownload(Long fileId) {
        AttachmentManagerModelVo attachment = getByFileId(fileId);
        if (attachment == null) {
            return ApiResponse.fail("文件不存在");
        }
        try {
            return ApiResponse.success(Files.readAllBytes(new File(attachment.getPath()).toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private AttachmentManagerModelVo store(MultipartFile file, Long businessId) {
        long id = IdWorker.getId();
        String name = file.getOriginalFilename() == null ? String.valueOf(id) : new File(file.getOriginalFilename()).getName();
        String type = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        File dir = new File(folder);
        File target = new File(dir, id + (type.isEmpty() ? "" : "." + type));
        try {
            Files.createDirectories(dir.toPath());
            try (java.io.InputStream in = file.getInputStream()) {
                Files.copy(in, target.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        AttachmentManagerModelVo attachment = new AttachmentManagerModelVo();
        attachment.setId(id);
        attachment.setAttachmentName(name);
        attachment.setFileName(name);
        attachment.setAttachmentType(type);
        attachment.setBytes(String.valueOf(target.length()));
        attachment.setPath(target.getAbsolutePath());
        attachment.setBusinessId(businessId);
        attachment.setUploadTime(LocalDateTime.now());
        jdbcTemplate.update("INSERT INTO sys_attachment (id, attachment_name, file_name, attachment_type, bytes, path, business_id, "
                        + "upload_time) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", id, name, name, type, attachment.getBytes(),
                attachment.getPath(), businessId, attachment.getUploadTime());
        // the platform's file table, read back by id (SysFileInfo1)
        jdbcTemplate.update("INSERT INTO sys_file_info (file_id, file_name, file_path, file_type, file_size, business_id, create_time) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?)", id, name, attachment.getPath(), type, target.length(), businessId, attachment.getUploadTime());
        return attachment;
    }

    private static void header(HttpServletResponse response, String name) throws IOException {
        response.setContentType("application/octet-stream");
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(name, StandardCharsets.UTF_8.name()));
    }
}
