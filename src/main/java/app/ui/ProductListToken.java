/*
 * Gson TypeToken subclass that captures the full generic type List<ProductDataItem>.
 */
package app.ui;

import com.tornevo.core.model.ProductDataItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ProductListToken extends TypeToken<List<ProductDataItem>> {

    public ProductListToken() {}
}
