/*
 * Stand-in for the archive system that files contracts (SOAP web service CRMToArchiveWS, setting guidang.url,
 * called when guidang.enabled is true). It answers the SOAP envelopes of its two operations:
 * AppendChunk (strFileName, bytes, offset) takes one chunk of a zip, encrypted with DES/CBC/PKCS5Padding under
 * the key and IV that the sender and the archive share (guidang.stand-in-key, guidang.stand-in-iv; the first
 * 8 bytes of the key are used), decrypts it and writes it at its offset into the upload of that name (offset 0
 * begins a new upload); CRMToArchive (xmlFragment: the zip's name) files the upload: it opens the zip, reads
 * its description <name>.xml (Documents/Document: Attribute with the contract's fields HTH, TM, ITEMID ...,
 * Files/File with docname, size, docmj, ftpname), and keeps the record with every listed file, each of which
 * must be in the zip. Both answer "0" when done, a SOAP fault when not. It keeps them on local disk below
 * guidang.stand-in-folder (default ./data/archive): uploads/<name>, filed/<archiveId>.json and
 * filed/<archiveId>/<ftpname>, and lists the records (/records, by contract number hth) and gives back a
 * filed file (/records/{archiveId}/files/{ftpname}).
 */
package com.garnedor.stubs.standin.archive;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@RestController
@RequestMapping("/stand-in/archive")
public class ArchiveStandInController {

    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String NAMESPACE = "CRMToArchiveWS";

    @Value("${guidang.stand-in-folder:./data/archive}")
    private String folder;

    @Value("${guidang.stand-in-key:CHANGE_ME_DES_KEY}")
    private String key;

    @Value("${guidang.stand-in-iv:87654321}")
    private String iv;

    @PostMapping
    public ResponseEntity<String> soap(@RequestBody byte[] envelope) {
        String operation = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(envelope));
            Element body = (Element) document.getElementsByTagNameNS(SOAP_ENV, "Body").item(0);
            Element call = body == null ? null : firstElement(body);
            if (call == null) {
                return fault("没有要调用的操作");
            }
            operation = call.getLocalName();
            Map<String, String> params = children(call);
            if ("AppendChunk".equals(operation)) {
                appendChunk(params.get("strFileName"), params.get("bytes"), params.get("offset"));
            } else if ("CRMToArchive".equals(operation)) {
                file(params.get("xmlFragment"));
            } else {
                return fault("未知操作：" + operation);
            }
            return ResponseEntity.ok().contentType(MediaType.TEXT_XML).body("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                    + "<soapenv:Envelope xmlns:soapenv=\"" + SOAP_ENV + "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "
                    + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Body>"
                    + "<ns:" + operation + "Response xmlns:ns=\"" + NAMESPACE + "\"><ns:" + operation + "Result xsi:type=\"xsd:string\">0</ns:"
                    + operation + "Result></ns:" + operation + "Response></soapenv:Body></soapenv:Envelope>");
        } catch (Exception e) {
            return fault((operation == null ? "" : operation + "：") + e.getMessage());
        }
    }

    /** the filed records, newest first; hth: only those of this contract number */
    @GetMapping("/records")
    public List<JSONObject> records(@RequestParam(required = false) String hth) throws IOException {
        Path dir = Paths.get(folder, "filed");
        if (!Files.isDirectory(dir)) {
            return new ArrayList<>();
        }
        try (Stream<Path> paths = Files.list(dir)) {
            List<JSONObject> records = new ArrayList<>();
            for (Path path : paths.filter(p -> p.toString().endsWith(".json")).collect(Collectors.toList())) {
                records.add(JSON.parseObject(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)));
            }
            return records.stream().filter(r -> hth == null || hth.equals(r.getJSONObject("attributes").getString("HTH")))
                    .sorted((a, b) -> b.getString("filedAt").compareTo(a.getString("filedAt"))).collect(Collectors.toList());
        }
    }

    @GetMapping("/records/{archiveId}/files/{ftpname}")
    public ResponseEntity<byte[]> filedFile(@PathVariable String archiveId, @PathVariable String ftpname) throws IOException {
        Path path = Paths.get(folder, "filed", safe(archiveId), safe(ftpname));
        if (!Files.exists(path)) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok().contentType(MediaType.APPLICATION_OCTET_STREAM).body(Files.readAllBytes(path));
    }

    private void appendChunk(String name, String base64, String offset) throws Exception {
        if (name == null || name.isEmpty() || base64 == null || offset == null) {
            throw new IllegalArgumentException("strFileName、bytes、offset 不能为空");
        }
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())),
                new IvParameterSpec(iv.getBytes()));
        byte[] chunk = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
        Path upload = Paths.get(folder, "uploads", safe(name));
        Files.createDirectories(upload.getParent());
        long at = Long.parseLong(offset.trim());
        try (RandomAccessFile file = new RandomAccessFile(upload.toFile(), "rw")) {
            if (at == 0) {
                file.setLength(0);
            }
            file.seek(at);
            file.write(chunk);
        }
    }

    private void file(String name) throws Exception {
        Path upload = Paths.get(folder, "uploads", safe(String.valueOf(name)));
        if (name == null || !Files.exists(upload)) {
            throw new IllegalArgumentException("未上传：" + name);
        }
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(upload))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                entries.put(entry.getName(), zip.readAllBytes());
            }
        }
        String base = name.endsWith(".zip") ? name.substring(0, name.length() - 4) : name;
        byte[] xml = entries.get(base + ".xml");
        if (xml == null) {
            throw new IllegalArgumentException("压缩包中没有 " + base + ".xml");
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Element document = (Element) factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml))
                .getDocumentElement().getElementsByTagName("Document").item(0);
        if (document == null || document.getElementsByTagName("Attribute").getLength() == 0) {
            throw new IllegalArgumentException(base + ".xml 没有 Document/Attribute");
        }
        String archiveId = UUID.randomUUID().toString().replace("-", "");
        Path dir = Paths.get(folder, "filed", archiveId);
        Files.createDirectories(dir);
        JSONArray files = new JSONArray();
        Node listed = document.getElementsByTagName("Files").item(0);
        for (Node n = listed == null ? null : listed.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "File".equals(n.getNodeName())) {
                JSONObject file = new JSONObject(new LinkedHashMap<>(children((Element) n)));
                byte[] content = entries.get(file.getString("ftpname"));
                if (content == null) {
                    throw new IllegalArgumentException("压缩包中没有文件 " + file.getString("ftpname"));
                }
                Files.write(dir.resolve(safe(file.getString("ftpname"))), content);
                file.put("length", content.length);
                files.add(file);
            }
        }
        JSONObject record = new JSONObject(new LinkedHashMap<>());
        record.put("archiveId", archiveId);
        record.put("zipName", name);
        record.put("filedAt", LocalDateTime.now().toString());
        record.put("attributes", new JSONObject(new LinkedHashMap<>(children((Element) document.getElementsByTagName("Attribute").item(0)))));
        record.put("files", files);
        Files.write(Paths.get(folder, "filed", archiveId + ".json"), record.toJSONString().getBytes(StandardCharsets.UTF_8));
        Files.delete(upload);
    }

    private static Element firstElement(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    /** the text of each child element, by its local name */
    private static Map<String, String> children(Element parent) {
        Map<String, String> values = new LinkedHashMap<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                values.put(n.getLocalName() != null ? n.getLocalName() : n.getNodeName(), n.getTextContent().trim());
            }
        }
        return values;
    }

    /** names become file names: keep only characters that can't leave the folder */
    private static String safe(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_").replace("..", "_");
    }

    private static ResponseEntity<String> fault(String message) {
        String text = message == null ? "" : message.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).contentType(MediaType.TEXT_XML)
                .body("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP_ENV + "\"><soapenv:Body>"
                        + "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + text + "</faultstring></soapenv:Fault>"
                        + "</soapenv:Body></soapenv:Envelope>");
    }
}
