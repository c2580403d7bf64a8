// The start: plays the APICloud engine's part for this module, under Robolectric.
// mvn -q test -Dtest=Example -Dcalls=example/calls.json -Dwidget=example/widget
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.velnelia.openWelcomePage.WelcomePage;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under Robolectric so the module's Android calls work off a device; the calls file and
 * widget directory come from the calls and widget system properties.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Building the UZWebView also points UZResourcesIDFinder at the application context, so it
        // must come before any resource lookup by name.
        WelcomePage module = new WelcomePage(new UZWebView(activity));
        JSONArray calls = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("calls"))), "UTF-8"));
        for (int i = 0; i < calls.length(); i++) {
            JSONObject call = calls.getJSONObject(i);
            UZModuleContext moduleContext = new UZModuleContext(call.getJSONObject("param"));
            // The method is looked up as the public jsmethod_ method of that name, so an unknown
            // name throws NoSuchMethodException and ends the run.
            WelcomePage.class.getMethod("jsmethod_" + call.getString("method"), UZModuleContext.class)
                    .invoke(module, moduleContext);
            System.out.println(call.getString("method") + ": " + moduleContext.getResult());
            // Only the next started intent is taken, so each call launches at most one screen.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // setup takes the screen through create, start and resume, so its layout gets
                // built.
                Robolectric.buildActivity(screen, intent).setup();
                System.out.println("launched " + screen.getName());
            }
        }
    }
}
