/*
 * Robolectric tests that click the launch activity's buttons and check which intent, if any, it
 * starts and whether it finishes. Each test builds the activity from the app's own launcher intent
 * and may first register an activity under LOCK in the shadow package manager. Turning on activity
 * checking makes later starts of unresolvable intents fail, so tests can confirm these failures
 * are swallowed.
 */
package com.telvivex.jailbreak.go.locker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Package the activity looks for; whether it is installed decides which of btn1 and btn2 is
     * shown.
     */
    static final String LOCK = "com.jiubang.goscreenlock";
    Application app = RuntimeEnvironment.getApplication();

    ActivityController<launch> start() {
        // The assertion proves the manifest's launcher entry is launch, so setup runs it as if
        // opened from the home screen.
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(launch.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(launch.class, main).setup();
    }

    void installLock(boolean withLauncher) {
        // Must run before start, because button visibility is asserted right after setup.
        ComponentName home = new ComponentName(LOCK, LOCK + ".Home");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(home);
        // Without the MAIN/LAUNCHER filter the package exists but has no launch intent, the case
        // covered by lockAppWithoutLaunchIntentStillCloses.
        if (withLauncher) shadowOf(app.getPackageManager()).addIntentFilterForActivity(home, filter);
    }

    Intent click(launch a, int id) {
        a.findViewById(id).performClick();
        // Null when the click started nothing; each call removes one queued intent.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void lockAppMissingOffersItFromTheStore() {
        launch a = start().get();
        assertTrue(a.findViewById(R.id.btn1).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.btn2).getVisibility());
        Intent started = click(a, R.id.btn1);
        assertEquals(Uri.parse("market://search?q=pname:" + LOCK), started.getData());
        assertEquals("com.android.vending", started.getPackage());
        // Exact equality, so no flag other than NEW_TASK may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        // No store activity is registered, so the next start fails and must neither escape the
        // click handler nor finish the activity.
        shadowOf(app).checkActivities(true);
        assertNull(click(a, R.id.btn1));
        assertFalse(a.isFinishing());
    }

    @Test
    public void lockAppInstalledOpensItAndCloses() {
        installLock(true);
        launch a = start().get();
        assertEquals(View.GONE, a.findViewById(R.id.btn1).getVisibility());
        assertTrue(a.findViewById(R.id.btn2).isShown());
        assertEquals(LOCK, click(a, R.id.btn2).getComponent().getPackageName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void lockAppWithoutLaunchIntentStillCloses() {
        installLock(false);
        launch a = start().get();
        assertNull(click(a, R.id.btn2));
        assertTrue(a.isFinishing());
    }

    @Test
    public void moreThemesOpensStorePage() {
        launch a = start().get();
        assertTrue(a.findViewById(R.id.btn3).isShown());
        Intent started = click(a, R.id.btn3);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://details?id=com.telvivex.audi.lock"), started.getData());
        shadowOf(app).checkActivities(true);
        assertNull(click(a, R.id.btn3));
    }

    @Test
    public void safeStartActivityStartsAndLogsFailures() {
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launch.safeStartActivity(app, intent);
        assertSame(intent, shadowOf(app).getNextStartedActivity());
        // A null context must not throw.
        launch.safeStartActivity(null, intent);
        shadowOf(app).checkActivities(true);
        launch.safeStartActivity(app, intent);
        // With checking on, the intent cannot resolve, so nothing is recorded and no exception
        // escapes.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void resumesAgainAndBackCloses() {
        // The activity must survive a second resume before back finishes it.
        ActivityController<launch> c = start().pause().resume();
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
    }
}
