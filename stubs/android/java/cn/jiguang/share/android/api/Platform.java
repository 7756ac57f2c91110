package cn.jiguang.share.android.api;

/**
 * Stand-in for the share SDK's Platform: the platform a share went to, and the share type
 * constant DetailActivity uses.
 */
public class Platform {
    /** Share type: a web page (title, text, image and url). */
    public static final int SHARE_WEBPAGE = 3;
    /** Action code reported to PlatActionListener for a share. */
    public static final int ACTION_SHARE = 9;
}
