/*
 * Shows a preview of a seal image placed on a page-shaped container. The bundle supplies the seal
 * size, image path and title. Once the window gets focus, the container's measured size is read,
 * and addSignView scales the seal from the 210 by 297 page to pixels and adds it to the container.
 * Placement waits for onWindowFocusChanged because measured sizes are 0 before layout.
 */
package cn.com.elromex.ui.newsign

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.utils.FilePathUtils

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide

class SignPreviewActivity : BaseTitleActivity() {

    @BindView(R.id.fl_contain)
    lateinit var flContain: FrameLayout

    private var containerWidth = 0
    private var containerHeight = 0
    private val aspectRatio = 0.707f
    private var paperWidth = 210
    private var paperHeight = 297
    /**
     * These defaults are replaced in parseIntent; Bundle.getInt yields 0 for a missing key.
     */
    private var signWidth = 39
    private var signHeight = 39
    private var imagePath = ""


    override fun initTitleBar() {
        setTitleText(getString(R.string.seal_sign_preview_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_preview)
        ButterKnife.bind(this)
        parseIntent()

    }

    private fun addSignView() {
        val imgSeal = ImageView(this)
        // The scale is cut to an int: a 1080 px container gives 1080 / 151.41 ≈ 7.13, so 7, and a
        // 39 by 39 seal becomes 273 px square. A container narrower than about 151 px gives a size
        // of 0.
        val aspectRatio = containerWidth * 1f / (paperWidth * 0.721f)
        val aspectRatioInt = aspectRatio.toInt()
        val width: Int = signWidth * aspectRatioInt
        val height: Int = signHeight * aspectRatioInt
        val marginLeft: Int
        val marginTop: Int
        // For a width of 273 in a 1080 px container, 273 <= 540, so the left margin is (1620 -
        // 273) / 2 - 20 dp, which is 673.5 cut to 673 minus 20 dp.
        if (width <= containerWidth / 2) {
            marginLeft = ((containerWidth * 1.5f - width) / 2 - SizeUtils.dp2px(20f)).toInt()
        } else {
            marginLeft = containerWidth - width - SizeUtils.dp2px(20f)
        }
        // The height is compared with half the container width. A small seal is placed 200 dp
        // above the container's bottom; a larger one ends 100 dp above it.
        if (height <= containerWidth / 2) {
            marginTop = containerHeight - SizeUtils.dp2px(100f) * 2
        } else {
            marginTop = containerHeight - height - SizeUtils.dp2px(100f)
        }
        val layoutParams = FrameLayout.LayoutParams(width, height)
        layoutParams.gravity = Gravity.TOP
        layoutParams.setMargins(marginLeft, marginTop, 0, 0)
        imgSeal.layoutParams = layoutParams
        imgSeal.scaleType = ImageView.ScaleType.FIT_XY
        Glide.with(this).load(imagePath).into(imgSeal)
        // Index 1 inserts the seal right after the container's first child.
        flContain.addView(imgSeal, 1)

    }

    private fun parseIntent() {
        val bundle = intent.getBundleExtra("key_bundle")
        signWidth = bundle.getInt("key_width")
        signHeight = bundle.getInt("key_height")
        imagePath = bundle.getString("key_path")
        // The stored path is converted with FilePathUtils.toPublicUrl before Glide loads it.
        imagePath = FilePathUtils.toPublicUrl(imagePath)
        val titel: String = bundle.getString("key_title")
        setTitleText(titel)
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Read here because measured sizes are only valid after layout.
        containerWidth = flContain.measuredWidth
        containerHeight = flContain.measuredHeight
        addSignView()
    }
}
