/*
 * Binding for the precious-setting fragment layout, which holds no variables and one view with an
 * id, the Compose view. The constructor maps the layout's views into a two-slot array, tags the
 * root and marks everything dirty. A rebind then only clears the dirty flags, because there are no
 * expressions to evaluate.
 */
package com.torvato.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.torvato.module_home.R;

public class FragmentPreciousSettingBindingImpl extends FragmentPreciousSettingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 of the bindings array receives the view with this id; slot 0 is the root.
        sViewsWithIds.put(R.id.composeview, 1);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows this to the single flag.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPreciousSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentPreciousSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never reacts.
        super(bindingComponent, root, 0, (ComposeView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings report false once a rebind has run.
            mDirtyFlags = 0;
        }
    }
}
