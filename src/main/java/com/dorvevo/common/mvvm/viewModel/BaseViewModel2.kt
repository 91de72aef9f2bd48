/*
 * An open ViewModel with nothing added, which JizhangViewModel extends.
 */
package com.dorvevo.common.mvvm.viewModel

import androidx.lifecycle.ViewModel

open class BaseViewModel2 : ViewModel()
