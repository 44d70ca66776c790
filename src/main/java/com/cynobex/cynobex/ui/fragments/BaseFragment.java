package com.cynobex.cynobex.ui.fragments;

import androidx.fragment.app.Fragment;

import com.cynobex.cynobex.di.component.ActivityComponent;
import com.cynobex.cynobex.ui.BaseActivity;

/**
 * Base of the app's fragments. They share the component of the BaseActivity they are attached to.
 */
public class BaseFragment extends Fragment {

    public ActivityComponent getComponent() {
        return ((BaseActivity) getActivity()).getComponent();
    }
}
