/*
 * An open AppCompatActivity that adds nothing, for activities here to extend.
 */
package com.dorvevo.common.mvvm.base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
