package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.BankContract;
import cn.com.elromex.ui.signer.fill.model.BankModel;
import dagger.a.b_2;
import javax.a.a_2;

public final class FillHolderFactory implements b_2<BankListPresenter> {
    private a_2<BankContract.BankView> firstProvider;
    private a_2<BankModel> secondProvider;

    public BankListPresenter get() {
        return newInstanceFromProviders(firstProvider, secondProvider);
    }

    /**
     * The BankView goes to the constructor, and bankListModel is set afterwards. The constructor
     * must not depend on it.
     */
    public static BankListPresenter newInstanceFromProviders(a_2<BankContract.BankView> viewProvider, a_2<BankModel> bankListModelProvider) {
        BankListPresenter result = new BankListPresenter(viewProvider.b());
        FillHolderInjector.injectField(result, bankListModelProvider.b());
        return result;
    }

    /**
     * Builds with the view only. bankListModel stays unset.
     */
    public static BankListPresenter newInstanceFromValue(BankContract.BankView view) {
        return new BankListPresenter(view);

    }

    @Override
    public BankListPresenter b() {
        return this.get();
    }
}
