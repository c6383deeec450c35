/*
 * XStream fills this from an <update> element, one field per aliased child; url alone has a
 * setter, so it can change after parsing.
 */
package phyt.android.com.phyt.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 版本信息: <update><version/><name/><url/></update>; version is the newest versionCode.
 */
@XStreamAlias("update")
public class UpdateBean {
    /**
     * Declared int, so the element text must be a whole number.
     */
    @XStreamAlias("version")
    private int version;
    @XStreamAlias("name")
    private String name;
    @XStreamAlias("url")
    private String url;

    public int getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
