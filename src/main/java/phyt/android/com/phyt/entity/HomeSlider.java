/*
 * XStream mapping for the slider XML: the root element is aliased to this class, and each repeated
 * slider element becomes one list entry with no wrapping element.
 */
package phyt.android.com.phyt.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 轮播图列表: <sliders><slider><url/><href/></slider>...</sliders>
 */
@XStreamAlias("sliders")
public class HomeSlider {
    @XStreamImplicit(itemFieldName = "slider")
    private List<Slider> sliders;

    public List<Slider> getSliders() {
        return sliders;
    }
}
