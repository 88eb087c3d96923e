/*
 * Pairs a MyGetView with a new MyGetModel through setVM when constructed.
 */
package app.mine;

import com.torvelio.base.bases.BasePresenter;

public class MyGetPresenter extends BasePresenter<MyGetView,MyGetModel> {
    public MyGetPresenter(MyGetView view) {
        setVM(view,new MyGetModel());
    }
}
