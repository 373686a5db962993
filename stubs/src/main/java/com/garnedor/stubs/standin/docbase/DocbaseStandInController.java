/*
 * Stand-in for the document library server (setting crm.docbase.docbase-url; crm.docbase.system-id and
 * crm.docbase.system-key name the calling system). It keeps in memory the access tokens it issues
 * (/unstruct/getAccessTokenApi), and on local disk, below the folder crm.docbase.stand-in-folder (default
 * ./data/docbase), the folders created, renamed and deleted through a valid token (/unstruct/folderAddApi,
 * folderEditApi, foldersDelApi: folders/<folderId>.json) and the files uploaded into them
 * (/unstruct/multiPartFileUploadApi: files/<fileId>.json and files/<fileId>.bin), which it gives back
 * (filesByteDownloadApi), shows (webPreviewApi, a link to /unstruct/files/{fileId}) and deletes (filesDelApi).
 * Answers are {code ("1" ok / "0" failed), msg, result}, result being JSON text as the callers parse it.
 */
package com.garnedor.stubs.standin.docbase;

import com.alibaba.fastjson.JSONObject;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import javax.servlet.http.HttpServletRequest;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RestController
@RequestMapping("/stand-in/docbase/unstruct")
public class DocbaseStandInController {

    /** access token -> user name */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());

    /** folders/<folderId>.json: {folderId, folderName, parentId}; files/<fileId>.json {fileId, fileName, folderId} + files/<fileId>.bin */
    @Value("${crm.docbase.stand-in-folder:./data/docbase}")
    private String folder;

    @PostMapping("/getAccessTokenApi")
    public Map<String, Object> accessToken(@RequestBody JSONObject request) {
        if (empty(request.getString("systemId")) || empty(request.getString("userName"))) {
            return answer("0", "systemId、userName 不能为空", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, request.getString("userName"));
        JSONObject result = new JSONObject();
        result.put("accessToken", token);
        return answer("1", "成功", result.toJSONString());
    }

    @PostMapping("/folderAddApi")
    public Map<String, Object> addFolder(@RequestBody JSONObject request) throws IOException {
        if (!tokens.containsKey(String.valueOf(request.getString("accessToken")))) {
            return answer("0", "accessToken无效", null);
        }
        if (empty(request.getString("folderName"))) {
            return answer("0", "folderName 不能为空", null);
        }
        JSONObject folder = new JSONObject();
        folder.put("folderId", String.valueOf(nextId.incrementAndGet()));
        folder.put("folderName", request.getString("folderName"));
        folder.put("parentId", request.getString("parentId"));
        write(folderPath(folder.getString("folderId")), folder);
        return answer("1", "成功", folder.toJSONString());
    }

    @PostMapping("/folderEditApi")
    public Map<String, Object> editFolder(@RequestBody JSONObject request) throws IOException {
        if (!tokens.containsKey(String.valueOf(request.getString("accessToken")))) {
            return answer("0", "accessToken无效", null);
        }
        JSONObject folder = read(folderPath(String.valueOf(request.getString("folderId"))));
        if (folder == null) {
            return answer("0", "文件夹不存在", null);
        }
        folder.put("folderName", request.getString("folderName"));
        if (request.getString("parentId") != null) {
            folder.put("parentId", request.getString("parentId"));
        }
        write(folderPath(folder.getString("folderId")), folder);
        return answer("1", "成功", folder.toJSONString());
    }

    /** folderIds: comma separated; cascadeType 1 also removes the sub folders and their files */
    @PostMapping("/foldersDelApi")
    public Map<String, Object> deleteFolders(@RequestBody JSONObject request) throws IOException {
        if (!tokens.containsKey(String.valueOf(request.getString("accessToken")))) {
            return answer("0", "accessToken无效", null);
        }
        List<String> removed = new ArrayList<>();
        for (String id : split(request.getString("folderIds"))) {
            removeFolder(id, "1".equals(request.getString("cascadeType")), removed);
        }
        return answer("1", "删除" + removed.size() + "个文件夹", String.join(",", removed));
    }

    /** fields: comma separated file ids */
    @PostMapping("/filesDelApi")
    public Map<String, Object> deleteFiles(@RequestBody JSONObject request) throws IOException {
        if (!tokens.containsKey(String.valueOf(request.getString("accessToken")))) {
            return answer("0", "accessToken无效", null);
        }
        List<String> removed = new ArrayList<>();
        for (String id : split(request.getString("fields"))) {
            if (removeFile(id)) {
                removed.add(id);
            }
        }
        return answer("1", "删除" + removed.size() + "个文件", String.join(",", removed));
    }

    /** multipart: file (the content), accessToken, fileId (the caller's id, kept as the library's id when given), folderId */
    @PostMapping("/multiPartFileUploadApi")
    public Map<String, Object> upload(MultipartHttpServletRequest request) throws IOException {
        if (!tokens.containsKey(String.valueOf(request.getParameter("accessToken")))) {
            return answer("0", "accessToken无效", null);
        }
        MultipartFile part = request.getFile("file");
        if (part == null) {
            return answer("0", "file 不能为空", null);
        }
        JSONObject file = new JSONObject();
        file.put("fileId", empty(request.getParameter("fileId")) ? String.valueOf(nextId.incrementAndGet()) : request.getParameter("fileId"));
        file.put("fileName", part.getOriginalFilename());
        file.put("folderId", request.getParameter("folderId"));
        Path content = contentPath(file.getString("fileId"));
        Files.createDirectories(content.getParent());
        Files.write(content, part.getBytes());
        write(filePath(file.getString("fileId")), file);
        JSONObject result = new JSONObject();
        result.put("fileId", file.getString("fileId"));
        result.put("fileName", file.getString("fileName"));
        return answer("1", "成功", result.toJSONString());
    }

    /** fileIds: comma separated; one file comes back as it is, several as a zip */
    @PostMapping("/filesByteDownloadApi")
    public Map<String, Object> download(@RequestBody JSONObject request) throws IOException {
        if (!tokens.containsKey(String.valueOf(request.getString("accessToken")))) {
            return answer("0", "accessToken无效", null);
        }
        List<JSONObject> found = new ArrayList<>();
        for (String id : split(request.getString("fileIds"))) {
            JSONObject file = read(filePath(id));
            if (file != null) {
                found.add(file);
            }
        }
        if (found.isEmpty()) {
            return answer("0", "文件不存在", null);
        }
        byte[] bytes = Files.readAllBytes(contentPath(found.get(0).getString("fileId")));
        if (found.size() > 1) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                for (JSONObject f : found) {
                    zip.putNextEntry(new ZipEntry(f.getString("fileId") + "_" + f.getString("fileName")));
                    zip.write(Files.readAllBytes(contentPath(f.getString("fileId"))));
                    zip.closeEntry();
                }
            }
            bytes = out.toByteArray();
        }
        JSONObject result = new JSONObject();
        result.put("fileStream", bytes);
        return answer("1", "成功", result);
    }

    @PostMapping("/webPreviewApi")
    public Map<String, Object> preview(@RequestBody JSONObject request, HttpServletRequest http) {
        if (!tokens.containsKey(String.valueOf(request.getString("accessToken")))) {
            return answer("0", "accessToken无效", null);
        }
        if (!Files.exists(filePath(String.valueOf(request.getString("fileId"))))) {
            return answer("0", "文件不存在", null);
        }
        JSONObject result = new JSONObject();
        result.put("filepath", http.getRequestURL().toString().replace("/webPreviewApi", "/files/" + request.getString("fileId")));
        return answer("1", "成功", result.toJSONString());
    }

    @GetMapping("/files/{fileId}")
    public ResponseEntity<byte[]> file(@PathVariable String fileId, @RequestParam String accessToken) throws IOException {
        if (!tokens.containsKey(accessToken) || !Files.exists(filePath(fileId))) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok().contentType(MediaType.APPLICATION_OCTET_STREAM).body(Files.readAllBytes(contentPath(fileId)));
    }

    /** 某文件夹下的子文件夹 */
    @GetMapping("/folders")
    public List<JSONObject> foldersOf(@RequestParam(required = false) String parentId) throws IOException {
        return all("folders").stream().filter(f -> parentId == null || parentId.equals(f.getString("parentId")))
                .collect(Collectors.toList());
    }

    private void removeFolder(String id, boolean cascade, List<String> removed) throws IOException {
        if (!Files.deleteIfExists(folderPath(id))) {
            return;
        }
        removed.add(id);
        for (JSONObject f : all("files")) {
            if (id.equals(f.getString("folderId"))) {
                removeFile(f.getString("fileId"));
            }
        }
        if (cascade) {
            for (JSONObject f : all("folders")) {
                if (id.equals(f.getString("parentId"))) {
                    removeFolder(f.getString("folderId"), true, removed);
                }
            }
        }
    }

    private boolean removeFile(String id) throws IOException {
        Files.deleteIfExists(contentPath(id));
        return Files.deleteIfExists(filePath(id));
    }

    private Path folderPath(String folderId) {
        return Paths.get(folder, "folders", safe(folderId) + ".json");
    }

    private Path filePath(String fileId) {
        return Paths.get(folder, "files", safe(fileId) + ".json");
    }

    private Path contentPath(String fileId) {
        return Paths.get(folder, "files", safe(fileId) + ".bin");
    }

    /** ids name files: keep only characters that can't leave the folder */
    private static String safe(String id) {
        return id.replaceAll("[^A-Za-z0-9_-]", "_");
    }

    private static void write(Path path, JSONObject object) throws IOException {
        Files.createDirectories(path.getParent());
        Files.write(path, object.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject read(Path path) {
        try {
            return Files.exists(path) ? JSONObject.parseObject(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** every record (.json) of folders/ or files/ */
    private List<JSONObject> all(String kind) throws IOException {
        Path dir = Paths.get(folder, kind);
        if (!Files.isDirectory(dir)) {
            return new ArrayList<>();
        }
        try (Stream<Path> paths = Files.list(dir)) {
            return paths.filter(p -> p.toString().endsWith(".json")).map(DocbaseStandInController::read)
                    .filter(o -> o != null).collect(Collectors.toList());
        }
    }

    private static List<String> split(String ids) {
        List<String> list = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    list.add(id.trim());
                }
            }
        }
        return list;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> answer(String code, String msg, Object result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("result", result);
        return body;
    }
}
