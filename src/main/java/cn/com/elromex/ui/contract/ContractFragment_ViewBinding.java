package cn.com.elromex.ui.contract;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the search box, tabs, pager and clear icon of ContractFragment. Only title_more gets a
 * listener, and it forwards to onClick.
 */
public final class ContractFragment_ViewBinding implements Unbinder {
  private ContractFragment target;

  private View moreView;

  @UiThread
  public ContractFragment_ViewBinding(ContractFragment target, View source) {
    this.target = target;

    View view;
    // The view behind title_more is stored in the fragment as tvMore. The same lookup result is
    // also kept in moreView so unbind() can reach it later.
    view = Utils.findRequiredView(source, R.id.title_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.title_more, "field 'tvMore'", TextView.class);
    moreView = view;
    // The listener captures target, so the fragment stays reachable from this view until unbind()
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContractFragment target = this.target;
    // Unbinding is one-shot. target is nulled on the first call, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.etSearch = null;
    target.mTabLayout = null;
    target.mViewPage = null;
    target.imgClear = null;

    // moreView is used rather than target.tvMore, because the fragment field was cleared just
    // above.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
