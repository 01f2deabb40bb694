package com.renvalio.app.start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ApplicationLifecycleCallback;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.ApplicationStage;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see the README, "Start"). Boots the Application that the manifest names under
 * Robolectric, with DebugPreferences' DEBUG_ENVIRONMENT set to LOCAL, launches the manifest's
 * launcher activity (or the screen that -Dstart.uri resolves to), follows the activities the app
 * starts until one waits for the user, then saves a screenshot of it under target/start/ and prints
 * its visible texts. Surefire leaves this class out unless -Dtest=StartApp names it.
 *
 * Run: mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.uri=...]
 */
public class StartApp {

    static final Path MANIFEST = Paths.get("src/main/AndroidManifest.xml");
    static final Path SKIPPED = Paths.get("skipped-sources.txt");
    static final Path OUT = Paths.get("target/start");

    /** How long the app may stay quiet (no activity started, nothing queued) before it counts as waiting. */
    static final long SETTLE_MILLIS = 3_000;
    /** The longest the start follows the app. */
    static final long LIMIT_MILLIS = 60_000;

    @Test
    public void start() throws Exception {
        String manifest = new String(Files.readAllBytes(MANIFEST), StandardCharsets.UTF_8);
        String application = attribute(manifest, "<application", "android:name");
        say("manifest: application " + application + ", launcher " + launcher(manifest));

        // The classes the manifest names must be in the build before Robolectric can boot them.
        List<String> missing = new ArrayList<>();
        for (String name : new String[]{application, launcher(manifest)}) {
            if (name != null && !loadable(name)) missing.add(name);
        }
        if (!missing.isEmpty()) {
            for (String name : missing) {
                say("STOPPED before boot: " + name + " is not in the build" + skipReason(name));
            }
            return;
        }

        Result result = new JUnitCore().run(Boot.class);
        for (Failure failure : result.getFailures()) {
            say("STOPPED: the host failed: " + failure.getMessage());
            failure.getException().printStackTrace(System.out);
        }
    }

    /** The part that runs inside Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class Boot {

        @Test
        public void boot() throws Exception {
            String manifest = new String(Files.readAllBytes(MANIFEST), StandardCharsets.UTF_8);
            String packageName = attribute(manifest, "<manifest", "package");
            selectLocalEnvironment(packageName);
            com.renvalio.account.host.AppStart.INSTANCE.lastHandler();
            // As on a device, a spinner tells its listener of a new selection after its layout, not
            // from within setSelection.
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
            // The stand-in runs on the real clock, as the app does: surefire's backend.clock is the tests'.
            System.clearProperty("backend.clock");
            say("backend: stand-in on " + com.renvalio.backend.LocalBackend.ensureStarted());

            Application app;
            try {
                app = RuntimeEnvironment.getApplication();
            } catch (Throwable t) {
                stop("in the Application's onCreate", t);
                return;
            }
            say("booted " + app.getClass().getName() + " on " + environment(app));

            String uri = System.getProperty("start.uri", "").trim();
            Intent intent;
            if (uri.isEmpty()) {
                intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                if (intent == null) {
                    say("STOPPED: the manifest has no launcher activity");
                    return;
                }
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.getPackageName());
                say("opening " + uri);
            }

            Activity current = null;
            long start = System.currentTimeMillis();
            long quietSince = System.currentTimeMillis();
            while (System.currentTimeMillis() - start < LIMIT_MILLIS) {
                if (intent != null) {
                    Activity next = launch(app, intent);
                    if (next == null) return;
                    current = next;
                    intent = null;
                    quietSince = System.currentTimeMillis();
                }
                try {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                } catch (Throwable t) {
                    stop("while " + name(current) + " was running", t);
                    return;
                }
                intent = shadowOf(app).getNextStartedActivity();
                if (intent == null && current != null) {
                    intent = shadowOf(current).getNextStartedActivity();
                }
                if (intent != null) continue;
                if (current == null) return;
                boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
                if (busy) quietSince = System.currentTimeMillis();
                if (!busy && System.currentTimeMillis() - quietSince >= SETTLE_MILLIS
                        && !current.isFinishing()) {
                    break;
                }
                Thread.sleep(50);
            }
            if (current == null) return;
            if (current.isFinishing()) {
                say("STOPPED: " + name(current) + " finished and opened nothing else");
                return;
            }
            say("waiting for the user: " + name(current)
                    + (System.currentTimeMillis() - start >= LIMIT_MILLIS ? " (still busy after the limit)" : ""));
            screenshot(current);
            List<String> texts = new ArrayList<>();
            visibleTexts(current.getWindow().getDecorView(), texts);
            say("visible texts (" + texts.size() + "):");
            for (String text : texts) System.out.println("  " + text);
        }

        /**
         * Writes DEBUG_ENVIRONMENT=LOCAL into the app's own DebugPreferences file and starts
         * Firebase and Facebook once the Application exists and before its onCreate runs (the
         * Application is lazy, so nothing has read the setting yet).
         */
        private static void selectLocalEnvironment(String packageName) {
            // The monitor keeps callbacks weakly; the static field keeps this one alive.
            localEnvironment = (app, stage) -> {
                if (stage == ApplicationStage.PRE_ON_CREATE && packageName.equals(app.getPackageName())) {
                    app.getSharedPreferences("DebugPreferences", Context.MODE_PRIVATE)
                            .edit().putString("DEBUG_ENVIRONMENT", "LOCAL").commit();
                    // As the Firebase init provider does when the process starts (Robolectric runs
                    // no content providers): before onCreate builds the graph.
                    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);
                    // As Facebook's init provider does, from the manifest's app id and client token.
                    if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(app);
                }
            };
            ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(localEnvironment);
        }

        private static ApplicationLifecycleCallback localEnvironment;

        private static String environment(Application app) {
            return "DEBUG_ENVIRONMENT="
                    + app.getSharedPreferences("DebugPreferences", Context.MODE_PRIVATE)
                    .getString("DEBUG_ENVIRONMENT", "(unset)");
        }

        /** Starts the activity the intent resolves to and brings it to the resumed state. */
        private static Activity launch(Application app, Intent intent) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                if (info == null || info.activityInfo == null) {
                    say("STOPPED: no activity in the manifest takes " + intent);
                    return null;
                }
                ActivityInfo activityInfo = info.activityInfo;
                component = new ComponentName(activityInfo.packageName, activityInfo.name);
                intent = new Intent(intent).setComponent(component);
            }
            String className = component.getClassName();
            say("-> " + className + (intent.getData() != null ? " (" + intent.getData() + ")" : ""));
            Class<? extends Activity> activityClass;
            try {
                activityClass = Class.forName(className).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                say("STOPPED: " + className + " is not in the build" + skipReason(className));
                return null;
            }
            try {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent);
                controller.setup();
                return controller.get();
            } catch (Throwable t) {
                stop("starting " + className, t);
                return null;
            }
        }

        private static void screenshot(Activity activity) throws IOException {
            View root = activity.getWindow().getDecorView().getRootView();
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, width, height);
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            Files.createDirectories(OUT);
            File file = OUT.resolve(activity.getClass().getSimpleName() + ".png").toFile();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            say("screenshot: " + file.getPath() + " (" + width + "x" + height + ")");
        }
    }

    /** The texts of the shown TextViews, in layout order. */
    static void visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) visibleTexts(group.getChildAt(i), texts);
        }
    }

    static void stop(String where, Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        say("STOPPED " + where + ": " + root);
        t.printStackTrace(System.out);
    }

    static String name(Activity activity) {
        return activity == null ? "(none)" : activity.getClass().getName();
    }

    static boolean loadable(String className) {
        try {
            Class.forName(className, false, StartApp.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The skip-list line of the class's source file, if it is there. */
    static String skipReason(String className) {
        try {
            String path = "src/main/java/" + className.replace('.', '/');
            for (String line : Files.readAllLines(SKIPPED, StandardCharsets.UTF_8)) {
                if (line.startsWith(path + ".")) return " (skipped-sources.txt: " + line + ")";
            }
            if (!Files.exists(Paths.get(path + ".java")) && !Files.exists(Paths.get(path + ".kt"))) {
                return " (no source file)";
            }
        } catch (IOException ignored) {
            // No skip list: nothing to add.
        }
        return "";
    }

    static String launcher(String manifest) {
        Matcher activities = Pattern.compile("<activity\\b(.*?)</activity>", Pattern.DOTALL).matcher(manifest);
        while (activities.find()) {
            String block = activities.group(1);
            if (block.contains("android.intent.category.LAUNCHER")) {
                Matcher name = Pattern.compile("android:name=\"([^\"]+)\"").matcher(block);
                if (name.find()) return name.group(1);
            }
        }
        return null;
    }

    static String attribute(String manifest, String element, String attribute) {
        int at = manifest.indexOf(element);
        if (at < 0) return null;
        Matcher m = Pattern.compile(Pattern.quote(attribute) + "=\"([^\"]+)\"")
                .matcher(manifest.substring(at, manifest.indexOf('>', at)));
        return m.find() ? m.group(1) : null;
    }

    static void say(String line) {
        System.out.println("[start] " + line);
    }
}
