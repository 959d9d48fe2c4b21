// Stand-in for JShare ShareParams: what is shared (title, text, kind, link).
package cn.jiguang.share.android.api;

public class ShareParams {
    private String title;
    private String text;
    private int shareType;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
