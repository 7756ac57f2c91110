package com.sollevik.epilepsyhealth.bean;

/**
 * Carries one user comment: commenter id, name, avatar, content, date, and the up and down vote
 * counts. The fields are public, so code can change them directly as well as through the setters.
 */
public class UserComment {//用户评论
    public String ucid;//用户ID
    public String ucname;//用户名
    public String ucface;//用户头像
    public String uccontent;//评论内容
    public String ucdate;//评论日期
    /**
     * The vote counts here and in the next field are Strings, so they must be parsed to compare or
     * add and may be null.
     */
    public String uclikenum;//赞的个数
    public String ucsnum;//踩的个数

    public String getUcname() {
        return ucname;
    }

    public void setUcname(String ucname) {
        this.ucname = ucname;
    }

    public String getUcface() {
        return ucface;
    }

    public void setUcface(String ucface) {
        this.ucface = ucface;
    }

    public String getUccontent() {
        return uccontent;
    }

    public void setUccontent(String uccontent) {
        this.uccontent = uccontent;
    }

    /**
     * The date is kept as unparsed text; any ordering by date needs parsing first.
     */
    public String getUcdate() {
        return ucdate;
    }

    public void setUcdate(String ucdate) {
        this.ucdate = ucdate;
    }

    public String getUclikenum() {
        return uclikenum;
    }

    public void setUclikenum(String uclikenum) {
        this.uclikenum = uclikenum;
    }

    public String getUcsnum() {
        return ucsnum;
    }

    public void setUcsnum(String ucsnum) {
        this.ucsnum = ucsnum;
    }

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }
}
