/*
 * Image view that reports a long press. A touch down starts a 500 ms RxJava timer whose tick,
 * delivered on the main thread, calls the PressListener with the down coordinates. Lifting the
 * finger, or moving more than 5 px on either axis, disposes the timer before it fires. Every touch
 * event is consumed by returning true, so the view's standard click handling gets none of them.
 */
package cn.com.elromex.view.viewpager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

public class ContractImageView extends AppCompatImageView {
    /**
     * Handle of the pending long-press timer; it is set in onSubscribe and disposed on up, or on a
     * move past the threshold.
     */
    private Disposable disposable;
    private PressListener pressListener;
    private float downX, downY, moveX, moveY;
    private long downTime;

    public ContractImageView(Context context) {
        super(context);
    }

    public ContractImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContractImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = SystemClock.currentThreadTimeMillis();
                // Observable.timer emits a single 0L after the delay, so the value passed to
                // onTick carries nothing; only its arrival matters.
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        onTick((Long) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Reads downX and downY when the timer fires, which are the coordinates stored
                    // at the latest down event.
                    public void onTick(Long millisUntilFinished) {
                        if (null != pressListener) {
                            pressListener.onPress(downX, downY);
                        }
                    }
                });
                break;
            case MotionEvent.ACTION_UP:
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                // 判断滑动的距离
                if (Math.abs(moveY - downY) > 5 || Math.abs(moveX - downX) > 5) {
                    // 取消倒计时
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
                break;
        }
        // Returning true claims the later MOVE and UP events of the gesture; without it only DOWN
        // would arrive here and the timer could never be cancelled.
        return true;
    }

    //设置点击事件
    public void setMyLongClickListener(PressListener listener) {
        // Replaces any earlier listener; null turns off the press callback.
        this.pressListener = listener;
    }

    interface PressListener {
        void onPress(float downX, float downY);
    }

}
