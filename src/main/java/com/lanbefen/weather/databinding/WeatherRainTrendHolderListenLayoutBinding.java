/*
 * Binds the listen variant of the rain-trend layout, whose root is a BLConstraintLayout and which
 * has an extra detail image beyond the plain rain-trend views. The static bind method resolves
 * twelve views: the root plus eleven children found by ID in a fixed order. When all are present,
 * it hands them to the constructor. The first lookup that returns null decides which resource name
 * goes into the NullPointerException thrown at the end. Fields are final and set once in the
 * constructor, so a binding always reflects the view tree it was built from.
 */
package com.lanbefen.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.obraren.tools.view.textview.RegularTextView;
import com.lanbefen.weather.R;

import unnamed.StringDecoder;

public final class WeatherRainTrendHolderListenLayoutBinding implements ViewBinding {
    @NonNull
    public final BLConstraintLayout rootView;
    @NonNull
    public final FrameLayout flLayout;
    @NonNull
    public final ImageView ivDetailImg;
    @NonNull
    public final ImageView ivRainyDayDate;
    @NonNull
    public final TextView textView32;
    @NonNull
    public final TextView tvDay1;
    @NonNull
    public final TextView tvDay2;
    @NonNull
    public final TextView tvDay3;
    @NonNull
    public final TextView tvDay4;
    @NonNull
    public final TextView tvRainDetails;
    @NonNull
    public final TextView tvRainTitle;
    @NonNull
    public final TextView tvRainyDayDate;

    /**
     * textView32 is accepted as a RegularTextView but stored in a TextView field. Users of the
     * binding see only the TextView type.
     */
    public WeatherRainTrendHolderListenLayoutBinding(@NonNull BLConstraintLayout rootView, @NonNull FrameLayout flLayout, @NonNull ImageView ivDetailImg, @NonNull ImageView ivRainyDayDate, @NonNull RegularTextView textView32, @NonNull TextView tvDay1, @NonNull TextView tvDay2, @NonNull TextView tvDay3, @NonNull TextView tvDay4, @NonNull TextView tvRainDetails, @NonNull TextView tvRainTitle, @NonNull TextView tvRainyDayDate) {
        this.rootView = rootView;
        this.flLayout = flLayout;
        this.ivDetailImg = ivDetailImg;
        this.ivRainyDayDate = ivRainyDayDate;
        this.textView32 = textView32;
        this.tvDay1 = tvDay1;
        this.tvDay2 = tvDay2;
        this.tvDay3 = tvDay3;
        this.tvDay4 = tvDay4;
        this.tvRainDetails = tvRainDetails;
        this.tvRainTitle = tvRainTitle;
        this.tvRainyDayDate = tvRainyDayDate;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        // Returns the root typed as BLConstraintLayout, the same object bind cast from its
        // argument.
        return this.rootView;
    }

    @NonNull
    public static WeatherRainTrendHolderListenLayoutBinding bind(@NonNull View rootView) {
        // Assigned only when a lookup fails. It holds the first ID, in lookup order, that was not
        // found.
        int missingId;
        FrameLayout flLayout = rootView.findViewById(R.id.fl_layout);
        if (flLayout != null) {
            // Looked up second, right after fl_layout. If both iv_detail_img and later views are
            // absent, iv_detail_img is the one reported.
            ImageView ivDetailImg = rootView.findViewById(R.id.iv_detail_img);
            if (ivDetailImg != null) {
                ImageView ivRainyDayDate = rootView.findViewById(R.id.iv_rainyDayDate);
                if (ivRainyDayDate != null) {
                    // The generic findViewById infers RegularTextView here. A view with this ID
                    // that is some other TextView type causes a ClassCastException instead of the
                    // missing-view error.
                    RegularTextView textView32 = rootView.findViewById(R.id.textView32);
                    if (textView32 != null) {
                        TextView tvDay1 = rootView.findViewById(R.id.tv_day1);
                        if (tvDay1 != null) {
                            TextView tvDay2 = rootView.findViewById(R.id.tv_day2);
                            if (tvDay2 != null) {
                                TextView tvDay3 = rootView.findViewById(R.id.tv_day3);
                                if (tvDay3 != null) {
                                    TextView tvDay4 = rootView.findViewById(R.id.tv_day4);
                                    if (tvDay4 != null) {
                                        TextView tvRainDetails = rootView.findViewById(R.id.tv_rainDetails);
                                        if (tvRainDetails != null) {
                                            TextView tvRainTitle = rootView.findViewById(R.id.tv_rainTitle);
                                            if (tvRainTitle != null) {
                                                TextView tvRainyDayDate = rootView.findViewById(R.id.tv_rainyDayDate);
                                                if (tvRainyDayDate != null) {
                                                    // The root cast runs only after all eleven children
                                                    // are found. A root of the wrong type raises
                                                    // ClassCastException at this point.
                                                    return new WeatherRainTrendHolderListenLayoutBinding(((BLConstraintLayout)rootView), flLayout, ivDetailImg, ivRainyDayDate, textView32, tvDay1, tvDay2, tvDay3, tvDay4, tvRainDetails, tvRainTitle, tvRainyDayDate);
                                                }

                                                // Reached when every view but tv_rainyDayDate was
                                                // found. Each outer else below handles one earlier
                                                // lookup in the same way.
                                                missingId = R.id.tv_rainyDayDate;
                                            } else {
                                                missingId = R.id.tv_rainTitle;
                                            }
                                        } else {
                                            missingId = R.id.tv_rainDetails;
                                        }
                                    } else {
                                        missingId = R.id.tv_day4;
                                    }
                                } else {
                                    missingId = R.id.tv_day3;
                                }
                            } else {
                                missingId = R.id.tv_day2;
                            }
                        } else {
                            missingId = R.id.tv_day1;
                        }
                    } else {
                        missingId = R.id.textView32;
                    }
                } else {
                    missingId = R.id.iv_rainyDayDate;
                }
            } else {
                missingId = R.id.iv_detail_img;
            }
        } else {
            missingId = R.id.fl_layout;
        }

        // Converts the failing ID to its full resource name. Resources.NotFoundException is raised
        // if the ID is unknown to these resources.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Always thrown on the failure path. The message is a looked-up prefix followed by the
        // resource name of the first absent view.
        throw (new NullPointerException(StringDecoder.lookup("").concat(resourceName)));
    }
}
