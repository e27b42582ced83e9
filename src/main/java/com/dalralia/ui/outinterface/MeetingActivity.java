/*
 * Hosts a single emmFragment in the container view and gives it first chance to handle the back
 * key.
 */
package com.dalralia.ui.outinterface;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;

import info.emm.weiyicloud.meeting.R;

public class MeetingActivity  extends ActionBarActivity{
    emmFragment emmfg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_me);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fTrans = fm.beginTransaction();
        // Reuses a fragment the manager already holds in the container, as after the activity is
        // recreated, so a second copy isn't added.
        emmfg = (emmFragment) fm.findFragmentById(R.id.contan);
        if (emmfg == null) {
            emmfg = new emmFragment();
            fTrans.add(R.id.contan, emmfg);
        }
        fTrans.commit();


    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {

//用来判断是否处理了事件

            boolean handled = emmfg.onBack();
            // The default key handling runs only when the fragment's onBack reports that it did
            // not handle the back press.
            if(!handled)
                handled = super.onKeyDown(keyCode, event);

            return handled;
        }
        return super.onKeyDown(keyCode, event);


    }




}
