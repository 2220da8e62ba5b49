/*
 * Shows the first-launch guide as a swipeable pager of three full-screen images with a
 * radio-button indicator, and leaves it for good when either button is pressed. onCreate builds an
 * inline PagerAdapter over the pages array and keeps the indicator checked on the current page.
 * onClick clears UserPrefs.firstStart, starts the next screen and finishes.
 */
package cn.com.elromex.ui.guide

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.base.ui.BaseActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.home.HomeActivity
import cn.com.elromex.ui.login.LoginActivity
import cn.com.elromex.ui.register.RegisterActivity

/**
 * 引导页：首次启动时展示的介绍页，可去注册或直接体验
 */
class GuideActivity : BaseActivity() {

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.rg_ponit)
    lateinit var rgPonit: RadioGroup

    /**
     * One page per drawable. Both the page count and the indicator depend on this array, so
     * rgPonit needs at least as many RadioButton children as it has entries.
     */
    private val pages = intArrayOf(R.drawable.ic_guide_1, R.drawable.ic_guide_2, R.drawable.ic_guide_3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        ButterKnife.bind(this)
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            // instantiateItem returns the image view itself as the page key, so an identity
            // comparison is enough.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                image.setImageResource(pages[position])
                container.addView(image)
                return image
            }

            // Removing the page's view keeps the container from holding pages the pager has
            // dropped.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // The indicator dot follows the page.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The child at position must be a RadioButton, or the cast throws. Checking it makes
            // the RadioGroup uncheck the dot that was checked before.
            override fun onPageSelected(position: Int) {
                (rgPonit.getChildAt(position) as RadioButton).isChecked = true
            }
        })
        (rgPonit.getChildAt(0) as RadioButton).isChecked = true
    }

    /**
     * Either button ends the guide for good. "Experience" goes on as the splash would have.
     */
    @OnClick(R.id.btn_register, R.id.btn_experience)
    fun onClick(view: View) {
        // Cleared before navigating, so the register path also keeps the guide from showing again.
        UserPrefs.firstStart = false
        when (view.id) {
            R.id.btn_register -> startActivity(Intent(this, RegisterActivity::class.java))
            // hadLogin sends a returning user to the home screen and everyone else to the login
            // screen.
            R.id.btn_experience -> startActivity(Intent(this, if (UserPrefs.hadLogin) HomeActivity::class.java else LoginActivity::class.java))
        }
        finish()
    }
}
