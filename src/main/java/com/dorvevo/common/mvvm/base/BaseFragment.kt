/*
 * An open Fragment that adds nothing of its own, for subclasses to extend.
 */
package com.dorvevo.common.mvvm.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
