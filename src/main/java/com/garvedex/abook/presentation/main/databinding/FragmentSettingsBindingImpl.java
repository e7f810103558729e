/*
 * Connects the settings screen's views to a SettingsContract.ViewModel. Four row clicks and the
 * notifications switch are forwarded to view-model methods, and the switch's checked state follows
 * the view model's showState LiveData. Views are looked up once at construction from the bindings
 * array. Any change sets bits in mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings then takes and clears those bits and applies only the updates they select.
 * showState is observed as local field 0, so its updates come back through onFieldChange.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.R;

/**
 * Implements both Listener interfaces so the OnClickListener and OnCheckedChangeListener wrappers
 * built in the constructor can call back into _internalCallbackOnClick and
 * _internalCallbackOnCheckedChanged, passing the source id they were created with.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener, com.garvedex.abook.presentation.main.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with fixed ids get fixed slots 6–14 in the bindings array. Slots 0–5 are the root,
        // the switch and the four rows, whose tags the constructor clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clNotifications, 6);
        sViewsWithIds.put(R.id.imNotifications, 7);
        sViewsWithIds.put(R.id.clTheme, 8);
        sViewsWithIds.put(R.id.imTheme, 9);
        sViewsWithIds.put(R.id.swTheme, 10);
        sViewsWithIds.put(R.id.clUiOrientation, 11);
        sViewsWithIds.put(R.id.imUiOrientation, 12);
        sViewsWithIds.put(R.id.swUiOrientation, 13);
        sViewsWithIds.put(R.id.imRating, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The only checked-change callback, attached to swNotifications. Its source id is 1, and click
     * ids 2–5 never collide with it.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, which covers slots 0 to 14. sIncludes is null
        // because this layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the showState LiveData, registered as id
        // 0. Each cast picks a view by its slot, and the order must match the superclass
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Switch) bindings[1]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[13]
            );
        // Clears the tags of the tagged views once the bindings array has been filled.
        this.llMoreApp.setTag(null);
        this.llRateApp.setTag(null);
        this.llShare.setTag(null);
        this.llVisitDevSite.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.swNotifications.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.garvedex.abook.presentation.main.generated.callback.OnCheckedChangeListener(this, 1);
        // Sets the full-bind bit, so the first executeBindings attaches every listener and reads
        // the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 on its own already selects every update. It
                // lies inside the 0x7 mask used for the switch and is the only bit that attaches
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, which tells the
        // caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.settings.SettingsContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvedex.abook.presentation.settings.SettingsContract.ViewModel ViewModel) {
        // The field is stored before bit 0x2 is set, so the rebind that follows reads the new view
        // model. notifyPropertyChanged announces the change to observers of getViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showState LiveData registered in executeBindings. Any other id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowState, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Returning true asks the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step. A change that arrives while binding
            // sets new bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowState = null;
        boolean AndroidBoolViewModelShowStateGet = false;
        com.garvedex.abook.presentation.settings.SettingsContract.ViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowStateGet = null;

        // Any of the three bits re-reads showState. For example, after setViewModel alone,
        // dirtyFlags is 0x2 and 0x2 & 0x7 is non-zero, so the switch is refreshed, but 0x2 & 0x4
        // is 0, so the listeners are not attached again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showState
                    viewModelShowState = viewModel.getShowState();
                }
                // Runs even when the LiveData is null. This moves the observation off any LiveData
                // registered earlier, for example when the view model is cleared.
                updateLiveDataRegistration(0, viewModelShowState);


                // With no view model, no LiveData, or a LiveData holding null, the value stays
                // null and safeUnbox turns it into false.
                if (viewModelShowState != null) {
                    // read viewModel.showState.getValue()
                    viewModelShowStateGet = viewModelShowState.getValue();
                }


                // read safeUnbox(viewModel.showState.getValue())
                AndroidBoolViewModelShowStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowStateGet);
        }
        // Listeners are attached only on a full bind. They do not need re-attaching after
        // setViewModel, because each callback reads mViewModel at the moment it fires.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llMoreApp.setOnClickListener(mCallback4);
            this.llRateApp.setOnClickListener(mCallback2);
            this.llShare.setOnClickListener(mCallback3);
            this.llVisitDevSite.setOnClickListener(mCallback5);
            // No InverseBindingListener is given, so nothing writes the checked state back
            // automatically. A user toggle reaches the view model only through mCallback1.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swNotifications, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swNotifications, AndroidBoolViewModelShowStateGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 2–5 are the rate, share, more-apps and developer-site rows. Each case reads
        // mViewModel when the click happens and does nothing when it is null.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.garvedex.abook.presentation.settings.SettingsContract.ViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel1.setAppRating();
                }
                break;
            }
            case 3: {
                // viewModel
                com.garvedex.abook.presentation.settings.SettingsContract.ViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;


                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {

                    viewModel2.shareApp();
                }
                break;
            }
            case 4: {
                // viewModel
                com.garvedex.abook.presentation.settings.SettingsContract.ViewModel viewModel3 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;


                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {


                    // The URL is read from the string resources at click time, through the clicked
                    // row's resources, and handed to the view model unchanged.
                    java.lang.String viewModelNavigateToMoreAppMoreAppUrl = llMoreApp.getResources().getString(R.string.more_app_url);
                    viewModel3.navigateToMoreApp(viewModelNavigateToMoreAppMoreAppUrl);
                }
                break;
            }
            case 5: {
                // viewModel
                com.garvedex.abook.presentation.settings.SettingsContract.ViewModel viewModel4 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;


                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {


                    // Follows the same pattern as case 4: the developer URL comes from string
                    // resources and goes to navigateToDevSite only when a view model is set.
                    java.lang.String viewModelNavigateToDevSiteDeveloperUrl = llVisitDevSite.getResources().getString(R.string.developer_url);
                    viewModel4.navigateToDevSite(viewModelNavigateToDevSiteDeveloperUrl);
                }
                break;
            }
        }
    }
    /**
     * Only one checked-change callback exists, so sourceId is not inspected. callbackArg_1 is the
     * switch's new checked state.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        com.garvedex.abook.presentation.settings.SettingsContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSharedStateChanged(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
