/*
 * Stand-in for the maker's workflow engine class of this name (not served by any registry): the answer
 * of a workflow call: code "1" success / "0" failure, a message and the result rows (JSON).
 */
package com.garnedor.hussar.workflow.engine.response;

import com.alibaba.fastjson.JSONArray;
import lombok.Data;

import java.io.Serializable;

@Data
public class BpmResponseResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String SUCCESS = "1";
    public static final String FAIL = "0";

    private String code;
    private String msg;
    private JSONArray result = new JSONArray();

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

    public static BpmResponseResult success(JSONArray result) {
        BpmResponseResult r = new BpmResponseResult();
        r.setCode(SUCCESS);
        r.setMsg("成功");
        r.setResult(result == null ? new JSONArray() : result);
        return r;
    }

    public static BpmResponseResult fail(String msg) {
        BpmResponseResult r = new BpmResponseResult();
        r.setCode(FAIL);
        r.setMsg(msg);
        return r;
    }
}
