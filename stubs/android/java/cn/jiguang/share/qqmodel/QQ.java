package cn.jiguang.share.qqmodel;

/** Stand-in for the share SDK's QQ platform: only its name, as JShareInterface lists it. */
public class QQ {
    public static final String Name = "QQ";
}
