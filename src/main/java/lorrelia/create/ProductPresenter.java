/*
 * Connects a ProductView to a new ProductModel through BasePresenter's setVM.
 */
package lorrelia.create;

import com.torvelio.base.bases.BasePresenter;

public class ProductPresenter extends BasePresenter<ProductView, ProductModel> {

    public ProductPresenter(ProductView view) {
        setVM(view, new ProductModel());
    }
}
