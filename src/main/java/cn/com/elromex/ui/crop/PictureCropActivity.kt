/*
 * Shows an image in a crop view and lets the user cancel or confirm. On confirm it encodes the
 * cropped bitmap as a PNG data URI string and passes it to the head presenter for upload. The
 * image address comes from a bundle in the starting intent. When the presenter reports the
 * uploaded address, the screen posts a data event and closes every screen except home.
 */
package cn.com.elromex.ui.crop

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.HeadImgBean
import cn.com.elromex.base.ui.AppManager
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.MyDataEvent
import cn.com.elromex.ui.crop.contract.HeadContract
import cn.com.elromex.ui.crop.presenter.HeadPresenter
import cn.com.elromex.utils.Base64ImageUtils
import cn.com.elromex.utils.crop.LikeQQCropView
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * 头像裁剪
 */
class PictureCropActivity : BaseTitleActivity(), HeadContract.View {

    @Inject
    lateinit var presenter: HeadPresenter
    @BindView(R.id.likeView)
    lateinit var likeView: LikeQQCropView
    private var imageUrl: String = ""

    public override fun initTitleBar() {
        setTitleBarVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_crop)
        ButterKnife.bind(this)
        // Injection must finish before any click reaches submitCrop, because presenter is
        // lateinit.
        Injects.HeadComponent(this).inject(this)
        loadImageUrl()
        setupCropView()
    }

    private fun loadImageUrl() {
        // Without the bundle, imageUrl stays at its initial value, and that value is passed to
        // loadImage.
        val argument: Bundle? = intent.getBundleExtra("key_bundle")
        if (argument != null) {
            imageUrl = argument.getString("key_image_url")
        }
    }

    private fun setupCropView() {
        likeView.loadImage(imageUrl, 1080)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen calls refresh with 0.0f.
        likeView.refresh(0.0f)
    }

    @OnClick(R.id.tv_cancel, R.id.tv_complete)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> finish()
            R.id.tv_complete -> {
                submitCrop()
            }
            else -> {
            }
        }
    }

    private fun submitCrop() {
        val bitmap: Bitmap = likeView.cropBitmap()//裁剪后的图片
        // The fixed prefix turns the Base64 payload into a PNG data URI string before it is
        // wrapped in HeadImgBean.
        val base64 = "data:image/png;base64," + Base64ImageUtils.bitmapToBase64(bitmap)
        presenter.sendHeadImage(HeadImgBean(base64))
    }


    override fun showHeadUrl(imgUrl: String) {
        // imgUrl is not read here; the event carries only the constant 1.
        EventBus.getDefault().post(MyDataEvent(1))
        AppManager.instance.finishAllExceptHome()
    }
}
