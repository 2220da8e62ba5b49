package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.CompactContract;
import cn.com.elromex.ui.signer.fill.model.CompactModel;
import dagger.a.b_2;
import javax.a.a_2;

public final class FillCallbackFactory implements b_2<FillInfoPresenter> {
    private a_2<CompactContract.CompactView> firstProvider;
    private a_2<CompactModel> secondProvider;

    public FillInfoPresenter get() {
        return newInstanceFromProviders(firstProvider, secondProvider);
    }

    /**
     * The CompactView goes to the constructor, and fillInfoModel is set afterwards. Construction
     * cannot use the model.
     */
    public static FillInfoPresenter newInstanceFromProviders(a_2<CompactContract.CompactView> viewProvider, a_2<CompactModel> fillInfoModelProvider) {
        FillInfoPresenter result = new FillInfoPresenter(viewProvider.b());
        FillCallbackInjector.injectNote(result, fillInfoModelProvider.b());
        return result;
    }


    /**
     * Builds with the view only. fillInfoModel is left unset.
     */
    public static FillInfoPresenter newInstanceFromValue(CompactContract.CompactView view) {
        return new FillInfoPresenter(view);
    }

    @Override
    public FillInfoPresenter b() {
        return this.get();
    }
}
