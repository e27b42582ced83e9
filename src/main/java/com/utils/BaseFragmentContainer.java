package com.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the SDK's screens in a plain container; back goes back a screen while there is one.
 */
public class BaseFragmentContainer extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }

    public boolean onBack() {
        // Pops at once and returns false on an empty back stack, leaving back to the caller.
        return getFragmentManager().popBackStackImmediate();
    }
}
