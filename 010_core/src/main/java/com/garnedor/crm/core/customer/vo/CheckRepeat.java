/*
 * Result of a customer duplicate check: a message to show, whether saving may go ahead, the kind
 * of repeat, and whether one was found.
 */
package com.garnedor.crm.core.customer.vo;

/**
 * 客户查重对象
 *
 */
public class CheckRepeat {
    private String toastMsg;
    /**
     * Primitive boolean, so it is false unless set.
     */
    private boolean allowSaving;
    private String repeatType;
    /**
     * Boxed Boolean, so unlike allowSaving it can stay null when never set.
     */
    private Boolean repeatResult;

    public String getToastMsg() {
        return toastMsg;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }

    public boolean isAllowSaving() {
        return allowSaving;
    }

    public void setAllowSaving(boolean allowSaving) {
        this.allowSaving = allowSaving;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public Boolean getRepeatResult() {
        return repeatResult;
    }

    public void setRepeatResult(Boolean repeatResult) {
        this.repeatResult = repeatResult;
    }
}
