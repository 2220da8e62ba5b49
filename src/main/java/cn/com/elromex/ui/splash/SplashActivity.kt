/*
 * Shows an animated splash image, waits two seconds, then opens the guide, home or login screen
 * depending on UserPrefs, and closes itself. The timer's Disposable is kept in a field so that
 * onDestroy can cancel it; if the activity is destroyed first, no navigation happens. While the
 * window has focus, the screen runs in sticky immersive full-screen mode, and onResume and onPause
 * report to the analytics agent.
 */
package cn.com.elromex.ui.splash

import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.Observer

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import cn.com.elromex.R
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.guide.GuideActivity
import cn.com.elromex.ui.home.HomeActivity
import cn.com.elromex.ui.login.LoginActivity

import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent

import java.util.concurrent.TimeUnit

class SplashActivity : AppCompatActivity() {
    /**
     * Set in onSubscribe; it stays null until the timer is subscribed.
     */
    private var disposable: Disposable? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val imgGif = findViewById<ImageView>(R.id.img_gif)
        Glide.with(this).asGif().load(R.drawable.ic_splash_gif).into(imgGif)
        navigateAfterDelay()
    }

    fun navigateAfterDelay() {
        // Observable.timer emits a single 0L after the delay and then completes, so only
        // onComplete carries the navigation, while onNext and onError do nothing.
        Observable.timer(2, TimeUnit.SECONDS).subscribe(object : Observer<Long> {

            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(aLong: Long) {

            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
                val intent: Intent
                // First start is checked before login state, so a first-time user who is also
                // marked as logged in still goes to GuideActivity.
                if (UserPrefs.firstStart) {
                    intent = Intent(this@SplashActivity, GuideActivity::class.java)
                    startActivity(intent)
                } else if (UserPrefs.hadLogin) {
                    intent = Intent(this@SplashActivity, HomeActivity::class.java)
                    startActivity(intent)
                } else {
                    intent = Intent(this@SplashActivity, LoginActivity::class.java)
                    startActivity(intent)
                }
                // This call follows startActivity so it sets the animation for this switch;
                // finish() then removes the splash so Back cannot return to it.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
            }
        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes the splash, and the key event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }


    public override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    public override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        if (disposable != null) {
            disposable!!.dispose()
        }
        super.onDestroy()
    }
}
