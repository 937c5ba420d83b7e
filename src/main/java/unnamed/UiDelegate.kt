/*
 * Does a screen's shared UI work for a FragmentActivity: one reusable waiting dialog, toasts, and
 * the presenters it must release. The owner calls onDestroy last to close the dialog and release
 * them.
 */
package unnamed

import android.app.ProgressDialog
import android.arch.lifecycle.Lifecycle
import android.support.v4.app.FragmentActivity
import android.widget.Toast

import com.videogo.app.BaseContract

class UiDelegate(private val activity: FragmentActivity, private val lifecycle: Lifecycle) {

    private val presenters = ArrayList<BaseContract.Presenter>()

    private var waitingDialog: ProgressDialog? = null

    /**
     * True from CREATED through RESUMED and false once the lifecycle is DESTROYED.
     */
    val active: Boolean
        get() = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    fun registerPresenter(presenter: BaseContract.Presenter) {
        presenters.add(presenter)
    }

    fun showWaitingDialog(text: String?) {
        // Reuses an existing dialog, so a second call only changes the message and shows the same
        // dialog.
        val dialog = waitingDialog ?: ProgressDialog(activity).also { waitingDialog = it }
        dialog.setMessage(text)
        dialog.show()
    }

    fun dismissWaitingDialog() {
        waitingDialog?.dismiss()
        // Dropping the reference makes the next show build a new dialog.
        waitingDialog = null
    }

    fun showToast(text: String?) {
        // Null or empty text shows nothing, while the resource-id form always shows.
        if (!text.isNullOrEmpty()) Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    fun showToast(resId: Int) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show()
    }

    fun onDestroy() {
        dismissWaitingDialog()
        // Presenters are released in the order they were registered, and one registered twice is
        // released twice. Clearing the list stops a second onDestroy from releasing them again.
        presenters.forEach { it.onDestroy() }
        presenters.clear()
    }
}
