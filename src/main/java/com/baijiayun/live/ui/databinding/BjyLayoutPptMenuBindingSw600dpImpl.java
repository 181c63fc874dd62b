/*
 * Binds a PPT menu layout to a PPTViewModel: the hand-raise list, its read flag and the router's
 * class-started flag drive the visibility of the hands-up image, the count text and a start-class
 * button, and the count text itself. setPptviewmodel and LiveData change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings then snapshots those bits, recomputes only
 * the derived values whose inputs changed, and writes only the affected views. The constructor
 * must map views, create the click callback and call invalidateAll so the first pass binds
 * everything. Clicks on the button reach _internalCallbackOnClick, which calls startClass().
 */
package com.baijiayun.live.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.live.ui.BR;
import com.baijiayun.live.ui.R;

public class BjyLayoutPptMenuBindingSw600dpImpl extends BjyLayoutPptMenuBinding implements com.baijiayun.live.ui.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, here 4 to 48; slots 0 to 3 are not
        // listed and hold the root, the two hands-up views and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.right_container, 4);
        sViewsWithIds.put(R.id.ivFullScreen, 5);
        sViewsWithIds.put(R.id.rlSpeakWrapper, 6);
        sViewsWithIds.put(R.id.tvCountDown, 7);
        sViewsWithIds.put(R.id.tvSpeakApply, 8);
        sViewsWithIds.put(R.id.media_container, 9);
        sViewsWithIds.put(R.id.tvVideo, 10);
        sViewsWithIds.put(R.id.tvAudio, 11);
        sViewsWithIds.put(R.id.writingboard_ble_container, 12);
        sViewsWithIds.put(R.id.writingboard_ble_progress, 13);
        sViewsWithIds.put(R.id.writingboard_ble_icon, 14);
        sViewsWithIds.put(R.id.menu_expand_iv, 15);
        sViewsWithIds.put(R.id.left_container, 16);
        sViewsWithIds.put(R.id.ivNotice, 17);
        sViewsWithIds.put(R.id.qaContainer, 18);
        sViewsWithIds.put(R.id.ivQa, 19);
        sViewsWithIds.put(R.id.tvQaTip, 20);
        sViewsWithIds.put(R.id.ivEyeCare, 21);
        sViewsWithIds.put(R.id.ivOperatePPT, 22);
        sViewsWithIds.put(R.id.ivAsCameraStatus, 23);
        sViewsWithIds.put(R.id.ivStudentHomeworkEntry, 24);
        sViewsWithIds.put(R.id.bonus_points_iv, 25);
        sViewsWithIds.put(R.id.double_teacher_class_change_iv, 26);
        sViewsWithIds.put(R.id.switch_cdn_iv, 27);
        sViewsWithIds.put(R.id.llPenMenu, 28);
        sViewsWithIds.put(R.id.ivPPTAuth, 29);
        sViewsWithIds.put(R.id.ciSelect, 30);
        sViewsWithIds.put(R.id.ciPenContainer, 31);
        sViewsWithIds.put(R.id.ciPen, 32);
        sViewsWithIds.put(R.id.ciPenPreview, 33);
        sViewsWithIds.put(R.id.ciMarkContainer, 34);
        sViewsWithIds.put(R.id.ciMark, 35);
        sViewsWithIds.put(R.id.ciMarkPreview, 36);
        sViewsWithIds.put(R.id.ciGraphContainer, 37);
        sViewsWithIds.put(R.id.ciGraph, 38);
        sViewsWithIds.put(R.id.ciGraphPreview, 39);
        sViewsWithIds.put(R.id.ciWordContainer, 40);
        sViewsWithIds.put(R.id.ciWord, 41);
        sViewsWithIds.put(R.id.ciWordPreview, 42);
        sViewsWithIds.put(R.id.ciLaser, 43);
        sViewsWithIds.put(R.id.ciPenClear, 44);
        sViewsWithIds.put(R.id.tvPPTFiles, 45);
        sViewsWithIds.put(R.id.ivToolBox, 46);
        sViewsWithIds.put(R.id.view_roll_call_going, 47);
        sViewsWithIds.put(R.id.video_menu_iv, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The button whose click starts the class and whose visibility follows class state and
     * canStartClass().
     */
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public BjyLayoutPptMenuBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the size of the bindings array, one slot per mapped view, indices 0 to 48.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private BjyLayoutPptMenuBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observed LiveData slots, 0 to 2, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.view.View) bindings[39]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[43]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.view.View) bindings[36]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[32]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[44]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.view.View) bindings[33]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[30]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[41]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.view.View) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.baijiayun.liveuibase.widgets.common.CheckImageView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.baijiayun.live.ui.widget.DragLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.CheckedTextView) bindings[11]
            , (com.baijiayun.liveuibase.widgets.common.ProgressCircleView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.CheckedTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (android.view.View) bindings[47]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (com.baijiayun.liveuibase.widgets.common.ProgressCircleView) bindings[13]
            );
        // Bound views have their tags cleared after mapping; setRootTag then tags the root with
        // this binding.
        this.ivHandsUpImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.tvHandsUpCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.baijiayun.live.ui.generated.callback.OnClickListener(this, 1);
        // Must come last, after the fields above are set, because the rebind reads mCallback1 and
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 lies inside every mask used later (0x1a, 0x1b,
                // 0x1c, 0x1f), so every value is recomputed and every view rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial -1, means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the pptviewmodel variable is accepted; any other id returns false and changes
        // nothing.
        if (BR.pptviewmodel == variableId) {
            setPptviewmodel((com.baijiayun.live.ui.pptpanel.PPTViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPptviewmodel(@Nullable com.baijiayun.live.ui.pptpanel.PPTViewModel Pptviewmodel) {
        // The field is written before the 0x8 bit so the rebind it triggers reads the new model;
        // 0x8 belongs to every mask, so all outputs refresh.
        this.mPptviewmodel = Pptviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pptviewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 is hasRead, 1
        // handsupList, 2 isClassStarted.
        switch (localFieldId) {
            case 0 :
                return onChangePptviewmodelHasRead((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePptviewmodelHandsupList((androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>>) object, fieldId);
            case 2 :
                return onChangePptviewmodelRouterViewModelIsClassStarted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePptviewmodelHasRead(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PptviewmodelHasRead, int fieldId) {
        // Only the whole-value notification marks 0x1 dirty; other field ids are ignored and
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePptviewmodelHandsupList(androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>> PptviewmodelHandsupList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 feeds the masks 0x1a and 0x1b, so a list change refreshes the image, the
                    // count text and its visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePptviewmodelRouterViewModelIsClassStarted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PptviewmodelRouterViewModelIsClassStarted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 feeds only mask 0x1c, so a class-state change touches only the button.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pptviewmodelHandsupListSize = 0;
        java.lang.String pptviewmodelHandsupListSizeInt99JavaLangStringJavaLangStringPptviewmodelHandsupListSize = null;
        java.lang.Boolean pptviewmodelRouterViewModelIsClassStartedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>> pptviewmodelHandsupList = null;
        java.lang.Boolean pptviewmodelHasReadGetValue = null;
        int pptviewmodelHandsupListSizeInt0ViewGONEViewVISIBLE = 0;
        int pptviewmodelRouterViewModelIsClassStartedBooleanTruePptviewmodelCanStartClassViewGONEViewVISIBLE = 0;
        java.util.List<com.baijiayun.livecore.models.imodels.IUserModel> pptviewmodelHandsupListGetValue = null;
        int pptviewmodelHandsupListSizeInt0BooleanTruePptviewmodelHasReadViewGONEViewVISIBLE = 0;
        boolean pptviewmodelNotCanStartClass = false;
        boolean pptviewmodelHandsupListSizeInt0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPptviewmodelRouterViewModelIsClassStartedGetValue = false;
        com.baijiayun.live.ui.pptpanel.PPTViewModel pptviewmodel = mPptviewmodel;
        java.lang.String javaLangStringPptviewmodelHandsupListSize = null;
        com.baijiayun.live.ui.base.RouterViewModel pptviewmodelRouterViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pptviewmodelRouterViewModelIsClassStarted = null;
        boolean pptviewmodelHandsupListSizeInt99 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPptviewmodelHasReadGetValue = false;
        boolean pptviewmodelHandsupListSizeInt0BooleanTruePptviewmodelHasRead = false;
        boolean pptviewmodelRouterViewModelIsClassStartedBooleanTruePptviewmodelCanStartClass = false;
        boolean pptviewmodelCanStartClass = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pptviewmodelHasRead = null;

        // 0x1f covers all five input bits: 0x1 hasRead, 0x2 list, 0x4 class started, 0x8 model
        // set, 0x10 full rebind.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1b is every input except class-started, so the list is re-read whenever hasRead,
            // the list, the model or a full rebind is dirty.
            if ((dirtyFlags & 0x1bL) != 0) {



                    if (pptviewmodel != null) {
                        // read pptviewmodel.handsupList
                        pptviewmodelHandsupList = pptviewmodel.getHandsupList();
                    }
                // Called even with null so the observer for slot 1 moves to the current model's
                // list, or is dropped when there is none.
                updateLiveDataRegistration(1, pptviewmodelHandsupList);


                if (pptviewmodelHandsupList != null) {
                    // read pptviewmodel.handsupList.getValue()
                    pptviewmodelHandsupListGetValue = pptviewmodelHandsupList.getValue();
                }


                // A null model, null list or null value leaves the size at 0, which counts as
                // empty below.
                if (pptviewmodelHandsupListGetValue != null) {
                    // read pptviewmodel.handsupList.getValue().size()
                    pptviewmodelHandsupListSize = pptviewmodelHandsupListGetValue.size();
                }


                // read pptviewmodel.handsupList.getValue().size() == 0
                pptviewmodelHandsupListSizeInt0 = (pptviewmodelHandsupListSize) == (0);
                // Bits 0x20 (non-empty) and 0x40 (empty) record the branch; 0x20 later decides
                // whether hasRead is read at all.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(pptviewmodelHandsupListSizeInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(pptviewmodelHandsupListSizeInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read pptviewmodel.handsupList.getValue().size() == 0 ? View.GONE : View.VISIBLE
                    pptviewmodelHandsupListSizeInt0ViewGONEViewVISIBLE = ((pptviewmodelHandsupListSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read pptviewmodel.handsupList.getValue().size() > 99
                pptviewmodelHandsupListSizeInt99 = (pptviewmodelHandsupListSize) > (99);
                // 0x1000 marks more than 99 entries and 0x800 at most 99; only 0x800 causes the
                // decimal text to be built.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(pptviewmodelHandsupListSizeInt99) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // 0x1c is class-started, model set or full rebind; only then is the router's LiveData
            // re-read.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (pptviewmodel != null) {
                    // read pptviewmodel.routerViewModel
                    pptviewmodelRouterViewModel = pptviewmodel.getRouterViewModel();
                }


                if (pptviewmodelRouterViewModel != null) {
                    // read pptviewmodel.routerViewModel.isClassStarted
                    pptviewmodelRouterViewModelIsClassStarted = pptviewmodelRouterViewModel.isClassStarted();
                }
                // Re-registers slot 2 on the current LiveData so later changes come back through
                // onFieldChange with id 2.
                updateLiveDataRegistration(2, pptviewmodelRouterViewModelIsClassStarted);


                if (pptviewmodelRouterViewModelIsClassStarted != null) {
                    // read pptviewmodel.routerViewModel.isClassStarted.getValue()
                    pptviewmodelRouterViewModelIsClassStartedGetValue = pptviewmodelRouterViewModelIsClassStarted.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodel.routerViewModel.isClassStarted.getValue())
                androidxDatabindingViewDataBindingSafeUnboxPptviewmodelRouterViewModelIsClassStartedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodelRouterViewModelIsClassStartedGetValue);
                // 0x100 means started and 0x80 not started; canStartClass() is consulted only in
                // the not-started case.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPptviewmodelRouterViewModelIsClassStartedGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // Example: 5 entries sets 0x800 and gives the text "5"; with 150 entries this stays null,
        // and "···" is used instead.
        if ((dirtyFlags & 0x800L) != 0) {

                    // read ("") + (pptviewmodel.handsupList.getValue().size())
                    javaLangStringPptviewmodelHandsupListSize = ("") + (pptviewmodelHandsupListSize);
        }
        // hasRead is read, and its slot 0 registration updated, only when the list is non-empty,
        // since an empty list hides the count regardless.
        if ((dirtyFlags & 0x20L) != 0) {



                // read pptviewmodel.hasRead
                if (pptviewmodel != null) {
                    // read pptviewmodel.hasRead
                    pptviewmodelHasRead = pptviewmodel.getHasRead();
                }
                updateLiveDataRegistration(0, pptviewmodelHasRead);


                if (pptviewmodelHasRead != null) {
                    // read pptviewmodel.hasRead.getValue()
                    pptviewmodelHasReadGetValue = pptviewmodelHasRead.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodel.hasRead.getValue())
                androidxDatabindingViewDataBindingSafeUnboxPptviewmodelHasReadGetValue = androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodelHasReadGetValue);
        }
        // With a null model canStartClass stays false, so the negation is true and the button ends
        // up hidden.
        if ((dirtyFlags & 0x80L) != 0) {
            if (pptviewmodel != null) {
                // read pptviewmodel.canStartClass()
                pptviewmodelCanStartClass = pptviewmodel.canStartClass();
            }


                // read !pptviewmodel.canStartClass()
                pptviewmodelNotCanStartClass = !pptviewmodelCanStartClass;
        }

        // The count is hidden when the list is empty or already read. Example: 3 entries with
        // hasRead false gives VISIBLE; hasRead true or null gives GONE.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read pptviewmodel.handsupList.getValue().size() == 0 ? true : androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodel.hasRead.getValue())
                pptviewmodelHandsupListSizeInt0BooleanTruePptviewmodelHasRead = ((pptviewmodelHandsupListSizeInt0) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxPptviewmodelHasReadGetValue));
            if((dirtyFlags & 0x1bL) != 0) {
                if(pptviewmodelHandsupListSizeInt0BooleanTruePptviewmodelHasRead) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read pptviewmodel.handsupList.getValue().size() == 0 ? true : androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodel.hasRead.getValue()) ? View.GONE : View.VISIBLE
                pptviewmodelHandsupListSizeInt0BooleanTruePptviewmodelHasReadViewGONEViewVISIBLE = ((pptviewmodelHandsupListSizeInt0BooleanTruePptviewmodelHasRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The button is GONE once the class has started or when it cannot be started; it is
        // VISIBLE only when not started and canStartClass() is true.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodel.routerViewModel.isClassStarted.getValue()) ? true : !pptviewmodel.canStartClass()
                pptviewmodelRouterViewModelIsClassStartedBooleanTruePptviewmodelCanStartClass = ((androidxDatabindingViewDataBindingSafeUnboxPptviewmodelRouterViewModelIsClassStartedGetValue) ? (true) : (pptviewmodelNotCanStartClass));
            if((dirtyFlags & 0x1cL) != 0) {
                if(pptviewmodelRouterViewModelIsClassStartedBooleanTruePptviewmodelCanStartClass) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodel.routerViewModel.isClassStarted.getValue()) ? true : !pptviewmodel.canStartClass() ? View.GONE : View.VISIBLE
                pptviewmodelRouterViewModelIsClassStartedBooleanTruePptviewmodelCanStartClassViewGONEViewVISIBLE = ((pptviewmodelRouterViewModelIsClassStartedBooleanTruePptviewmodelCanStartClass) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
            // Picks "···" for more than 99 entries, else the decimal size; for an empty list this
            // is null.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read pptviewmodel.handsupList.getValue().size() > 99 ? "···" : ("") + (pptviewmodel.handsupList.getValue().size())
                    pptviewmodelHandsupListSizeInt99JavaLangStringJavaLangStringPptviewmodelHandsupListSize = ((pptviewmodelHandsupListSizeInt99) ? ("···") : (javaLangStringPptviewmodelHandsupListSize));
            }
            // Only a full rebind sets 0x10, so the listener is attached once and never replaced.
            if ((dirtyFlags & 0x10L) != 0) {

                this.mboundView3.setOnClickListener(mCallback1);
            }
            // Each write below runs only when its mask shows an input changed, so unrelated
            // LiveData updates leave the other views alone.
            if ((dirtyFlags & 0x1cL) != 0) {

                this.mboundView3.setVisibility(pptviewmodelRouterViewModelIsClassStartedBooleanTruePptviewmodelCanStartClassViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x1bL) != 0) {

                this.tvHandsUpCount.setVisibility(pptviewmodelHandsupListSizeInt0BooleanTruePptviewmodelHasReadViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                this.ivHandsUpImg.setVisibility(pptviewmodelHandsupListSizeInt0ViewGONEViewVISIBLE);
                // Text and image share mask 0x1a, so both follow the list and the model but ignore
                // hasRead-only changes.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHandsUpCount, pptviewmodelHandsupListSizeInt99JavaLangStringJavaLangStringPptviewmodelHandsupListSize);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pptviewmodel
        com.baijiayun.live.ui.pptpanel.PPTViewModel pptviewmodel = mPptviewmodel;
        // pptviewmodel != null
        boolean pptviewmodelJavaLangObjectNull = false;



        // Reads the field once into a local, so a concurrent setPptviewmodel cannot null it
        // between the check and the call; clicks with no model do nothing.
        pptviewmodelJavaLangObjectNull = (pptviewmodel) != (null);
        if (pptviewmodelJavaLangObjectNull) {



            pptviewmodel.startClass();
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
