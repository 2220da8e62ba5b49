/*
 * Shows the files cached in FileListCache in a swipeable ViewPager with a page counter and a back
 * button. onCreate binds the views, initData reads the cached list and sets the counter, and
 * setupViewPager attaches the adapter and listeners. The list must be cached before this activity
 * starts.
 */
package cn.com.elromex.ui.signer.preview

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.bean.FileBean
import cn.com.elromex.utils.FileListCache

/**
 * 图片预览

 */
class ImagePreviewActivity : AppCompatActivity() {

    @BindView(R.id.img_back)
    lateinit var imgBack: ImageView
    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager
    @BindView(R.id.tv_page)
    lateinit var tvPage: TextView

    private var fileList = arrayListOf<FileBean>()
    private var currentPosition: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)
        ButterKnife.bind(this)
        initData()
        setupViewPager()
    }

    private fun initData() {

        try {
            // The non-null assertion and the ArrayList cast make a missing or differently typed
            // cache throw; the catch turns that into a Throwable with its own message.
            fileList = FileListCache.getFileList()?.get()!! as ArrayList<FileBean>
        } catch (e: Exception) {
            throw Throwable("ImagePreviewActivity mMediaFileList is null!")
        }

        currentPosition = 0
        // The counter is 1-based: with 5 files the first page reads 1/5.
        tvPage.text = "${currentPosition + 1}/${fileList.size}"
    }

    private fun setupViewPager() {

        /**
         * 数据适配器
         */
        val adapter = ImagePreViewAdapter(this@ImagePreviewActivity, fileList)

        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the counter in step with swipes; for example, index 2 shows 3/N.
            override fun onPageSelected(i: Int) {
                tvPage.text = "${i + 1}/${fileList.size}"
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })
        viewPager.currentItem = currentPosition

        imgBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }
}
