package cn.jiguang.share.weibo;

/** Stand-in for the share SDK's SinaWeiboMessage platform: only its name, as JShareInterface lists it. */
public class SinaWeiboMessage {
    public static final String Name = "SinaWeiboMessage";
}
