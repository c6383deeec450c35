/*
 * Parcelable share payload of title, text, image url and target url, moved between screens inside
 * an Intent. It can be built with the empty constructor and setters, one field at a time. The
 * four-argument constructor is also the one the parcel reader uses.
 */
package phyt.android.com.phyt.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享内容, passed to WebViewActivity as the "web_share" extra.
 */
public class ShareInfo implements Parcelable {
    private String title;
    private String content;
    private String imgUrl;
    private String targetUrl;

    public ShareInfo() {
    }

    public ShareInfo(String title, String content, String imgUrl, String targetUrl) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor's parameter order, which createFromParcel relies
        // on.
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imgUrl);
        dest.writeString(targetUrl);
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads come back in write order:
            // title, content, imgUrl, targetUrl. Null strings are restored as null.
            return new ShareInfo(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
