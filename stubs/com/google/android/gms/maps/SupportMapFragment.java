// Stand-in for play-services-maps' SupportMapFragment (the served one needs the Play services app to
// create a map, so getMapAsync never answers here): shows a plain view and hands the stand-in map
// renderer to each getMapAsync callback on the main thread, in the order they were asked.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import mapapi.OnMapReadyListener;
import maps.api.OnMapReadyCallback;
import maps.standin.StandInMap;

public class SupportMapFragment extends Fragment {
    public final StandInMap map = new StandInMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyListener callback) {
        new Handler(Looper.getMainLooper()).post(() -> StandInMap.send(new OnMapReadyCallback(callback), map));
    }
}
