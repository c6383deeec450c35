/*
 * Reply wrapping the single newcomer product in its data field.
 */
package phyt.android.com.phyt.entity;

/**
 * 新手产品
 */
public class NewFishProduct extends BaseEntity {
    private Product data;

    public Product getData() {
        return data;
    }
}
