/*
 * Holds the version record the server sends for an update check. UpdateManager reads each field
 * once it decides whether to offer the update.
 */
package com.sollevik.epilepsyhealth.bean;

/**
 * 软件下载: the version the server offers.
 */
public class Down {
    /**
     * Kept as text; UpdateManager converts it with StringUtil.toInt before comparing it with the
     * installed integer version code.
     */
    String versioncode;
    String versionname;
    /**
     * Parsed as is into a Uri and opened with ACTION_VIEW when the user accepts the update.
     */
    String downloadurl;
    String updatelog;//更新说明

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getUpdatelog() {
        return updatelog;
    }

    public void setUpdatelog(String updatelog) {
        this.updatelog = updatelog;
    }
}
