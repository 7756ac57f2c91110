package cn.jiguang.share.android.api;

/**
 * Stand-in for the share SDK's ShareParams: what to share.
 */
public class ShareParams {
    int shareType;
    String title;
    String text;
    String imagePath;
    String imageUrl;
    String url;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
