package cn.com.elromex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import cn.com.elromex.R;
import cn.com.elromex.ui.splash.StartJobTest;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): launches the manifest's launcher activity, moves past the splash, prints
 * the screen it reached and saves a screenshot of it in target/screenshots/start-1.png; from the
 * guide of a first start, its "try it" button leads on to the login screen (start-2.png). Like the
 * job tests (JobTest), it first starts the stand-in server and names it to the app. Not part
 * of the test run: `mvn -B test -Dtest=AppStart`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends JobTest {

    @Test
    public void start() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Activity screen = open(StartJobTest.launch(clock));
        shoot(screen, "start-1");
        // A first start reaches the guide; its "try it" button leads on to the login screen.
        View tryIt = screen.findViewById(R.id.btn_experience);
        if (tryIt != null) {
            tryIt.performClick();
            shoot(open(next(screen)), "start-2");
        }
    }

    private static void shoot(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Reached " + screen.getClass().getSimpleName() + "; screenshot: " + out.getAbsolutePath());
    }
}
