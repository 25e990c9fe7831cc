/*
 * Shows the backend's solar terms as plain text. onCreate asks SolarTermRepository for the list
 * and, on success, writes one line per term into a single TextView. On failure the view keeps
 * whatever the layout gives it.
 */
package com.lanbefen.calendar;

import android.os.Bundle;
import android.widget.TextView;

import com.lanbefen.calendar.net.bean.ChineseSolarTermBean;
import com.lanbefen.weather.R;
import com.quavanix.tools.activity.BaseLoadingActivity;
import com.telravik.tool.network.response.IResponse;

import java.util.ArrayList;

import unnamed.SolarTermRepository;

/** The list of the coming solar terms the backend serves: name, day and days until it, one a line. */
public class SolarTermsActivity extends BaseLoadingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_terms);
        TextView list = findViewById(R.id.tv_solar_terms_list);
        SolarTermRepository.getInstance().getSolarTerms(new IResponse<ArrayList<ChineseSolarTermBean>>() {
            @Override
            public void onSuccess(ArrayList<ChineseSolarTermBean> data) {
                // Each line is the name, the day and the days remaining, separated by spaces and
                // ended by a newline. Two terms give "A d1 5\nB d2 20\n", so the text always ends
                // with a line break.
                StringBuilder text = new StringBuilder();
                for (ChineseSolarTermBean term : data) {
                    text.append(term.getDesc()).append(' ').append(term.getDayStr()).append(' ')
                            .append(term.getDaysRemaining()).append('\n');
                }
                // The whole text is set once, after the loop.
                list.setText(text);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }
}
