/*
 * Maps the single layout fragment_precious_setting to its binding: getDataBinder checks the layout
 * id, then the root view's tag, before it constructs FragmentPreciousSettingBindingImpl.
 * getLayoutId turns that same tag back into the layout id.
 */
package androidx.databinding;

import android.view.View;

import com.torvato.module_home.R;
import com.torvato.module_home.databinding.FragmentPreciousSettingBindingImpl;

/** The app's one data-binding layout, fragment_precious_setting; DataBindingUtil loads this by name. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG = "layout/fragment_precious_setting_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_precious_setting) return null;
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        // The tag must equal TAG exactly, and any other tag throws below rather than returning
        // null.
        if (TAG.equals(tag)) return new FragmentPreciousSettingBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_precious_setting is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped, so this form answers null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG.equals(tag) ? R.layout.fragment_precious_setting : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name here, and every other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
