/*
 * A Robolectric test that boots the application, runs the androidx.startup provider by hand,
 * launches MainActivity, and prints three things: the application class, which ad initializers
 * ran, and the activity's view tree. hostStart must run before initializersRun reads its result
 * and before the activity starts, matching the order a device would use. StartTest reuses both
 * static helpers.
 */
package com.almetor.qmzhb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.syvetor.main.MainActivity;
import com.talratra.guang.adsource.baidusource.B;
import com.talratra.guang.adsource.csjsource.C;
import com.talratra.guang.adsource.gdtsource.G;
import com.talratra.guang.adsource.kuaishousource.k;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start in its host: `mvn -q test -Dtest=StartApp` launches it and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        hostStart();
        // Read only after hostStart, because until then Robolectric has not created the provider
        // and so nothing has run.
        System.out.println("Initializers run by androidx.startup: " + initializersRun());
        // setupActivity drives the activity through create, start and resume before returning it.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Activity: " + activity.getClass().getName());
        // Starting at the decor view prints the window's own frame views along with the app's
        // layout.
        print(activity.getWindow().getDecorView(), "");
    }

    /** Which of the four ad platform initializers that the manifest names androidx.startup has run. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> initializersRun() {
        // AppInitializer keeps one instance per application, so this is the same object the
        // provider recorded its work in.
        AppInitializer initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        // The raw Class cast satisfies the method's Initializer-bounded parameter.
        // isEagerlyInitialized is true for initializers the provider discovered from its manifest
        // meta-data.
        return Stream.of(B.class, C.class, G.class, k.class).filter(c -> initializer.isEagerlyInitialized((Class) c))
                .map(Class::getSimpleName).collect(Collectors.toList());
    }

    /**
     * The host's part of the start: Android creates the manifest's content providers, androidx.startup's among them
     * (which runs the initializers its meta-data names), before the activity; Robolectric creates one only when its
     * authority is first asked for.
     */
    static void hostStart() {
        // The authority string must match the provider's authority in the manifest, or the
        // provider is not set up as the app declares it.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.almetor.qmzhb.androidx-startup");
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views without an id skip the lookup, because getResourceEntryName throws for an id that
        // names no resource.
        String id = view.getId() != View.NO_ID ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recurses into each child, adding two spaces of indent per level of depth.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
