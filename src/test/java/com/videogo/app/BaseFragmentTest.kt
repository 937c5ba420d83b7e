/*
 * Robolectric test of BaseFragment's view contract in one pass: registering presenters before and
 * after attaching, reusing one waiting dialog, toasts that skip null or empty text, the fade
 * transition, and removal from whichever fragment manager hosts the fragment.
 */
package com.videogo.app

import android.support.v4.app.FragmentActivity

import com.mcu.hilook.R

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun presenterDialogToastTransitionAndRemoval() {
        val fragment = BaseFragment()
        var released = 0
        val presenter = object : BaseContract.Presenter { override fun onDestroy() { released++ } }
        // Registering before the fragment is added to an activity throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { fragment.registerPresenter(presenter) }
        // commitNow attaches the fragment synchronously, so the next registration sees it
        // attached.
        activity.supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()
        fragment.registerPresenter(presenter)
        assertTrue(fragment.isPresenterActive())

        fragment.showWaitingDialog("Loading")
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Loading", shadowOf(dialog as android.app.ProgressDialog).message)
        fragment.showWaitingDialog()
        // Showing again, here with no text, reuses the same dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        fragment.dismissWaitingDialog()
        assertFalse(dialog.isShowing)

        fragment.showToast("Saved")
        fragment.showToast(null)
        fragment.showToast("")
        fragment.showToast(android.R.string.ok)
        // The null and empty strings showed nothing, so only "Saved" and the resource toast count.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(activity.getString(android.R.string.ok), ShadowToast.getTextOfLatestToast())

        fragment.applyFadeTransition()
        // applyFadeTransition sets the activity's pending enter and exit animations to the app's
        // fade resources.
        assertEquals(R.anim.fade_up, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
        assertEquals(R.anim.alpha_fake_fade, shadowOf(activity).pendingTransitionExitAnimationResourceId)

        val child = BaseFragment()
        fragment.childFragmentManager.beginTransaction().add(child, "child").commitNow()
        // A child removes itself from its parent's child manager; executePendingTransactions runs
        // that removal before the lookup.
        child.removeFromHost()
        fragment.childFragmentManager.executePendingTransactions()
        assertNull(fragment.childFragmentManager.findFragmentByTag("child"))

        fragment.showWaitingDialog("Again")
        // Removing the page while a dialog shows must close the dialog and release the presenter
        // exactly once, after which isPresenterActive is false.
        fragment.removeFromHost()
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentByTag("page"))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, released)
        assertFalse(fragment.isPresenterActive())
    }
}
