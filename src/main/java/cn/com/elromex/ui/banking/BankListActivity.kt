/*
 * Shows a bank picker with a group of common banks first, then all banks sorted into headed
 * groups, a letter side bar and a keyword search; tapping a bank returns it to the caller. Loading
 * is chained: onCreate asks the presenter for the common banks, showBanks appends them to mAllList
 * and then requests the full list, and showAllBanks appends the grouped banks and only then builds
 * the RecyclerView. mList is set to whichever list was last handed to the adapter, so clicks
 * resolve against the rows on screen, while mAllList keeps the full list for restoring after a
 * search.
 */
package cn.com.elromex.ui.banking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import butterknife.BindView

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.BankBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.ui.signer.fill.contract.BankContract
import cn.com.elromex.ui.signer.fill.presenter.BankListPresenter
import cn.com.elromex.utils.KeyboardUtils
import cn.com.elromex.view.CustomDecoration
import cn.com.elromex.view.WaveSideBar
import cn.com.elromex.view.stickytitlerecyclerview.DetailItemBean
import cn.com.elromex.view.stickytitlerecyclerview.DetailRecyclerViewAdapter
import cn.com.elromex.view.stickytitlerecyclerview.ItemHeaderDecoration
import cn.com.elromex.view.stickytitlerecyclerview.OnItemClickListener

import com.blankj.utilcode.util.SizeUtils

import java.util.Collections

class BankListActivity : BaseTitleActivity(), BankContract.BankView, OnItemClickListener {
    /**
     * 所有银行的列表,依据key分类存储
     */
    private val mAllList = ArrayList<DetailItemBean>()
    /**
     * 搜索结果的银行列表
     */
    private val mSearchList = ArrayList<DetailItemBean>()
    lateinit var presenter: BankListPresenter
    @BindView(R.id.detail_recycler) lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.side_bar) lateinit var mSideBar: WaveSideBar
    @BindView(R.id.et_search) lateinit var etSearch: EditText
    /**
     * 列表布局
     */
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Starts as the common-bank heading, so in showAllBanks a header is added only when a bank's
     * key a differs from the previous one; a first bank whose key equals this heading gets no new
     * header.
     */
    private var mCurrentTitle = "常用银行"
    /**
     * 当前列表
     */
    private lateinit var mList: ArrayList<DetailItemBean>
    /**
     * 列表适配器
     */
    private var mAdapter: DetailRecyclerViewAdapter? = null

    override fun initTitleBar() {
        setTitleText(getString(R.string.verified_transer_choose_bank))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_list)
        // presenter is lateinit and is expected to be set by this injection, so it must run before
        // the presenter call below or reading it throws UninitializedPropertyAccessException.
        Injects.bankListComponent(this).inject(this)
        initList()
        // Only the common banks are requested here; the full list is requested from showBanks, so
        // the list appears after both replies.
        presenter.loadSecondaryBankList()
        initSearchBox()
    }

    /**
     * 初始化搜索框
     */
    private fun initSearchBox(){
        var img = resources.getDrawable(R.drawable.ic_contract_search)
        // Explicit 20dp bounds are needed because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, uses the drawable's own bounds as given.
        img.setBounds(0,0,SizeUtils.dp2px(20f),SizeUtils.dp2px(20f))
        etSearch.setCompoundDrawables(img,null,null,null)

        etSearch.setOnEditorActionListener { _, actionId, _->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                val key = etSearch.text.toString()
                val keyword = key.trim()
                // Searching is ignored until banks have loaded, yet returning true still consumes
                // the search action.
                if(mAllList.isEmpty())
                    return@setOnEditorActionListener true
                // A blank keyword, such as "   " trimmed to "", restores the full list instead of
                // querying the presenter.
                if(keyword.isEmpty()){
                    mList = mAllList
                    mAdapter?.setItems(mAllList)
                } else {
                    presenter.loadBankListByKey(keyword)
                }
                //关闭软键盘
                KeyboardUtils.hideSoftInput(etSearch)
                return@setOnEditorActionListener true
            }
            // Other editor actions are not consumed, so the system handles them as usual.
            return@setOnEditorActionListener false
        }
    }

    private fun initList() {
        mList = ArrayList()
    }

    private fun initRecyclerView() {
        // The adapter and header decoration receive mList, which showAllBanks has just pointed at
        // mAllList, so both share that list object.
        mAdapter = DetailRecyclerViewAdapter(this, mList)
        mAdapter?.setOnItemClickListener(this)
        mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val headersDecoration = ItemHeaderDecoration(this, mList)
        mRecyclerView.addItemDecoration(headersDecoration)

        val padding = SizeUtils.dp2px(15F)
        mRecyclerView.addItemDecoration(CustomDecoration(this, LinearLayoutManager.VERTICAL,
                R.drawable.divider_padding, padding))

        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.adapter = mAdapter
        mSideBar.setOnSelectIndexItemListener { letter ->
            var i = 0
            val size = mAllList.size
            // The first row whose text equals the letter is that group's header, and
            // offset 0 pins it to the top.
            while (i < size) {
                val text = mAllList[i].text
                if (letter == text) {
                    val mLayoutManager = mRecyclerView.layoutManager as LinearLayoutManager?
                    mLayoutManager?.scrollToPositionWithOffset(i, 0)
                    return@setOnSelectIndexItemListener
                }
                i++
            }
        }
        mSideBar.setLazyRespond(false)
    }

    override fun showBanks(result: List<BankBean>?) {
        val title = DetailItemBean()
        title.title = true
        title.extra = "常用银行"
        title.text = "常用银行"
        mAllList.add(title)
        // Each common bank becomes a non-title row whose extra equals the header text, so every
        // row carries its group name.
        result!!.forEach {
            val item = DetailItemBean()
            item.title = false
            item.extra = "常用银行"
            item.text = it.bankName
            item.bank = it
            mAllList.add(item)
        }

        // Requesting the full list only after the common rows are added keeps them at the top of
        // mAllList.
        presenter.loadBankList()
    }

    override fun showError(result: String?) {
        showToast(result!!)
    }

    override fun showAllBanks(result: List<BankBean>?) {
        //排序
        Collections.sort(result!!)
        //循环做分组处理
        result.forEach {
            // Headers come from each change of a between consecutive banks, so grouping relies on
            // the sort above keeping equal keys together; keys A, A, B yield header A, two banks,
            // header B, one bank.
            if (it.a != mCurrentTitle) {
                mCurrentTitle = it.a
                val title = DetailItemBean()
                title.title = true
                title.extra = it.a
                title.text = it.a
                mAllList.add(title)
            }
            val item = DetailItemBean()
            item.title = false
            item.extra = it.a
            item.text = it.bankName
            item.bank = it
            mAllList.add(item)
        }
        mList = mAllList
        //初始化RecyclerView
        initRecyclerView()
    }

    override fun showWarning(result: String?) {
        showToast(result!!)
    }


    override fun showSearchResults(result: List<BankBean>?) {
        // The results list is rebuilt from scratch on every reply, with one results header
        // followed by the matches.
        mSearchList.clear()
        val title = DetailItemBean()
        title.title = true
        title.extra = "搜索结果"
        title.text = "搜索结果"
        mSearchList.add(title)
        result!!.forEach {
            val item = DetailItemBean()
            item.title = false
            item.extra = "搜索结果"
            item.text = it.bankName
            item.bank = it
            mSearchList.add(item)
        }
        // Switching mList makes onItemClick read positions from the results shown rather than from
        // mAllList.
        mList = mSearchList
        mAdapter?.setItems(mSearchList)

    }

    override fun showMessage(result: String?) {
        showToast(result!!)
    }

    override fun onItemClick(view: View, position: Int) {
        // Positions outside the current list are ignored, and header rows cannot be selected.
        if (position < mList.size) {
            if (mList[position].title)
                return
            val intent = Intent()
            // The chosen BankBean goes back under "key_intent" with RESULT_OK, and the activity
            // then closes.
            intent.putExtra("key_intent", mList[position].bank)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
