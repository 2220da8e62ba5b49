/*
 * Shows the contract list screen: a search box above a TabLayout and ViewPager, with one
 * ContainFragment page per configured title. Search text reaches the pages only through sticky
 * ContractKeyEvent posts on the default EventBus, and tab switches arrive as sticky TabItemEvent
 * posts. Page fragments are built in onCreate, the bus is registered and views are bound in
 * onCreateView, and the pager is wired in onViewCreated. A tab request that arrives before the
 * pager is bound is parked in mStack and applied there.
 */
package cn.com.elromex.ui.contract

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import kotlin.UninitializedPropertyAccessException
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import cn.com.elromex.R
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.common.AppConfig
import cn.com.elromex.events.ContractKeyEvent
import cn.com.elromex.events.CurrentItemEvent
import cn.com.elromex.events.TabItemEvent
import cn.com.elromex.ui.contract.adapter.ContractPagerAdapter
import cn.com.elromex.ui.signer.launch.LaunchActivity
import cn.com.elromex.utils.ClickThrottle
import cn.com.elromex.utils.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import java.util.Stack
import org.greenrobot.eventbus.ThreadMode

/**
 * 合同页面
 */
class ContractFragment : BaseFullFragment() {

    companion object {
        private val instance: ContractFragment = InstanceHolder.getInstance()
    }

    private var unbinder: Unbinder? = null
    private lateinit var mListTitles: ArrayList<String>
    private lateinit var mFragments: ArrayList<Fragment>
    @BindView(R.id.et_search) lateinit var etSearch: EditText
    @BindView(R.id.img_clear) lateinit var imgClear: ImageView
    @BindView(R.id.title_more) lateinit var tvMore: TextView
    @BindView(R.id.view_page) lateinit var mViewPage: ViewPager
    @BindView(R.id.tab_layout) lateinit var mTabLayout: TabLayout
    /**
     * Holds tab indices received before mViewPage was bound; onViewCreated pops only the top one.
     */
    private val mStack = Stack<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        // The event is sticky, so any subscriber that registers later still receives the empty key
        // and starts unfiltered.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(ContractKeyEvent(""))
    }

    /**
     * Builds one ContainFragment per entry of AppConfig.getContractTitles() and passes the code at
     * the same index of AppConfig.getCodeNumbers() as the key_tab argument, so the codes array
     * must be at least as long as the titles. For example, entry 2 gets the title
     * getString(titles[2]) and key_tab codes[2].
     */
    private fun initData() {
        mListTitles = ArrayList()
        mFragments = ArrayList()
        val length = AppConfig.getContractTitles().size
        for(i in 0 until length) {
            mListTitles.add(getString(AppConfig.getContractTitles()[i]))
            val fragment = ContainFragment()
            val bundle = Bundle()
            bundle.putString("key_tab", AppConfig.getCodeNumbers()[i])
            fragment.arguments = bundle
            mFragments.add(fragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The bus is registered before ButterKnife.bind. A sticky TabItemEvent delivered on
        // registration therefore finds mViewPage uninitialized, and its index is pushed onto
        // mStack.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        val view = inflater.inflate(R.layout.fragment_contract, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSearch()
        for(s in mListTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(s))
        }
        val adapter = ContractPagerAdapter(this.childFragmentManager, mFragments, mListTitles)
        mViewPage.adapter = adapter
        // setupWithViewPager rebuilds the tabs from the adapter, replacing the ones added in the
        // loop above.
        mTabLayout.setupWithViewPager(mViewPage)
        mViewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Positions 0 to 8 each get their own hint; any other position keeps the current hint.
            override fun onPageSelected(position: Int) {
                when(position) {
                    0 -> etSearch.setHint(R.string.contract_search_all)
                    1 -> etSearch.setHint(R.string.contract_search_need_me)
                    2 -> etSearch.setHint(R.string.contract_search_need_other)
                    3 -> etSearch.setHint(R.string.contract_search_dead_line)
                    4 -> etSearch.setHint(R.string.contract_search_complete)
                    5 -> etSearch.setHint(R.string.contract_search_expried_soon)
                    6 -> etSearch.setHint(R.string.contract_search_refuse)
                    7 -> etSearch.setHint(R.string.contract_search_cancel)
                    8 -> etSearch.setHint(R.string.contract_search_draft_box)
                }
            }
        })
        // 处理挂起的tab事件
        if (mStack.size > 0) {
            // This runs after the listener is attached, so a change of page here also updates the
            // hint.
            val index = mStack.pop()
            mViewPage.currentItem = index
        }
    }

    private fun initSearch() {
        val drawable = resources.getDrawable(R.drawable.ic_contract_search)
        drawable.setBounds(0, 0, SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
        etSearch.setCompoundDrawables(drawable, null, null, null)
        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when(actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        val text = etSearch.text.toString()
                        // The trimmed text is posted sticky; for example, input "  lease " becomes
                        // the key "lease". Returning true consumes the search action, while other
                        // actions fall through with false.
                        val key = text.trim()
                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(ContractKeyEvent(key))
                        KeyboardUtils.hideSoftInput(etSearch)
                        return true
                    }
                }
                return false
            }
        })

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only an empty box posts a key, and that key is empty; typed text reaches the
                // pages only through the search action.
                if(s == null || s.isEmpty()) {
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(ContractKeyEvent(""))
                }
                // The clear icon is visible exactly while the box holds text.
                if(s?.length!! > 0) {
                    imgClear.visibility = View.VISIBLE
                } else {
                    imgClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        imgClear.setOnClickListener {
            // Clearing the text triggers afterTextChanged, which posts the empty key and hides
            // this icon.
            etSearch.setText("")
        }
    }


    /**
     * Because delivery is sticky, the latest TabItemEvent is also handed over at registration, not
     * only when it is posted later.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onTabItemEvent(event: TabItemEvent) {
        // If setting the page throws UninitializedPropertyAccessException, the index is kept in
        // mStack and applied later in onViewCreated.
        try {
            mViewPage.currentItem = event.tabIndex
        } catch (ex: UninitializedPropertyAccessException) {
            mStack.push(event.tabIndex)
        }

    }

    @OnClick(R.id.title_more)
    fun onClick(view: View) {
        if (ClickThrottle.isRapidClick()) {
            return
        }
        when (view.id) {
            R.id.title_more -> {
                navigateForResult(LaunchActivity::class.java, 1)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Unregistering here pairs with the register call in onCreateView, so each created view
     * registers once.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        unbinder?.unbind()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK return from request 1 posts CurrentItemEvent(3, 0). The post is not
            // sticky, so only subscribers registered at that moment receive it.
            org.greenrobot.eventbus.EventBus.getDefault().post(CurrentItemEvent(3, 0))
        }
    }

    /**
     * Holds one ContractFragment, created when this object is first initialized; getInstance
     * returns that same object on every call.
     */
    private object InstanceHolder {
        private val fragment = ContractFragment()

        fun getInstance(): ContractFragment {
            return fragment
        }
    }
}
