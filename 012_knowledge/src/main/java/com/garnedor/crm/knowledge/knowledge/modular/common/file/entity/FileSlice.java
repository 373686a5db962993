/*
 * Holds one numbered chunk of an uploaded file; setting the multipart part copies its bytes into
 * buffer, and getFileBytes returns that buffer instead of rereading the part.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.file.entity;

import java.io.IOException;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.springframework.web.multipart.MultipartFile;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FileSlice {
    //记录UUID -> 文件块
    private String id;
    //文件块Object
    private MultipartFile file;

    //byte[]
    private byte[] buffer;
    //第几块
    private int seqBlockNum;

    public void setFile(MultipartFile file) throws IOException {
        this.file = file;
        if(null != file) {
            // A null file leaves any earlier buffer in place.
            this.buffer = file.getBytes();
        }
    }

    public byte[] getFileBytes() throws IOException {
        return buffer;
    }

}
