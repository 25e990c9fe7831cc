/*
 * Shows a RecyclerView list of provincial weather points by name and, on tap, switches the hosting
 * weather map screen to that city. setData supplies the rows, createHolder inflates a row whose
 * ViewHolder wires its own click handler, and onBindViewHolder writes the cleaned city name. The
 * click handler does not read the adapter's list: it looks up the tapped position in the host
 * activity's cityList, updates the header views, asks the view model to load that city, and moves
 * the map camera to its coordinates.
 */
package com.obraren.weather.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.ChinaWeatherMapActivity;
import com.obraren.weather.R;
import com.obraren.weather.databinding.ActivityChinaWeatherMapBinding;
import com.obraren.weather.model.bean.CountryWeatherBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.TextUtils2;
import unnamed.WeatherMapHost;

public class CityListAdapter extends RecyclerView.Adapter {

    /**
     * Declares no methods; the row click handler casts whatever listener is set to WeatherMapHost
     * and reaches the activity through it, so the listener supplied must be a WeatherMapHost.
     */
    public static interface ItemClickListener {

    }

    /**
     * Rows shown by the adapter; getItemCount and onBindViewHolder read it directly, and setData
     * replaces it by reference rather than copying it.
     */
    public List<CountryWeatherBean.ProvincialPointWeatherResponsesDTO> cities = new ArrayList<>();

    public void setData(List<CountryWeatherBean.ProvincialPointWeatherResponsesDTO> data) {
        // A null list is ignored, so the current rows stay on screen.
        if (data == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return;
        }

        this.cities = data;
        // Rebinds every row, since the whole list may have changed.
        notifyDataSetChanged();

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Passed to each ViewHolder when it is created, so it must be set before rows are inflated;
     * holders made earlier keep whatever value it had then.
     */
    public ItemClickListener clickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = createHolder(parent);
        for (int i = 0; i < 10; i++) {

        }
        return viewHolder;
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_city_list, parent, false), clickListener);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // Removes six decoded substrings from the name before display; the click handler strips
        // the same chain, so the shown name and currentCity agree.
        viewHolder.cityNameView.setText(cities.get(position).getCityName().replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), ""));

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public int getItemCount() {
        // The count comes only from cities, so positions passed to onBindViewHolder always index
        // that list.
        int size = cities.size();
        if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }

        return size;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView cityNameView;

        public ViewHolder(@NonNull View itemView, ItemClickListener listener) {
            super(itemView);
            cityNameView = itemView.findViewById(R.id.text_city_name);
            cityNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position can be NO_POSITION while the list is being laid out; the check
                    // below rejects it.
                    int position = getAdapterPosition();
                    if (listener != null) {
                        ChinaWeatherMapActivity activity = ((WeatherMapHost) listener).activity;

                        // The position indexes the activity's cityList, so that list must hold the
                        // cities in the same order as this adapter's rows; the size check keeps a
                        // stale position from going out of range.
                        if (position != RecyclerView.NO_POSITION && position < activity.cityList.size()) {
                            ((ActivityChinaWeatherMapBinding) activity.binding).titleView.setText(StringDecoder.decode(""));
                            StatusBarHelper.hide(((ActivityChinaWeatherMapBinding) activity.binding).statusBar);
                            StatusBarHelper.show(((ActivityChinaWeatherMapBinding) activity.binding).headerView);
                            activity.currentCity = activity.cityList.get(position).getCityName().replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "");

                            // Loads the tapped city's data by its code, then resets the view
                            // model's city list from its own getter.
                            activity.getViewModel().loadCity(activity.cityList.get(position).getCityCode());
                            activity.getViewModel().setCities(activity.getViewModel().getCityList());
                            // Zoom level depends on the selected region
                            float level = 6.5f;
                            // Zoom defaults to 6.5; the first of nine names that equals
                            // currentCity sets it, and an unmatched name keeps 6.5.
                            if (activity.currentCity.equals(StringDecoder.decode(""))) {
                                level = 7.5f;
                            } else if (activity.currentCity.equals(StringDecoder.decode(""))) {
                                level = 7.0f;
                            } else if (activity.currentCity.equals(StringDecoder.decode(""))) {
                                level = 6.1f;
                            } else if (activity.currentCity.equals(StringDecoder.decode(""))) {
                                level = 5.1f;
                            } else if (activity.currentCity.equals(StringDecoder.decode(""))) {
                                level = 6.9f;
                            } else if (activity.currentCity.equals(StringDecoder.decode(""))) {
                                level = 7.6f;
                            } else if (activity.currentCity.equals(StringDecoder.decode(""))) {
                                level = 6.9f;
                            } else if (activity.currentCity.equals(StringDecoder.decode(""))) {
                                level = 7.5f;
                            } else if (activity.currentCity.equals(StringDecoder.decode(""))) {
                                level = 7.5f;
                            }
                            String lat = activity.cityList.get(position).getLat();
                            String lng = activity.cityList.get(position).getLng();
                            // Builds a camera at the parsed coordinates with the chosen zoom and
                            // zero tilt and bearing; lat and lng arrive as strings and are
                            // converted by TextUtils2.parseTemperature.
                            CameraUpdate updata = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(TextUtils2.parseTemperature("", lat, lat), TextUtils2.parseTemperature("", lng, lng)), level, 0, 0));
                            AMap map = ((ActivityChinaWeatherMapBinding) activity.binding).mapView.getMap();
                            // Without a map the camera stays put, though the title, header and
                            // view model were already updated.
                            if (map != null) {
                                map.moveCamera(updata);
                            }
                        }
                    }

                    // Reports the click to the analytics helper on every tap, even when no
                    // listener is set or the position was rejected.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
    }

}
