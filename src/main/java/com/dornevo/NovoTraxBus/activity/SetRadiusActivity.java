/*
 * Lets the user pick a student, see that student's bus stop on a map inside a shaded circle,
 * resize the circle with a seek bar counted in feet, and send the radius to the server in miles.
 * onCreate wires the views and then starts three async steps that finish in any order: the
 * permission request, map loading and the student fetch. The map and the student list can each
 * arrive first, so both onItemSelected and onMapReady draw the stop once both are present. Shared
 * state is selectedLtlg (the current stop), inft (the current radius in feet, as text), and the
 * marker and circle that drawCircle creates once and then moves.
 */
package com.dornevo.NovoTraxBus.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dornevo.NovoTraxBus.Helper.AESCrypt;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.GetStudentswithRadiusModelclass;
import com.dornevo.NovoTraxBus.Retrofit.SaveRadiusModelclass;
import com.preference.PowerPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetRadiusActivity extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    TextView stopText;
    Button cancelbtn;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private Circle mCircle;
    SeekBar seekDistanceBar;
    Button btnsave;
    Spinner spinnerstudent;
    LatLng selectedLtlg;
    private Marker marker;
    List<String> studentNameList = new ArrayList<>();
    private List<GetStudentswithRadiusModelclass.Record> studentList = new ArrayList<>();
    /**
     * Current radius in feet, kept as text and starting at 20 feet. The spinner and the seek bar
     * both write it, and drawCircle and the save button read it back through Float.parseFloat.
     */
    String inft = "20";
    AESCrypt aesCrypt;

    /**
     * If key setup throws, aesCrypt stays null. The decrypt call in getStudentswithRadius then
     * throws and is caught, so raw names are shown.
     */
    public SetRadiusActivity() {
        try {
            aesCrypt = new AESCrypt("AES_KEY_PLACEHOLDER");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_radius);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        spinnerstudent = findViewById(R.id.spinnerstudent);
        seekDistanceBar = findViewById(R.id.seekDistanceBar);
        btnsave = findViewById(R.id.btnsave);
        stopText = findViewById(R.id.stopText);
        cancelbtn = findViewById(R.id.cancelbtn);
        cancelbtn.setOnClickListener(view -> finish());
        checkLocationPermission();
        initializeMaps();
        getStudentswithRadius();
        // The seek bar counts feet, so this maximum is 10560 / 5280 = 2 miles.
        seekDistanceBar.setMax(10560);
        btnsave.setOnClickListener(view -> {
            // studentList stays empty until the fetch succeeds, and until then the spinner has no
            // rows to pick from.
            if (studentList.isEmpty()){
                Toast.makeText(this, "Select student", Toast.LENGTH_SHORT).show();
            }else if (selectedLtlg == null){
                // The selected student's stop has no coordinates to save the radius around.
                Toast.makeText(this, "Stop location not found", Toast.LENGTH_SHORT).show();
            }else {
                // Spinner rows and studentList share indexes because the names were added in
                // record order from the same list.
                GetStudentswithRadiusModelclass.Record record = studentList.get(spinnerstudent.getSelectedItemPosition());
                StringBuilder sbRadius = new StringBuilder();
                // The save converts feet back to miles: "2640" gives 0.5 and the starting "20"
                // gives about 0.0037879. StringBuilder.append(float) uses Float.toString, so any
                // value under 0.001 mile (progress 1 to 5) is written in E notation, e.g. 1 foot
                // gives "1.8939394E-4".
                float miles = Float.parseFloat(inft) / 5280;
                sbRadius.append(miles);
                String radius = sbRadius.toString();
                // Sends the stop ID and student ID from the selected record together with the stop
                // coordinates that onItemSelected stored.
                saveRadiusApi(record.busStopID, selectedLtlg, radius , record.studentID);
            }
        });
        spinnerstudent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int i, long l) {
                Log.d("TAG", "onItemSelected: "+adapterView.getItemAtPosition(i));
                GetStudentswithRadiusModelclass.Record record = studentList.get(i);
                try {
                    // The record's radius is in miles, so it is multiplied by 5280: "0.5" becomes
                    // 2640.0 feet. A null radius makes parseFloat throw NullPointerException, and
                    // the seek bar then falls back to 0.
                    float feet = Float.parseFloat(record.radius) * 5280;
                    inft = String.valueOf(feet);
                    Log.d("TAG", record.radius+" - onItemSelected: inft-"+inft);
                    // setProgress clamps to 10560. It fires onProgressChanged only when the value
                    // changes, and that callback rewrites inft as a whole number and redraws
                    // around the previous stop, because selectedLtlg is only updated further down.
                    seekDistanceBar.setProgress((int) Float.parseFloat(inft));
                }catch (NullPointerException e) {
                    seekDistanceBar.setProgress(0);
                }
                // The stop name is shown even when the stop has no coordinates.
                stopText.setText(studentList.get(i).stopName);
                // Without stop coordinates there is no stop to save; the previous marker and circle
                // stay as they were.
                if (record.stopLat!=null&&record.stopLong!=null){
                    selectedLtlg = new LatLng(studentList.get(i).stopLat,studentList.get(i).stopLong);
                    // Zoom level 14 centres the camera on the student's stop.
                    CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(selectedLtlg.latitude,selectedLtlg.longitude),14);
                    // Before the map is ready, onMapReady shows the stop instead.
                    if (mMap != null)
                        mMap.animateCamera(center);
                    drawCircle(selectedLtlg, Float.parseFloat(inft),"spinnerStop");
                } else {
                    selectedLtlg = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        seekDistanceBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Log.d("TAG", "onProgressChanged: progress-"+i);
                // The progress value is taken directly as feet, e.g. 2640 means half a mile.
                inft = String.valueOf(i);
                // If no stop has been selected yet, drawCircle returns early without drawing.
                drawCircle(selectedLtlg, Float.parseFloat(inft),"SeekBar");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });



    }

    private void initializeMaps(){
        // getMapAsync calls onMapReady later, once the map fragment from the layout is ready.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        Log.d("TAG", "onMapReady: mMap "+mMap);
        // The student list may have come first: show the selected stop now.
        if (selectedLtlg != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedLtlg, 14));
            drawCircle(selectedLtlg, Float.parseFloat(inft), "mapReady");
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

        }
    }

    /**
     * Takes the radius in feet and draws the stop marker and circle in meters, e.g. 2640 ft ×
     * 0.3048 = 804.672 m. The marker and circle are each created on the first call that has both a
     * stop and a map. Later calls only move and resize them, so at most one of each exists. When
     * the circle is first created its centre comes from point, and afterwards from selectedLtlg.
     * type is used only in the log.
     */
    private void drawCircle(LatLng point, float progress ,String type){
       // Show the location marker
        if (marker!=null)
        marker.setVisible(true);
        // Convert feet to meters
        float redius = (float) (progress * 0.3048);
        Log.d("TAG", "onProgressChanged: progress drawCircle: "+ redius +" type "+type +" point-"+point +" selectedLtlg-"+selectedLtlg);

        // check if the location or the map is missing
        if (selectedLtlg==null || mMap==null) return;
        // Add or update the marker
        if (marker==null){
            marker = mMap.addMarker(new MarkerOptions().position(selectedLtlg));
        }
        else {
            marker.setPosition(selectedLtlg);
        }

        // check if circle is null
        if (mCircle==null){
            //Specifying the center, radius and stroke color and width of circle
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(point);
            circleOptions.radius(redius);
            circleOptions.strokeColor(Color.BLUE);
            // Colour strings with eight hex digits put alpha first, so the grey fill is partly
            // see-through.
            circleOptions.fillColor(Color.parseColor("#50C1C1C3"));
            circleOptions.strokeWidth(2);
            mCircle = mMap.addCircle(circleOptions); //Adding an updating circle to the location.
        }
        else{
            mCircle.setRadius(redius);
            mCircle.setCenter(selectedLtlg);
        }
    }

    /**
     * Returns true when fine location is already granted. Otherwise it asks for the permission and
     * returns false; when the system wants an explanation, it shows a dialog first and asks only
     * after OK. The answer comes back to onRequestPermissionsResult with request code 99. onCreate
     * ignores the return value.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)

                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(this)
                        .setTitle("Allow location permission")
                        .setMessage("allow location permission to access location")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //Prompt the user once explanation has been shown
                                ActivityCompat.requestPermissions(SetRadiusActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        })
                        .create()
                        .show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                    }
                }
            }

        }
    }

    private void getStudentswithRadius() {
        // The auth token saved in the default preference file is sent with the request.
        Call<GetStudentswithRadiusModelclass> call = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).getStudentswithRadius(PowerPreference.getDefaultFile().getString("token"));
        call.enqueue(new Callback<GetStudentswithRadiusModelclass>() {
            @Override
            public void onResponse(Call<GetStudentswithRadiusModelclass> call, Response<GetStudentswithRadiusModelclass> response) {
                GetStudentswithRadiusModelclass studentswithRadiusModelclass = response.body();
                Log.d("TAG", "onResponse: StudentWithMapInfoModelclass status- " + new Gson().toJson(studentswithRadiusModelclass));
                // A null body (such as a non-2xx response), a false status or a missing record
                // list leaves the spinner empty.
                if (studentswithRadiusModelclass != null && studentswithRadiusModelclass.status && studentswithRadiusModelclass.record!=null) {

                    // The names are added in the same order as the records, so spinner position i
                    // and studentList index i refer to the same student.
                    studentList = studentswithRadiusModelclass.record;
                    for (int i=0;i<studentswithRadiusModelclass.record.size();i++){
                        try {
                            studentNameList.add(aesCrypt.decrypt(studentswithRadiusModelclass.record.get(i).name));
                        }catch (Exception e){
                            studentNameList.add(studentswithRadiusModelclass.record.get(i).name);
                            e.printStackTrace();
                        }

                        Log.d("TAG", "onResponse: name"+studentswithRadiusModelclass.record.get(i).studentID);
                    }
                    spinnerstudent = findViewById(R.id.spinnerstudent);
                    ArrayAdapter dataAdapter  = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinner_item_custom, studentNameList);
                    // Giving the spinner a non-empty adapter makes it select the first row. That
                    // calls onItemSelected, which loads the first student's radius and stop.
                    spinnerstudent.setAdapter(dataAdapter);

                }

            }
            @Override
            public void onFailure(Call<GetStudentswithRadiusModelclass> call, Throwable t) {
                // A failed request only logs, so the list stays empty and saving shows "Select
                // student".
                Log.e("TAG", "onResponse: StudentWithMapInfoModelclass Error- " + call.toString() + t.getMessage());
            }
        });
    }

    /**
     * Builds the JSON body from the four values, with the point written as "latitude,longitude"
     * text, e.g. busStopID 12, point "40.1,-75.2", radius "0.5", studentID 7. It then posts the
     * body with the stored token.
     */
    private void saveRadiusApi(Integer id, LatLng point , String radious , Integer stuId) {
        String latLng = point.latitude+","+point.longitude;

        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("busStopID",id);
        paramObject.addProperty("point",latLng);
        paramObject.addProperty("radius",radious);
        paramObject.addProperty("studentID",stuId);

        Log.d("TAG", "saveRadiusApi:jsonObject "+paramObject.toString());
        Call<SaveRadiusModelclass> call = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).getsaveRadius(PowerPreference.getDefaultFile().getString("token"),paramObject);
        call.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {
                SaveRadiusModelclass saveRadiusModelclass = response.body();
                Log.d("TAG", "onResponse: SaveRadiusModelclass status- " + new Gson().toJson(saveRadiusModelclass)+"   --code-"+response.code());
                // A null body or a false status shows no message.
                if (saveRadiusModelclass != null && saveRadiusModelclass.status){
                    Toast.makeText(SetRadiusActivity.this, "Successfully Updated", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                Toast.makeText(SetRadiusActivity.this, "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
