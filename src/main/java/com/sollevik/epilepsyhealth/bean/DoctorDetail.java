/*
 * Holds one titled description entry for a doctor, read and set through plain accessors, with no
 * checks.
 */
package com.sollevik.epilepsyhealth.bean;

public class DoctorDetail {
    String dtitle;

    public String getDtitle() {
        return dtitle;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    public String getDdesc() {
        return ddesc;
    }

    public void setDdesc(String ddesc) {
        this.ddesc = ddesc;
    }

    String ddesc;
}
