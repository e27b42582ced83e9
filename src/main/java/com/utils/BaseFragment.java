package com.utils;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    /**
     * The host app's icon for the SDK's screens; 0 keeps the activity's own.
     */
    public static int n_AppIconID = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBar actionBar = getActivity().getActionBar();
        // With icon 0, or no platform action bar, the bar is left as it is. n_AppIconID is read
        // only here, so it must be set before the activity is created.
        if (n_AppIconID != 0 && actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setIcon(n_AppIconID);
        }
    }
}
