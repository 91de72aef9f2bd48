/*
 * Checks the binding for fragment_precious_setting both ways. inflate with attach true adds the
 * root to the parent. bind, on a separately inflated layout, finds composeview as the root's first
 * child.
 */
package com.torvato.module_home.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torvato.module_home.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FragmentPreciousSettingBindingTest {
    @Test
    fun inflateAndBindGiveTheComposeView() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val parent = FrameLayout(inflater.context)
        val binding = FragmentPreciousSettingBinding.inflate(inflater, parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        assertSame(binding.composeview, (binding.root as ViewGroup).getChildAt(0))
        val view = inflater.inflate(R.layout.fragment_precious_setting, null) as ViewGroup
        assertSame(view.getChildAt(0), FragmentPreciousSettingBinding.bind(view).composeview)
    }
}
