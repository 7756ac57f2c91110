package com.sollevik.epilepsyhealth.mvp.main;

import com.sollevik.epilepsyhealth.bean.ResultValue;

/**
 * One reply of the API server: a result code ("200" is success), a message and the values.
 */
public class MainModel {
    /**
     * Kept as text: success is the string "200", so compare with equals rather than as a number.
     */
    private String resultcode;
    private String resultmsg;
    private ResultValue resultvalue;

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public String getResultmsg() {
        return resultmsg;
    }

    public void setResultmsg(String resultmsg) {
        this.resultmsg = resultmsg;
    }

    public ResultValue getResultvalue() {
        return resultvalue;
    }

    public void setResultvalue(ResultValue resultvalue) {
        this.resultvalue = resultvalue;
    }
}
