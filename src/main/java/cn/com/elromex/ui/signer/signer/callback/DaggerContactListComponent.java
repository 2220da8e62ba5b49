/*
 * Builds and injects the presenter for a ContactListActivity. The Builder needs a view wrapper and
 * a component provider, and build throws if either is missing. On handle, the cached view is
 * fetched and a ContactListPresenter is constructed with it. A new ContactListModel and a new
 * AddSignerModel are then set on that presenter, and finally it is stored on the activity. Each
 * model reads appComponent.getComponent() separately.
 */
package cn.com.elromex.ui.signer.signer.callback;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.signer.ContactListActivity;
import cn.com.elromex.ui.signer.signer.ContactListActivityInjector;
import cn.com.elromex.ui.signer.signer.contract.ContactListContract;
import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.signer.signer.model.ContactListModel;
import cn.com.elromex.ui.signer.signer.presenter.ContactListPresenter;
import cn.com.elromex.ui.signer.signer.presenter.SignerPresenterFieldInjector;
import cn.com.elromex.ui.signer.signer.presenter.SignerPresenterInjector;
import cn.com.elromex.ui.signer.signer.view.ContactListViewWrapper;
import cn.com.elromex.ui.signer.signer.view.SignerPresenterProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects ContactListActivity. Each handle call builds new models. The viewProvider value is
 * created once per component.
 */
public final class DaggerContactListComponent implements ContactListCallback {
  private Provider<ContactListContract.View2> viewProvider;

  private ComponentProvider appComponent;

  private DaggerContactListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck.provider keeps the wrapped provider's first result, so later handle calls reuse
    // it rather than asking the wrapper again.
    this.viewProvider = DoubleCheck.provider(SignerPresenterProvider.create(builder.module));
  }

  @Override
  public void handle(ContactListActivity activity) {
    injectActivity(activity);
  }

  private ContactListPresenter injectPresenter(ContactListPresenter instance) {
    // The contact model is set before the signer model, and each getter calls getComponent again,
    // so every injection makes two calls.
    SignerPresenterFieldInjector.injectContactListModel(instance, getContactListModel());
    SignerPresenterFieldInjector.injectAddSigneModel(instance, getAddSignerModel());
    return instance;
  }

  private ContactListActivity injectActivity(ContactListActivity instance) {
    ContactListActivityInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  /**
   * Private, while getContactListModel is public on the component. Both build a new object on
   * every call.
   */
  private AddSignerModel getAddSignerModel() {
    // A null component makes checkNotNull throw a NullPointerException carrying this message, so
    // no model is built with a null dependency.
    return new AddSignerModel(
            Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  public ContactListModel getContactListModel() {
    return new ContactListModel(
            Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private ContactListPresenter getPresenter() {
    // The presenter is built from the view before its fields are injected, so its constructor
    // cannot see either model.
    return injectPresenter(SignerPresenterInjector.newPresenterInstance(viewProvider.get()));
  }

  public static final class Builder {
    private ContactListViewWrapper module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public Builder contactListViewWrapper(ContactListViewWrapper module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder componentProvider(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The setters already throw on null, so these checks catch only a setter that was never
     * called; the view wrapper is checked first.
     */
    public ContactListCallback build() {
      if (module == null) {
        throw new IllegalStateException(ContactListViewWrapper.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactListComponent(this);
    }
  }
}
