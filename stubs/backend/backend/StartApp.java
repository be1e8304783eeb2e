package backend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hospital.segtech.Network.URLs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

/**
 * The start: runs the app as its host does here. It starts the backend stand-in, points the app's
 * server setting (URLs.Base_Url) at it, launches the manifest's launcher activity under
 * Robolectric and prints what the screen shows; it fails when the screen does not open.
 * Run it with: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer(0);
        URLs.Base_Url = backend.baseUrl();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("Started " + launcher.getSimpleName() + " against " + URLs.Base_Url);
            print(activity.getWindow().getDecorView(), "");
            assertFalse(activity.isFinishing());
        } finally {
            backend.stop();
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String text = "";
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            text = " \"" + textView.getText() + "\"" + (textView.getHint() != null ? " hint \"" + textView.getHint() + "\"" : "");
        }
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
