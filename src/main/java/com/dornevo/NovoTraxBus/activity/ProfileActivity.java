/*
 * Shows and edits the signed-in user's profile: name, mobile number, gender and photo. onCreate
 * first fills the form from values cached in PowerPreference, then getUserInfo fetches the server
 * record, decrypts each field with aesCrypt, fills the views and rewrites the cache. Picking a
 * photo goes through the storage and camera permission checks to showfilechooser, and
 * onActivityResult stores the chosen image Uri in the path field and previews it. The save button
 * validates the form, and postUserInfo encrypts the fields, attaches the image at path as a
 * multipart part, posts it and re-fetches. mDialog is the one loading dialog that the network
 * calls and onResume share.
 */
package com.dornevo.NovoTraxBus.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.loader.content.CursorLoader;

import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.mxp.profileimagecropper.ProfileImageCropper;
import com.dornevo.NovoTraxBus.Helper.AESCrypt;
import com.dornevo.NovoTraxBus.Helper.FileUtil;
import com.dornevo.NovoTraxBus.Helper.ImagePickerActivity;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.GetUserInfoModelclass;
import com.dornevo.NovoTraxBus.Retrofit.PostUserImageModelclass;
import com.dornevo.NovoTraxBus.Retrofit.PostUserInfoModelclass;
import com.preference.PowerPreference;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {
    Button SendUpdateProfile;
    CircleImageView user_image,changeProfileImage;
    EditText firstNameEt,lastNameEt,mobileNumberEt;
    SimpleArcDialog mDialog;
    MaterialSpinner spinnerGender;
    TextView emailid;
    /**
     * IMAGE (77) is used both as the storage permission request code and as the activity request
     * code for the in-app picker and selectImage. The camera uses the literal 66 for its activity
     * result and 757 for its permission request.
     */
    Integer IMAGE=77,PICA_ACITIVTY=677;
    /**
     * Uri of the current profile image. It starts as the cached "userimage" URL, is replaced by a
     * picker or camera result, and postUserInfo reads this field directly to decide whether to
     * attach a photo.
     */
    Uri path;
    Bitmap bitmapProfileImage;
    String encodedImage="";
    /**
     * Starts at the spinner's placeholder item, so the save button refuses to post until the user
     * or getUserInfo sets a real gender.
     */
    String selectedGender = "Select Gender";
    ProfileImageCropper profileImage ;
    Button cropDone;
    LinearLayout mainLayout;
    RelativeLayout mainlayout2;
    GetUserInfoModelclass getUserInfoModelclass;
    AESCrypt aesCrypt;
    Bitmap PicBitmap;
    /**
     * Name of the camera output file. launchCameraIntent sets it and onActivityResult reads it to
     * rebuild the same FileProvider Uri, so it must hold between those two calls.
     */
    private String fileName;

    /**
     * If building the cipher throws, aesCrypt stays null. Each later encrypt or decrypt call then
     * throws inside its own try block, so postUserInfo sends the plaintext and getUserInfo shows
     * and caches the raw server values.
     */
    public ProfileActivity() {
        try {
            aesCrypt =new AESCrypt("YOUR_AES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing "pic" file leaves the stream null and is only logged. PicBitmap then comes
        // from decoding that stream, which is then closed.
        File f = new File(getBaseContext().getCacheDir(),"pic");
        FileInputStream fs = null;
        try {
            fs = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        PicBitmap = BitmapFactory.decodeStream(fs);
        try {
            if (fs != null) fs.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_profile);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        // The dialog is not cancelable by the user, so only code dismisses it: the network
        // callbacks hide or cancel it, and onResume cancels it.
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCancelable(false);

        emailid     = findViewById(R.id.emailid);
        firstNameEt = findViewById(R.id.firstNameEt);
        lastNameEt  = findViewById(R.id.lastNameEt);
        mobileNumberEt  = findViewById(R.id.mobileNumberEt);
        user_image  = findViewById(R.id.user_image);
        changeProfileImage  = findViewById(R.id.changeProfileImage);
        SendUpdateProfile   =  findViewById(R.id.SendUpdateProfile);
        mainLayout  =   findViewById(R.id.mainLayout);
        mainlayout2 =   findViewById(R.id.mainlayout2);
        // The cropper screen starts hidden and the main form starts visible. cropDone puts the
        // views back into this state after a crop.
        mainlayout2.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        profileImage= findViewById(R.id.profileImage);
        cropDone    = findViewById(R.id.cropDone);
        spinnerGender = findViewById(R.id.spinnerGender);
        // The order of these items matters: getUserInfo maps the server gender onto indices 0 to 3
        // of this list.
        spinnerGender.setItems("Select Gender", "Male", "Female", "Other");
        spinnerGender.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The item text is stored unchanged, and postUserInfo encrypts and sends exactly
                // this string.
                selectedGender = item;
            }
        });



        changeProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request path is taken only when both storage permissions are denied, and
                // holding either one opens the chooser directly.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // When the system says a rationale should be shown for both permissions, the
                    // chooser opens without a request. Otherwise both permissions are requested
                    // under IMAGE, and onRequestPermissionsResult continues the flow.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(ProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                        showfilechooser();
                    } else {
                        ActivityCompat.requestPermissions(ProfileActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},IMAGE);
                    }
                } else {
                    Log.e("Else", "Else");
                    showfilechooser();
                }
            }
        });




        SendUpdateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are trimmed, so input made only of spaces counts as empty. The checks
                // below run in order and return at the first failing field, so only one error
                // shows at a time.
                String fname = firstNameEt.getText().toString().trim();
                String lname = lastNameEt.getText().toString().trim();
                String mobile = mobileNumberEt.getText().toString().trim();

                if(fname.equals("")){
                    firstNameEt.setError("First Name Can't be empty");
                    return;
                }
                if(lname.equals("")){
                    lastNameEt.setError("Last Name Can't be empty");
                    return;
                }
                if(mobile.equalsIgnoreCase("")){
                    mobileNumberEt.setError("Mobile Number Can't be empty");
                    return;
                }
                if (selectedGender.equals("Select Gender")){
                    Toast.makeText(getApplicationContext(), "Please select Gender", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reaching this line means every text field is non-empty and a real gender is
                // chosen. The photo is optional, because path may still be null.
                postUserInfo(fname,lname,mobile,path,selectedGender);
            }
        });

        cropDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // crop() returns the cropped bitmap. The same view then leaves edit mode and shows
                // that bitmap in place of the full image.
                ProfileImageCropper cropper=findViewById(R.id.profileImage);
                Bitmap cropped=cropper.crop();
                cropper.setEditMode(false);
                cropper.setImageBitmap(cropped);
                mainlayout2.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);

                // The file name is fixed, so each crop overwrites the previous one in the app's
                // private files directory. JPEG quality 100 keeps the full detail.
                File f= new File(getApplicationContext().getFilesDir().getPath()
                        + "/FitnessGirlcounter.jpg");

                OutputStream os = null;
                try {
                    os = new BufferedOutputStream(new FileOutputStream(f));
                } catch (FileNotFoundException e) {
                    Log.d("TAG", "onClick:FileNotFoundException- "+e.getMessage() );
                    e.printStackTrace();
                }
                cropped.compress(Bitmap.CompressFormat.JPEG, 100, os);
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Looks up the saved file in MediaStore by its path and inserts a row for it when
                // none matches.
                getImageContentUri(getApplicationContext(), f.getAbsolutePath());
            }
        });



        // The cached values fill the form at once, so it is not blank while getUserInfo is in
        // flight. getUserInfo and postUserInfo write these keys.
        emailid.setText(PowerPreference.getDefaultFile().getString("useremail"));
        firstNameEt.setText(PowerPreference.getDefaultFile().getString("userfname"));
        lastNameEt.setText(PowerPreference.getDefaultFile().getString("userlname"));
        mobileNumberEt.setText(PowerPreference.getDefaultFile().getString("usermobile"));
        // Only a non-empty cached image URL is loaded. It also seeds path, so a save without a new
        // photo still makes postUserInfo try to attach this URL.
        if(!PowerPreference.getDefaultFile().getString("userimage","").equals("")){
            path = Uri.parse(PowerPreference.getDefaultFile().getString("userimage"));

           Picasso.get().load(PowerPreference.getDefaultFile().getString("userimage")).placeholder(R.drawable.user_image).into(user_image);
        }




        // The lifecycle also calls onResume after onCreate, and onResume calls getUserInfo too, so
        // a fresh start fires two fetches.
        getUserInfo();

    }

    /**
     * Builds a content Uri through FileProvider for a file in the "camera" folder of the external
     * cache and creates the folder if needed. The authority, package name plus ".provider", must
     * match the provider declared for the app. The same fileName always gives the same Uri, which
     * is what lets onActivityResult rebuild it.
     */
    private Uri getCacheImagePath(String fileName) {
        File path = new File(getExternalCacheDir(), "camera");
        if (!path.exists())
            path.mkdirs();
        File image = new File(path, fileName);
        return FileProvider.getUriForFile(ProfileActivity.this, getPackageName() + ".provider", image);
    }

    /**
     * Opens the in-app picker on its gallery option with a locked 1:1 aspect ratio. The result
     * returns under IMAGE, and onActivityResult reads the "path" extra.
     */
    private void launchGalleryIntent() {
        Intent intent = new Intent(ProfileActivity.this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", ImagePickerActivity.REQUEST_GALLERY_IMAGE);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

        startActivityForResult(intent, IMAGE);
    }

    private void launchCameraIntent() {
        // A millisecond timestamp gives each capture a new name. The camera writes the full image
        // to the EXTRA_OUTPUT Uri and returns under request code 66, which the else branch of
        // onActivityResult handles.
        fileName = System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getCacheImagePath(fileName));
        startActivityForResult(intent, 66);
    }


    /**
     * The camera option needs the CAMERA runtime permission. When it is missing, the permission is
     * requested under 757, and onRequestPermissionsResult starts the camera once it is granted.
     * The gallery option needs no further check.
     */
    private void showfilechooser() {
        ImagePickerActivity.showImagePickerOptions(ProfileActivity.this, new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA},757);
                } else {
                    launchCameraIntent();
                }

            }

            @Override
            public void onChooseGallerySelected() {
                launchGalleryIntent();
            }
        });
    }

    /**
     * Opens the system content picker for any image MIME type under the same request code IMAGE as
     * the in-app picker.
     */
    private void selectImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, IMAGE);
    }

    /**
     * Compresses bitmapProfileImage to JPEG at quality 100 and returns the bytes as Base64.
     * bitmapProfileImage must be set before this is called.
     */
    private String convertToString()

    {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        bitmapProfileImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

        byte[] bytes = byteArrayOutputStream.toByteArray();

        return Base64.encodeToString(bytes, Base64.DEFAULT);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // For IMAGE, any result other than RESULT_OK is ignored and path keeps its previous value.
        if (requestCode==IMAGE){
            // The picker returns the chosen image URI in the "path" extra, not in getData.
            if(resultCode==RESULT_OK){
                Uri uri = null;
                if (data != null) {
                    uri = data.getParcelableExtra("path");
                }
                Log.e("orttt", "" + uri);
                path = uri;
                // Picasso scales the image to fit the view and keeps its aspect ratio.
                Picasso.get().load(uri.toString()).fit().centerInside().into(user_image);
            }
        }else if(resultCode==RESULT_OK){
            try {
                // Every request code other than IMAGE, including camera request 66, lands here
                // when it returns RESULT_OK. It rebuilds the camera output URI from fileName, and
                // any exception is dropped.
                path = getCacheImagePath(fileName);
                if(path!=null) {
                    Picasso.get().load(path.toString()).fit().centerInside().into(user_image);
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Same encoding as convertToString but for the given bitmap: JPEG at quality 100, then Base64
     * with the DEFAULT flag, which wraps the output with line breaks.
     */
    private String encodeImage(Bitmap bm)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG,100,baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }



    /**
     * Scales the image so that its longer side equals maxSize and keeps the aspect ratio,
     * enlarging it when it is smaller. For example, 4000x3000 with maxSize 1000 gives a ratio of
     * 1.333, so the width becomes 1000 and the height (int)(1000/1.333) = 750. A 3000x4000 image
     * gives 750x1000. A square image has a ratio of exactly 1, takes the else branch, and becomes
     * maxSize by maxSize.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height =(int)( width / bitmapRatio);
        } else {
            height = maxSize;
            width =(int)( height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }



    /**
     * Treats the Uri's path as a file on disk and finds or creates its MediaStore row, whose MIME
     * type becomes the part's media type. It posts the file as the multipart field "file" with the
     * stored token. Both callbacks hide the dialog and re-fetch the profile.
     */
    private void uploadFile(Uri fileUri) {
        Log.d("dataa", "uploadfile method " + fileUri);

        Log.d("TAG", "uploadFile:getRealPathFromURI- "+fileUri.getPath() );
        File file = new File(fileUri.getPath() );

        BitmapFactory.decodeFile(fileUri.getPath());
        Uri uri= getImageContentUriForFile(getApplicationContext(),file);
        // The logged call also queries MediaStore and can insert a row for the path.
        Log.d("TAG", "ojgjnjnClick: "+getImageContentUri(getApplicationContext(),file.getAbsolutePath()));
        if(uri!=null) {
            mDialog.show();
        }
        Log.d("dataa", "uploadfile method 1 " + uri);

        // Objects.requireNonNull throws NullPointerException when the resolver reports no MIME
        // type for the Uri.
        RequestBody requestBody = RequestBody.create(MediaType.parse(Objects.requireNonNull(getContentResolver().getType(uri))), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<PostUserImageModelclass> call = apiInterface.postUserProfileImage(PowerPreference.getDefaultFile().getString("token"), body);
        call.enqueue(new Callback<PostUserImageModelclass>() {
            @Override
            public void onResponse(Call<PostUserImageModelclass> call, Response<PostUserImageModelclass> response) {
                PostUserImageModelclass postUserImageModelclass = response.body();
                Log.d("TAG", "onResponse: postUserImageModelclass status- "+new Gson().toJson(postUserImageModelclass)+"   --code-"+response.code());

                mDialog.hide();
                Toast.makeText(ProfileActivity.this, ""+postUserImageModelclass.message, Toast.LENGTH_SHORT).show();
                getUserInfo();
            }
            @Override
            public void onFailure(Call<PostUserImageModelclass> call, Throwable t) {
                Log.d("TAG", "onFailure:postUserProfileImage "+t.getMessage());
                Toast.makeText(getApplicationContext(), "Error in updating profile" + t, Toast.LENGTH_SHORT).show();
                Log.d("TAG", "onFailure:postUserProfileImage "+t.getMessage());
                mDialog.hide();
                getUserInfo();
            }
        });
    }

    /**
     * Returns a file extension, such as "jpg" for "image/jpeg", taken from the MIME type that the
     * content resolver reports for a file Uri.
     */
    public static String getMimeType(File file, Context context) {
        Uri uri = Uri.fromFile(file);
        ContentResolver cR = context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    /**
     * Reads the DATA column of the first row. loadInBackground runs the query on the calling
     * thread. The method expects at least one row, because getString is called even when
     * moveToFirst finds none.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_idx);
        cursor.close();
        return result;
    }





    /**
     * Fetches the profile with the stored token. Only a 200 response with a non-null record
     * updates the views and the cache. Each field is decrypted separately, and a field that fails
     * to decrypt falls back to its raw server text. onFailure cancels the dialog, and onResponse
     * leaves it as it is.
     */
    private void getUserInfo(){
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<GetUserInfoModelclass> call = apiInterface.getUserInfo(PowerPreference.getDefaultFile().getString("token"));
        call.enqueue(new Callback<GetUserInfoModelclass>() {
            @Override
            public void onResponse(Call<GetUserInfoModelclass> call, Response<GetUserInfoModelclass> response) {

                // The body is kept in the field even when the response code is not 200.
                getUserInfoModelclass = response.body();

                Log.d("TAG", "onResponse: getUserInfoModelclass status- "+new Gson().toJson(response.body())+"   --code-"+response.code());
                if (response.code() == 200)
                {
                    if(getUserInfoModelclass!=null&&getUserInfoModelclass.record!=null) {

                        try {
                            String email    = aesCrypt.decrypt(getUserInfoModelclass.record.email);
                            emailid.setText(email);
                        } catch (Exception e) {
                            emailid.setText(getUserInfoModelclass.record.email);
                            e.printStackTrace();
                        }
                        try {
                            String fName    = aesCrypt.decrypt(getUserInfoModelclass.record.firstName);
                            firstNameEt.setText(fName);
                        } catch (Exception e) {
                            firstNameEt.setText(getUserInfoModelclass.record.firstName);
                            e.printStackTrace();
                        }
                        try {
                            String lName    = aesCrypt.decrypt(getUserInfoModelclass.record.lastName);
                            lastNameEt.setText(lName);
                        } catch (Exception e) {
                            lastNameEt.setText(getUserInfoModelclass.record.lastName);
                            e.printStackTrace();
                        }
                        boolean mobileSaved = false;
                        try {
                            String mobile    = aesCrypt.decrypt(getUserInfoModelclass.record.mobile);

                            // Strips "+", "(", ")" and "-" and keeps the last 10 characters, e.g.
                            // "+1(555)123-4567" becomes "5551234567". Spaces are kept, and a result
                            // shorter than 10 characters makes substring throw, so neither the
                            // field nor the preference is set here.
                            mobile = mobile.replace("+","").replace("(","").replace(")","").replace("-","");
                            mobile = mobile.substring(mobile.length()-10);
                            try {
                                PowerPreference.getDefaultFile().setString("usermobile",mobile);
                                mobileSaved = true;
                                mobileNumberEt.setText(mobile);
                            }
                            catch (Exception e){

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }



                        try {

                            String gender = aesCrypt.decrypt(getUserInfoModelclass.record.gender);
                            // Indices follow the setItems order in onCreate: 0 "Select Gender", 1
                            // "Male", 2 "Female", 3 "Other". Any other value resets the spinner but
                            // leaves selectedGender unchanged.
                            if (gender.equals("Male")) {
                                spinnerGender.setSelectedIndex(1);
                                selectedGender = "Male";
                            } else if (gender.equals("Female")) {
                                spinnerGender.setSelectedIndex(2);
                                selectedGender = "Female";
                            } else if (gender.equals("Other")) {
                                spinnerGender.setSelectedIndex(3);
                                selectedGender = "Other";
                            } else {
                                spinnerGender.setSelectedIndex(0);
                            }

                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            // For the names, trim runs before decryption. The fallback in the
                            // catch stores the untrimmed raw value.
                            PowerPreference.getDefaultFile().putString("userfname",aesCrypt.decrypt(getUserInfoModelclass.record.firstName.trim()));
                        } catch (Exception e) {
                            PowerPreference.getDefaultFile().putString("userfname",getUserInfoModelclass.record.firstName);
                            e.printStackTrace();
                        }
                        try{
                            PowerPreference.getDefaultFile().putString("userlname",aesCrypt.decrypt(getUserInfoModelclass.record.lastName.trim()));
                        } catch (Exception e) {
                            PowerPreference.getDefaultFile().putString("userlname",getUserInfoModelclass.record.lastName);
                            e.printStackTrace();
                        }
                        try{
                            // Only when the 10-character "usermobile" above was not written: the
                            // full decrypted value, or the raw one if decryption fails.
                            if (!mobileSaved) PowerPreference.getDefaultFile().putString("usermobile",aesCrypt.decrypt(getUserInfoModelclass.record.mobile));
                        } catch (Exception e) {
                            PowerPreference.getDefaultFile().putString("usermobile",getUserInfoModelclass.record.mobile);
                            e.printStackTrace();
                        }
                        try{
                            PowerPreference.getDefaultFile().putString("useremail",aesCrypt.decrypt(getUserInfoModelclass.record.email));
                        } catch (Exception e) {
                            PowerPreference.getDefaultFile().putString("useremail",getUserInfoModelclass.record.email);
                            e.printStackTrace();
                        }
                        // The URL is stored as-is, even when null or empty. onCreate loads it from
                        // this key on the next start.
                        PowerPreference.getDefaultFile().putString("userimage",getUserInfoModelclass.record.profilePhotoURL);

                        if (getUserInfoModelclass.record.profilePhotoURL != null) {
                            if(!getUserInfoModelclass.record.profilePhotoURL.equals("")){
                            }
                        }
                    }

                }
            }
            @Override
            public void onFailure(Call<GetUserInfoModelclass> call, Throwable t) {
                mDialog.cancel();
            }
        });
    }




    /**
     * The plaintext first and last names are kept before encryption so they can be cached locally
     * once the server takes the update. If a field fails to encrypt, its plaintext is sent.
     */
    private void postUserInfo(String fName, String lName, String mobile, Uri uploadHere, String gender){
        String finalFname = fName;String finalLname=lName;

        try {
             fName    = aesCrypt.encrypt(fName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
             lName    = aesCrypt.encrypt(lName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mobile    = aesCrypt.encrypt(mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("TAG", "postUserInfo: Gender"+gender);
        try {
            gender    = aesCrypt.encrypt(gender);
        } catch (Exception e) {
            e.printStackTrace();
        }

        File file = null;
        MultipartBody.Part body = null;
        // If FileUtil.from throws, file stays null. Uri.fromFile(null) then throws the
        // NullPointerException caught below, body stays null, and the update is sent without a
        // photo part.
        if (path != null) {
            try {
                file = FileUtil.from(this, path);
            } catch (IOException e) {
            }
            try {
                body  = MultipartBody.Part.createFormData("ProfilePhoto", FileUtil.getFileName(this, Uri.fromFile(file)), RequestBody.create(MediaType.parse("image/*"), file));
            }
            catch (NullPointerException e){
                e.printStackTrace();
            }

        }

        Log.d("TAG", "postUserInfo: Gender"+"|||| " +RequestBody.create(MediaType.parse("text/plain"), fName)+"||||  "+RequestBody.create(MediaType.parse("text/plain"), lName)+"||||  "+RequestBody.create(MediaType.parse("text/plain"), mobile)+"||||  "+RequestBody.create(MediaType.parse("text/plain"), gender));

        // The dialog is shown before the call is queued, and every callback path cancels it.
        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<PostUserInfoModelclass> call = apiInterface.postUserInfo(PowerPreference.getDefaultFile().getString("token"),RequestBody.create(MediaType.parse("text/plain"), fName), RequestBody.create(MediaType.parse("text/plain"), lName) ,
                RequestBody.create(MediaType.parse("text/plain"), mobile),
                RequestBody.create(MediaType.parse("text/plain"), gender),body);
        call.enqueue(new Callback<PostUserInfoModelclass>() {
            @Override
            public void onResponse(Call<PostUserInfoModelclass> call, Response<PostUserInfoModelclass> response) {
                PostUserInfoModelclass postUserInfoModelclass = response.body();
                Log.d("TAG", "onResponse: PostUserInfoModelclass status- "+new Gson().toJson(response.body())+"   --code-"+response.code());

                // The local names change only when the server took the update.
                if (response.code() == 200)
                {
                    // Only the names are cached here. The mobile number, gender and photo in the
                    // cache come from the getUserInfo call that follows.
                    PowerPreference.getDefaultFile().putString("userfname",finalFname);
                    PowerPreference.getDefaultFile().setString("userlname",finalLname);
                    Toast.makeText(getApplicationContext(), ""+postUserInfoModelclass.message, Toast.LENGTH_SHORT).show();
                }

                else
                {
                    Toast.makeText(getApplicationContext(), "Couldn't work.. Please try again", Toast.LENGTH_SHORT).show();
                }

                mDialog.cancel();
                // Re-fetches after both a success and an error code, but not after a network
                // failure.
                getUserInfo();
            }
            @Override
            public void onFailure(Call<PostUserInfoModelclass> call, Throwable t) {
                mDialog.cancel();
            }
        });
    }


    /**
     * Writes the bitmap as JPEG at quality 100 into the app-private "Images" directory. The prefix
     * and extension are added twice, so the file is named snap_snap_<ddMMyyyy_HHmm>.jpg.jpg. Two
     * saves within the same minute overwrite each other. The returned Uri is the bare absolute
     * path with no scheme, and it is returned even when the write failed.
     */
    public static Uri saveImageToInternalStorage(Context context, Bitmap bitmap) {
        String fileName = "snap_" + new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date()) +".jpg";


        ContextWrapper wrapper = new ContextWrapper(context);

        // Directory in internal storage
        File file = new File(wrapper.getDir("Images", Context.MODE_PRIVATE), "snap_"+fileName+".jpg");


        try{
            // Compress bitmap and save in jpg format
            OutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        }catch (IOException e){
            e.printStackTrace();
        }

        // Return the saved bitmap uri
        return Uri.parse(file.getAbsolutePath());
    }

    public static Uri getImageContentUri(Context context, String imagePath) {
        Log.v("TAG", "getImageContentUri: "+imagePath);
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { imagePath }, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, Integer.toString(id));
        } else {
            if (cursor != null) cursor.close();
            if (!imagePath.isEmpty()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, imagePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


    /**
     * Same lookup as getImageContentUri, but it builds the result on EXTERNAL_CONTENT_URI. It
     * inserts a row only when the file exists on disk and returns null otherwise.
     */
    public static Uri getImageContentUriForFile(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) cursor.close();
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For the storage request (IMAGE) only the first result, WRITE_EXTERNAL_STORAGE, is
        // checked. A granted camera request (757) opens the camera.
        if(requestCode==757 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            launchCameraIntent();
        }
        // Denying storage shows a toast and opens nothing. The user has to tap the image again to
        // retry.
        if(requestCode==IMAGE){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showfilechooser();
            } else {

                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }

        }

    }


    @Override
    protected void onResume() {
        // Cancels a dialog that may still be showing from a request that was in flight when the
        // screen was left, then refreshes the profile. This runs on every return to the screen,
        // including after the picker or the camera.
        if(mDialog!=null)
        mDialog.cancel();
        super.onResume();
        getUserInfo();
    }


}
