/*
 * Holds the parameters of one SMS send: the receiving phone numbers, a template code, a JSON
 * string of template variables, an outside serial id and an upstream extension code. Equality and
 * hashing are both built from all five fields, compared null-safely, so two parameter sets with
 * the same values count as equal and hash alike. The fields are mutable, so changing one after the
 * object is placed in a hash-based collection changes its hash and can make it impossible to find
 * there.
 */
package com.garnedor.crm.core.message.model;

/**
 * 发送短信的参数
 *
 */
public class SendSmsParam {
    /**
     *接收短信的手机号码
     */
    private String  phoneNumbers;
    /**
     *短信模板ID
     */
    private String templateCode;
    /**
     *短信模板变量替换JSON串
     */
    private String templateParam;
    /**
     *外部流水扩展字段
     */
    private String outId;
    /**
     * 上行短信扩展码
     */
    private String smsUpExtendCode;

    public String getPhoneNumbers() {
        return phoneNumbers;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public String getTemplateParam() {
        return templateParam;
    }

    public String getOutId() {
        return outId;
    }

    public String getSmsUpExtendCode() {
        return smsUpExtendCode;
    }

    public void setPhoneNumbers(final String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setTemplateCode(final String templateCode) {
        this.templateCode = templateCode;
    }

    public void setTemplateParam(final String templateParam) {
        this.templateParam = templateParam;
    }

    public void setOutId(final String outId) {
        this.outId = outId;
    }

    public void setSmsUpExtendCode(final String smsUpExtendCode) {
        this.smsUpExtendCode = smsUpExtendCode;
    }

    /**
     * Two objects are equal only if each accepts the other through canEqual and all five fields
     * match pairwise, where two nulls count as a match.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SendSmsParam)) {
            return false;
        }
        final SendSmsParam other = (SendSmsParam) o;
        // The check is made on the other object, so a subclass that narrows canEqual refuses to be
        // equal to a plain SendSmsParam in either direction, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$phoneNumbers = this.getPhoneNumbers();
        final Object other$phoneNumbers = other.getPhoneNumbers();
        // A null field equals only a null field; otherwise String.equals compares the text.
        if (this$phoneNumbers == null ? other$phoneNumbers != null : !this$phoneNumbers.equals(other$phoneNumbers)) {
            return false;
        }
        final Object this$templateCode = this.getTemplateCode();
        final Object other$templateCode = other.getTemplateCode();
        if (this$templateCode == null ? other$templateCode != null : !this$templateCode.equals(other$templateCode)) {
            return false;
        }
        final Object this$templateParam = this.getTemplateParam();
        final Object other$templateParam = other.getTemplateParam();
        if (this$templateParam == null ? other$templateParam != null : !this$templateParam.equals(other$templateParam)) {
            return false;
        }
        final Object this$outId = this.getOutId();
        final Object other$outId = other.getOutId();
        if (this$outId == null ? other$outId != null : !this$outId.equals(other$outId)) {
            return false;
        }
        final Object this$smsUpExtendCode = this.getSmsUpExtendCode();
        final Object other$smsUpExtendCode = other.getSmsUpExtendCode();
        if (this$smsUpExtendCode == null ? other$smsUpExtendCode != null : !this$smsUpExtendCode.equals(other$smsUpExtendCode)) {
            return false;
        }
        return true;
    }

    /**
     * Subclasses that add their own fields can override this so that instances of different
     * classes never compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SendSmsParam;
    }

    /**
     * Each field is folded in as result * 59 plus its hash, with 43 standing in for null. With
     * every field null the result runs 1, 102, 6061, 357642, 21100921 and ends at 1244954382,
     * still inside the int range; with real strings the multiplication may overflow and wrap,
     * which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $phoneNumbers = this.getPhoneNumbers();
        result = result * PRIME + ($phoneNumbers == null ? 43 : $phoneNumbers.hashCode());
        final Object $templateCode = this.getTemplateCode();
        result = result * PRIME + ($templateCode == null ? 43 : $templateCode.hashCode());
        final Object $templateParam = this.getTemplateParam();
        result = result * PRIME + ($templateParam == null ? 43 : $templateParam.hashCode());
        final Object $outId = this.getOutId();
        result = result * PRIME + ($outId == null ? 43 : $outId.hashCode());
        final Object $smsUpExtendCode = this.getSmsUpExtendCode();
        result = result * PRIME + ($smsUpExtendCode == null ? 43 : $smsUpExtendCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // All five fields are printed in declaration order, and null ones appear as null.
        return "SendSmsParam(phoneNumbers=" + this.getPhoneNumbers() + ", templateCode=" + this.getTemplateCode() + ", templateParam=" + this.getTemplateParam() + ", outId=" + this.getOutId() + ", smsUpExtendCode=" + this.getSmsUpExtendCode() + ")";
    }
}
