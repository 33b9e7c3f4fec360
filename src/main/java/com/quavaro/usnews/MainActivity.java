/*
 * Fetches flight entries as JSON from FLIGHT_URL, lists them and opens a FragmentFlight for the
 * tapped row. onCreate sets the click handler and, only when a network is up, runs getFlight.
 * getFlight downloads in the background, then fills three parallel lists whose indices match the
 * list positions.
 */
package com.quavaro.usnews;

import static com.util.Constant.*;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity {

    /**
     * The two arrays are paired by index: the name field at j labels the link field at j.
     */
    private static final String[] FLIGHT_NAMES = {FLIGHT_NAME1, FLIGHT_NAME2, FLIGHT_NAME3, FLIGHT_NAME4, FLIGHT_NAME5, FLIGHT_NAME6, FLIGHT_NAME7};
    private static final String[] FLIGHT_LINKS = {FLIGHT_LINK1, FLIGHT_LINK2, FLIGHT_LINK3, FLIGHT_LINK4, FLIGHT_LINK5, FLIGHT_LINK6, FLIGHT_LINK7};
    ListView listView;
    /**
     * The three lists always grow together in onPostExecute, so one index gives a row's id, label
     * and link.
     */
    ArrayList<String> flightIds = new ArrayList<>(), flightNames = new ArrayList<>(), flightLinks = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Putting the replacement on the back stack lets Back return to the list instead
                // of leaving the activity.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, FragmentFlight.newInstance(flightIds.get(position), flightLinks.get(position)))
                        .addToBackStack(null)
                        .commit();
            }
        });
        // With no network nothing is fetched and no toast is shown, so the list stays empty.
        if (JsonUtils.isNetworkAvailable(MainActivity.this)) {
            new getFlight().execute(FLIGHT_URL);
        }
    }

    private class getFlight extends AsyncTask<String, Void, String> {

        protected String doInBackground(String... args) {
            return JsonUtils.getJSONString(args[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // Null means the fetch threw and an empty string means an empty body; both end in the
            // no_data toast.
            if ((result != null) && (result.length() != 0)) {
                try {
                    JSONArray jsonArray = new JSONObject(result).getJSONArray(ARRAY_NAME);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objJson = jsonArray.getJSONObject(i);
                        // Each non-empty link field of one object becomes its own row carrying
                        // that object's id. For example, two filled link fields and one empty one
                        // give two rows with the same id.
                        for (int j = 0; j < FLIGHT_LINKS.length; j++) {
                            if (objJson.optString(FLIGHT_LINKS[j]).length() != 0) {
                                flightIds.add(objJson.getString(FLIGHT_ID));
                                flightNames.add(objJson.optString(FLIGHT_NAMES[j]));
                                flightLinks.add(objJson.getString(FLIGHT_LINKS[j]));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This is reached even after a JSONException, so rows parsed before the failure
                // are still shown.
                listView.setAdapter(new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, flightNames));
            } else {
                Toast.makeText(MainActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
