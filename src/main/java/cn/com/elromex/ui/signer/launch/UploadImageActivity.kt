/*
 * Lets the user upload images, view the returned files in a grid, delete some in a select mode,
 * and then move on to the next step. Image paths come from the launching Intent's bundle or from
 * the image picker. uploadFiles compresses them into multipart parts off the main thread and
 * passes them to the presenter, which calls back showUploadedFiles or showError. fileList is the
 * one list shown by the grid adapter, and every change to it is pushed back with setDataList.
 * Select mode starts with a long press and ends through the title-bar button, the back key, or
 * deleting every item.
 */
package cn.com.elromex.ui.signer.launch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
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
import cn.com.elromex.ui.signer.fill.FillInfoActivity
import cn.com.elromex.ui.signer.launch.adapter.ImageGridAdapter
import cn.com.elromex.ui.signer.launch.contract.UploadFileContract
import cn.com.elromex.ui.signer.launch.presenter.UploadFilePresenter
import cn.com.elromex.ui.signer.preview.ImagePreviewActivity
import cn.com.elromex.utils.FileListCache
import cn.com.elromex.utils.file.ImageCompressor
import cn.com.elromex.utils.glide.GlideImageLoader

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.File

import javax.inject.Inject

class UploadImageActivity : BaseTitleActivity(), UploadFileContract.View2 {

    @Inject
    lateinit var presenter: UploadFilePresenter

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: SwipeMenuRecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView

    // 编辑相关控件
    @BindView(R.id.rl_edit)
    lateinit var mRlEdit: RelativeLayout
    @BindView(R.id.cb_all)
    lateinit var mCbAll: CheckBox
    @BindView(R.id.ll_all)
    lateinit var mLlAll: LinearLayout
    @BindView(R.id.ll_delete)
    lateinit var mLlDelete: LinearLayout
    @BindView(R.id.tv_delete)
    lateinit var mTvDelete: TextView
    @BindView(R.id.tv_next)
    lateinit var mTvNext: TextView

    /**
     * Grows only through showUploadedFiles and shrinks only through removeChosen, so a second
     * upload adds to the items already shown.
     */
    private val fileList: ArrayList<FileBean>
    private lateinit var adapter: ImageGridAdapter

    init {
        fileList = ArrayList()
    }

    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.launch_upload_pictrue))
        getRightView().let {
            it.text = getString(R.string.launch_add_pictrue)
            it.visibility = View.VISIBLE
            // The same button has two jobs: in select mode it acts as cancel, otherwise it opens
            // the picker. The adapter is only read when the button is clicked, which happens after
            // onCreate has created it.
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (adapter.getSelectMode()) {
                        resetEditMode()
                    } else {
                        launchPicker()
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_upload_image)
        // Order matters here: the views must be bound before initViews uses them, and the
        // presenter must be injected before uploadFiles can reach it.
        ButterKnife.bind(this)
        Injects.uploadFileComponent(this).inject(this)
        EventBus.getDefault().register(this)
        initViews()
        // If the bundle is missing, the activity closes without uploading. onDestroy still
        // unregisters from EventBus because registration has already happened.
        val bundle = intent.getBundleExtra("key_bundle")
        if (bundle == null) {
            finish()
            return
        }
        val list = bundle.getSerializable("key_filelist") as ArrayList<String>
        uploadFiles(list)
    }

    /**
     * 上传文件
     */
    private fun uploadFiles(files: ArrayList<String>) {
        // Compression runs on the io scheduler; the upload starts back on the main thread.
        Observable.fromCallable {
        // SystemClock.currentThreadTimeMillis counts CPU time on this worker thread, not
        // wall-clock time.
        val start = SystemClock.currentThreadTimeMillis()
        val list = ArrayList<MultipartBody.Part>()
        for (f in files) {
            val file = File(f)
            var compressedFile: File
            // Files of length zero (missing or empty) are skipped, so no part is built for them.
            if (file.length() > 0) {
                // 支持压缩
                compressedFile = ImageCompressor(this).compress(file)

                var media: RequestBody
                // The check ignores case. A name ending in .jpg or .jpeg is sent as image/jpg, and
                // any other name is sent as image/png. For example, "a.JPEG" becomes image/jpg and
                // "a.webp" becomes image/png.
                if (!compressedFile.name.endsWith(".jpg", true)) {
                    if (!compressedFile.name.endsWith(".jpeg", true)) {
                        media = RequestBody.create(MediaType.parse("image/png"), compressedFile)
                    } else {
                        media = RequestBody.create(MediaType.parse("image/jpg"), compressedFile)
                    }
                } else {
                    media = RequestBody.create(MediaType.parse("image/jpg"), compressedFile)
                }
                // Every part uses the form field name "files" and keeps the compressed file's own
                // name.
                list.add(MultipartBody.Part.createFormData("files", compressedFile.name, media))
            }
        }
        // Integer division truncates, so 1999 ms is logged as 1s.
        timber.log.Timber.d("花费时长 --------------------> ${(SystemClock.currentThreadTimeMillis() - start) / 1000}s")
        list
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { list ->
        if (list.size > 0) {
            presenter.uploadFiles(list)
        }
        }
    }

    private fun initViews() {
        // A refresh only redraws the in-memory list and stops the spinner at once. Nothing is
        // reloaded.
        refreshLayout.setOnRefreshListener {
            adapter.setDataList(fileList)
            refreshLayout.isRefreshing = false
        }

        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        // The adapter position is used as an index into fileList. This works because the adapter
        // is always given fileList itself. A long press while already in select mode does nothing.
        mRecyclerView.setSwipeItemLongClickListener { _, adapterPosition ->
            if (!adapter.getSelectMode()) {
                fileList[adapterPosition].choose = true
                adapter.setSelectMode(true)
                adapter.notifyItemChanged(adapterPosition)
                getRightView().text = getString(R.string.dialog_cancel)

                mRlEdit.visibility = View.VISIBLE
                mTvNext.visibility = View.GONE
            }
        }

        adapter = ImageGridAdapter(this)
        adapter.setHasStableIds(true)
        mRecyclerView.adapter = adapter
        // No bundle is passed to the preview screen; the tapped bean's images go only through
        // FileListCache.
        adapter.addOnItemClickListener(object : ImageGridAdapter.ImageItemClickListener {
            override fun onImageClick(position: Int, fileBean: FileBean) {
                FileListCache.setFileList(fileBean.getImageFiles())
                openActivity(ImagePreviewActivity::class.java)
            }

            // Keeps the select-all check box in step when the adapter reports that every item is
            // chosen, or that one is no longer chosen.
            override fun onAllChosenChanged(isAll: Boolean) {
                mCbAll.setChecked(isAll)
            }
        })
    }

    @OnClick(R.id.ll_all, R.id.ll_delete, R.id.tv_next)
    fun onClick(v: View) {
        when (v.id) {
            R.id.ll_all//全选
            -> {
                // The check box is flipped first because selectAll reads its new state.
                mCbAll.setChecked(!mCbAll.isChecked)
                selectAll(mCbAll.isChecked)
            }
            R.id.ll_delete//删除
            -> {
                removeChosen(fileList)

                // If items remain after deleting, select mode stays on so the user can keep
                // choosing.
                if (fileList.size == 0) {
                    mRlEdit.visibility = View.GONE
                    mTvNext.visibility = View.VISIBLE
                    adapter.setSelectMode(false)
                    getRightView().setText(getString(R.string.launch_add_pictrue))

                    //空界面
                    updateEmptyState()
                }
            }
            R.id.tv_next//下一步
            -> {
                goNext()
            }
        }
    }

    //全选或取消全选
    private fun selectAll(selected: Boolean) {
        // Each item's choose flag is set from the check box's current state. resetEditMode
        // therefore unchecks the box before calling this.
        for (file in fileList) {
            file.choose = mCbAll.isChecked
        }
        adapter.setDataList(fileList)
    }

    //下一步
    private fun goNext() {
        // The current list is handed to FillInfoActivity under the same "key_filelist" key this
        // screen reads from its own Intent.
        if (fileList.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putSerializable("key_filelist", fileList)
            bundle.putSerializable("key_compactId", "")
            openActivity(FillInfoActivity::class.java, bundle)
        } else {
            showToast(getString(R.string.launch_file_cant_null))
        }
    }

    fun removeChosen(files: ArrayList<FileBean>) {
        val size = files.size
        var count = 0
        // Each removal shifts the later items one place left, so the index is reduced by count.
        // For example, with [A*, B, C*] (starred items chosen): i=0 removes A; i=1 looks at index
        // 0, which is B, and keeps it; i=2 looks at index 1, which is C, and removes it. The
        // result is [B].
        for (i in 0 until size) {
            if (files[i - count].choose) {
                files.removeAt(i - count)
                count++
            }
        }
        // The adapter is only redrawn when something was actually removed.
        if (count > 0) {
            adapter.setDataList(fileList)
        }
    }

    private fun launchPicker() {
        // The request code 102 must match the check in onActivityResult. The picker allows up to 9
        // images, offers the camera and hides videos.
        com.lcw.library.imagepicker.ImagePicker
                .getInstance()
                .setTitle(getString(R.string.launch_choose_pictrue))
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(9)
                .setImageLoader(GlideImageLoader())
                .start(this, 102)
    }

    override fun showUploadedFiles(files: List<FileBean>) {
        if (files.isNotEmpty()) {
            mRecyclerView.visibility = View.VISIBLE
            // The returned beans are added after the existing items, and the grid is shown again
            // in case it was hidden as empty.
            fileList.addAll(files)
            adapter.setDataList(fileList)
        } else {
            showToast(getString(R.string.launch_server_return_null))

            //空界面
            updateEmptyState()
        }
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
        //空界面
        updateEmptyState()
    }

    // 更新空界面
    private fun updateEmptyState() {
        // This only hides the grid when there is nothing to show. It never shows the grid again;
        // showUploadedFiles does that.
        if (fileList.isEmpty()) {
            mRecyclerView.visibility = View.GONE
            imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_data_null, null))
            tvStatus.text = getString(R.string.launch_pictrue_null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            // The picked paths go straight into uploadFiles, which reuses the same
            // compress-and-upload path as the launch bundle.
            val images = data.getStringArrayListExtra("selectItems") as ArrayList<String>
            timber.log.Timber.d("返回了多少数据：${images.size}个文件")
            // 上传所有文件
            uploadFiles(images)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // In select mode, back only leaves select mode and consumes the key, so the activity stays
        // open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (adapter.getSelectMode()) {
                resetEditMode()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Undoes everything the long press set up: the edit bar is hidden, Next is shown again, the
     * title button goes back to "add", and every choose flag is cleared.
     */
    private fun resetEditMode() {
        adapter.setSelectMode(false)
        mRlEdit.visibility = View.GONE
        mTvNext.visibility = View.VISIBLE
        mCbAll.isChecked = false
        getRightView().text = getString(R.string.launch_add_pictrue)
        selectAll(false)
    }

    /**
     * Runs on the main thread and closes this screen only when the event's tag equals the fixed
     * tag string compared here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FinishEvent) {
        if (event.tag == "发起签约") {
            finish()
        }
    }
    /**
     * Matches the register call in onCreate.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
