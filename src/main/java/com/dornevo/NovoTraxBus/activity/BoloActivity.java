/*
 * Composes a text message with an optional photo or video attachment and the device's current
 * location, then posts it as a multipart request to one of three endpoints. The endpoint is chosen
 * by the "value" string that the launching Intent carries. onCreate reads that string into
 * heading, which sets the title, decides whether the recipient spinner shows and loads, and picks
 * which api method the send button calls. The EasyWayLocation listener keeps the latitude,
 * longitude and altitude fields current between onResume and onPause, and onActivityResult stores
 * the chosen media in path; the send methods read both at send time. One shared progress dialog is
 * shown before each request and hidden in that request's callbacks.
 */
package com.dornevo.NovoTraxBus.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;

import com.bumptech.glide.Glide;
import com.example.easywaylocation.EasyWayLocation;
import com.example.easywaylocation.Listener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.GetTransporterOfSameCampusModelclass;
import com.dornevo.NovoTraxBus.Retrofit.PostSendMsgBOLOModelclass;
import com.dornevo.NovoTraxBus.Retrofit.PostUserImageModelclass;
import com.preference.PowerPreference;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Listener so that EasyWayLocation delivers each fix to currentLocation on this
 * activity.
 */
public class BoloActivity extends AppCompatActivity implements Listener{

    Button sendbtn, cancelbtn;
    TextInputEditText desc,spinnerValET;
    ImageView imageview;
    ImageButton add, cross;
    TextView descriptionTV;
    SimpleArcDialog mDialog;
    /**
     * Server list of transporters, filled by getSpinnerList; its order is the spinner's order, so
     * a spinner index is also an index into this list.
     */
    ArrayList<GetTransporterOfSameCampusModelclass> getTransporterOfSameCampusModelclass;

    Bitmap bitmapProfileImage;
    Spinner spinnerstudent;
    /**
     * heading holds the Intent's "value" string and drives both setup and sending; latitude,
     * longitude and altitude are the last fix as strings and stay null until the first fix
     * arrives.
     */
    String heading,latitude,longitude,altitude,descid;
    TextInputLayout spinnerLayout;
    EasyWayLocation easyWayLocation;
    /**
     * Request codes matched in onActivityResult: IMAGE for the gallery picker and VIDEO for the
     * video picker, while IMAGEPICK tags the storage permission request.
     */
    Integer IMAGEPICK = 785, IMAGE = 77, VIDEO = 57;
    /**
     * Uri of the current attachment; set by onActivityResult, cleared by the cross button, and a
     * non-null value makes each send method build a file part from it.
     */
    Uri path = null;
    /**
     * Request codes for the camera photo and camera video intents, matched in onActivityResult.
     */
    Integer CAMERA_REQUEST = 876;
    Integer VIDEO_CAMERA_REQUEST = 86;
    /**
     * File part sent with each request; rebuilt from path whenever path is set, and cleared
     * together with path by the cross button so a later send goes without a file.
     */
    MultipartBody.Part body = null;
    /**
     * Index of the spinner item last selected, handed to the send methods as the recipient
     * position; stays 0 until a selection event sets it.
     */
    int selectedmsgposition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the app-wide default night mode to off before the layout is inflated, so this
        // screen renders in the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_bolo);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        sendbtn = findViewById(R.id.send);
        desc = findViewById(R.id.desc);
        imageview = findViewById(R.id.imageview);
        add = findViewById(R.id.add);
        cross = findViewById(R.id.cross);
        descriptionTV = findViewById(R.id.descriptionTV);
        // Passes this activity as both context and listener; updates do not start here but in
        // onResume.
        easyWayLocation = new EasyWayLocation(this, false, this);
        cancelbtn = findViewById(R.id.cancel);
        spinnerstudent = findViewById(R.id.spinnerstudent);
        spinnerLayout = findViewById(R.id.spinnerLayout);
        spinnerValET = findViewById(R.id.spinnerValET);

        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The dialog cannot be dismissed by touch or back, so while a request runs only the
        // Retrofit callbacks close it.
        mDialog = new SimpleArcDialog(BoloActivity.this);
        ArcConfiguration configuration = new ArcConfiguration(BoloActivity.this);
        mDialog.setConfiguration(configuration);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);



        Intent intent = getIntent();
        if (intent != null) {
            // The same string is matched again in the send button, so the case labels here and
            // there must stay identical.
            heading = intent.getStringExtra("value");
            descriptionTV.setText(heading);

            switch (heading){
                case "BOLO":
                    setTitle("BOLO");
                    // BOLO posts no recipient, so the recipient picker is hidden.
                    spinnerstudent.setVisibility(View.GONE);
                    spinnerLayout.setVisibility(View.GONE);
                    break;
                case "Send Email":
                    setTitle("Send Email");
                    spinnerstudent.setVisibility(View.VISIBLE);
                    spinnerLayout.setVisibility(View.VISIBLE);
                    // Email needs a recipient, so the picker is shown and its items load
                    // asynchronously from the server.
                    getSpinnerList(true);
                    break;
                // Messaging leaves the picker's visibility as the layout defines it;
                // apiSendMessages takes its recipient from a stored preference instead.
                case "Messaging":
                    setTitle("Messages");
                    break;
                }

        }

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the attachment: swaps the add and cross buttons back, clears the preview
                // and nulls both path and body so the next send carries no file.
                imageloaded(false);
                imageview.setImageDrawable(null);
                path = null;
                body = null;
            }
        });


        sendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed text, so input of only spaces counts as empty and is rejected before any
                // request is made.
                String mtext=desc.getText().toString().trim();
                if (mtext.equals("")){
                    Toast.makeText(BoloActivity.this, "Please Enter Descripton", Toast.LENGTH_SHORT).show();
                }else {
                    // Dispatches on heading; a heading that matches none of the three labels sends
                    // nothing.
                    switch (heading){
                        case "BOLO":
                            apiBolo(mtext);
                            break;
                        case "Send Email":
                            apiSendEmail(mtext,selectedmsgposition);
                            break;
                        case "Messaging":
                            apiSendMessages(mtext,selectedmsgposition);
                            break;
                        }
            }
        }
        });


        spinnerValET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text field only mirrors the selection; tapping it or its layout opens the
                // spinner's dropdown.
                spinnerstudent.performClick();
            }
        });

        spinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerstudent.performClick();
            }
        });

        spinnerstudent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Copies the chosen transporter name into the visible text field and keeps its
                // index for the recipient lookup in apiSendEmail.
                Object value = adapterView.getItemAtPosition(i);
                spinnerValET.setText(value.toString());
                Log.d("TAG", "onItemSelected: " + value);
                selectedmsgposition=i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //Here we will check the permission if they are granted
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permissions are requested only when both storage permissions are denied; if
                // either one is granted the code goes straight to selectImage.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //If permissions are not granted we will ask the user to grant the permissions,
                    //telling first why when the user denied them before
                    if (ActivityCompat.shouldShowRequestPermissionRationale(BoloActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(BoloActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE))
                    {
                        // The explanatory toast appears only when the system asks for a rationale
                        // on both permissions, which happens after an earlier denial.
                        Toast.makeText(BoloActivity.this, "allow storage permission to add a file", Toast.LENGTH_SHORT).show();
                    }
                    ActivityCompat.requestPermissions(BoloActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, IMAGEPICK);
                } else {
                    //Permissions are already granted
                    Log.d("Else", "Else");
                    selectImage();
                }
            }
        });
    }

    /**
     * Builds the BOLO multipart request from the text, the optional file, the last location fix
     * and the stored team id, then posts it with the stored token.
     */
    private void apiBolo(String mtext) {

        //Adding files
        if (path != null) {
            // Resolves the content Uri to a filesystem path through getRealPathFromURI;
            // requireNonNull throws NullPointerException when the resolver reports no MIME type,
            // and that happens before the dialog is shown.
            File file = new File(getRealPathFromURI(path));
            RequestBody requestBody = RequestBody.create(MediaType.parse(Objects.requireNonNull(getContentResolver().getType(path))), file);
            body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        }

        MultipartBody.Part msgTextBody = MultipartBody.Part.createFormData("msgText", mtext);
        MultipartBody.Part tolongitude=null,tolatitite=null,toAltitude=null,teamID=null;
        // The three parts are created in order, so a NullPointerException on one leaves it and any
        // later part null; before the first fix all three coordinates are null.
        try {
            tolongitude = MultipartBody.Part.createFormData("ToLongitude", longitude);
            tolatitite = MultipartBody.Part.createFormData("ToLatitude", latitude);
            toAltitude = MultipartBody.Part.createFormData("ToAltitude", altitude);
        }catch (NullPointerException e){
        }

        try {
            // Team id is read as an int from the default preference file under "teamid".
            teamID = MultipartBody.Part.createFormData("TeamID", String.valueOf(PowerPreference.getDefaultFile().getInt("teamid")));

        }catch (NullPointerException e){
        }

        // Shown right before enqueueing; both callbacks hide it, so it closes on success, on an
        // error code and on a network failure.
        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        retrofit2.Call<PostSendMsgBOLOModelclass> call = apiInterface.postSendMsgBOLO(PowerPreference.getDefaultFile().getString("token"), body, tolatitite,tolongitude, toAltitude, msgTextBody, teamID);
        call.enqueue(new Callback<PostSendMsgBOLOModelclass>() {
            @Override
            public void onResponse(retrofit2.Call<PostSendMsgBOLOModelclass> call, Response<PostSendMsgBOLOModelclass> response) {
                PostSendMsgBOLOModelclass postSendMsgBOLOModelclass =response.body();
                Log.d("TAG", "onResponse: postSendMsgBOLOModelclass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // Only HTTP 200 counts as success and shows the server's message field; any other
                // code, including other 2xx codes, gets the generic retry toast.
                if (response.code() ==200) {
                    Toast.makeText(BoloActivity.this, ""+postSendMsgBOLOModelclass.message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BoloActivity.this, "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
                }
                mDialog.hide();
            }

            @Override
            public void onFailure(Call<PostSendMsgBOLOModelclass> call, Throwable t) {
                // A network failure closes the dialog without any message to the user.
                mDialog.hide();
            }
        });
    }

    @Override
    public void currentLocation(Location location) {
        String msg = location.getLatitude()
                + " , "
                + location.getLongitude();
        // Each fix overwrites all three fields with decimal strings, for example a latitude of
        // 12.5 becomes "12.5"; the send methods read whatever fix is latest when Send is tapped.
        altitude = String.valueOf(location.getAltitude());
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location updates run only while the screen is visible; after onPause the fields keep
        // their last values.
        easyWayLocation.startLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        easyWayLocation.endUpdates();
    }

    /**
     * Turning location on or cancelling it needs no action here; the fields simply keep their
     * previous values.
     */
    @Override
    public void locationOn() {
    }

    @Override
    public void locationCancelled() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the location settings dialog result to EasyWayLocation, then falls through to
        // the media checks below.
        if (requestCode == EasyWayLocation.LOCATION_SETTING_REQUEST_CODE) {
            easyWayLocation.onActivityResult(resultCode);
        }

        Log.d("Location_Sample_Logs", "onActivityResult: requestCode - "+requestCode+"  resultCode- "+resultCode+" data-"+String.valueOf(data!=null));
        // Gallery image: path becomes the picked content Uri, the decoded bitmap goes into
        // bitmapProfileImage (an IOException is only logged), and Picasso scales the preview to
        // fit the view.
        if (requestCode == IMAGE && resultCode == RESULT_OK && data != null) {

            path = data.getData();
            try {
                bitmapProfileImage = MediaStore.Images.Media.getBitmap(getContentResolver(), path);

            } catch (IOException e) {
                e.printStackTrace();
            }
            Picasso.get().load(path).fit().centerInside().into(imageview);
            imageloaded(true);
            Log.d("path", "onActivityResult: path-" + path);
            Log.d("TAG", "uploadFile:getRealPathFromURI- "+getRealPathFromURI(path));
        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK && data != null) {
            imageloaded(true);
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            imageview.setImageBitmap(photo);
            File outdir = new File(getApplicationContext().getFilesDir().getPath() + "FitnessGirlcounter.jpg");
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(outdir));
            } catch (FileNotFoundException e) {
                Log.d("TAG", "onClick:FileNotFoundException- " + e.getMessage());
                e.printStackTrace();
            }
            photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Converts the saved file path to a MediaStore content Uri so the send methods can
            // resolve it the same way as a gallery pick.
            path = getImageContentUri(getApplicationContext(), outdir.getPath());
            Log.d("Location_Sample_Logs", "onActivityResult: path- "+path);
        } else if (requestCode == VIDEO_CAMERA_REQUEST && resultCode == RESULT_OK && data != null) {
            Uri videoUri = data.getData();
            path = videoUri;
            Log.d("Location_Sample_Logs", "onActivityResult: video- "+videoUri);
            imageloaded(true);
            Glide.with(getApplicationContext()).load(videoUri).into(imageview);
        } else if (requestCode == VIDEO && resultCode == RESULT_OK && data != null) {
            Uri videoSelectedUri = data.getData();
            path = videoSelectedUri;
            Log.d("Location_Sample_Logs", "onActivityResult: videoSelected - "+videoSelectedUri);
            imageloaded(true);
            Glide.with(getApplicationContext()).load(videoSelectedUri).into(imageview);
            Log.d("path", "onActivityResult: path-" + path);
            Log.d("TAG", "uploadFile:getRealPathFromURI- "+getRealPathFromURI(path));
        }
    }

    /**
     * Opens the image collection picker inside a chooser; the result comes back under IMAGE.
     */
    private void showfilechooser() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(Intent.createChooser(intent, "Select Picture"), IMAGE);
    }


    /**
     * true hides add and shows cross, false does the reverse; INVISIBLE keeps each button's layout
     * space so nothing shifts when they swap.
     */
    public void imageloaded(Boolean flag) {
        if (flag) {
            add.setVisibility(View.INVISIBLE);
            cross.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.VISIBLE);
            cross.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Queries the MediaStore DATA column for the Uri and returns the first row's value;
     * loadInBackground is called directly here, so the query runs synchronously on the calling
     * thread.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    /**
     * Posts one file, resolved from the given Uri, to postUserProfileImage with the stored token;
     * the response is only logged and the dialog hidden.
     */
    private void uploadFile(Uri fileUri) {
        Log.d("dataa", "uploadfile method " + fileUri);
        Log.d("TAG", "uploadFile:getRealPathFromURI- "+getRealPathFromURI(fileUri));


        File file = new File(getRealPathFromURI(fileUri));
        mDialog.show();
        RequestBody requestBody = RequestBody.create(MediaType.parse(Objects.requireNonNull(getContentResolver().getType(fileUri))), file);


        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        retrofit2.Call<PostUserImageModelclass> call = apiInterface.postUserProfileImage(PowerPreference.getDefaultFile().getString("token"), body);
        call.enqueue(new Callback<PostUserImageModelclass>() {
            @Override
            public void onResponse(retrofit2.Call<PostUserImageModelclass> call, Response<PostUserImageModelclass> response) {
                PostUserImageModelclass postUserImageModelclass =response.body();
                Log.d("TAG", "onResponse: postUserImageModelclass status- " + new Gson().toJson(postUserImageModelclass ) + "   --code-" + response.code());
                mDialog.hide();
            }

            @Override
            public void onFailure(Call<PostUserImageModelclass> call, Throwable t) {
                Log.d("TAG", "onFailure:postUserProfileImage " + t.getMessage());

                Log.d("TAG", "onFailure:postUserProfileImage " + t.getMessage());
                mDialog.hide();
            }
        });
    }

    /**
     * Offers five actions matched by their label text; each launch uses its own request code so
     * onActivityResult can tell the results apart.
     */
    private void selectImage() {

        final CharSequence[] options = {"Take Photo", "Choose Image", "Record Video", "Choose Video", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(BoloActivity.this);
        builder.setTitle("Add Images");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {


                    dialog.dismiss();
                    // Without CAMERA permission it only requests the permission and launches
                    // nothing, so the user has to choose the option again after granting.
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 757);
                    } else {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    }

                } else if (options[item].equals("Choose Image")) {
                    dialog.dismiss();
                    showfilechooser();
                } else if (options[item].equals("Record Video")) {
                    dialog.dismiss();
                    showVideoRecorder();
                } else if (options[item].equals("Choose Video")) {
                    dialog.dismiss();
                    showVideoSelecter();
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    /**
     * Opens the video collection picker inside a chooser; the result comes back under VIDEO.
     */
    private void showVideoSelecter() {

        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(Intent.createChooser(i, "Select Video"), VIDEO);
    }


    /**
     * Finds the MediaStore image row whose DATA equals imagePath and builds its content Uri from
     * _ID, for example id 42 gives EXTERNAL_CONTENT_URI followed by "/42". With no match it
     * inserts a new row holding the path and returns the inserted Uri, and it returns null for an
     * empty path. The cursor is closed on both branches.
     */
    public static Uri getImageContentUri(Context context, String imagePath) {
        Log.v("TAG", "getImageContentUri: " + imagePath);
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{imagePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) cursor.close();
            if (!imagePath.isEmpty()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, imagePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Same permission pattern as Take Photo: request CAMERA and stop, or launch the video capture
     * intent under VIDEO_CAMERA_REQUEST.
     */
    private void showVideoRecorder(){
        if(checkSelfPermission(Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED)
        {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 757);
        }
        else {
            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            startActivityForResult(takeVideoIntent, VIDEO_CAMERA_REQUEST);
        }
    }



    /**
     * Fetches the transporters of the same campus with the stored token and the given flag, stores
     * the list, and fills the spinner with their names in server order so that spinner index i
     * maps to list element i.
     */
    private void getSpinnerList(Boolean flag) {

        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        retrofit2.Call<ArrayList<GetTransporterOfSameCampusModelclass>> call = apiInterface.getTransporterOfSameCampus(PowerPreference.getDefaultFile().getString("token"), flag);
        call.enqueue(new Callback<ArrayList<GetTransporterOfSameCampusModelclass>>() {
            @Override
            public void onResponse(retrofit2.Call<ArrayList<GetTransporterOfSameCampusModelclass>> call, Response<ArrayList<GetTransporterOfSameCampusModelclass>> response) {
                getTransporterOfSameCampusModelclass = response.body();
                Log.d("TAG", "onResponse: getTransporterOfSameCampusModelclass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                if (response.code() ==200) {
                    try {
                        // get(0) throws IndexOutOfBoundsException on an empty list, which sends
                        // control to the catch below and hides the picker instead of showing an
                        // empty one.
                        Toast.makeText(BoloActivity.this, "" + getTransporterOfSameCampusModelclass.get(0).transporter, Toast.LENGTH_SHORT).show();

                        Log.d("Location_Sample_Logs", "onResponse: Error " +getTransporterOfSameCampusModelclass);
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < getTransporterOfSameCampusModelclass.size(); i++) {
                            list.add(getTransporterOfSameCampusModelclass.get(i).transporter);
                        }
                        spinnerstudent = findViewById(R.id.spinnerstudent);
                        // Uses the custom simple_spinner_item_1 layout for each row; the adapter
                        // holds only names, while IDs stay in the stored model list.
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.simple_spinner_item_1, list);
                        spinnerstudent.setAdapter(dataAdapter);
                    }catch (IndexOutOfBoundsException e){
                        spinnerstudent.setVisibility(View.GONE);
                        spinnerLayout.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(BoloActivity.this, "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
                }
                mDialog.hide();
            }

            @Override
            public void onFailure(retrofit2.Call<ArrayList<GetTransporterOfSameCampusModelclass>> call, Throwable t) {
                Log.d("Location_Sample_Logs", "onFailure: Error  " +t);
                mDialog.hide();

            }

        });
    }

    /**
     * Builds the email request: text, optional file, the recipient looked up by spinner position,
     * a receiver team of 0, the stored team id as both sender and team, and the last location fix.
     */
    private void apiSendEmail(String mtext,int recipientPosition) {
        //Adding files
        if (path != null) {
            File file = new File(getRealPathFromURI(path));
            RequestBody requestBody = RequestBody.create(MediaType.parse(Objects.requireNonNull(getContentResolver().getType(path))), file);
            body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        }


        MultipartBody.Part msgText_Body = MultipartBody.Part.createFormData("msgText", mtext);
        MultipartBody.Part ReceiverTransporterID=null,ReceiverTeamID=null,SenderTeamID=null,longitude=null,latitude=null,altitude=null,teamID=null;
        try {
            // The recipient comes from the spinner position. If the list is not loaded or is
            // shorter than the position, the part stays null.
            ReceiverTransporterID = MultipartBody.Part.createFormData("ReceiverTransporterID", getTransporterOfSameCampusModelclass.get(recipientPosition).transporterID.toString());
        }catch (IndexOutOfBoundsException | NullPointerException e){
        }

        try {
            // The receiver team is always the constant "0"; the recipient is identified only
            // through ReceiverTransporterID.
            ReceiverTeamID = MultipartBody.Part.createFormData("ReceiverTeamID", String.valueOf(0));
        }catch (IndexOutOfBoundsException e){
        }

        try {
            SenderTeamID = MultipartBody.Part.createFormData("SenderTeamID", String.valueOf(PowerPreference.getDefaultFile().getInt("teamid")));
        }catch (IndexOutOfBoundsException e){
        }

        // Same ordered creation as in apiBolo: a null coordinate stops the remaining location
        // parts, which are then sent as null.
        try {
            latitude = MultipartBody.Part.createFormData("Lat", this.latitude);
            longitude = MultipartBody.Part.createFormData("Long", this.longitude);
            altitude = MultipartBody.Part.createFormData("Altitude", this.altitude);
        }catch (NullPointerException e){
        }

        try {
            teamID = MultipartBody.Part.createFormData("TeamID", String.valueOf(PowerPreference.getDefaultFile().getInt("teamid")));
        }catch (NullPointerException e){
        }

        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // Here longitude comes before latitude, the reverse of the order in apiBolo; each call's
        // argument order has to match its own ApiInterface method.
        retrofit2.Call<PostSendMsgBOLOModelclass> call = apiInterface.postSendEmail(PowerPreference.getDefaultFile().getString("token"), body, longitude, latitude, altitude, msgText_Body, teamID, ReceiverTransporterID, ReceiverTeamID, SenderTeamID);
        call.enqueue(new Callback<PostSendMsgBOLOModelclass>() {
            @Override
            public void onResponse(retrofit2.Call<PostSendMsgBOLOModelclass> call, Response<PostSendMsgBOLOModelclass> response) {
                PostSendMsgBOLOModelclass postSendMsgBOLOModelclass =response.body();
                Log.d("TAG", "onResponse: postSendMsgBOLOModelclass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // Same response handling as apiBolo: only code 200 shows the server message, and
                // both callbacks close the dialog.
                if (response.code() ==200) {
                    Toast.makeText(BoloActivity.this, ""+postSendMsgBOLOModelclass.message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BoloActivity.this, "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
                }
                mDialog.hide();
            }

            @Override
            public void onFailure(Call<PostSendMsgBOLOModelclass> call, Throwable t) {
                mDialog.hide();
            }
        });
    }


    /**
     * Sends a direct message whose recipient is the transporter id stored under
     * "driverTransporterID", not the spinner selection; the remaining parts match the other send
     * methods.
     */
    private void apiSendMessages(String mtext,int recipientPosition) {
        //Adding files
        if (path != null) {
            File file = new File(getRealPathFromURI(path));
            RequestBody requestBody = RequestBody.create(MediaType.parse(Objects.requireNonNull(getContentResolver().getType(path))), file);
            body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        }

        Log.d("Location_Sample_Logs", "apiSendMessages: transporterIDK" + String.valueOf(PowerPreference.getDefaultFile().getString("driverTransporterID")));
        MultipartBody.Part msgText_Body = MultipartBody.Part.createFormData("msgText", mtext);
        // String.valueOf turns a null preference value into the text "null", so this part is
        // always created.
        MultipartBody.Part transporterID = MultipartBody.Part.createFormData("ReceiverTransporterID", String.valueOf(PowerPreference.getDefaultFile().getString("driverTransporterID")));
        MultipartBody.Part longitude=null,latitude=null,altitude=null;

        try {
            latitude = MultipartBody.Part.createFormData("Lat", this.latitude);
            longitude = MultipartBody.Part.createFormData("Long", this.longitude);
            altitude = MultipartBody.Part.createFormData("Altitude", this.altitude);
        }catch (NullPointerException e){
        }

        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // Posts through postSendMsg with the stored token; the callbacks below show the server
        // message on code 200 and otherwise a retry toast.
        retrofit2.Call<PostSendMsgBOLOModelclass> call = apiInterface.postSendMsg(PowerPreference.getDefaultFile().getString("token"), body, longitude, latitude, altitude, msgText_Body, transporterID);
        call.enqueue(new Callback<PostSendMsgBOLOModelclass>() {
            @Override
            public void onResponse(retrofit2.Call<PostSendMsgBOLOModelclass> call, Response<PostSendMsgBOLOModelclass> response) {
                PostSendMsgBOLOModelclass postSendMsgBOLOModelclass =response.body();
                Log.d("TAG", "onResponse: postSendMsgBOLOModelclass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                if (response.code() ==200) {
                    Toast.makeText(BoloActivity.this, ""+postSendMsgBOLOModelclass.message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BoloActivity.this, "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
                }
                mDialog.hide();
            }

            @Override
            public void onFailure(Call<PostSendMsgBOLOModelclass> call, Throwable t) {
                mDialog.hide();
            }
        });
    }



}
