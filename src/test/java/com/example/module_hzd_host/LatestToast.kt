package com.example.module_hzd_host

import android.widget.TextView
import org.robolectric.shadows.ShadowToast

/** ToastUtils shows its text in a view of its own. */
fun latestToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
