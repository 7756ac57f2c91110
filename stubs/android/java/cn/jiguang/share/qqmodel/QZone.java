package cn.jiguang.share.qqmodel;

/** Stand-in for the share SDK's QZone platform: only its name, as JShareInterface lists it. */
public class QZone {
    public static final String Name = "QZone";
}
