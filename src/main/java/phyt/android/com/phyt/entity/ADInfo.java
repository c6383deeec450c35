/*
 * Banner item holding an image source and the link target adv_url; the local flag decides whether
 * the image comes from the remote url or the local drawable.
 */
package phyt.android.com.phyt.entity;

/**
 * 广告: an image (url, or the drawable drawble_id when local) and the page it links to
 * (adv_url; getContent is the same value).
 */
public class ADInfo {
    private String url;
    private String adv_url;
    private int drawble_id;
    private boolean local;

    public ADInfo() {
    }

    /**
     * The second argument becomes adv_url, so both getContent and getAdv_url return it; drawble_id
     * stays 0 and local stays false.
     */
    public ADInfo(String url, String content) {
        this.url = url;
        this.adv_url = content;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return adv_url;
    }

    public String getAdv_url() {
        return adv_url;
    }

    public void setAdv_url(String adv_url) {
        this.adv_url = adv_url;
    }

    public int getDrawble_id() {
        return drawble_id;
    }

    public void setDrawble_id(int drawble_id) {
        this.drawble_id = drawble_id;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
