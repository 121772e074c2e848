/*
 * Builds a side menu list and acts on the tapped row. onCreateView inflates the layout, finds the
 * ListView, fills it through loadMenuItems and then attaches the click handler. The handler
 * highlights the tapped row through the adapter's selectedPosition. Rows 0 and 1 open the text
 * route with a title resource id under "TITLE" and a file name under "CONTENT", and row 2 opens
 * the system location-source settings for a result.
 */
package com.zalrelor.mystellar.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zalrelor.mystellar.R;

import app.base.router.ActivityRouter;
import lib.core.app.ui.menu.MenuAdapter;
import app.model.NamedCount;

import java.util.ArrayList;
import java.util.List;

/**
 * 메뉴 페지부분
 */
public class MenuFragment extends Fragment
{
    public ListView listView;
    public MenuAdapter adapter;
    public List<NamedCount> items = new ArrayList<NamedCount>();

    public void setItemClickListener()
    {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // Reassigns and redraws only when the selection moves, so tapping the row that
                    // is already selected triggers no refresh; the navigation below runs either
                    // way.
                    if( position != adapter.selectedPosition )
                    {
                        adapter.selectedPosition = position;
                        adapter.notifyDataSetChanged();
                    }

                    MainActivity activity= (MainActivity)getActivity();


                    Bundle args = new Bundle();
                    if( position == 0 )
                    {
                        Intent intent = new Intent();
                        // TITLE carries the string resource id as an int, not the text, so the
                        // receiving screen has to read it as an int extra.
                        intent.putExtra( "TITLE", R.string.settings_title_terms );
                        intent.putExtra( "CONTENT", "terms.txt" );
                        ActivityRouter.getInstance().navigate(".activity.settings.Text",intent,-1);
                    }
                    else if( position == 1 )
                    {
                        Intent intent = new Intent();
                        intent.putExtra( "TITLE", R.string.settings_title_privacy );
                        intent.putExtra( "CONTENT", "privacy.txt" );
                        ActivityRouter.getInstance().navigate(".activity.settings.Text",intent,-1);
                    }
                    else
                    if( position == 2 )
                    {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 9003 identifies this launch when a result is delivered to
                        // the fragment; rows past index 2 only change the selection.
                        startActivityForResult(intent, 9003);
                    }
                }
            });

    }

    public void loadMenuItems()
    {
        // Labels come from the string array and icons are paired with them by index, so the array
        // may hold at most three entries or icons[i] throws ArrayIndexOutOfBoundsException.
        String[] labels = getResources().getStringArray(R.array.menu_en);
        int[] icons = {
                R.drawable.main_slide_item_b,
                R.drawable.main_slide_item_c,
                R.drawable.main_slide_item_a
        };
        // items is cleared first, so a recreated view gets one set of rows.
        items.clear();
        for (int i = 0; i < labels.length; i++)
        {
            NamedCount nc = new NamedCount(labels[i], icons[i]);
            items.add(nc);
        }
        // adapter is replaced on every call, and the click handler reads the field at tap time, so
        // it always sees the current adapter.
        adapter = new MenuAdapter(getActivity(), R.layout.menu_list_item, items);
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.activity_menu, container, false);
        listView = (ListView) rootView.findViewById(R.id.menu_list_view);
        listView.setDivider(null);
        loadMenuItems();
        setItemClickListener();
        return rootView;
    }


    // Only marks the lifecycle callback as handled, as the base implementation does.
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
