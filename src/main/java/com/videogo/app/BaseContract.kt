/*
 * Sets out the screen–presenter contract: a view shows waiting dialogs and toasts and accepts
 * presenters, which it releases through onDestroy.
 */
package com.videogo.app

interface BaseContract {

    interface View {
        fun registerPresenter(presenter: Presenter)
        fun showWaitingDialog()
        fun showWaitingDialog(text: String?)
        fun dismissWaitingDialog()
        fun showToast(content: String?)
        fun showToast(resId: Int)
    }

    interface Presenter {
        fun onDestroy()
    }
}
