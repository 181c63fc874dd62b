/*
 * Generated implementation for the pad loading layout. The constructor maps the inflated views
 * into four slots, clears the tags that mapping used, and calls invalidateAll to schedule the
 * first bind. Setting the loading fragment raises dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings, run when the requested rebind happens, reads showTechSupport() whenever either
 * bit is pending and shows or hides the tech-support container. Access to mDirtyFlags is
 * synchronized on this binding.
 */
package com.baijiayun.liveshow.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.liveshow.ui.BR;
import com.baijiayun.liveshow.ui.R;

public class BjlsFragmentLoadingPadBindingImpl extends BjlsFragmentLoadingPadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots 2 and 3. Slot 0 is the root and slot 1 the tech-support
        // container, which mapBindings locates through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_loading_back, 2);
        sViewsWithIds.put(R.id.fragment_loading_pb, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BjlsFragmentLoadingPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count and must exceed the highest slot index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BjlsFragmentLoadingPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields, so onFieldChange has nothing to track and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags were needed only to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.tvFragmentLoadingTechSupport.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping other pending bits; both bits lead to the same
                // visibility update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller that this layout has no such
        // variable.
        if (BR.loadingFragment == variableId) {
            setLoadingFragment((com.baijiayun.liveshow.ui.loading.LoadingPadFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingFragment(@Nullable com.baijiayun.liveshow.ui.loading.LoadingPadFragment LoadingFragment) {
        // Accepts null; the next bind then makes the container INVISIBLE.
        this.mLoadingFragment = LoadingFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadingFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // raises a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baijiayun.liveshow.ui.loading.LoadingPadFragment loadingFragment = mLoadingFragment;
        int loadingFragmentShowTechSupportViewVISIBLEViewINVISIBLE = 0;
        boolean loadingFragmentShowTechSupport = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no fragment the flag stays false; INVISIBLE keeps the container's layout
                // space, unlike GONE.
                if (loadingFragment != null) {
                    // read loadingFragment.showTechSupport()
                    loadingFragmentShowTechSupport = loadingFragment.showTechSupport();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingFragmentShowTechSupport) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                loadingFragmentShowTechSupportViewVISIBLEViewINVISIBLE = ((loadingFragmentShowTechSupport) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This is the only view this binding updates.
            this.tvFragmentLoadingTechSupport.setVisibility(loadingFragmentShowTechSupportViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingFragment
        flag 1 (0x2L): null
        flag 2 (0x4L): loadingFragment.showTechSupport() ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): loadingFragment.showTechSupport() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
