/*
 * Lets the user upload files, manage the uploaded results in a grid, and pass them on to the next
 * signing step. Files arrive in the launching intent's bundle or from the file picker. They are
 * wrapped as multipart parts off the main thread and handed to the presenter. The presenter
 * reports back through showUploadedFiles or showError. The fileList field is the single list that
 * the adapter, the long-click select mode, delete, select-all and next all read and change. Select
 * mode is entered by a long click and left through resetEditState, the back key, the title button,
 * or deleting every item.
 */
package cn.com.elromex.ui.signer.launch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.FileBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.FinishEvent
import cn.com.elromex.ui.file.FileManagerActivity
import cn.com.elromex.ui.signer.fill.FillInfoActivity
import cn.com.elromex.ui.signer.launch.adapter.FileGridAdapter
import cn.com.elromex.ui.signer.launch.contract.UploadFileContract
import cn.com.elromex.ui.signer.launch.presenter.UploadFilePresenter
import cn.com.elromex.ui.signer.preview.ImagePreviewActivity
import cn.com.elromex.utils.FileListCache
import cn.com.elromex.utils.file.ImageCompressor

import com.yanzhenjie.recyclerview.swipe.SwipeItemLongClickListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody

import java.io.File

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The view half of the upload contract; the injected presenter calls back into showUploadedFiles
 * and showError.
 */
class UploadFileActivity : BaseTitleActivity(), UploadFileContract.View2 {
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: SwipeMenuRecyclerView
    @Inject
    lateinit var presenter: UploadFilePresenter
    @BindView(R.id.tv_next)
    lateinit var mTvNext: TextView
    @BindView(R.id.tv_delete)
    lateinit var mTvDelete: TextView
    @BindView(R.id.cb_all)
    lateinit var mCbAll: CheckBox
    @BindView(R.id.fl_delete)
    lateinit var mFlDelete: FrameLayout
    @BindView(R.id.ll_delete)
    lateinit var mLlDelete: LinearLayout
    @BindView(R.id.rl_edit)
    lateinit var mRlEdit: RelativeLayout
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView
    private lateinit var adapter: FileGridAdapter
    /**
     * Backing list for the grid; every adapter refresh passes this same instance, so list edits
     * and selection flags reach the UI only after setDataList is called.
     */
    private val fileList = ArrayList<FileBean>()
    /**
     * The right title view serves two roles: in select mode it cancels editing, otherwise it opens
     * the file picker.
     */
    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.launch_upload_file))
        getRightView().setText(getString(R.string.launch_add_file))
        getRightView().visibility = View.VISIBLE
        getRightView().setOnClickListener {
            if (adapter.getSelectMode()) {
                resetEditState()
            } else {
                // Request code 101 is the one onActivityResult checks before uploading the picked
                // files.
                openActivityForResult(FileManagerActivity::class.java, 101)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_file)
        ButterKnife.bind(this)
        // Injection must run before uploadFiles, which uses the presenter.
        Injects.uploadFileComponent(this).inject(this)
        // Registered here and unregistered in onDestroy, which still runs when the missing-bundle
        // branch below finishes the activity.
        EventBus.getDefault().register(this)
        // The adapter is created inside initRecyclerView, so this must precede any upload result
        // that calls setDataList.
        initRecyclerView()
        val bundle = intent.getBundleExtra("key_bundle")
        if (bundle == null) {
            finish()
            return
        }
        val files = bundle.getSerializable("key_filelist") as ArrayList<File>
        uploadFiles(files)
    }

    private fun uploadFiles(files: ArrayList<File>) {
        // One "files" part is built per input file. An empty list still reaches the presenter with
        // no parts. Compression runs on the io scheduler; the upload starts back on the main thread.
        Observable.fromCallable {
        val parts = ArrayList<MultipartBody.Part>()
        for (file in files) {
            var requestFile: RequestBody
            var uploadFile: File
            val name = file.name
            uploadFile = file
            // jpg, jpeg and png images are compressed before upload
            if (!name.endsWith(".jpg", true) && !name.endsWith(".jpeg", true)) {
                if (name.endsWith(".png", true)) {
                    uploadFile = ImageCompressor(this).compress(file)
                    requestFile = RequestBody.create(MediaType.parse("image/png"), uploadFile)
                } else if (name.endsWith(".pdf", true)) {
                    requestFile = RequestBody.create(MediaType.parse("application/pdf"), uploadFile)
                } else {
                    requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile)
                }
            } else {
                uploadFile = ImageCompressor(this).compress(file)
                requestFile = RequestBody.create(MediaType.parse("image/jpeg"), uploadFile)
            }


            // The part keeps the source file's name even when a compressed copy supplies the body.
            // Matching ignores case, so "scan.PDF" is sent as application/pdf and "a.docx" as
            // application/octet-stream.
            parts.add(MultipartBody.Part.createFormData("files", file.name, requestFile))
        }
        parts
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { parts ->
        presenter.uploadFiles(parts)
        }
    }

    private fun initRecyclerView() {
        // Pull-to-refresh only rebinds the local list; it does not fetch anything from the server.
        refreshLayout.setOnRefreshListener {
            adapter.setDataList(fileList)
            refreshLayout.isRefreshing = false
        }

        val layoutManager = GridLayoutManager(this, 3)

        mRecyclerView.run {
            this.layoutManager = layoutManager
            // A long click does something only outside select mode. It marks the pressed item,
            // switches the adapter to select mode and swaps the next button for the edit bar. The
            // position indexes fileList directly, assuming the grid shows the list in the same
            // order.
            setSwipeItemLongClickListener(SwipeItemLongClickListener { _, position ->
                if (!this@UploadFileActivity.adapter.getSelectMode()) {
                    fileList[position].choose = true
                    this@UploadFileActivity.adapter.setSelectMode(true)
                    this@UploadFileActivity.adapter.notifyItemChanged(position)
                    getRightView().setText(getString(R.string.dialog_cancel))
                    mRlEdit.visibility = View.VISIBLE
                    mTvNext.visibility = View.GONE
                }
            })
        }


        adapter = FileGridAdapter(this)
        adapter.setHasStableIds(true)
        mRecyclerView.setAdapter(adapter)
        // A tap caches the item's image files for ImagePreviewActivity to read. The adapter
        // reports when all items become chosen or not, which keeps the check box in step.
        adapter.addOnItemClickListener(object : FileGridAdapter.FileItemClickListener {
            override fun onItemClick(fileBean: FileBean) {
                FileListCache.setFileList(fileBean.getImageFiles())
                openActivity(ImagePreviewActivity::class.java)
            }

            override fun onAllChosenChanged(allChosen: Boolean) {
                mCbAll.isChecked = allChosen
            }

        })
    }

    @OnClick(R.id.tv_next, R.id.ll_delete, R.id.ll_all)
    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_delete -> {
                removeChosenFiles(fileList)
                // Select mode is left automatically only when deletion empties the list. Otherwise
                // the edit bar stays up for further deletes.
                if (fileList.size == 0) {
                    mRlEdit.visibility = View.GONE
                    mTvNext.visibility = View.VISIBLE
                    adapter.setSelectMode(false)
                    getRightView().setText(getString(R.string.launch_add_file))
                    updateEmptyState()
                }
            }
            R.id.tv_next -> proceedToNext()
            R.id.ll_all -> {
                // The whole row is the click target, so the check box is toggled by hand before
                // applying it.
                mCbAll.isChecked = !mCbAll.isChecked
                selectAll(mCbAll.isChecked)
            }

        }
    }

    /**
     * Each item's choose flag is taken from the check box's current state, then the grid is
     * redrawn.
     */
    private fun selectAll(allChosen: Boolean) {
        for (file in fileList) {
            file.choose = mCbAll.isChecked
        }
        adapter.setDataList(fileList)
    }

    private fun proceedToNext() {
        // An empty list is refused with a toast instead of opening the fill-in step.
        if (fileList.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putSerializable("key_filelist", fileList)
            bundle.putSerializable("key_compactId", "")
            openActivity(FillInfoActivity::class.java, bundle)
        } else {
            showToast(getString(R.string.launch_file_cant_null))
        }
    }

    /**
     * The loop reads index x minus the number already removed. With four items where items 1 and 2
     * are chosen, x=1 removes index 1. Then x=2 checks index 1 again, which now holds the old item
     * 2, and removes it. Finally x=3 checks index 1, now the old item 3, which is kept.
     */
    fun removeChosenFiles(files: ArrayList<FileBean>) {
        var removedCount = 0
        val size = files.size
        // each removal shifts the remaining items one index down
        (0 until size).forEach { x: Int ->
            if (files[x - removedCount].choose) {
                files.removeAt(x - removedCount)
                removedCount++
            }
        }
        // The grid is redrawn only when something was actually removed.
        if (removedCount > 0) {
            adapter.setDataList(this.fileList)
        }
    }


    override fun showUploadedFiles(files: List<FileBean>) {
        if (files.isNotEmpty()) {
            mRecyclerView.visibility = View.VISIBLE
            // Results are appended, so each upload, including later ones from the picker, adds to
            // what is already listed.
            fileList.addAll(files)
            adapter.setDataList(this.fileList)
        } else {
            showToast(getString(R.string.launch_server_return_null))
            updateEmptyState()
        }
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
        updateEmptyState()
    }

    /**
     * This only switches to the empty view; nothing here restores the grid, which
     * showUploadedFiles makes visible again.
     */
    private fun updateEmptyState() {
        if (fileList.isEmpty()) {
            mRecyclerView.visibility = View.GONE
            imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_data_null, null))
            tvStatus.text = getString(R.string.launch_file_null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the picker request with RESULT_OK and data are uploaded; a cancelled
        // pick does nothing.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            val fileList = data.getSerializableExtra("key_filelist") as ArrayList<File>
            timber.log.Timber.d("返回了多少数据：${fileList.size}个文件")
            uploadFiles(fileList)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While selecting, back leaves select mode and is consumed instead of closing the
            // screen.
            if (adapter.getSelectMode()) {
                resetEditState()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The check box is cleared first, so selectAll then unchooses every item.
     */
    private fun resetEditState() {
        adapter.setSelectMode(false)
        mRlEdit.visibility = View.GONE
        mTvNext.visibility = View.VISIBLE
        mCbAll.isChecked = false
        getRightView().setText(getString(R.string.launch_add_file))
        selectAll(mCbAll.isChecked)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FinishEvent) {
        // Only a FinishEvent whose tag equals this literal closes the screen; other tags are
        // ignored.
        if (event.tag == "发起签约") {
            finish()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
