/*
 * Open support Fragment base that adds no behaviour of its own.
 */
package com.videogo.main

import android.support.v4.app.Fragment

open class RootFragment : Fragment()
