/*
 * Wraps a list of poi-tl RowRenderData so that a whole set of rows can be bound to a single
 * template tag. It has only a getter and a setter, with no logic.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.util;

import com.deepoove.poi.data.RowRenderData;

import java.util.List;

/**
 * ServerTablePolicy 渲染的表格数据: 按顺序插入模板表格的数据行
 */
public class ServerTableData {

    private List<RowRenderData> serverDataList;

    public List<RowRenderData> getServerDataList() {
        return serverDataList;
    }

    public void setServerDataList(List<RowRenderData> serverDataList) {
        this.serverDataList = serverDataList;
    }
}
