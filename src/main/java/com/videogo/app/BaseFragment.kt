/*
 * Base fragment that forwards the BaseContract.View dialog and toast calls to a UiDelegate bound
 * to the host activity and this fragment's lifecycle. The delegate exists only from onCreate
 * onward. Before that, the show and dismiss calls do nothing, registerPresenter throws
 * IllegalStateException and isPresenterActive throws NullPointerException.
 */
package com.videogo.app

import android.os.Bundle

import com.mcu.hilook.R
import com.videogo.main.RootFragment

import unnamed.UiDelegate

open class BaseFragment : RootFragment(), BaseContract.View {

    private var uiDelegate: UiDelegate? = null

    override fun registerPresenter(presenter: BaseContract.Presenter) {
        uiDelegate?.registerPresenter(presenter) ?: throw IllegalStateException()
    }

    fun isPresenterActive() = uiDelegate!!.active

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, so the delegate's calls work from that point on.
        uiDelegate = UiDelegate(activity!!, lifecycle)
        super.onCreate(savedInstanceState)
    }

    override fun showWaitingDialog() {
        uiDelegate?.showWaitingDialog(null)
    }

    override fun showWaitingDialog(text: String?) {
        uiDelegate?.showWaitingDialog(text)
    }

    override fun dismissWaitingDialog() {
        uiDelegate?.dismissWaitingDialog()
    }

    override fun showToast(content: String?) {
        uiDelegate?.showToast(content)
    }

    override fun showToast(resId: Int) {
        uiDelegate?.showToast(resId)
    }

    /**
     * 安全地将当前Fragment从宿主中移除
     */
    open fun removeFromHost() {
        if (parentFragment != null) {
            // A nested fragment is removed through its parent's child manager, otherwise through
            // the activity's manager. commitAllowingStateLoss lets the removal go through even
            // after state was saved.
            parentFragment?.childFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        } else {
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }
    }

    /**
     * 透明弹窗动画模拟
     */
    fun applyFadeTransition() {
        // This only changes the activity's pending transition animations, so it acts on the next
        // activity transition, not on this fragment.
        activity?.overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade)

    }


    override fun onDestroy() {
        super.onDestroy()
        // The delegate is released after the superclass has finished its own destroy work.
        uiDelegate?.onDestroy()
    }

}
