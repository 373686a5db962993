package com.garnedor.crm.common.api.dataRightManage.vo;

public class OperateVo {
    /**
     * 字段是否可见,为true表示数据字段数据可见
     */
    private Boolean viewOperate;
    /**
     * 字段是否可编辑
     * 取值-1,表示不能查看;取值0,表示只读;取值1,表示可读写;
     */
    private Integer editOperate;

    public Boolean getViewOperate() {
        return viewOperate;
    }

    public void setViewOperate(Boolean viewOperate) {
        this.viewOperate = viewOperate;
    }

    public Integer getEditOperate() {
        return editOperate;
    }

    public void setEditOperate(Integer editOperate) {
        this.editOperate = editOperate;
    }

    public OperateVo() {
        viewOperate = false;
        editOperate = 0;
    }

    public OperateVo(Boolean viewOperate, Integer editOperate) {
        this.viewOperate = viewOperate;
        this.editOperate = editOperate;
    }
}
