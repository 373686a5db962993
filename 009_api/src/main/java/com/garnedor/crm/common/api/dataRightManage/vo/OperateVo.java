/*
 * Carries the permission flags of one field or record action: a visibility Boolean, an edit level
 * using the -1/0/1 codes of OperateConstant, and Integer flags for delete, transfer, amount,
 * abandon and jgcBid. It is a plain bean; only the constructors set any defaults.
 */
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

    /**
     * 删除、转移、金额、废弃、结果操作的权限标识：-1 不可操作，1 可操作
     */
    private Integer deleteOperate;

    private Integer transOperate;

    private Integer amountFlag;

    private Integer abandonFlag;

    private Integer jgcBidFlag;

    public Integer getDeleteOperate() {
        return deleteOperate;
    }

    public void setDeleteOperate(Integer deleteOperate) {
        this.deleteOperate = deleteOperate;
    }

    public Integer getTransOperate() {
        return transOperate;
    }

    public void setTransOperate(Integer transOperate) {
        this.transOperate = transOperate;
    }

    public Integer getAmountFlag() {
        return amountFlag;
    }

    public void setAmountFlag(Integer amountFlag) {
        this.amountFlag = amountFlag;
    }

    public Integer getAbandonFlag() {
        return abandonFlag;
    }

    public void setAbandonFlag(Integer abandonFlag) {
        this.abandonFlag = abandonFlag;
    }

    public Integer getJgcBidFlag() {
        return jgcBidFlag;
    }

    public void setJgcBidFlag(Integer jgcBidFlag) {
        this.jgcBidFlag = jgcBidFlag;
    }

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

    /**
     * Defaults to hidden with edit level 0 (read-only). The five action flags stay null until set,
     * so callers reading them must allow for null.
     */
    public OperateVo() {
        viewOperate = false;
        editOperate = 0;
    }

    /**
     * Sets only the two field flags as given, nulls included; the action flags remain null.
     */
    public OperateVo(Boolean viewOperate, Integer editOperate) {
        this.viewOperate = viewOperate;
        this.editOperate = editOperate;
    }
}
