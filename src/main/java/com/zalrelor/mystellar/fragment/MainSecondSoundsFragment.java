/*
 * Shows a list of RecordItem entries in a three-column grid, with the items and a position taken
 * from the fragment arguments ("DataSounds" and "position"). onCreate reads the arguments and
 * registers on EventBus before onCreateView builds the adapter, so the adapter receives the
 * argument list and position. The adapter callbacks, the item click listener and the span lookup
 * each receive this fragment. Any SoundsEvent resets the adapter's selection, and the bus
 * registration is dropped in onDestroy.
 */
package com.zalrelor.mystellar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.activity.adapter.MainSecondSoundsAdapter;
import com.zalrelor.mystellar.db.RecordItem;

import app.event.SoundsEvent;
import ui.fragment.SoundsAdapterListener;
import ui.fragment.SoundsItemClickListener;
import ui.fragment.SoundsSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MainSecondSoundsFragment extends Fragment {
    /**
     * The initial empty list is replaced in onCreate by the argument list. getParcelableArrayList
     * returns null when the key is absent.
     */
    public List<RecordItem> recordItems = new ArrayList<RecordItem>();

    public int position;
    public RecyclerView soundsRecyclerView;
    public GridLayoutManager layoutManager;
    public MainSecondSoundsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fm_content, null);

        soundsRecyclerView = myView.findViewById(R.id.rc_fm_content);
        // Turned off so this grid does not take part in nested scrolling with an enclosing
        // scrolling parent.
        soundsRecyclerView.setNestedScrollingEnabled(false);

        // Three columns. The span lookup set below decides how many of them each item covers.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        adapter = new MainSecondSoundsAdapter(getActivity(), recordItems, position, new SoundsAdapterListener(this));
        adapter.soundListener = new SoundsItemClickListener(this);
        layoutManager.setSpanSizeLookup(new SoundsSpanSizeLookup(this)
        );

        soundsRecyclerView.setLayoutManager(layoutManager);
        soundsRecyclerView.setAdapter(adapter);
        return myView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onCreateView, so the subscription spans onCreate to
        // onDestroy instead of following the view lifecycle.
        EventBus.getDefault().register(this);
        // getArguments must be non-null, so the fragment has to be created with an arguments
        // bundle.
        position = getArguments().getInt("position");
        recordItems = getArguments().getParcelableArrayList("DataSounds");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddedEvent(SoundsEvent event) {
        // Delivered on the main thread, and sets the adapter's selected position to -1 for every
        // SoundsEvent, whatever its contents.
        adapter.setSelectedPosition(-1);
    }

    /**
     * Unregisters from the bus, matching the registration in onCreate().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
