/*
 * Builds one start intent from system properties, starts it through the Launcher helpers, then
 * clears what stands between the start and the last screen. It follows the screens opened, clicks
 * the positive button of an AlertDialog still showing, and follows again so that a screen opened
 * by that click is reached. It dismisses tutorial overlays before the screenshot and the text
 * dump. Launcher.prepare runs before Launcher.start.
 */
package com.garvedex.abookpro

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.getkeepsafe.taptargetview.TapTargetView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as the launcher does (or with -Dstart.uri=… as a link does, or -Dstart.activity=<class>
 * opens that screen), lets the splash pass,
 * accepts the first-run dialog, follows every screen the start opens, then writes target/start.png
 * and prints the texts of the screen it ends on.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.uri=https://books.example/book/view?id=3]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        Launcher.prepare()
        val uri = System.getProperty("start.uri").orEmpty()
        val activity = System.getProperty("start.activity").orEmpty()
        // start.activity takes precedence. With start.activity=X and start.uri=Y both set, the
        // intent names class X and Y appears only in the START line.
        val intent = when {
            activity.isNotEmpty() -> Intent().setClassName(Launcher.app, activity)
            uri.isEmpty() -> Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            else -> Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        }
        // setPackage limits resolution to the app's own package, so a VIEW intent for a web URI
        // cannot go to another app.
        var screen = Launcher.start(intent.setPackage(Launcher.app.packageName))
        println("START ${screen.javaClass.simpleName} ${intent.action} $uri")
        screen = Launcher.follow(screen, 2)
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let {
            // Only the most recent dialog is handled, and only if it is an AlertDialog still
            // showing. Its texts are read before OK closes it.
            println("DIALOG ${Launcher.texts(it.window!!.decorView)} -> OK")
            it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        screen = Launcher.follow(screen, 2)
        // Overlays are looked for among the decor view's direct children only, so one attached
        // deeper is not dismissed and appears in the shot.
        val decor = screen.window.decorView as ViewGroup
        (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<TapTargetView>().forEach {
            println("TUTORIAL ${it.target.title} -> dismissed")
            it.dismiss()
        }
        Launcher.idle(1)
        Launcher.shot(screen, File("target/start.png"))
        println("SCREEN ${screen.javaClass.name} (target/start.png)")
        Launcher.texts(decor).forEach { println("TEXT $it") }
    }
}
