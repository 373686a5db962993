/*
 * Lets code that writes a servlet download response save the bytes to a local file. It extends
 * Spring's test response and overrides getOutputStream, getWriter and flushBuffer, so all output
 * goes to the file at targetPath, which is opened on first use.
 */
package com.garnedor.crm.transaction.utils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;

/**
 * 把写入响应的内容保存到本地文件的响应对象(用于把下载接口的输出落盘)
 */
public class MockHttpServletResponse extends org.springframework.mock.web.MockHttpServletResponse {
    private final String targetPath;
    private ServletOutputStream outputStream;
    private PrintWriter writer;

    public MockHttpServletResponse(String targetPath) {
        this.targetPath = targetPath;
    }

    @Override
    public ServletOutputStream getOutputStream() {
        // The file is opened only once, on the first call, and FileOutputStream truncates any
        // existing file at that path. Later calls return the same stream.
        if (outputStream == null) {
            final OutputStream file;
            try {
                file = new FileOutputStream(targetPath);
            } catch (FileNotFoundException e) {
                // A missing directory or an unwritable path shows up here as an
                // IllegalStateException that carries the path.
                throw new IllegalStateException("无法写入文件: " + targetPath, e);
            }
            outputStream = new ServletOutputStream() {
                @Override
                public boolean isReady() {
                    return true;
                }

                @Override
                public void setWriteListener(WriteListener writeListener) {
                }

                @Override
                public void write(int b) throws IOException {
                    file.write(b);
                }

                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    file.write(b, off, len);
                }

                @Override
                public void flush() throws IOException {
                    file.flush();
                }

                @Override
                public void close() throws IOException {
                    file.close();
                }
            };
        }
        return outputStream;
    }

    @Override
    public PrintWriter getWriter() {
        if (writer == null) {
            // The writer always encodes UTF-8, whatever character encoding is set on the response.
            // It writes into the same file stream and buffers its text until flushed.
            writer = new PrintWriter(new OutputStreamWriter(getOutputStream(), StandardCharsets.UTF_8));
        }
        return writer;
    }

    @Override
    public void flushBuffer() {
        try {
            // The writer is flushed first so its buffered text reaches the stream before the
            // stream is flushed to the file. Nothing here closes the file, so the caller must
            // close the stream or the writer.
            if (writer != null) {
                writer.flush();
            }
            if (outputStream != null) {
                outputStream.flush();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
