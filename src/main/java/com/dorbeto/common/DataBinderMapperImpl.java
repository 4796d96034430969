/*
 * Resolves the three mass-send layouts to their binding classes and returns null for any other id,
 * leaving that id to the other registered mappers.
 */
package com.dorbeto.common;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbeto.sweetdogim.R;

import app.net.ActivityMassHairBuyBinding;
import app.net.ActivityMassHairMainBinding;
import app.net.ActivityMassHairRecordBinding;

/**
 * Data binding mapper of the mass-send screens' layouts, which the app module's mapper doesn't list.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // These ids come from the app module's R, even though this mapper sits in the common
        // package.
        switch (layoutId) {
            case R.layout.activity_mass_hair_main:
                return new ActivityMassHairMainBinding(component, view);
            case R.layout.activity_mass_hair_buy:
                return new ActivityMassHairBuyBinding(component, view);
            case R.layout.activity_mass_hair_record:
                return new ActivityMassHairRecordBinding(component, view);
            default:
                return null;
        }
    }
}
