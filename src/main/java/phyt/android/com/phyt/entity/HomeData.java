/*
 * Paged product list reply whose rows holds the products of one page.
 */
package phyt.android.com.phyt.entity;

import java.util.List;

/**
 * 产品列表
 */
public class HomeData extends BaseEntity {
    private List<Product> rows;

    public List<Product> getRows() {
        return rows;
    }
}
