/*
 * Holds one carousel image as href and url strings; XStreamAlias maps the class to a slider XML
 * element and each field to its own name.
 */
package phyt.android.com.phyt.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 轮播图
 */
@XStreamAlias("slider")
@SuppressWarnings("unused")
public class Slider extends BaseEntity{
    @XStreamAlias("href")
    private String href;
    @XStreamAlias("url")
    private String url;

    public String getHref() {
        return href;
    }

    public String getUrl() {
        return url;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
