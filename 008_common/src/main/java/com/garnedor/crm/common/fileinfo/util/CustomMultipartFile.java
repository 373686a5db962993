/*
 * Presents a file on disk as a Spring MultipartFile, so it can be passed wherever an upload is
 * expected. Nothing is cached: size, emptiness and content are read from the file at each call.
 */
package com.garnedor.crm.common.fileinfo.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.springframework.web.multipart.MultipartFile;

/**
 * 以本地文件为内容的MultipartFile
 */
public class CustomMultipartFile implements MultipartFile {

    private final File file;

    private final String fileName;

    public CustomMultipartFile(File file, String fileName) {
        this.file = file;
        this.fileName = fileName;
    }

    /**
     * The same fileName serves as both the form field name and the original filename.
     */
    @Override
    public String getName() {
        return fileName;
    }

    @Override
    public String getOriginalFilename() {
        return fileName;
    }

    @Override
    public String getContentType() {
        // The JDK guesses the type from the path; an unrecognised type or an I/O failure yields
        // null.
        try {
            return Files.probeContentType(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean isEmpty() {
        // File.length returns 0 for a missing file, so a missing file also counts as empty.
        return file.length() == 0;
    }

    @Override
    public long getSize() {
        return file.length();
    }

    @Override
    public byte[] getBytes() throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return Files.newInputStream(file.toPath());
    }

    @Override
    public void transferTo(File dest) throws IOException {
        // Copies rather than moves, leaving the source in place and overwriting dest if it exists.
        Files.copy(file.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
