package cn.jiguang.share.weibo;

/** Stand-in for the share SDK's SinaWeibo platform: only its name, as JShareInterface lists it. */
public class SinaWeibo {
    public static final String Name = "SinaWeibo";
}
