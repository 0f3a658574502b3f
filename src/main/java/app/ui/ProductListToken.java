package app.ui;

import com.tornevo.core.model.ProductDataItem;

import java.util.List;

/**
 * Subclass that fixes the type argument List<ProductDataItem> in its generic superclass signature.
 */
class ProductListToken extends nf.a_2<List<ProductDataItem>> {

    public ProductListToken() {}
}
