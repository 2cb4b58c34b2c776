/*
 * Draws each of the user's students' stops with a radius circle and each student's bus, and fills
 * a bottom bar with one student's name and ETA. onMapReady starts the chain: one request returns
 * the students, and the first becomes the selected one. For every student a stop marker is drawn
 * and a bus position is requested, either through a CalAmp login followed by its
 * last-known-position call or through the app's own bus endpoint. showBus adds the bus marker and
 * asks the Directions API for the driving time, but for the selected student only. Marker taps
 * change the selection or open a popup after asset and sanitization requests; all these callbacks
 * share the map, busMarkers and selectedStudentID.
 */
package com.dornevo.NovoTraxBus.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.dornevo.NovoTraxBus.Adapter.PopUpClass;
import com.dornevo.NovoTraxBus.Helper.AESCrypt;
import com.dornevo.NovoTraxBus.Helper.DateHelper;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterfaceCalAmp;
import com.dornevo.NovoTraxBus.Retrofit.GetLastSanitizationModelclass;
import com.dornevo.NovoTraxBus.Retrofit.GetMapTraxStudentsBusModelclass;
import com.dornevo.NovoTraxBus.Retrofit.GetStudentAssetAvailInBusModelclass;
import com.dornevo.NovoTraxBus.Retrofit.LastKnownModelClass;
import com.dornevo.NovoTraxBus.Retrofit.MapEtaModelClass;
import com.dornevo.NovoTraxBus.Retrofit.StudentWithMapInfoModelclass;
import com.dornevo.NovoTraxBus.databinding.ActivityMapsBinding;
import com.preference.PowerPreference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shows each student's stop (with its alert radius) and the student's bus on the map. A bus comes
 * from CalAmp's last known position when the student's map info names a calAmpDeviceID, otherwise
 * from Bus/GetMapTraxStudentsBus. The bottom bar names the chosen student (the first one, or the
 * one whose bus was tapped) and the bus's ETA to the stop.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Google's Directions API takes the key as a query parameter.
     */
    private static final String MAPS_API_KEY = "YOUR_MAPS_API_KEY";

    ActivityMapsBinding binding;
    /**
     * Null until onMapReady; every drawing method runs later, from callbacks of the request chain
     * started there or from marker taps.
     */
    private GoogleMap mMap;
    /**
     * A second Retrofit client on the Directions base URL; only getTimeETAMap is called on it.
     */
    ApiInterface directionsApi;
    /**
     * Holds no session itself; the CalAmp cookie from each login is passed as an argument to the
     * position call.
     */
    ApiInterfaceCalAmp calAmpApi;
    /**
     * Replaced by the server's list when students come back; the callbacks below are handed their
     * own record rather than looking it up here.
     */
    List<StudentWithMapInfoModelclass.Record> studentList = new ArrayList<>();
    /**
     * Bus markers carry their student's record as tag, like the stop markers; this list tells the
     * two apart.
     */
    List<Marker> busMarkers = new ArrayList<>();
    /**
     * The student named in the bottom bar.
     */
    Integer selectedStudentID;
    /**
     * Makes only the first stop with coordinates move the camera; later stops leave the view where
     * it is.
     */
    boolean cameraSet;
    /**
     * Stays null if construction throws below; studentName then catches the resulting exception
     * and shows the stored name unchanged.
     */
    AESCrypt aesCrypt;

    {
        // The instance initializer runs during construction, before onCreate, so the field is
        // ready for any callback.
        try {
            aesCrypt = new AESCrypt("AES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        // The bar is used without a null check, so the activity's theme must provide one.
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        // Each base URL can be overridden through a JVM system property, falling back to the
        // public host; Retrofit needs a base URL ending in a slash, as both defaults do.
        directionsApi = new Retrofit.Builder()
                .baseUrl(System.getProperty("novotrax.directions.url", "https://maps.googleapis.com/maps/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
        calAmpApi = new Retrofit.Builder()
                .baseUrl(System.getProperty("novotrax.calamp.url", "https://connect.calamp.com/connect/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterfaceCalAmp.class);

        // The map may be handed over at once, so everything it uses is set up above.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady may run later; the students are not requested until it does.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMarkerClickListener(this);
        // Students are fetched only once the map exists, because their callback draws on mMap at
        // once.
        getStudentswithMapInfo();
    }

    private void getStudentswithMapInfo() {
        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class)
                .getStudentswithMapInfo(PowerPreference.getDefaultFile().getString("token"))
                .enqueue(new Callback<StudentWithMapInfoModelclass>() {
                    @Override
                    public void onResponse(Call<StudentWithMapInfoModelclass> call, Response<StudentWithMapInfoModelclass> response) {
                        StudentWithMapInfoModelclass modelclass = response.body();
                        Log.d("TAG", "onResponse: StudentWithMapInfoModelclass status- " + new Gson().toJson(modelclass) + "   --code-" + response.code());
                        // An empty or missing record list is handled like a failure: the title
                        // shows the server's message or "No student found", the subtitle is
                        // cleared, and nothing is drawn.
                        if (modelclass != null && modelclass.status && modelclass.record != null && !modelclass.record.isEmpty()) {
                            studentList = modelclass.record;
                            // The selection is set before any bus request goes out, so the first
                            // bus answer for this student can already ask for an ETA.
                            StudentWithMapInfoModelclass.Record selected = studentList.get(0);
                            selectedStudentID = selected.studentID;
                            showStudentBar(selected);
                            // Each student gets its own stop and bus request; their answers can
                            // arrive in any order.
                            for (StudentWithMapInfoModelclass.Record record : studentList) {
                                showStop(record);
                                getBusPosition(record);
                            }
                        } else {
                            binding.TitleTv.setText(modelclass != null && !TextUtils.isEmpty(modelclass.message) ? modelclass.message : "No student found");
                            binding.SubTitleTv.setText("");
                        }
                    }

                    @Override
                    public void onFailure(Call<StudentWithMapInfoModelclass> call, Throwable t) {
                        Log.e("TAG", "onFailure: getStudentswithMapInfo " + t.getMessage());
                    }
                });
    }

    private String studentName(StudentWithMapInfoModelclass.Record record) {
        try {
            // Any exception, including one from a null name or a missing aesCrypt, falls back to
            // the stored text.
            return aesCrypt.decrypt(record.name);
        } catch (Exception e) {
            return record.name;
        }
    }

    /**
     * The subtitle holds the stop until the ETA of the bus is known.
     */
    private void showStudentBar(StudentWithMapInfoModelclass.Record record) {
        binding.TitleTv.setText(studentName(record));
        binding.SubTitleTv.setText(record.stopName);
    }

    /**
     * The stop marker, and a circle of the student's radius (miles, as SetRadiusActivity saves
     * it) around it. The camera goes to the first stop.
     */
    private void showStop(StudentWithMapInfoModelclass.Record record) {
        // A stop missing either coordinate gets no marker, circle or camera move, and getEta also
        // skips it.
        if (record.stopLat == null || record.stopLong == null) {
            return;
        }
        LatLng stop = new LatLng(record.stopLat, record.stopLong);
        Marker marker = mMap.addMarker(new MarkerOptions().position(stop).title(record.stopName));
        // The tag lets onMarkerClick recover the student from whichever marker is tapped.
        marker.setTag(record);
        try {
            // 1 mile = 5280 ft = 1609.344 m.
            double radius = Double.parseDouble(record.radius) * 1609.344;
            mMap.addCircle(new CircleOptions().center(stop).radius(radius)
                    .strokeColor(Color.BLUE).fillColor(Color.parseColor("#50C1C1C3")).strokeWidth(2));
        } catch (NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }
        if (!cameraSet) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(stop, 14));
            cameraSet = true;
        }
    }

    private void getBusPosition(StudentWithMapInfoModelclass.Record record) {
        // calAmpDeviceID is untyped; null or an empty text form counts as absent and routes to the
        // app's own bus endpoint.
        if (record.calAmpDeviceID != null && !record.calAmpDeviceID.toString().isEmpty()) {
            // Gson reads a numeric id as a Double: 4512 arrives as 4512.0.
            String deviceID = record.calAmpDeviceID instanceof Number
                    ? String.valueOf(((Number) record.calAmpDeviceID).longValue())
                    : record.calAmpDeviceID.toString();
            // Both paths end in showBus only when they find a position; otherwise no bus marker
            // appears and no message is shown.
            getCalAmpPosition(record, deviceID);
        } else {
            getMapTraxBus(record);
        }
    }

    private void getMapTraxBus(final StudentWithMapInfoModelclass.Record record) {
        // Asked by studentID; the answer may list several vehicles.
        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class)
                .getMapTraxStudentsBus(PowerPreference.getDefaultFile().getString("token"), record.studentID)
                .enqueue(new Callback<GetMapTraxStudentsBusModelclass>() {
                    @Override
                    public void onResponse(Call<GetMapTraxStudentsBusModelclass> call, Response<GetMapTraxStudentsBusModelclass> response) {
                        GetMapTraxStudentsBusModelclass modelclass = response.body();
                        Log.d("TAG", "onResponse: GetMapTraxStudentsBusModelclass status- " + new Gson().toJson(modelclass) + "   --code-" + response.code());
                        // Any null, false or empty part ends here silently, leaving the student
                        // without a bus marker.
                        if (modelclass == null || modelclass.status == null || !modelclass.status
                                || modelclass.record == null || modelclass.record.isEmpty()) {
                            return;
                        }
                        // The student's own vehicle, else the first one given.
                        GetMapTraxStudentsBusModelclass.Record bus = modelclass.record.get(0);
                        for (GetMapTraxStudentsBusModelclass.Record item : modelclass.record) {
                            if (Boolean.TRUE.equals(item.myVehicle)) {
                                bus = item;
                                break;
                            }
                        }
                        // A vehicle lacking either coordinate is not drawn; teamName becomes the
                        // marker title.
                        if (bus.lat != null && bus._long != null) {
                            showBus(record, new LatLng(bus.lat, bus._long), bus.teamName);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetMapTraxStudentsBusModelclass> call, Throwable t) {
                        Log.e("TAG", "onFailure: getMapTraxStudentsBus " + t.getMessage());
                    }
                });
    }

    /**
     * Logs in to CalAmp with the credentials the login stored; the session cookie it sets goes
     * with the last known position request.
     */
    private void getCalAmpPosition(final StudentWithMapInfoModelclass.Record record, final String deviceID) {
        // Credentials are read from what the login stored, empty when the server gave none; each
        // bus lookup repeats this login.
        calAmpApi.getCalAmpuserLoginCalAmp(PowerPreference.getDefaultFile().getString("calAmpUserName"),
                PowerPreference.getDefaultFile().getString("calAmpPassword"))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Only the name=value part of each Set-Cookie header is sent back.
                        StringBuilder cookie = new StringBuilder();
                        // E.g. headers "A=1; Path=/" and "B=2; HttpOnly" join into the cookie
                        // "A=1; B=2".
                        for (String setCookie : response.headers().values("Set-Cookie")) {
                            if (cookie.length() > 0) {
                                cookie.append("; ");
                            }
                            // A header with no semicolon is kept whole.
                            cookie.append(setCookie.split(";")[0]);
                        }
                        Log.d("TAG", "onResponse: CalAmp login --code-" + response.code());
                        // A refused login, or one that set no cookie, ends here without a position
                        // request.
                        if (!response.isSuccessful() || cookie.length() == 0) {
                            return;
                        }
                        getLastKnownPosition(record, deviceID, cookie.toString());
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Log.e("TAG", "onFailure: CalAmp login " + t.getMessage());
                    }
                });
    }

    private void getLastKnownPosition(final StudentWithMapInfoModelclass.Record record, String deviceID, String cookie) {
        // The cookie goes with the device id as an argument of this call.
        calAmpApi.getlastknownposition(deviceID, cookie).enqueue(new Callback<LastKnownModelClass>() {
            @Override
            public void onResponse(Call<LastKnownModelClass> call, Response<LastKnownModelClass> response) {
                LastKnownModelClass modelClass = response.body();
                Log.d("TAG", "onResponse: LastKnownModelClass --code-" + response.code());
                if (modelClass == null || modelClass.response == null || modelClass.response.results == null
                        || modelClass.response.results.isEmpty()) {
                    return;
                }
                // Only the first result's event is used.
                LastKnownModelClass.AvlEvent event = modelClass.response.results.get(0).avlEvent;
                if (event != null && event.latitude != null && event.longitude != null) {
                    // The device name becomes the marker title.
                    showBus(record, new LatLng(event.latitude, event.longitude), event.deviceName);
                }
            }

            @Override
            public void onFailure(Call<LastKnownModelClass> call, Throwable t) {
                Log.e("TAG", "onFailure: getlastknownposition " + t.getMessage());
            }
        });
    }

    private void showBus(StudentWithMapInfoModelclass.Record record, LatLng position, String title) {
        Marker marker = mMap.addMarker(new MarkerOptions().position(position).title(title));
        // Tag and list entry together mark this as a bus marker for onMarkerClick.
        marker.setTag(record);
        busMarkers.add(marker);
        // Objects.equals handles a null studentID on either side; two nulls count as a match.
        if (Objects.equals(record.studentID, selectedStudentID)) {
            getEta(record, position);
        }
    }

    /**
     * Driving time from the bus to the student's stop, shown as the subtitle.
     */
    private void getEta(final StudentWithMapInfoModelclass.Record record, LatLng bus) {
        // Without stop coordinates there is no destination, so the subtitle keeps the stop name.
        if (record.stopLat == null || record.stopLong == null) {
            return;
        }
        // Origin and destination go as "lat,lng" text, e.g. "40.1,-75.2" to "40.2,-75.3".
        directionsApi.getTimeETAMap(bus.latitude + "," + bus.longitude, record.stopLat + "," + record.stopLong,
                "driving", MAPS_API_KEY).enqueue(new Callback<MapEtaModelClass>() {
            @Override
            public void onResponse(Call<MapEtaModelClass> call, Response<MapEtaModelClass> response) {
                MapEtaModelClass eta = response.body();
                Log.d("TAG", "onResponse: MapEtaModelClass status- " + new Gson().toJson(eta) + "   --code-" + response.code());
                // An answer for a student no longer chosen is dropped.
                if (eta == null || eta.routes == null || eta.routes.isEmpty() || eta.routes.get(0).legs == null
                        || eta.routes.get(0).legs.isEmpty() || eta.routes.get(0).legs.get(0).duration == null
                        || !Objects.equals(record.studentID, selectedStudentID)) {
                    return;
                }
                // Only the first leg of the first route is read.
                binding.SubTitleTv.setText("ETA: " + eta.routes.get(0).legs.get(0).duration.text);
            }

            @Override
            public void onFailure(Call<MapEtaModelClass> call, Throwable t) {
                Log.e("TAG", "onFailure: getTimeETAMap " + t.getMessage());
            }
        });
    }

    /**
     * A bus opens its popup with the student's assets in it; a stop opens the student's popup,
     * whose message button writes to the driver. Both show the bus's last sanitization, and both
     * store the student's driver and team for BoloActivity's "Messaging" mode.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers without a student record tag return false, leaving the tap to the map's default
        // handling.
        if (!(marker.getTag() instanceof StudentWithMapInfoModelclass.Record)) {
            return false;
        }
        StudentWithMapInfoModelclass.Record record = (StudentWithMapInfoModelclass.Record) marker.getTag();
        // Each value is stored only when present, so a student without one leaves the previously
        // stored value in place.
        if (record.driverTransporterID != null) {
            PowerPreference.getDefaultFile().putString("driverTransporterID", String.valueOf(record.driverTransporterID));
        }
        if (record.driverTeamID != null) {
            PowerPreference.getDefaultFile().putInt("teamid", record.driverTeamID);
        }
        // A bus tap moves the selection to that student: the bar is rewritten, an ETA from the
        // tapped marker's position is requested, and the asset request leads on to the popup.
        if (busMarkers.contains(marker)) {
            selectedStudentID = record.studentID;
            showStudentBar(record);
            getEta(record, marker.getPosition());
            getStudentAssets(record);
        } else {
            // A stop tap skips the assets, passing null with "1" for the message layout.
            getLastSanitization(record, null, "1");
        }
        // Returning true consumes the tap, so the map does not also run its default marker
        // handling.
        return true;
    }

    private void getStudentAssets(final StudentWithMapInfoModelclass.Record record) {
        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class)
                .GetStudentAssetAvailInBus(PowerPreference.getDefaultFile().getString("token"), record.studentID)
                .enqueue(new Callback<GetStudentAssetAvailInBusModelclass>() {
                    @Override
                    public void onResponse(Call<GetStudentAssetAvailInBusModelclass> call, Response<GetStudentAssetAvailInBusModelclass> response) {
                        GetStudentAssetAvailInBusModelclass assets = response.body();
                        Log.d("TAG", "onResponse: GetStudentAssetAvailInBusModelclass status- " + new Gson().toJson(assets) + "   --code-" + response.code());
                        // A null body shows a toast and no popup; no sanitization request is made.
                        if (assets == null) {
                            Toast.makeText(MapsActivity.this, "Unable to load the assets", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // PopUpClass lists every record, so no record means an empty list.
                        if (assets.record == null) {
                            assets.record = new ArrayList<>();
                        }
                        // "0" selects the asset list in the popup.
                        getLastSanitization(record, assets, "0");
                    }

                    @Override
                    public void onFailure(Call<GetStudentAssetAvailInBusModelclass> call, Throwable t) {
                        Log.e("TAG", "onFailure: GetStudentAssetAvailInBus " + t.getMessage());
                    }
                });
    }

    /**
     * studentDriver is PopUpClass's switch: "1" shows the message button, anything else the asset
     * list.
     */
    private void getLastSanitization(final StudentWithMapInfoModelclass.Record record,
                                     final GetStudentAssetAvailInBusModelclass assets, final String studentDriver) {
        // The popup waits for this answer, but both outcomes show it, so a sanitization error only
        // leaves the date blank.
        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class)
                .getLastSanitization(PowerPreference.getDefaultFile().getString("token"), record.vehicleID)
                .enqueue(new Callback<GetLastSanitizationModelclass>() {
                    @Override
                    public void onResponse(Call<GetLastSanitizationModelclass> call, Response<GetLastSanitizationModelclass> response) {
                        GetLastSanitizationModelclass modelclass = response.body();
                        Log.d("TAG", "onResponse: GetLastSanitizationModelclass status- " + new Gson().toJson(modelclass) + "   --code-" + response.code());
                        String lastSanitized = "";
                        // Without a record or a date the popup gets an empty text.
                        if (modelclass != null && modelclass.record != null && !TextUtils.isEmpty(modelclass.record.dateOfSanitization)) {
                            Date date = DateHelper.dateFromServerStr(modelclass.record.dateOfSanitization);
                            // A date DateHelper cannot parse is shown as the raw server text
                            // rather than dropped.
                            lastSanitized = date != null ? DateHelper.getReadableDate(date) : modelclass.record.dateOfSanitization;
                        }
                        showPopup(record, assets, studentDriver, lastSanitized);
                    }

                    @Override
                    public void onFailure(Call<GetLastSanitizationModelclass> call, Throwable t) {
                        Log.e("TAG", "onFailure: getLastSanitization " + t.getMessage());
                        showPopup(record, assets, studentDriver, "");
                    }
                });
    }

    private void showPopup(StudentWithMapInfoModelclass.Record record, GetStudentAssetAvailInBusModelclass assets,
                           String studentDriver, String lastSanitized) {
        // Answers can arrive after the user has left; no popup is shown on a finishing activity.
        if (isFinishing()) {
            return;
        }
        // Picasso refuses an empty path but takes null and shows the placeholder.
        String image = TextUtils.isEmpty(record.profileImage) ? null : record.profileImage;
        // A null stop name is passed as empty text; assets is null on the stop-tap path, where
        // studentDriver is "1".
        new PopUpClass().showPopupWindow(binding.getRoot(), assets, MapsActivity.this, studentName(record),
                record.tripActive, image, record.stopName == null ? "" : record.stopName, studentDriver, lastSanitized);
    }
}
