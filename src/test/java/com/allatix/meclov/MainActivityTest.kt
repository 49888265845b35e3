/*
 * Launches the app through its own launcher intent under Robolectric. It checks that
 * MainApplication and MainActivity start and that the activity resumes showing a ReactRootView for
 * the Meclov module. It also checks that the packaged JavaScript bundle registers that same
 * component name.
 */
package com.allatix.meclov

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.facebook.react.ReactRootView
import com.facebook.soloader.SoLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.experimental.LazyApplication

// The app as a phone's launcher starts it, with Robolectric as the phone. Android's .so libraries cannot load
// on the JVM: SoLoader is put in its own test mode before MainApplication.onCreate runs.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainActivityTest {

  @Test
  fun launcherOpensTheReactRootViewForMeclov() {
    SoLoader.setInTestMode()
    val app = RuntimeEnvironment.getApplication()
    // The launch intent comes from the manifest's launcher entry, and the !! fails the test if
    // none is declared.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    // The activity class is taken from the intent rather than named, and setup() drives it through
    // create, start and resume.
    val activity =
        Robolectric.buildActivity(
                Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch)
            .setup()
            .get()
    // The cast throws if the first child of the activity's content view is anything but the React
    // root view.
    val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ReactRootView
    println(
        "Started ${activity.javaClass.name} (\"${app.applicationInfo.loadLabel(app.packageManager)}\")" +
            " showing ${root.javaClass.name} for \"${root.jsModuleName}\"")

    assertTrue(app is MainApplication)
    assertEquals(MainActivity::class.java, activity.javaClass)
    assertEquals(Lifecycle.State.RESUMED, (activity as MainActivity).lifecycle.currentState)
    assertEquals("Meclov", root.jsModuleName)
    val bundle = activity.assets.open("index.android.bundle").bufferedReader().use { it.readText() }
    // Either quote style matches, so this checks that the bundle registers the same name the root
    // view asks for.
    assertTrue(Regex("""registerComponent\(["']Meclov["']""").containsMatchIn(bundle))
  }
}
