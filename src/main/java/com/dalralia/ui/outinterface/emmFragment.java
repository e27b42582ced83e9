package com.dalralia.ui.outinterface;

import com.utils.BaseFragmentContainer;

/**
 * The SDK's meeting fragment, which MeetingActivity shows.
 */
public class emmFragment extends BaseFragmentContainer {
}
