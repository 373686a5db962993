/*
 * Gathers the chunks of one upload into an array indexed by chunk number and counts the distinct
 * slots filled. Callers pass the count that addFileSlice returns to isComplete to learn when every
 * chunk has arrived.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.file.entity;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 切片完整性检测
 * </p>
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class FileSliceCollection implements Serializable {
    //UUID 文件的唯一识别标志
    private String id;

    //时间
    private long startTime;

    //文件切片集合
    private FileSlice[] fileSlices;

    //名称
    private String filename;

    //总块数
    private int allBlockNum;

    //完成块数
    private AtomicInteger competedBlockNum;

    //项目id
    private String projectId;

    //总块数不能小于1
    public FileSliceCollection(String projectId,String id, int allBlockNum, String filename) {
        if(allBlockNum < 1) {
            throw new IllegalArgumentException("给定的总块数不正确，总快数为：" + allBlockNum);
        }
        this.projectId = projectId;
        this.id = id;
        this.startTime = System.currentTimeMillis();
        this.filename = filename;
        this.competedBlockNum = new AtomicInteger(0);
        this.allBlockNum = allBlockNum;
        // Slots run from 0 to allBlockNum-1, so a seqBlockNum outside that range makes
        // addFileSlice throw ArrayIndexOutOfBoundsException.
        this.fileSlices = new FileSlice[allBlockNum];
    }

    public int addFileSlice(FileSlice fileSlice) {
        int seqBlockNum = fileSlice.getSeqBlockNum();
        // 填入自己的位置
        FileSlice previous;
        // Reading and replacing the slot under one lock means two threads sending the same chunk
        // cannot both see it empty and count it twice.
        synchronized (this) {
            previous = this.fileSlices[seqBlockNum];
            this.fileSlices[seqBlockNum] = fileSlice;
        }
        int newBlockNum = -1;
        // A resent chunk still replaces the stored slice, but it returns -1, which never equals
        // allBlockNum.
        if (previous != null) {
            // slot was already filled; the completed count does not change
            return newBlockNum;
        }

        boolean updated;
        do {
            // 原子更新新的完成的块
            int oldBlockNum = competedBlockNum.get();
            newBlockNum = oldBlockNum + 1;
            updated = competedBlockNum.compareAndSet(oldBlockNum, newBlockNum);
        } while (!updated);
        return newBlockNum;
    }

    public boolean isComplete(int block){
        // For example, with allBlockNum 3, the third distinct chunk makes addFileSlice return 3,
        // and this returns true.
        return block == allBlockNum;
    }

}
