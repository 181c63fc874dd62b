/*
 * Binds the pad error screen to three variables: a checkUnique flag, an error model and the error
 * fragment that handles clicks. Each setter ORs its own bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes those bits and recomputes only the affected views: the title,
 * reason and button texts, the visibility of the tech-support logo, and, on a full refresh, the
 * click listeners. Clicks on the back and retry views go through numbered callbacks to
 * _internalCallbackOnClick, which forwards them to the fragment stored at click time.
 */
package com.baijiayun.liveshow.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.liveshow.ui.BR;
import com.baijiayun.liveshow.ui.R;

public class BjlsFragmentPadErrorBindingImpl extends BjlsFragmentPadErrorBinding implements com.baijiayun.liveshow.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only fragment_error_suggestion is found by id and placed in slot 6. sIncludes is null,
        // so no included layouts are mapped, and the other slots are filled from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.fragment_error_suggestion, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BjlsFragmentPadErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, matching slots 0 through 6 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BjlsFragmentPadErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.fragmentErrorBack.setTag(null);
        this.fragmentErrorReason.setTag(null);
        this.fragmentErrorRetry.setTag(null);
        this.fragmentErrorTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.baijiayun.liveshow.ui.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.baijiayun.liveshow.ui.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass sets all texts, the logo
        // visibility and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Both the 0xb and 0xc masks include it, so every
                // view group is recomputed, and it is the only bit that attaches the click
                // listeners.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type for a known id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.checkUnique == variableId) {
            setCheckUnique((Boolean) variable);
        }
        else if (BR.errorModel == variableId) {
            setErrorModel((com.baijiayun.liveshow.ui.error.ErrorFragmentModel) variable);
        }
        else if (BR.errorFragment == variableId) {
            setErrorFragment((com.baijiayun.liveshow.ui.error.ErrorPadFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckUnique(@Nullable java.lang.Boolean CheckUnique) {
        // Setters follow one pattern: store the value, OR in their bit under the lock (0x1
        // checkUnique, 0x2 errorModel, 0x4 errorFragment), notify, then request a rebind. Several
        // calls before the rebind runs merge into one pass.
        this.mCheckUnique = CheckUnique;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkUnique);
        super.requestRebind();
    }
    @Override
    public void setErrorModel(@Nullable com.baijiayun.liveshow.ui.error.ErrorFragmentModel ErrorModel) {
        this.mErrorModel = ErrorModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorModel);
        super.requestRebind();
    }
    @Override
    public void setErrorFragment(@Nullable com.baijiayun.liveshow.ui.error.ErrorPadFragment ErrorFragment) {
        this.mErrorFragment = ErrorFragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock. A setter that runs during the pass
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checkUnique = mCheckUnique;
        boolean errorFragmentShowTechSupport = false;
        java.lang.String fragmentErrorRetryStringRetry = null;
        int errorFragmentShowTechSupportBooleanTrueViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCheckUnique = false;
        boolean errorModelShowFinish = false;
        java.lang.String errorModelTitle = null;
        java.lang.String fragmentErrorTitleAndroidStringLiveShowTeacherInErrorModelTitle = null;
        com.baijiayun.liveshow.ui.error.ErrorFragmentModel errorModel = mErrorModel;
        java.lang.String errorModelContent = null;
        java.lang.String errorModelShowFinishFragmentErrorRetryAndroidStringLiveIKnowFra = null;
        com.baijiayun.liveshow.ui.error.ErrorPadFragment errorFragment = mErrorFragment;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCheckUniqueFragmentErrorReasonAndroidStringLiveShowLoginEnterConflictTipErrorModelContent = null;

        // 0xb covers checkUnique, errorModel and full refresh, which together feed the three
        // texts.
        if ((dirtyFlags & 0xbL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(checkUnique)
                androidxDatabindingViewDataBindingSafeUnboxCheckUnique = androidx.databinding.ViewDataBinding.safeUnbox(checkUnique);
                // safeUnbox turns a null checkUnique into false. A null errorModel leaves
                // showFinish false.
                if (errorModel != null) {
                    // read errorModel.showFinish()
                    errorModelShowFinish = errorModel.showFinish();
                }
            // The derived bit 0x400 (showFinish false) is the only case that needs the
            // enter-or-retry text. 0x800 marks the live_i_know case.
            if((dirtyFlags & 0xbL) != 0) {
                if(errorModelShowFinish) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(checkUnique)
                androidxDatabindingViewDataBindingSafeUnboxCheckUnique = !androidxDatabindingViewDataBindingSafeUnboxCheckUnique;
            if((dirtyFlags & 0x400L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCheckUnique) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // After the negation above, the local holds !checkUnique. Only when that is false
            // (checkUnique true) do bits 0x100 and 0x1000 request the model's title and content.
            // Otherwise fixed strings are used and the model is not read.
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCheckUnique) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Worked example: a null or false checkUnique unboxes to false, the negation makes it
        // true, and the text is live_enter_room. A true checkUnique gives live_retry.
        if ((dirtyFlags & 0x400L) != 0) {

                // read !safeUnbox(checkUnique) ? R.string.live_enter_room : R.string.live_retry
                fragmentErrorRetryStringRetry = androidxDatabindingViewDataBindingSafeUnboxCheckUnique ? fragmentErrorRetry.getResources().getString(R.string.live_enter_room) : fragmentErrorRetry.getResources().getString(R.string.live_retry);
        }
        if ((dirtyFlags & 0x100L) != 0) {



                if (errorModel != null) {
                    // read errorModel.title
                    errorModelTitle = errorModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {



                if (errorModel != null) {
                    // read errorModel.content
                    errorModelContent = errorModel.getContent();
                }
        }
        // Worked example: with checkUnique true and showFinish false, the title and reason come
        // from the model and the button reads live_retry. With checkUnique null and showFinish
        // true, the title is live_show_teacher_in, the reason is
        // live_show_login_enter_conflict_tip and the button is live_i_know.
        if ((dirtyFlags & 0xbL) != 0) {

            // read !safeUnbox(checkUnique) ? R.string.live_show_teacher_in : errorModel.title
            fragmentErrorTitleAndroidStringLiveShowTeacherInErrorModelTitle = androidxDatabindingViewDataBindingSafeUnboxCheckUnique ? fragmentErrorTitle.getResources().getString(R.string.live_show_teacher_in) : errorModelTitle;
            // read errorModel.showFinish() ? R.string.live_i_know : retry text
            errorModelShowFinishFragmentErrorRetryAndroidStringLiveIKnowFra = errorModelShowFinish ? fragmentErrorRetry.getResources().getString(R.string.live_i_know) : fragmentErrorRetryStringRetry;
            // read !safeUnbox(checkUnique) ? R.string.live_show_login_enter_conflict_tip : errorModel.content
            androidxDatabindingViewDataBindingSafeUnboxCheckUniqueFragmentErrorReasonAndroidStringLiveShowLoginEnterConflictTipErrorModelContent = androidxDatabindingViewDataBindingSafeUnboxCheckUnique ? fragmentErrorReason.getResources().getString(R.string.live_show_login_enter_conflict_tip) : errorModelContent;
        }
        // 0xc covers errorFragment and full refresh. A null fragment leaves showTechSupport false,
        // so the logo is made INVISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

                if (errorFragment != null) {
                    // read errorFragment.showTechSupport()
                    errorFragmentShowTechSupport = errorFragment.showTechSupport();
                }
            // INVISIBLE, unlike GONE, keeps the logo's space in the layout, so hiding it does not
            // shift the neighbouring views.
            if((dirtyFlags & 0xcL) != 0) {
                if(errorFragmentShowTechSupport) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read errorFragment.showTechSupport() ? View.VISIBLE : View.INVISIBLE
                errorFragmentShowTechSupportBooleanTrueViewVISIBLEViewINVISIBLE = ((errorFragmentShowTechSupport) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // A null model under checkUnique true sets null texts, since title and content stay
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentErrorReason, androidxDatabindingViewDataBindingSafeUnboxCheckUniqueFragmentErrorReasonAndroidStringLiveShowLoginEnterConflictTipErrorModelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentErrorRetry, errorModelShowFinishFragmentErrorRetryAndroidStringLiveIKnowFra);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentErrorTitle, fragmentErrorTitleAndroidStringLiveShowTeacherInErrorModelTitle);
        }
        // Listeners are attached only on a full refresh. Setting errorFragment later does not
        // reattach them, because the callbacks read mErrorFragment when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.fragmentErrorBack.setOnClickListener(mCallback1);
            this.fragmentErrorRetry.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvLogo.setVisibility(errorFragmentShowTechSupportBooleanTrueViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor. Ids other than 1 and 2 do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // errorFragment
                com.baijiayun.liveshow.ui.error.ErrorPadFragment errorFragment = mErrorFragment;
                // errorFragment != null
                boolean errorFragmentJavaLangObjectNull = false;



                // The fragment is read into a local once, so a concurrent setter cannot change it
                // between the check and the call. A null fragment makes the click a no-op.
                errorFragmentJavaLangObjectNull = (errorFragment) != (null);
                if (errorFragmentJavaLangObjectNull) {




                    errorFragment.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // errorFragment
                com.baijiayun.liveshow.ui.error.ErrorPadFragment errorFragment = mErrorFragment;
                // errorFragment != null
                boolean errorFragmentJavaLangObjectNull = false;



                errorFragmentJavaLangObjectNull = (errorFragment) != (null);
                // Retry follows the same null check as back, with no other guard.
                if (errorFragmentJavaLangObjectNull) {




                    errorFragment.retry();
                }
                break;
            }
        }
    }
}
